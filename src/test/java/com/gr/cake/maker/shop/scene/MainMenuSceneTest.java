/*
 * Checks each main menu button through taps on its sprite: start switches scenes, two buttons
 * toast coming soon, rate and store fire view intents with fallbacks when no activity matches,
 * sound toggles the theme, and every button plays the click track. Back on the menu must finish
 * the activity and exit the process with status 0, which a replacement security manager turns into
 * an exception; back before the menu is up is ignored. Each test builds its own GameDriver.
 */
package com.gr.cake.maker.shop.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;

import com.gr.cake.maker.shop.GameDriver;
import com.gr.cake.maker.shop.manager.SceneManager;

import java.security.Permission;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuSceneTest {
	@Test
	public void startClearsTheMenuAndShowsTheCakeScene() throws Exception {
		GameDriver driver = new GameDriver();
		driver.tap("startGameButton");
		// Start must set the cake scene on both the scene manager and the engine.
		assertSame(driver.game.getChoseBakeScene(), SceneManager.getInstance().getCurrentScene());
		assertSame(driver.game.getChoseBakeScene(), driver.game.getEngine().getScene());
	}

	@Test
	public void miniGameAndPinkInkAreComingSoon() throws Exception {
		GameDriver driver = new GameDriver();
		for (String button : new String[]{"miniGameButton", "pinkInkIcon"}) {
			ShadowToast.reset();
			driver.tap(button);
			assertEquals(button, "Coming Soon !!!!!!", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void rateOpensTheMarketOrElseTheWebPage() throws Exception {
		GameDriver driver = new GameDriver();
		driver.tap("rateAppIcon");
		Intent market = shadowOf(driver.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://details?id=com.gr.cake.maker.shop"), market.getData());

		// No app takes market links: the store's web page opens instead.
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.gr.cake.maker.shop"));
		// A browser is registered for the web link and activity checks are turned on, so the
		// market link no longer resolves and the second tap falls back to the web page.
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(driver.game.getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(driver.game.getApplication()).checkActivities(true);
		driver.tap("rateAppIcon");
		assertEquals(web.getData(), shadowOf(driver.game).getNextStartedActivity().getData());
	}

	@Test
	public void storeOpensTheStoreSearchPage() throws Exception {
		GameDriver driver = new GameDriver();
		driver.tap("storeButton");
		Intent store = shadowOf(driver.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/search?q=examplestudio"), store.getData());

		// No app takes the link: nothing opens and the game goes on.
		shadowOf(driver.game.getApplication()).checkActivities(true);
		driver.tap("storeButton");
		// With checks on and nothing registered for the link, no activity is recorded, and the tap
		// returns without throwing.
		assertNull(shadowOf(driver.game).getNextStartedActivity());
	}

	@Test
	public void soundPausesTheThemeThenPlaysItAgain() throws Exception {
		GameDriver driver = new GameDriver();
		Music theme = driver.game.getMusic()[0];
		// The first tap pauses the theme and the second plays it again.
		driver.tap("soundOnOffButton");
		assertFalse(theme.isPlaying());
		driver.tap("soundOnOffButton");
		assertTrue(theme.isPlaying());
	}

	@Test
	public void everyButtonClicks() throws Exception {
		GameDriver driver = new GameDriver();
		Music click = driver.game.getMusic()[1];
		for (String button : new String[]{"soundOnOffButton", "miniGameButton", "rateAppIcon", "pinkInkIcon", "storeButton", "startGameButton"}) {
			// Pausing the click track, music 1, before each tap lets isPlaying show that this tap
			// started it again.
			click.pause();
			driver.tap(button);
			assertTrue(button, click.isPlaying());
		}
	}

	@Test
	public void backOnTheMenuFinishesAndEndsTheProcess() throws Exception {
		GameDriver driver = new GameDriver();
		// The current security manager is kept to be restored in finally; the replacement allows
		// every permission but turns System.exit into a SecurityException carrying the status.
		SecurityManager none = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// Back on the menu must finish the activity before exiting, since isFinishing is
			// checked after the exception.
			driver.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			fail("the process goes on");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(none);
		}
		assertTrue(driver.game.isFinishing());
	}

	@Test
	public void backBeforeTheMenuIsUpIsIgnored() throws Exception {
		// Zero seconds of play leaves the splash scene up; back there is ignored, and the menu
		// still arrives after 0.2 s.
		GameDriver driver = new GameDriver(0);
		driver.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(driver.game.isFinishing());
		driver.play(0.2f);
		assertSame(driver.game.getMenuScene(), SceneManager.getInstance().getCurrentScene());
	}
}
