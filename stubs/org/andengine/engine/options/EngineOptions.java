package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/** Stand-in for AndEngine's EngineOptions: holds what it is given. */
public class EngineOptions {
	public static class AudioOptions {
		private boolean mNeedsMusic, mNeedsSound;

		public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
			mNeedsMusic = pNeedsMusic;
			return this;
		}

		public AudioOptions setNeedsSound(boolean pNeedsSound) {
			mNeedsSound = pNeedsSound;
			return this;
		}
	}

	public static class RenderOptions {
		private boolean mDithering;

		public RenderOptions setDithering(boolean pDithering) {
			mDithering = pDithering;
			return this;
		}
	}

	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final RatioResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	/**
	 * Only the camera is read back; the other settings are kept but nothing here acts on them,
	 * unlike AndEngine, which applies them.
	 */
	private WakeLockOptions mWakeLockOptions;

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mFullscreen = pFullscreen;
		mScreenOrientation = pScreenOrientation;
		mResolutionPolicy = pResolutionPolicy;
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}

	public void setWakeLockOptions(WakeLockOptions pWakeLockOptions) {
		mWakeLockOptions = pWakeLockOptions;
	}
}
