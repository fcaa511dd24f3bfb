package org.andengine.entity.particle.initializer;

/** Stand-in for AndEngine's ColorParticleInitializer: holds the tint. */
public class ColorParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mRed, mGreen, mBlue;

	public ColorParticleInitializer(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}
}
