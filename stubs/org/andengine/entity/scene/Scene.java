package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene: the root of an entity tree, with its touch areas. A touch goes
 * to the areas whose bounds hold it, in registration order (the last registered first once
 * traversal is front to back), until one takes it. With binding on, the area that took the down
 * (or a move) gets the rest of the gesture wherever it goes.
 */
public class Scene extends Entity {
	private final List<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private boolean mFrontToBack, mBindingOnActionDown, mBindingOnActionMove;
	private Sprite mBoundTouchArea;
	private Background mBackground;

	public void registerTouchArea(Sprite pTouchArea) {
		if (!mTouchAreas.contains(pTouchArea)) {
			mTouchAreas.add(pTouchArea);
		}
	}

	public boolean unregisterTouchArea(Sprite pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		mFrontToBack = true;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mBindingOnActionDown = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
		mBindingOnActionMove = pEnabled;
	}

	public void setBackground(Background pBackground) {
		mBackground = pBackground;
	}

	/** This stand-in keeps no child scenes. */
	public void clearChildScene() {
	}

	public boolean onSceneTouchEvent(TouchEvent pTouchEvent) {
		Sprite bound = mBoundTouchArea;
		if (bound != null && !pTouchEvent.isActionDown()) {
			if (pTouchEvent.isActionUp()) {
				mBoundTouchArea = null;
			}
			return touch(bound, pTouchEvent);
		}
		mBoundTouchArea = null;
		List<Sprite> areas = new ArrayList<Sprite>(mTouchAreas);
		if (mFrontToBack) {
			Collections.reverse(areas);
		}
		for (Sprite area : areas) {
			if (area.contains(pTouchEvent.getX(), pTouchEvent.getY()) && touch(area, pTouchEvent)) {
				if (pTouchEvent.isActionDown() && mBindingOnActionDown || pTouchEvent.isActionMove() && mBindingOnActionMove) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean touch(Sprite pArea, TouchEvent pTouchEvent) {
		float[] local = pArea.convertSceneToLocalCoordinates(pTouchEvent.getX(), pTouchEvent.getY());
		return pArea.onAreaTouched(pTouchEvent, local[0], local[1]);
	}
}
