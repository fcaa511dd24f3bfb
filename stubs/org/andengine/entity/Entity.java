package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * Stand-in for AndEngine's Entity, without drawing. Position is the top-left corner in the
 * parent's coordinates; scale is about the centre. Children keep their attach order.
 */
public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1, mRotation, mRotationCenterX;
	private boolean mVisible = true, mIgnoreUpdate, mCullingEnabled;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public void setScale(float pScale) {
		setScale(pScale, pScale);
	}

	public void setScale(float pScaleX, float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setRotationCenterX(float pRotationCenterX) {
		mRotationCenterX = pRotationCenterX;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public void setCullingEnabled(boolean pCullingEnabled) {
		mCullingEnabled = pCullingEnabled;
	}

	public void attachChild(Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(Entity pEntity) {
		pEntity.mParent = null;
		return mChildren.remove(pEntity);
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	/** Visible and updating again, unscaled and unturned. */
	@Override
	public void reset() {
		mVisible = true;
		mIgnoreUpdate = false;
		mScaleX = mScaleY = 1;
		mRotation = 0;
	}

	/** Update handlers, then entity modifiers, then onManagedUpdate, then the children. */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mIgnoreUpdate) {
			return;
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		// Here onManagedUpdate is an empty hook between the modifiers and the children, so an
		// override need not call super; in AndEngine onManagedUpdate itself runs the entity
		// modifiers, update handlers and children, so an override that skips super stops them.
		onManagedUpdate(pSecondsElapsed);
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
	}

	/** A point of this entity, through every parent's position and scale, in the root's coordinates. */
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		// Rotation is stored but not used here, so these conversions undo only position and scale,
		// whereas AndEngine's conversions go through the full transformation, rotation included.
		float x = mX + mWidth / 2 + (pX - mWidth / 2) * mScaleX;
		float y = mY + mHeight / 2 + (pY - mHeight / 2) * mScaleY;
		return mParent == null ? new float[]{x, y} : mParent.convertLocalToSceneCoordinates(x, y);
	}

	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] p = mParent == null ? new float[]{pX, pY} : mParent.convertSceneToLocalCoordinates(pX, pY);
		return new float[]{mWidth / 2 + (p[0] - mX - mWidth / 2) / mScaleX, mHeight / 2 + (p[1] - mY - mHeight / 2) / mScaleY};
	}
}
