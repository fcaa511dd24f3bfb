package org.andengine.opengl.texture.atlas.buildable.builder;

/** Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: holds its spacing and padding. */
public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
	private final int mSourceSpacing, mSourcePadding, mAtlasBorderSpacing;

	/**
	 * Packs no sources here, unlike AndEngine's builder.
	 */
	public BlackPawnTextureAtlasBuilder(int pAtlasBorderSpacing, int pSourceSpacing, int pSourcePadding) {
		mAtlasBorderSpacing = pAtlasBorderSpacing;
		mSourceSpacing = pSourceSpacing;
		mSourcePadding = pSourcePadding;
	}
}
