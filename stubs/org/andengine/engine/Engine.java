package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Engine, without OpenGL. While started it ticks on the main looper about
 * 60 times a second with the time read from SystemClock. Each tick runs the queued runnables and
 * the update handlers, then the current scene, then the camera's HUD.
 */
public class Engine {
	private static final long TICK_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	/**
	 * Ticks and every runnable given to runOnUpdateThread run here on the Android main thread,
	 * posted with a fixed 16 ms delay, whereas AndEngine runs them on its own update thread, apart
	 * from the UI thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			mHandler.postDelayed(this, TICK_MILLISECONDS);
		}
	};
	private long mLastTick;
	private boolean mRunning;
	private Scene mScene;

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, TICK_MILLISECONDS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Runs the runnable at the start of the next tick. */
	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	private void onUpdate(float pSecondsElapsed) {
		List<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		HUD hud = getCamera().getHUD();
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
		}
	}

	/** The HUD gets the touch first; where nothing there takes it, the current scene. */
	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		HUD hud = getCamera().getHUD();
		if (hud != null && hud.onSceneTouchEvent(pTouchEvent)) {
			return true;
		}
		return mScene != null && mScene.onSceneTouchEvent(pTouchEvent);
	}
}
