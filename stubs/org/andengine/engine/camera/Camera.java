package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

/** Stand-in for AndEngine's Camera: the part of the scene shown on the screen, and its HUD. */
public class Camera {
	private final float mX, mY, mWidth, mHeight;
	private HUD mHUD;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(HUD pHUD) {
		mHUD = pHUD;
	}
}
