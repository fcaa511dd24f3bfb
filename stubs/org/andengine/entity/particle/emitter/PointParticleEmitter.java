package org.andengine.entity.particle.emitter;

/** Stand-in for AndEngine's PointParticleEmitter: holds where particles start. */
public class PointParticleEmitter {
	private final float mCenterX, mCenterY;

	public PointParticleEmitter(float pCenterX, float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}
}
