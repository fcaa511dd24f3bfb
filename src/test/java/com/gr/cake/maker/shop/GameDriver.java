package com.gr.cake.maker.shop;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.gr.cake.maker.shop.game.Game;
import com.gr.cake.maker.shop.game.MyConstant;
import com.gr.cake.maker.shop.game.StartAppSplashActivity;
import com.gr.cake.maker.shop.manager.SceneManager;
import com.gr.cake.maker.shop.spritetouch.GameAnimatedSprite;
import com.gr.cake.maker.shop.spritetouch.GameSprite;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a person would and plays it with touches on the screen and the clock. */
public class GameDriver {
	public final StartAppSplashActivity splash;
	public final ActivityController<Game> controller;
	public final Game game;

	/** Splash, its second, then Game from the intent it fired, up to the main menu. */
	public GameDriver() throws Exception {
		this(0.2f);
	}

	/** As above, then plays the given seconds of the game. */
	public GameDriver(float seconds) throws Exception {
		// The app's singletons outlive one test: a new Game needs a new SceneManager.
		Field sceneManager = SceneManager.class.getDeclaredField("INSTANCE");
		sceneManager.setAccessible(true);
		sceneManager.set(null, null);
		MyConstant.isClose = false;
		splash = Robolectric.buildActivity(StartAppSplashActivity.class).setup().get();
		play(1);
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertNotNull("the splash starts Game", started);
		controller = Robolectric.buildActivity(Game.class, started).setup();
		game = controller.get();
		play(seconds);
	}

	public void play(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The sprite tagged so in the tree under root, or null. */
	public static Sprite find(Entity root, String tag) {
		for (int i = 0; i < root.getChildCount(); i++) {
			Entity child = root.getChildByIndex(i);
			String childTag = child instanceof GameSprite ? ((GameSprite) child).getCurrentObject()
					: child instanceof GameAnimatedSprite ? ((GameAnimatedSprite) child).getCurrentObject() : null;
			if (tag.equals(childTag)) {
				return (Sprite) child;
			}
			Sprite found = find(child, tag);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public Sprite find(String tag) {
		Sprite found = find(SceneManager.getInstance().getCurrentScene(), tag);
		return found != null ? found : find(game.getHud(), tag);
	}

	/** The centre of the sprite on the screen. */
	public static float[] centre(Sprite sprite) {
		return sprite.convertLocalToSceneCoordinates(sprite.getWidth() / 2, sprite.getHeight() / 2);
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		game.getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(Sprite sprite) {
		float[] at = centre(sprite);
		tap(at[0], at[1]);
	}

	public void tap(String tag) {
		Sprite sprite = find(tag);
		assertNotNull(tag, sprite);
		tap(sprite);
	}

	/** Down on the sprite, one move to the point, up there. */
	public void drag(Sprite sprite, float[] to) {
		float[] from = centre(sprite);
		touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
		touch(MotionEvent.ACTION_MOVE, to[0], to[1]);
		touch(MotionEvent.ACTION_UP, to[0], to[1]);
	}

	/** Taps the seven ingredients in the container in order, until the table items are out. */
	public void gather() {
		play(1);
		for (int i = 0; i < 7; i++) {
			tap(i + "containerIngcredients");
		}
		play(2.1f);
	}

	/** Pours table items 0-5 into the bowl one by one, shakes the shaker over it, until the six cakes are back. */
	public void mix() {
		float[] bowl = centre(find("bowl"));
		for (int i = 0; i < 6; i++) {
			drag(find(i + "tableIngcredients"), bowl);
			play(1.9f);
		}
		drag(find("6tableIngcredients"), bowl);
		play(12 + 2 + 8.1f);
	}

	/** Picks the cake and bakes it, until the decorating scene shows. */
	public void chooseAndBake(int cake) {
		tap(cake + "cakeOnContainer");
		play(5.1f);
		tap("bowl");
		play(1.1f);
		tap("mixturedCakeOnTable");
		play(13.1f);
	}

	/** From the menu through the cake scene, until the decorating scene shows with that cake. */
	public void decorate(int cake) {
		tap("startGameButton");
		gather();
		mix();
		chooseAndBake(cake);
	}

	/** Scrolls the decorating scene's button column up until that button shows. */
	public Sprite scrollTo(int button) {
		Sprite sprite = find(button + "buttonsimg");
		while (!sprite.isVisible() || sprite.getY() > game.getSize("h", 75)) {
			tap("upScrollButton");
			play(0.2f);
		}
		return sprite;
	}

	/** A private field of the game's, read for a test's checks. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}
}
