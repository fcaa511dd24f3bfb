package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions: the filtering asked for, held only. */
public enum TextureOptions {
	BILINEAR, BILINEAR_PREMULTIPLYALPHA
}
