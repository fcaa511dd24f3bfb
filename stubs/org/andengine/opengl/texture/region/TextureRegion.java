package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's TextureRegion: a rectangle of a texture. */
public class TextureRegion {
	private final ITexture mTexture;
	private final float mTextureX, mTextureY, mWidth, mHeight;

	/**
	 * Computes no texture coordinates, unlike AndEngine's TextureRegion.
	 */
	public TextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pWidth, float pHeight) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
