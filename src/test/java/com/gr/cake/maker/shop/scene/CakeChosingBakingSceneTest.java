/*
 * Plays the cake scene stage by stage through real touches: gathering seven ingredients from the
 * container, pouring six into the bowl and shaking the seventh over it, then choosing, mixing and
 * baking a cake until the decorating scene takes over. Each test starts from the menu with a start
 * tap, and it reads the scene's private arrays and sprites by reflection through GameDriver.field.
 * The play waits are timed to let each tween or animation finish, so changing the scene's timings
 * means changing these numbers.
 */
package com.gr.cake.maker.shop.scene;

import static com.gr.cake.maker.shop.GameDriver.centre;
import static com.gr.cake.maker.shop.GameDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.gr.cake.maker.shop.GameDriver;
import com.gr.cake.maker.shop.manager.SceneManager;
import com.gr.cake.maker.shop.spritetouch.GameAnimatedSprite;
import com.gr.cake.maker.shop.spritetouch.GameSprite;

import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CakeChosingBakingSceneTest {
	private GameDriver driver;
	private CakeChosingBakingScene scene;

	@Before
	public void start() throws Exception {
		driver = new GameDriver();
		driver.tap("startGameButton");
		scene = driver.game.getChoseBakeScene();
	}

	@Test
	public void gatherTakesTheIngredientsInOrderThenPutsThemOnTheTable() throws Exception {
		GameSprite[] inContainer = field(scene, "ingredientsOnContainer");
		GameSprite[] onTable = field(scene, "ingredientsOnTable");
		GameSprite container = field(scene, "ingredientContainer");
		// 1.75 s lets the container come in and the first ingredient start pulsing before any tap.
		driver.play(1.75f);
		// Only the current one pulses and takes a tap.
		assertNotEquals(1, inContainer[0].getScaleX(), 0.01);
		assertEquals(1, inContainer[1].getScaleX(), 0);
		driver.tap(inContainer[1]);
		assertTrue(inContainer[1].isVisible());
		for (int i = 0; i < 7; i++) {
			assertFalse(onTable[i].isVisible());
			driver.tap(inContainer[i]);
			assertFalse(inContainer[i].isVisible());
		}
		// After 2.1 s the emptied container has moved off to getSize("w", -300) and all seven
		// table items are out.
		driver.play(2.1f);
		assertEquals(driver.game.getSize("w", -300), container.getX(), 0.5);
		for (int i = 0; i < 7; i++) {
			assertTrue(onTable[i].isVisible());
		}
		// Table items follow a drag, so the dragged item's centre ends where the finger was
		// lifted.
		driver.drag(onTable[2], new float[]{100, 100});
		assertEquals(100, centre(onTable[2])[0], 0.5);
		assertEquals(100, centre(onTable[2])[1], 0.5);
	}

	@Test
	public void mixPoursTheSixThenShakesAndBringsTheCakes() throws Exception {
		GameSprite[] onTable = field(scene, "ingredientsOnTable");
		GameAnimatedSprite[] pours = field(scene, "incredientAnim");
		GameAnimatedSprite mixture = field(scene, "mixtureAnim");
		driver.gather();
		float[] bowl = centre(driver.find("bowl"));
		// For each table item 0 to 5, the music index its pour is expected to start.
		int[] sounds = {10, 8, 10, 10, 10, 5};
		for (int i = 0; i < 6; i++) {
			// The shaker does nothing before all six pours are done.
			driver.drag(onTable[6], bowl);
			assertEquals(0, onTable[6].getRotation(), 0);
			// Pausing the track first lets the isPlaying check below prove that this pour started
			// it again.
			driver.game.getMusic()[sounds[i]].pause();
			driver.drag(onTable[i], bowl);
			assertFalse(onTable[i].isVisible());
			assertTrue(pours[i].isVisible());
			assertTrue(driver.game.getMusic()[sounds[i]].isPlaying());
			if (i < 5) {
				// While a pour runs no item takes a touch.
				float[] next = centre(onTable[i + 1]);
				driver.drag(onTable[i + 1], bowl);
				assertEquals(next[0], centre(onTable[i + 1])[0], 0);
			}
			// 1.9 s lets the pour finish before the next item is dragged; GameDriver.mix waits the
			// same.
			driver.play(1.9f);
		}
		float[] shaker = centre(onTable[6]);
		// The shake is made by hand rather than with drag, so the finger stays down over the bowl
		// while the vibration, tilt and position are checked.
		driver.touch(MotionEvent.ACTION_DOWN, shaker[0], shaker[1]);
		driver.touch(MotionEvent.ACTION_MOVE, bowl[0], bowl[1]);
		Vibrator vibrator = (Vibrator) driver.game.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		// During the shake the shaker is tilted to -60 degrees and set at getSize("w", 71).
		assertEquals(-60, onTable[6].getRotation(), 0);
		assertEquals(driver.game.getSize("w", 71), onTable[6].getX(), 0.5);
		// Moving on over the bowl starts no second shake, which would bring the cakes again later.
		driver.play(1);
		driver.touch(MotionEvent.ACTION_MOVE, bowl[0], bowl[1]);
		driver.touch(MotionEvent.ACTION_UP, bowl[0], bowl[1]);
		// After 11.1 s more the pour animations are hidden and the mixture shows at tile 2.
		driver.play(11.1f);
		for (GameAnimatedSprite pour : pours) {
			assertFalse(pour.isVisible());
		}
		assertTrue(mixture.isVisible());
		assertEquals(2, mixture.getCurrentTileIndex());
		// Ten seconds more move the shaker off to getSize("h", -200) and bring the six cakes into
		// the container, which then has seven children and is back at scale 1.
		driver.play(2 + 8);
		assertEquals(driver.game.getSize("h", -200), onTable[6].getY(), 0.5);
		for (int i = 0; i < 6; i++) {
			assertNotNull(driver.find(i + "cakeOnContainer"));
		}
		GameSprite container = field(scene, "ingredientContainer");
		assertEquals(7, container.getChildCount());
		assertEquals(1, container.getScaleX(), 0);
	}

	@Test
	public void movingOnOverTheBowlAfterAPourPoursNoMore() throws Exception {
		GameSprite[] onTable = field(scene, "ingredientsOnTable");
		driver.gather();
		// The first item is dropped over the bowl and the finger stays down; moving again after
		// the pour must not count a second ingredient, so the total stays at 1.
		float[] bowl = centre(driver.find("bowl")), from = centre(onTable[0]);
		driver.touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
		driver.touch(MotionEvent.ACTION_MOVE, bowl[0], bowl[1]);
		driver.play(1.9f);
		driver.touch(MotionEvent.ACTION_MOVE, bowl[0], bowl[1]);
		driver.touch(MotionEvent.ACTION_UP, bowl[0], bowl[1]);
		driver.play(1.9f);
		assertEquals(1, (int) field(scene, "totalMixedIncredient"));
	}

	@Test
	public void chooseAndBakeTheCakeThenDecorateIt() throws Exception {
		driver.gather();
		driver.mix();
		Sprite[] onTable = field(scene, "selectedCakeOnTable");
		// Picking cake 4 gives its container sprite a child and shows the matching cake on the
		// table.
		Sprite fourth = driver.find("4cakeOnContainer");
		driver.tap(fourth);
		assertEquals(1, fourth.getChildCount());
		assertTrue(onTable[4].isVisible());
		// No second pick.
		driver.tap("1cakeOnContainer");
		assertFalse(onTable[1].isVisible());
		assertEquals(4, scene.getChosedCake());
		// 5.1 s lets the container rise to getSize("h", 200); tapping the bowl then shows the
		// mixture at the chosen cake's tile.
		driver.play(5.1f);
		assertEquals(driver.game.getSize("h", 200), ((Sprite) field(scene, "ingredientContainer")).getY(), 0.5);
		driver.tap("bowl");
		GameAnimatedSprite mixture = field(scene, "mixturedCakeOnTable");
		assertTrue(mixture.isVisible());
		assertEquals(4, mixture.getCurrentTileIndex());
		// After 1.1 s the oven body is in at x 0, and the mixture can be tapped to start baking.
		driver.play(1.1f);
		assertEquals(0, ((Sprite) field(scene, "ovenBody")).getX(), 0);
		driver.tap(mixture);
		// A second tap while the cover closes starts no second bake.
		driver.play(0.5f);
		driver.tap(mixture);
		// 0.5 s plus 1.6 s closes the oven cover at getSize("w", 5), after which the baked cake
		// shows at tile 4 and music 4 plays.
		driver.play(1.6f);
		assertEquals(driver.game.getSize("w", 5), ((Sprite) field(scene, "ovenCover")).getX(), 0.5);
		assertFalse(mixture.isVisible());
		GameAnimatedSprite baked = field(scene, "bakedCake");
		assertTrue(baked.isVisible());
		assertEquals(4, baked.getCurrentTileIndex());
		assertTrue(driver.game.getMusic()[4].isPlaying());
		// After 10.4 s more the cake scene is still current; 0.7 s later the decorating scene is,
		// and its baked cake carries the chosen tile.
		driver.play(10.4f);
		assertSame(scene, SceneManager.getInstance().getCurrentScene());
		driver.play(0.7f);
		assertSame(driver.game.getDecoratingScene(), SceneManager.getInstance().getCurrentScene());
		assertEquals(4, ((GameAnimatedSprite) field(driver.game.getDecoratingScene(), "bakedCake")).getCurrentTileIndex());
	}
}
