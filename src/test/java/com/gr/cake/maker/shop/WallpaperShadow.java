package com.gr.cake.maker.shop;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's wallpaper for tests: Robolectric 4.18.1's own WallpaperManager shadow names a class
 * that SDK 35 lacks, so it cannot load there.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
	public static Bitmap wallpaper;

	@Implementation
	protected void setBitmap(Bitmap bitmap) {
		wallpaper = bitmap;
	}
}
