package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;

/** Stand-in for the TexturePacker extension's region: a region of a pack, with its id. */
public class TexturePackerTextureRegion extends TextureRegion {
	private final int mID;

	public TexturePackerTextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pWidth, float pHeight, int pID) {
		super(pTexture, pTextureX, pTextureY, pWidth, pHeight);
		mID = pID;
	}

	public int getID() {
		return mID;
	}
}
