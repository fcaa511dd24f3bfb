/*
 * Ends without the bounce of AndEngine's curve.
 */
package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseElasticOut: eased linearly here. */
public class EaseElasticOut implements IEaseFunction {
	private static final EaseElasticOut INSTANCE = new EaseElasticOut();

	public static EaseElasticOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		return pSecondsElapsed / pDuration;
	}
}
