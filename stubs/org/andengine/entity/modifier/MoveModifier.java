package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's MoveModifier. */
public class MoveModifier extends EntityModifier {
	private final float mFromX, mToX, mFromY, mToY;

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null);
	}

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEntityModifierListener pListener) {
		// Always linear here, whereas AndEngine's MoveModifier also offers constructors that take
		// an ease function.
		super(pDuration, pListener, null);
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void onSetValue(Entity pEntity, float pPercentage) {
		pEntity.setPosition(between(mFromX, mToX, pPercentage), between(mFromY, mToY, pPercentage));
	}
}
