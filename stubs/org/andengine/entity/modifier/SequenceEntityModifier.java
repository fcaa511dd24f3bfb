package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's SequenceEntityModifier: runs its parts one after another. */
public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrent;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		// An empty list is accepted here and counts as finished at once, whereas AndEngine's
		// sequence throws IllegalArgumentException.
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		while (mCurrent < mModifiers.length) {
			used += mModifiers[mCurrent].onUpdate(pSecondsElapsed - used, pItem);
			if (!mModifiers[mCurrent].isFinished()) {
				break;
			}
			mCurrent++;
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mCurrent == mModifiers.length;
	}

	@Override
	public void reset() {
		mCurrent = 0;
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
