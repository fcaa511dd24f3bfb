package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Sprite: a sized entity showing a texture region; nothing is drawn here. */
public class Sprite extends Entity {
	private final TextureRegion mTextureRegion;

	public Sprite(float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureRegion = pTextureRegion;
	}

	public Sprite(float pX, float pY, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
	}

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	/** Called for a touch that its scene's touch areas hand it; true takes the touch. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	/** Whether the point, in screen pixels, lies within this sprite's scene bounds. */
	public boolean contains(float pX, float pY) {
		float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	/** Whether the two sprites' scene bounds overlap. */
	public boolean collidesWith(Sprite pOther) {
		float[] bounds = sceneBounds(), other = pOther.sceneBounds();
		return bounds[0] <= other[2] && other[0] <= bounds[2] && bounds[1] <= other[3] && other[1] <= bounds[3];
	}

	private float[] sceneBounds() {
		float[] topLeft = convertLocalToSceneCoordinates(0, 0), bottomRight = convertLocalToSceneCoordinates(mWidth, mHeight);
		return new float[]{Math.min(topLeft[0], bottomRight[0]), Math.min(topLeft[1], bottomRight[1]), Math.max(topLeft[0], bottomRight[0]), Math.max(topLeft[1], bottomRight[1])};
	}
}
