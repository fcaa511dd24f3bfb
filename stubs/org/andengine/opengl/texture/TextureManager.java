package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndEngine's TextureManager: keeps the textures it is asked to load. */
public class TextureManager {
	private final List<ITexture> mTextures = new ArrayList<ITexture>();

	public void loadTexture(ITexture pTexture) {
		mTextures.add(pTexture);
	}
}
