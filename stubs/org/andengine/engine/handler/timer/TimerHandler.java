package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/** Stand-in for AndEngine's TimerHandler: calls back once its seconds have passed. */
public class TimerHandler implements IUpdateHandler {
	private final float mSeconds;
	private final ITimerCallback mCallback;
	private float mElapsed;
	private boolean mCalled;

	/**
	 * Fires once only: AndEngine's TimerHandler also has an auto-reset form that repeats the
	 * callback, which this stub does not offer.
	 */
	public TimerHandler(float pSeconds, ITimerCallback pCallback) {
		mSeconds = pSeconds;
		mCallback = pCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mElapsed += pSecondsElapsed;
		if (!mCalled && mElapsed >= mSeconds) {
			mCalled = true;
			mCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		mElapsed = 0;
		mCalled = false;
	}
}
