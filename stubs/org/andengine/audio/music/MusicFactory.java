package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Stand-in for AndEngine's MusicFactory: reads the asset under its base path; a missing file throws. */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}
