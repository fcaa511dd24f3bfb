package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Stand-in for AndEngine's MoveYModifier. */
public class MoveYModifier extends EntityModifier {
	private final float mFrom, mTo;

	public MoveYModifier(float pDuration, float pFromY, float pToY) {
		this(pDuration, pFromY, pToY, null, null);
	}

	public MoveYModifier(float pDuration, float pFromY, float pToY, IEaseFunction pEaseFunction) {
		this(pDuration, pFromY, pToY, null, pEaseFunction);
	}

	public MoveYModifier(float pDuration, float pFromY, float pToY, IEntityModifierListener pListener) {
		this(pDuration, pFromY, pToY, pListener, null);
	}

	public MoveYModifier(float pDuration, float pFromY, float pToY, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pDuration, pListener, pEaseFunction);
		mFrom = pFromY;
		mTo = pToY;
	}

	@Override
	protected void onSetValue(Entity pEntity, float pPercentage) {
		pEntity.setY(between(mFrom, mTo, pPercentage));
	}
}
