package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's DelayModifier: waits out its duration. */
public class DelayModifier extends EntityModifier {
	public DelayModifier(float pDuration) {
		this(pDuration, null);
	}

	public DelayModifier(float pDuration, IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
	}

	@Override
	protected void onSetValue(Entity pEntity, float pPercentage) {
	}
}
