/*
 * Drives the decorating scene after a full run to it with cake 1: the panel buttons and their
 * scrolling column, putting items on the cake, lock puzzles on the HUD, the cat, and the capture
 * actions for share, wallpaper and eat, then leaving to the menu. Heights are checked as screen
 * fractions through y(), and the helpers slot, solvedBy and swap read and play the four-piece
 * puzzle through real drags. Each test reads private scene fields by reflection, so renaming those
 * fields breaks these tests.
 */
package com.gr.cake.maker.shop.scene;

import static com.gr.cake.maker.shop.GameDriver.centre;
import static com.gr.cake.maker.shop.GameDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.gr.cake.maker.shop.GameDriver;
import com.gr.cake.maker.shop.WallpaperShadow;
import com.gr.cake.maker.shop.manager.SceneManager;
import com.gr.cake.maker.shop.spritetouch.GameAnimatedSprite;
import com.gr.cake.maker.shop.spritetouch.GameSprite;

import java.io.File;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DecoratingSceneTest {
	private GameDriver driver;
	private DecoratingScene scene;

	@Before
	public void start() throws Exception {
		driver = new GameDriver();
		driver.decorate(1);
		scene = driver.game.getDecoratingScene();
	}

	/**
	 * Gives a sprite's y in units of getSize("h", 1): for example, if that unit is 10 pixels, a y
	 * of 30 pixels reads as 3.
	 */
	private float y(Sprite sprite) {
		return sprite.getY() / driver.game.getSize("h", 1);
	}

	@Test
	public void eachPanelButtonBringsItsPanelToTheTop() throws Exception {
		List<GameSprite> panels = field(scene, "transparentImgList");
		// Buttons 0 to 3 and button 9 each own one of the five panels; after each tap only that
		// button's panel sits at 3 and the rest are parked at -100, in y() units.
		for (int panel = 0; panel < 5; panel++) {
			// Button 9 starts under the scroll button: it is scrolled up first.
			driver.tap(panel < 4 ? driver.find(panel + "buttonsimg") : driver.scrollTo(9));
			for (int i = 0; i < 5; i++) {
				assertEquals(panel + " " + i, i == panel ? 3 : -100, y(panels.get(i)), 0.01);
			}
		}
	}

	@Test
	public void decoratePutsMixturesDotsAndStandsOnTheCakeAndDropsSideOrdersAndFruits() throws Exception {
		GameAnimatedSprite mixture = field(scene, "cakeMixtureOnCake");
		GameAnimatedSprite dots = field(scene, "dottedTopOnCake");
		GameAnimatedSprite stand = field(scene, "standsOnTable");
		// The first item of each panel has no lock.
		driver.tap("0cakeMixture");
		assertTrue(mixture.isVisible());
		driver.tap("3buttonsimg");
		driver.tap("0dotOnCake");
		assertTrue(dots.isVisible());
		driver.tap("1buttonsimg");
		// The stand is set to tile 3 first, so the check below shows that tapping the first stand
		// sets tile 0.
		stand.animate(new long[]{2}, new int[]{3});
		driver.tap("0stand");
		assertEquals(0, stand.getCurrentTileIndex());
		driver.tap("2buttonsimg");
		// Each tap on a side order adds a new one to sideOrdersList, so two taps give two.
		driver.tap("0orderSide");
		driver.tap("0orderSide");
		List<GameSprite> sideOrders = field(scene, "sideOrdersList");
		assertEquals(2, sideOrders.size());
		driver.tap(driver.scrollTo(9));
		driver.tap("0freshFruit");
		List<GameSprite> fruits = field(scene, "fruitsList");
		assertEquals(1, fruits.size());
		// The fruit lies over the side order: it goes right, then the side order goes left.
		Sprite[] dropped = {fruits.get(0), sideOrders.get(1)};
		// Each dropped item starts at getSize("w", 55); the drag moves it 10 across and 10 up per
		// step over five steps, so its centre must end 50 across and 50 up.
		for (int d = 0; d < 2; d++) {
			assertEquals(driver.game.getSize("w", 55), dropped[d].getX(), 0.5);
			float[] at = centre(dropped[d]);
			int dx = d == 0 ? 10 : -10;
			driver.touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
			for (int step = 1; step <= 5; step++) {
				driver.touch(MotionEvent.ACTION_MOVE, at[0] + dx * step, at[1] - 10 * step);
			}
			driver.touch(MotionEvent.ACTION_UP, at[0] + 5 * dx, at[1] - 50);
			assertEquals(at[0] + 5 * dx, centre(dropped[d])[0], 0.5);
			assertEquals(at[1] - 50, centre(dropped[d])[1], 0.5);
		}
	}

	@Test
	public void lockOpensThePuzzleAndFreesItsItemOnceThePiecesAreHome() throws Exception {
		GameAnimatedSprite mixture = field(scene, "cakeMixtureOnCake");
		// The second mixture lies under lock 0 and is centred on it, so tapping it opens the
		// puzzle instead of putting the mixture on the cake.
		Sprite lock = driver.find("0lock"), item = driver.find("1cakeMixture");
		assertEquals(centre(item)[0], centre(lock)[0], 0.5);
		driver.tap(item);
		assertFalse(mixture.isVisible());
		// 2.1 s lets the puzzle come in on the HUD with its four pieces, found by their tags.
		driver.play(2.1f);
		Sprite[] pieces = new Sprite[4];
		for (int k = 0; k < 4; k++) {
			pieces[k] = GameDriver.find(driver.game.getHud(), k + "hudCakePart");
		}
		// A swap that leaves a piece out of place unlocks nothing.
		// At most one swap solves it, so if 0 and 1 would, 0 and 2 won't.
		int b = solvedBy(pieces, 0, 1) ? 2 : 1;
		ShadowToast.reset();
		swap(pieces[0], pieces[b]);
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		// For each cell k, whichever piece stands there is swapped with piece k, on the
		// expectation that a swap exchanges the two pieces' cells; this puts every piece home, and
		// the last swap gives the unlocked toast.
		for (int k = 0; k < 4; k++) {
			for (int j = 0; j < 4; j++) {
				if (slot(pieces[k]) != k && slot(pieces[j]) == k) {
					swap(pieces[k], pieces[j]);
				}
			}
		}
		assertEquals("unlocked", ShadowToast.getTextOfLatestToast());
		// Once the puzzle is solved, the lock slides to getSize("w", -100); 1.2 s later the HUD is
		// at x -500 and empty.
		assertEquals(driver.game.getSize("w", -100), lock.getX(), 0.5);
		driver.play(1.2f);
		assertEquals(-500, driver.game.getHud().getX(), 0.5);
		assertEquals(0, driver.game.getHud().getChildCount());
		// The freed item now goes onto the cake at its own tile 1.
		driver.tap(item);
		assertTrue(mixture.isVisible());
		assertEquals(1, mixture.getCurrentTileIndex());
		// The solved pieces no longer take taps where the grid stood: the next lock there opens.
		driver.tap("2cakeMixture");
		assertEquals(1, (int) field(scene, "currentLockId"));
		assertTrue(driver.game.getHud().getChildCount() > 0);
	}

	/** The grid cell a puzzle piece stands in, or -1. */
	private int slot(Sprite piece) {
		for (int s = 0; s < 4; s++) {
			if (Math.abs(piece.getX() - driver.game.getSize("w", s % 2 * 30 + 43)) < 0.5 && Math.abs(piece.getY() - driver.game.getSize("h", s / 2 * 45 + 10)) < 0.5) {
				return s;
			}
		}
		return -1;
	}

	/** Whether swapping pieces a and b would put every piece home. */
	private boolean solvedBy(Sprite[] pieces, int a, int b) {
		// Pieces a and b take each other's cells and the rest keep theirs; any piece that would
		// then not stand in the cell matching its index fails the check.
		for (int k = 0; k < 4; k++) {
			int home = k == a ? slot(pieces[b]) : k == b ? slot(pieces[a]) : slot(pieces[k]);
			if (home != k) {
				return false;
			}
		}
		return true;
	}

	/** Drags one piece onto another. */
	private void swap(Sprite piece, Sprite onto) {
		float[] from = centre(piece), to = centre(onto);
		driver.touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
		driver.touch(MotionEvent.ACTION_MOVE, from[0], from[1]);
		driver.touch(MotionEvent.ACTION_MOVE, to[0], to[1]);
		driver.touch(MotionEvent.ACTION_UP, to[0], to[1]);
		// 0.6 s lets the pieces settle in their new cells before slot reads them.
		driver.play(0.6f);
	}

	@Test
	public void catDropsAndRisesAgain() throws Exception {
		Sprite cat = field(scene, "cat");
		// The cat rests at 20 after 5 s; a tap drops it to 45 within 1.1 s, it stays there for 3.8
		// s, and within 2.2 s more it is back at 20.
		driver.play(5);
		assertEquals(20, y(cat), 0.01);
		driver.tap(cat);
		driver.play(1.1f);
		assertEquals(45, y(cat), 0.01);
		driver.play(3.8f);
		assertEquals(45, y(cat), 0.01);
		driver.play(2.2f);
		assertEquals(20, y(cat), 0.01);
	}

	@Test
	public void scrollingMovesTheButtonsAndKeepsOnlyTheMiddleOnes() throws Exception {
		Sprite first = driver.find("0buttonsimg"), second = driver.find("1buttonsimg");
		List<GameSprite> panels = field(scene, "transparentImgList");
		// One step down moves each button 3 lower in y() units, the first from 30 to 33 and the
		// second to 47, and the first leaves the visible window.
		driver.tap("downScrollButton");
		driver.play(0.2f);
		assertEquals(33, y(first), 0.01);
		assertEquals(47, y(second), 0.01);
		assertFalse(first.isVisible());
		assertTrue(second.isVisible());
		// The hidden button takes no touch.
		driver.tap("1buttonsimg");
		driver.tap(first);
		assertEquals(-100, y(panels.get(0)), 0.01);
		// The window takes the places the move ends on: a second step shows the first and hides the fourth.
		driver.tap("downScrollButton");
		driver.play(0.2f);
		assertTrue(first.isVisible());
		assertFalse(driver.find("3buttonsimg").isVisible());
		// Two steps up undo the two steps down, bringing the first button back to 30.
		driver.tap("upScrollButton");
		driver.play(0.2f);
		driver.tap("upScrollButton");
		driver.play(0.2f);
		assertEquals(30, y(first), 0.01);
		ShadowToast.reset();
		// Both item arrows answer with the same toast here.
		driver.tap("itemScrollLeft");
		assertEquals("no more item", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		driver.tap("itemScrollRight");
		assertEquals("no more item", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareCapturesThePictureAndOpensAChooser() throws Exception {
		// Button 6 shares: the capture is saved as a PNG under external storage and sent as a
		// stream in a send intent wrapped in a chooser.
		driver.tap(driver.scrollTo(6));
		driver.play(0.1f);
		Intent chooser = shadowOf(driver.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		File picture = new File(Environment.getExternalStorageDirectory(), "LuckyCakeMaker/luckyCakeMakerPic.png");
		assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
		Bitmap captured = BitmapFactory.decodeFile(picture.getPath());
		// The picture covers the full width and 78 of the height in getSize units, and the cake
		// shows again once it is taken.
		assertEquals((int) driver.game.getSize("w", 100), captured.getWidth());
		assertEquals((int) driver.game.getSize("h", 78), captured.getHeight());
		assertTrue(((Sprite) field(scene, "bakedCake")).isVisible());
	}

	@Test
	public void aFailedCaptureSaysSoAndShowsTheSceneAgain() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "LuckyCakeMaker");
		// The picture folder is deleted first, and capture is expected to fail for both buttons
		// that follow.
		folder.delete();
		// Share, then eat: nothing is shared and no blank scene is left.
		for (int button : new int[]{6, 5}) {
			ShadowToast.reset();
			driver.tap(driver.scrollTo(button));
			driver.play(0.1f);
			assertEquals("capturing fail", ShadowToast.getTextOfLatestToast());
			assertTrue(((Sprite) field(scene, "decoratingBg")).isVisible());
			assertTrue(driver.find("upScrollButton").isVisible());
			assertNull(shadowOf(driver.game).getNextStartedActivity());
		}
	}

	@Test
	@Config(shadows = WallpaperShadow.class)
	public void wallpaperIsSetASecondAfterTheCapture() throws Exception {
		// Button 7 sets the wallpaper; the shadow keeps the bitmap, and the toast shows once the
		// second after the capture has passed.
		driver.tap(driver.scrollTo(7));
		driver.play(1.1f);
		assertEquals("Wallpaper has been set", ShadowToast.getTextOfLatestToast());
		assertNotNull(WallpaperShadow.wallpaper);
	}

	@Test
	public void eatBitesThePictureThenHomeOpensTheRating() throws Exception {
		// Button 5 is eat, and after 0.3 s the eat image view shows over the game.
		driver.tap(driver.scrollTo(5));
		driver.play(0.3f);
		ImageView eat = driver.game.getViewForEat();
		assertEquals(View.VISIBLE, eat.getVisibility());
		int[] at = new int[2];
		eat.getLocationInWindow(at);
		driver.game.getMusic()[2].pause();
		// A touch 200 right and 100 down from the view's corner bites there: music 2 plays, and
		// that pixel's alpha becomes 0 while the pixel at (20, 20) keeps 255.
		driver.touch(MotionEvent.ACTION_DOWN, at[0] + 200, at[1] + 100);
		assertTrue(driver.game.getMusic()[2].isPlaying());
		Bitmap bitten = ((android.graphics.drawable.BitmapDrawable) eat.getDrawable()).getBitmap();
		assertEquals(0, bitten.getPixel(200, 100) >>> 24);
		assertEquals(255, bitten.getPixel(20, 20) >>> 24);

		// Home, top left, is not under the picture.
		driver.tap(driver.game.getSize("w", 10), driver.game.getSize("h", 10));
		driver.play(0.1f);
		assertEquals(View.GONE, eat.getVisibility());
		// With the eat view gone, the tap at (31.5, 72) opens the leave dialog, and the taps at
		// (48.06, 78) and (64.5, 75) open the store search page and the app's market page.
		driver.tap(driver.game.getSize("w", 31.5f), driver.game.getSize("h", 72));
		driver.play(0.1f);
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure! You want to back", shadowOf(quit).getTitle());
		driver.tap(driver.game.getSize("w", 48.06f), driver.game.getSize("h", 78));
		assertEquals(Uri.parse("https://play.google.com/store/search?q=samplestudio1"), shadowOf(driver.game).getNextStartedActivity().getData());
		driver.tap(driver.game.getSize("w", 64.5f), driver.game.getSize("h", 75));
		assertEquals(Uri.parse("market://details?id=com.gr.cake.maker.shop"), shadowOf(driver.game).getNextStartedActivity().getData());
	}

	@Test
	public void leaveAsksFirstThenShowsTheMenu() throws Exception {
		// Button 8 asks before leaving, and No keeps the decorating scene current.
		driver.tap(driver.scrollTo(8));
		driver.play(0.1f);
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure! You want to back", shadowOf(quit).getTitle());
		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		driver.play(0.1f);
		assertSame(scene, SceneManager.getInstance().getCurrentScene());

		// Back over a lock's puzzle: No leaves the puzzle as it was, yes takes it away.
		driver.tap("1cakeMixture");
		// The first pass answers No and the HUD keeps its puzzle; the second answers Yes, which
		// empties the HUD, parks it at getSize("w", -500), shows the menu and hides the eat view.
		for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
			driver.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			driver.play(0.1f);
			quit = ShadowAlertDialog.getLatestAlertDialog();
			quit.getButton(button).performClick();
			driver.play(0.1f);
			assertEquals(button == DialogInterface.BUTTON_NEGATIVE, driver.game.getHud().getChildCount() > 0);
		}
		assertEquals(driver.game.getSize("w", -500), driver.game.getHud().getX(), 0.5);
		assertSame(driver.game.getMenuScene(), SceneManager.getInstance().getCurrentScene());
		assertEquals(View.GONE, driver.game.getViewForEat().getVisibility());
	}
}
