/*
 * AndEngine reads the screen during the draw pass. This one writes from onManagedUpdate instead
 * and ignores pCaptureX and pCaptureY, which AndEngine uses as the corner of the captured area.
 */
package org.andengine.entity.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's ScreenCapture. Nothing is rendered here, so on the next tick it writes a
 * plain opaque picture of the asked size to the path.
 */
public class ScreenCapture extends Entity {
	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}

	private int mCaptureWidth, mCaptureHeight;
	private String mFilePath;
	private IScreenCaptureCallback mCallback;

	public void capture(int pCaptureX, int pCaptureY, int pCaptureWidth, int pCaptureHeight, String pFilePath, IScreenCaptureCallback pCallback) {
		mCaptureWidth = pCaptureWidth;
		mCaptureHeight = pCaptureHeight;
		mFilePath = pFilePath;
		mCallback = pCallback;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		IScreenCaptureCallback callback = mCallback;
		if (callback == null) {
			return;
		}
		mCallback = null;
		Bitmap picture = Bitmap.createBitmap(mCaptureWidth, mCaptureHeight, Bitmap.Config.ARGB_8888);
		picture.eraseColor(0xFFFFFFFF);
		try (FileOutputStream out = new FileOutputStream(mFilePath)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			callback.onScreenCaptureFailed(mFilePath, e);
			return;
		}
		callback.onScreenCaptured(mFilePath);
	}
}
