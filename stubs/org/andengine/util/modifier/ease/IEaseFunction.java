package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's easing: how far along a modifier is, from 0 to 1. */
public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
