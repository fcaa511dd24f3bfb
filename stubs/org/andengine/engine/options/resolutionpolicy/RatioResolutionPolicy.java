package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's RatioResolutionPolicy: holds the width to height ratio asked for. */
public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(float pCameraWidth, float pCameraHeight) {
		mRatio = pCameraWidth / pCameraHeight;
	}
}
