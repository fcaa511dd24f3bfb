/*
 * Steps mCurrentTileIndex through the frames on each managed update. AndEngine's AnimatedSprite
 * extends TiledSprite and shows the current tile, but this one extends Sprite, so its region stays
 * tile 0. Its listener hears only the start and the end, never a frame change or a finished loop.
 */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's AnimatedSprite: shows one tile of a tiled region at a time and steps
 * through tiles on engine ticks.
 */
public class AnimatedSprite extends Sprite {
	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}

	private final ITiledTextureRegion mTiledTextureRegion;
	private long[] mFrameDurations;
	private int[] mFrames;
	private boolean mLoop, mRunning;
	private IAnimationListener mListener;
	private int mFrame, mCurrentTileIndex;
	private float mFrameElapsed;

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion.getTextureRegion(0), pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion.getTextureRegion(0), pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/** Loops through all tiles, pFrameDurationEach milliseconds each. */
	public void animate(long pFrameDurationEach) {
		animate(pFrameDurationEach, true, null);
	}

	public void animate(long pFrameDurationEach, boolean pLoop, IAnimationListener pListener) {
		int[] frames = new int[mTiledTextureRegion.getTileCount()];
		long[] durations = new long[frames.length];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = i;
			durations[i] = pFrameDurationEach;
		}
		animate(durations, frames, pLoop, pListener);
	}

	/** Shows the given tiles in turn, looping. */
	public void animate(long[] pFrameDurations, int[] pFrames) {
		animate(pFrameDurations, pFrames, true, null);
	}

	private void animate(long[] pFrameDurations, int[] pFrames, boolean pLoop, IAnimationListener pListener) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoop = pLoop;
		mListener = pListener;
		mFrame = 0;
		mFrameElapsed = 0;
		mCurrentTileIndex = pFrames[0];
		mRunning = true;
		if (pListener != null) {
			pListener.onAnimationStarted(this, pLoop ? -1 : 1);
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!mRunning) {
			return;
		}
		mFrameElapsed += pSecondsElapsed * 1000;
		while (mRunning && mFrameElapsed >= mFrameDurations[mFrame]) {
			mFrameElapsed -= mFrameDurations[mFrame];
			if (mFrame + 1 < mFrames.length) {
				mFrame++;
			} else if (mLoop) {
				mFrame = 0;
			} else {
				mRunning = false;
				if (mListener != null) {
					mListener.onAnimationFinished(this);
				}
				return;
			}
			mCurrentTileIndex = mFrames[mFrame];
		}
	}
}
