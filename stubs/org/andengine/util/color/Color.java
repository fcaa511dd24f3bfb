package org.andengine.util.color;

/** Stand-in for AndEngine's Color: red, green and blue from 0 to 1. */
public class Color {
	public static final Color RED = new Color(1, 0, 0);

	private final float mRed, mGreen, mBlue;

	public Color(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}
}
