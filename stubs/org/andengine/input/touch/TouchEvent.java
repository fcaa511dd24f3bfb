package org.andengine.input.touch;

import android.view.MotionEvent;

/** Stand-in for AndEngine's TouchEvent: a down, move or up at x and y in screen pixels. */
public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	private final int mAction;
	private final float mX, mY;

	public TouchEvent(int pAction, float pX, float pY) {
		mAction = pAction;
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public boolean isActionDown() {
		return mAction == ACTION_DOWN;
	}

	public boolean isActionUp() {
		return mAction == ACTION_UP;
	}

	public boolean isActionMove() {
		return mAction == ACTION_MOVE;
	}
}
