package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in for AndEngine's timed entity modifiers: runs over its duration, tells its listener when
 * it starts and finishes, and ends on its end values exactly.
 */
public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	/**
	 * One listener at most, fixed at construction, whereas AndEngine's modifiers keep a list and
	 * take more through addModifierListener.
	 */
	private final IEntityModifierListener mListener;
	private final IEaseFunction mEaseFunction;
	private float mElapsed;
	private boolean mStarted, mFinished;

	protected EntityModifier(float pDuration, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mListener = pListener;
		mEaseFunction = pEaseFunction;
	}

	/** pPercentage runs from 0 to 1 over the duration. */
	protected abstract void onSetValue(Entity pEntity, float pPercentage);

	protected static float between(float pFrom, float pTo, float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		float used = Math.min(pSecondsElapsed, mDuration - mElapsed);
		mElapsed += used;
		mFinished = mElapsed >= mDuration;
		float percentage = mFinished ? 1 : mEaseFunction == null ? mElapsed / mDuration : mEaseFunction.getPercentage(mElapsed, mDuration);
		onSetValue((Entity) pItem, percentage);
		if (mFinished && mListener != null) {
			mListener.onModifierFinished(this, pItem);
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mElapsed = 0;
		mStarted = mFinished = false;
	}
}
