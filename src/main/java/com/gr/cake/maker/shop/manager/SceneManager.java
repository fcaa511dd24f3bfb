package com.gr.cake.maker.shop.manager;

import com.gr.cake.maker.shop.game.Game;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

public class SceneManager
{	
	private Engine engine;
	private Game activity;
	private Scene currentScene;
	private static SceneManager INSTANCE;

	/**
	 * The engine is read only once here, so ResourcesManager.prepareManager must run before the
	 * first SceneManager.getInstance call.
	 */
	public SceneManager()
	{
		engine = ResourcesManager.getInstance().getGameEngine();
	}

	// -- Setting the scene public
	public void setScene(Scene newScene)
	{
		engine.setScene(newScene);
		// This is kept after the engine switch, so getCurrentScene reports the scene now shown.
		currentScene = newScene;
	}// SetScene

	/*
	 * getting the instance for the scene manager
	 */
	public static SceneManager getInstance()
	{
		if (INSTANCE == null)
		{
			INSTANCE = new SceneManager();
		}
		return INSTANCE;
	}
	
	public Scene getCurrentScene()
	{
		return currentScene;
	}

	/**
	 * Strips handlers, modifiers and touch areas from the given scene and from the shared HUD so
	 * the outgoing scene stops reacting. Child entities stay attached.
	 */
	public void clearCurrentScene(Scene scene)
	{
		activity = Game.getGameInstance();
		scene.unregisterUpdateHandler(scene);
		// Make sure it doesn't even get any chance to call onUpdate
		scene.setIgnoreUpdate(true);
		// Remove the event listeners
		scene.clearTouchAreas();
		scene.clearEntityModifiers();
		// Remove any update handlers
		scene.clearUpdateHandlers();
		
		
		
		activity.getHud().clearUpdateHandlers();
		activity.getHud().clearEntityModifiers();
		// Remove event listener
		activity.getHud().clearTouchAreas();
		// child scene remove from hud
		activity.getHud().clearChildScene();
	}// end clearCurrentScene
}// End Scene Manager
