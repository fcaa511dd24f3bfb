package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.LoopModifier;

/**
 * Stand-in for AndEngine's LoopEntityModifier: runs its part again and again, endlessly or a given
 * number of times, telling its listener when each loop (counted from 0) starts and finishes.
 */
public class LoopEntityModifier extends LoopModifier<IEntity> implements IEntityModifier {
	public interface ILoopEntityModifierListener {
		void onLoopStarted(LoopModifier<IEntity> pLoopModifier, int pLoop, int pLoopCount);

		void onLoopFinished(LoopModifier<IEntity> pLoopModifier, int pLoop, int pLoopCount);
	}

	private static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier mModifier;
	private final int mLoopCount;
	/**
	 * Only loop callbacks are held: unlike AndEngine's LoopEntityModifier, no
	 * IEntityModifierListener here reports when the loop as a whole starts or finishes.
	 */
	private final ILoopEntityModifierListener mListener;
	private int mLoop;
	private boolean mInLoop;

	public LoopEntityModifier(IEntityModifier pModifier) {
		this(pModifier, LOOP_CONTINUOUS, null);
	}

	public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount, ILoopEntityModifierListener pListener) {
		mModifier = pModifier;
		mLoopCount = pLoopCount;
		mListener = pListener;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		while (!isFinished()) {
			if (!mInLoop) {
				mInLoop = true;
				if (mListener != null) {
					mListener.onLoopStarted(this, mLoop, mLoopCount);
				}
			}
			float step = mModifier.onUpdate(pSecondsElapsed - used, pItem);
			used += step;
			if (!mModifier.isFinished()) {
				break;
			}
			if (mListener != null) {
				mListener.onLoopFinished(this, mLoop, mLoopCount);
			}
			mLoop++;
			mInLoop = false;
			mModifier.reset();
			if (step == 0) {
				break;
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount;
	}

	@Override
	public void reset() {
		mLoop = 0;
		mInLoop = false;
		mModifier.reset();
	}
}
