package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Stand-in for AndEngine's ScaleModifier: one scale for both axes, or x and y apart. */
public class ScaleModifier extends EntityModifier {
	private final float mFromX, mToX, mFromY, mToY;

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		this(pDuration, pFromScale, pToScale, pFromScale, pToScale, null);
	}

	public ScaleModifier(float pDuration, float pFromScale, float pToScale, IEaseFunction pEaseFunction) {
		this(pDuration, pFromScale, pToScale, pFromScale, pToScale, pEaseFunction);
	}

	public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY) {
		this(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY, null);
	}

	public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY, IEaseFunction pEaseFunction) {
		// The listener is always null: unlike AndEngine's ScaleModifier, no constructor here takes
		// one, so a scale reports neither its start nor its finish.
		super(pDuration, null, pEaseFunction);
		mFromX = pFromScaleX;
		mToX = pToScaleX;
		mFromY = pFromScaleY;
		mToY = pToScaleY;
	}

	@Override
	protected void onSetValue(Entity pEntity, float pPercentage) {
		pEntity.setScale(between(mFromX, mToX, pPercentage), between(mFromY, mToY, pPercentage));
	}
}
