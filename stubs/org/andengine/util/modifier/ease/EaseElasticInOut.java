/*
 * No overshoot, unlike AndEngine's elastic curve.
 */
package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseElasticInOut: eased linearly here. */
public class EaseElasticInOut implements IEaseFunction {
	private static final EaseElasticInOut INSTANCE = new EaseElasticInOut();

	public static EaseElasticInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		return pSecondsElapsed / pDuration;
	}
}
