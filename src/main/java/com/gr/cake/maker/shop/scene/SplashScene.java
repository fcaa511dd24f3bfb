/*
 * Splash scene shown before the menu. createResource records this object as the shared instance
 * and fetches the activity, and createScene needs that activity. createScene draws the background
 * and loading text from the activity's splash regions, then after 0.1 seconds tears the splash
 * down and switches to the menu scene.
 */
package com.gr.cake.maker.shop.scene;

import com.gr.cake.maker.shop.game.Game;
import com.gr.cake.maker.shop.manager.SceneManager;
import com.gr.cake.maker.shop.spritetouch.GameSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class SplashScene extends  Scene
{

	private Game activity;
	private GameSprite splashBg;
	
	/** Reference to splash scene */
	private static SplashScene instance;

	/**
	 * method to get singleton instance of SplashScene
	 */
	public static SplashScene getSplashSceneInstance()
	{
		// Returns null until createResource has run on some SplashScene.
		return instance;
	}

	// ---------------------------------------------------------
	// MAIN DETAILS
	// ---------------------------------------------------------
	public void createResource()
	{
		instance = this;
		activity = Game.getGameInstance();
	}// createResource

	/**
	 * function To get singleton instance of SceneManager
	 */
	private SceneManager getSceneManager()
	{
		return SceneManager.getInstance();
	}// end createSceneManager

	
	public void createScene()
	{
		reset();
		
		setCullingEnabled(true);
		splashBg();
		loadingText();
		
		moveToMenuScreen();
	}

	private void moveToMenuScreen()
	{
		// The callback runs on the engine's update thread. It removes its own handler, then clears
		// this scene before building and setting the menu, so the splash's handlers and touch
		// areas are gone when the menu appears.
		registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				unregisterUpdateHandler(pTimerHandler);
				getSceneManager().clearCurrentScene(SplashScene.this);
				activity.getMenuScene().createScene();
				getSceneManager().setScene(activity.getMenuScene());
			}
		}));
	}
	
	/**
	 * function for the splash screen, Background
	 */
	private void splashBg()
	{
		// Index 0 of the activity's splash regions is used for the background, and index 1 for the
		// loading text.
		splashBg = activity.getSimpleSprite(0, 0, 100, 100, activity.getSplashResourceRegion()[0]);
		attachChild(splashBg);
	}// End background Level
	
	/** pops the sprite in with an elastic scale */
	private void appearSprite(GameSprite obj)
	{
		ScaleModifier sModifier = new ScaleModifier(0.1f, 0f, 1f, EaseElasticOut.getInstance());
		obj.registerEntityModifier(sModifier);
	}
	
	protected void loadingText()
	{
		GameSprite loadingText = activity.getSimpleSprite(24f, 46f, 60f, 20f,	activity.getSplashResourceRegion()[1]);
		attachChild(loadingText);
		loadingText.setRotationCenterX(activity.getSize("w", 25f));
		
	}
}
