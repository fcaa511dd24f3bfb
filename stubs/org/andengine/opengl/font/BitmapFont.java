package org.andengine.opengl.font;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.TextureManager;

/** Stand-in for AndEngine's BitmapFont: holds where its font file is; nothing is drawn here. */
public class BitmapFont {
	private final AssetManager mAssetManager;
	private final String mAssetPath;

	public BitmapFont(TextureManager pTextureManager, AssetManager pAssetManager, String pAssetPath) {
		mAssetManager = pAssetManager;
		mAssetPath = pAssetPath;
	}

	public void load() {
	}
}
