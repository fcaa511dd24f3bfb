package org.andengine.audio.music;

/** Stand-in for AndEngine's Music: there is no sound device, so it keeps its state only. */
public class Music {
	private boolean mPlaying, mLooping;
	private int mPosition;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void seekTo(int pMilliseconds) {
		mPosition = pMilliseconds;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public boolean isLooping() {
		return mLooping;
	}
}
