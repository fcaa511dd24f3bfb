package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's BatchedSpriteParticleSystem: holds what it is given; no particles are drawn here. */
public class BatchedSpriteParticleSystem extends Entity {
	private final PointParticleEmitter mEmitter;
	private final float mRateMinimum, mRateMaximum;
	private final int mParticlesMaximum;
	private final TextureRegion mTextureRegion;
	private final List<IParticleInitializer<UncoloredSprite>> mInitializers = new ArrayList<IParticleInitializer<UncoloredSprite>>();
	private boolean mParticlesSpawnEnabled;

	public BatchedSpriteParticleSystem(PointParticleEmitter pEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		mEmitter = pEmitter;
		mRateMinimum = pRateMinimum;
		mRateMaximum = pRateMaximum;
		mParticlesMaximum = pParticlesMaximum;
		mTextureRegion = pTextureRegion;
	}

	public void addParticleInitializer(IParticleInitializer<UncoloredSprite> pInitializer) {
		mInitializers.add(pInitializer);
	}

	/**
	 * Modifiers join the initializers' list, neither is ever run and nothing spawns, whereas
	 * AndEngine's system spawns particles each update and applies modifiers over their life.
	 */
	public void addParticleModifier(IParticleModifier<UncoloredSprite> pModifier) {
		mInitializers.add(pModifier);
	}

	public void setParticlesSpawnEnabled(boolean pParticlesSpawnEnabled) {
		mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}
}
