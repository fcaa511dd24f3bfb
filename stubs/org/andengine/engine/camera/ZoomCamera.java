package org.andengine.engine.camera;

/** Stand-in for AndEngine's ZoomCamera: holds whether it keeps to its bounds. */
public class ZoomCamera extends Camera {
	private boolean mBoundsEnabled;

	public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBoundsEnabled(boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
	}
}
