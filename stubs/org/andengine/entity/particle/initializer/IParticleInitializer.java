package org.andengine.entity.particle.initializer;

/** Stand-in for AndEngine's IParticleInitializer: what a particle system is given for new particles. */
public interface IParticleInitializer<T> {
}
