package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's TiledTextureRegion: its tiles in order. */
public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final TextureRegion[] mTextureRegions;

	public TiledTextureRegion(ITexture pTexture, TextureRegion... pTextureRegions) {
		mTexture = pTexture;
		mTextureRegions = pTextureRegions;
	}

	@Override
	public int getTileCount() {
		return mTextureRegions.length;
	}

	@Override
	public TextureRegion getTextureRegion(int pTileIndex) {
		return mTextureRegions[pTileIndex];
	}
}
