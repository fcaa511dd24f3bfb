package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Stand-in for AndEngine's MoveXModifier. */
public class MoveXModifier extends EntityModifier {
	private final float mFrom, mTo;

	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		this(pDuration, pFromX, pToX, null, null);
	}

	public MoveXModifier(float pDuration, float pFromX, float pToX, IEaseFunction pEaseFunction) {
		this(pDuration, pFromX, pToX, null, pEaseFunction);
	}

	public MoveXModifier(float pDuration, float pFromX, float pToX, IEntityModifierListener pListener) {
		this(pDuration, pFromX, pToX, pListener, null);
	}

	public MoveXModifier(float pDuration, float pFromX, float pToX, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pDuration, pListener, pEaseFunction);
		mFrom = pFromX;
		mTo = pToX;
	}

	@Override
	protected void onSetValue(Entity pEntity, float pPercentage) {
		pEntity.setX(between(mFrom, mTo, pPercentage));
	}
}
