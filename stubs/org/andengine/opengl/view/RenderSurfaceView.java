package org.andengine.opengl.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

/**
 * Stand-in for AndEngine's GL surface: a plain view. Once its renderer is set it reports the
 * surface to the activity, and it hands its touches to the engine as TouchEvents.
 */
public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext, AttributeSet pAttributeSet) {
		super(pContext, pAttributeSet);
	}

	public void setRenderer(Engine pEngine, final SimpleLayoutGameActivity pRendererListener) {
		mEngine = pEngine;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				pRendererListener.onSurfaceCreated();
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		int action = pEvent.getActionMasked();
		if (mEngine == null || action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
			return false;
		}
		mEngine.onTouchEvent(new TouchEvent(action, pEvent.getX(), pEvent.getY()));
		return true;
	}
}
