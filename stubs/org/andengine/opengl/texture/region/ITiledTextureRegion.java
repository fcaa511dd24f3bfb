package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's ITiledTextureRegion: a row of tiles for an animated sprite. */
public interface ITiledTextureRegion {
	int getTileCount();

	TextureRegion getTextureRegion(int pTileIndex);
}
