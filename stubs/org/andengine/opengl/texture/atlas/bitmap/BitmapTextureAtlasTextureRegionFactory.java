/*
 * Uses asset paths as given, where AndEngine prefixes the path set with setAssetBasePath. It sizes
 * regions from the PNG header without adding the picture to the atlas.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions sized from the PNGs in the assets. */
public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		int[] size = readPngSize(pContext.getAssets(), pAssetPath);
		return new TextureRegion(pAtlas, pTextureX, pTextureY, size[0], size[1]);
	}

	public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath) {
		return createFromAsset(pAtlas, pContext, pAssetPath, 0, 0);
	}

	/** Cuts the picture into pTileColumns x pTileRows equal tiles, row by row. */
	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY, int pTileColumns, int pTileRows) {
		int[] size = readPngSize(pContext.getAssets(), pAssetPath);
		int tileWidth = size[0] / pTileColumns, tileHeight = size[1] / pTileRows;
		TextureRegion[] tiles = new TextureRegion[pTileColumns * pTileRows];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = new TextureRegion(pAtlas, pTextureX + (i % pTileColumns) * tileWidth, pTextureY + (i / pTileColumns) * tileHeight, tileWidth, tileHeight);
		}
		return new TiledTextureRegion(pAtlas, tiles);
	}

	/** Width and height from a PNG's header; a missing asset throws. */
	public static int[] readPngSize(AssetManager pAssetManager, String pAssetPath) {
		try (DataInputStream in = new DataInputStream(pAssetManager.open(pAssetPath))) {
			in.skipBytes(16);
			return new int[]{in.readInt(), in.readInt()};
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read " + pAssetPath, e);
		}
	}
}
