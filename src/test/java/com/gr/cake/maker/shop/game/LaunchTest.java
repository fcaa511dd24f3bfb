/*
 * Checks the launch path through real activity lifecycles: the splash activity finishes after
 * starting Game, Game first shows the splash scene, and after a short idle the engine has switched
 * to the menu with the theme looping. A second test checks that the splash ignores back and has
 * started nothing before its second has passed.
 */
package com.gr.cake.maker.shop.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gr.cake.maker.shop.GameDriver;
import com.gr.cake.maker.shop.manager.SceneManager;
import com.gr.cake.maker.shop.scene.SplashScene;

import java.time.Duration;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void splashStartsGameWhichShowsTheMenuWithTheThemePlaying() throws Exception {
		// Zero seconds of play stops right after Game is set up, so the menu scene is not built
		// yet and the splash scene is still the engine's scene.
		GameDriver driver = new GameDriver(0);
		assertTrue(driver.splash.isFinishing());
		Game game = driver.game;
		assertSame(SplashScene.getSplashSceneInstance(), game.getEngine().getScene());
		assertNull(game.getMenuScene());
		// After 0.2 s the menu is up, and the camera must match the display's width and height in
		// pixels exactly.
		driver.play(0.2f);
		assertEquals(game.getResources().getDisplayMetrics().widthPixels, game.getCamera().getWidth(), 0);
		assertEquals(game.getResources().getDisplayMetrics().heightPixels, game.getCamera().getHeight(), 0);
		assertEquals(2, game.getSplashResourceRegion().length);
		assertEquals(2, SplashScene.getSplashSceneInstance().getChildCount());
		assertSame(game.getMenuScene(), SceneManager.getInstance().getCurrentScene());
		assertSame(game.getMenuScene(), game.getEngine().getScene());
		// Index 0 of the eleven music tracks is the theme.
		assertEquals(11, game.getMusic().length);
		Music theme = game.getMusic()[0];
		assertTrue(theme.isPlaying());
		assertTrue(theme.isLooping());
		System.out.println("Game reached the main menu");

		// The theme follows the activity lifecycle: a pause stops it and a resume plays it again.
		driver.controller.pause();
		assertFalse(theme.isPlaying());
		driver.controller.resume();
		assertTrue(theme.isPlaying());
	}

	@Test
	public void splashIgnoresBackAndWaitsASecond() {
		StartAppSplashActivity splash = Robolectric.buildActivity(StartAppSplashActivity.class).setup().get();
		splash.onBackPressed();
		assertFalse(splash.isFinishing());
		// 900 ms is just under the one second GameDriver waits before reading the started intent,
		// so no activity may have been started yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

}
