package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** Stand-in for AndEngine's BitmapTextureAtlas: holds its manager, size and options. */
public class BitmapTextureAtlas implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;
	private final TextureOptions mTextureOptions;

	/**
	 * Holds no bitmap sources, unlike AndEngine's atlas, which lists them.
	 */
	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureOptions = pTextureOptions;
	}

	public void load() {
		mTextureManager.loadTexture(this);
	}
}
