package org.andengine.opengl.texture.atlas.bitmap.source;

/** Stand-in for AndEngine's IBitmapTextureAtlasSource, the type the game names for its atlas builder. */
public interface IBitmapTextureAtlasSource {
}
