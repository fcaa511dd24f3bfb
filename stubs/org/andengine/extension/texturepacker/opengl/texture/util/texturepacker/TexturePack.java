package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Stand-in for the TexturePacker extension's pack: a sheet and its regions. */
public class TexturePack {
	private final BitmapTextureAtlas mTexture;
	private final TexturePackTextureRegionLibrary mTextureRegionLibrary;

	public TexturePack(BitmapTextureAtlas pTexture, TexturePackTextureRegionLibrary pTextureRegionLibrary) {
		mTexture = pTexture;
		mTextureRegionLibrary = pTextureRegionLibrary;
	}

	public BitmapTextureAtlas getTexture() {
		return mTexture;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return mTextureRegionLibrary;
	}

	public void loadTexture() {
		mTexture.load();
	}
}
