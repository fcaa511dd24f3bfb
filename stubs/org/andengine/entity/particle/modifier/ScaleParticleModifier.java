package org.andengine.entity.particle.modifier;

/** Stand-in for AndEngine's ScaleParticleModifier: holds the times and scales. */
public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	private final float mFromTime, mToTime, mFromScale, mToScale;

	public ScaleParticleModifier(float pFromTime, float pToTime, float pFromScale, float pToScale) {
		mFromTime = pFromTime;
		mToTime = pToTime;
		mFromScale = pFromScale;
		mToScale = pToScale;
	}
}
