package org.andengine.entity.particle.initializer;

/** Stand-in for AndEngine's AccelerationParticleInitializer: holds the acceleration ranges. */
public class AccelerationParticleInitializer<T> implements IParticleInitializer<T> {
	/**
	 * Only stored: unlike AndEngine's initializer, this stub never accelerates a particle.
	 */
	private final float mMinAccelerationX, mMaxAccelerationX, mMinAccelerationY, mMaxAccelerationY;

	public AccelerationParticleInitializer(float pMinAccelerationX, float pMaxAccelerationX, float pMinAccelerationY, float pMaxAccelerationY) {
		mMinAccelerationX = pMinAccelerationX;
		mMaxAccelerationX = pMaxAccelerationX;
		mMinAccelerationY = pMinAccelerationY;
		mMaxAccelerationY = pMaxAccelerationY;
	}
}
