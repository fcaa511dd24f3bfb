package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

/** Stand-in for AndEngine's ExpireParticleInitializer: holds how long particles live. */
public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	private float mLifeTime;

	public ExpireParticleInitializer(float pLifeTime) {
		mLifeTime = pLifeTime;
	}

	public void setLifeTime(float pLifeTime) {
		mLifeTime = pLifeTime;
	}
}
