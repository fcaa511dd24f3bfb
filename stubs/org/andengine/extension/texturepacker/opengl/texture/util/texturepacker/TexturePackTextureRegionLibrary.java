package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the TexturePacker extension's region library: a pack's regions by id. */
public class TexturePackTextureRegionLibrary {
	private final Map<Integer, TexturePackerTextureRegion> mRegions = new HashMap<Integer, TexturePackerTextureRegion>();

	public void put(TexturePackerTextureRegion pRegion) {
		mRegions.put(pRegion.getID(), pRegion);
	}

	public TexturePackerTextureRegion get(int pID) {
		return mRegions.get(pID);
	}
}
