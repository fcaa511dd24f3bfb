/*
 * Main menu scene. createResource loads the background and eight menu regions, and must run before
 * createScene, which attaches the background, the title and seven icons and buttons, starts their
 * staggered pulse animations and shows the ad view. Six of the buttons are tagged with a name and
 * registered as touch areas with this scene as their click handler, so identifyClickButton
 * dispatches on that name. The bonus button is only drawn.
 */
package com.gr.cake.maker.shop.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.gr.cake.maker.shop.game.Game;
import com.gr.cake.maker.shop.game.MyConstant;
import com.gr.cake.maker.shop.interfaces.SpriteClickHandler;
import com.gr.cake.maker.shop.manager.ResourcesManager;
import com.gr.cake.maker.shop.manager.SceneManager;
import com.gr.cake.maker.shop.spritetouch.GameAnimatedSprite;
import com.gr.cake.maker.shop.spritetouch.GameSprite;
import com.gr.cake.maker.shop.tpfile.MenuScreen;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.ease.EaseElasticInOut;

public class MainMenuScene extends Scene implements SpriteClickHandler
{
	private Game activity;
	private TextureRegion menuBg;
	private TextureRegion[] menuResource;
	/**
	 * Starts true while track 0 of the activity's music is taken as playing, and the sound button
	 * flips it on each tap.
	 */
	private boolean isStop = true;
	
	/** load menu textures */
	public void createResource()
	{
		activity = Game.getGameInstance();
		menuBg = getResourceManager().getSimpleRegion(1280, 760, "gfx/menu_screen/menu_bg.png");
		// Each region sits at the index of its id, so the button methods index it by MenuScreen id.
		menuResource = getResourceManager().loadResource("gfx/menu_screen/", "menu_screen_resource.xml", new int[]{0,1,2,3,4,5,6,7});
	}// end create resource

	/** create scene */
	public void createScene()
	{
		reset(); // reset scene
		setCullingEnabled(true);
		// Children are drawn in attach order, so the background goes first to stay behind
		// everything attached after it.
		menuBackground();
		title();
		soundOnOffButton();
		miniGameButton();
		bonusButton();
		rateAppIcon();
		startGameButton();
		pinkInkIcon();
		storeButton();
		showAds2();
		MyConstant.isClose=true;
	}// end createScene
	
	/** after a delay, pulses the sprite's scale in an endless loop */
	private void animateIconAndButton(final GameSprite obj,float seconds)
	{
		// After the delay, this repeats forever two 2-second elastic scale steps: width goes from
		// 1.1 to 1 while height goes from 1 to 1.1, then both go back, giving a 4-second cycle.
		// Callers pass delays from 1 to 4 seconds in half-second steps, so the items start one
		// after another.
		obj.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(seconds), new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(2.0f, 1.1f, 1, 1, 1.1f, EaseElasticInOut.getInstance()),new ScaleModifier(2.0f, 1, 1.1f, 1.1f, 1, EaseElasticInOut.getInstance())))));
	}
	
	private void storeButton()
	{
		GameSprite storeBt = activity.getSimpleSprite(82f, 83f, 17f, 16f, menuResource[MenuScreen.STORE_BTN_ID]);
		performActionsOnSprite(storeBt, "storeButton");
		animateIconAndButton(storeBt, 3.5f);
	}
	
	private void pinkInkIcon()
	{
		GameSprite pinkInkIcon = activity.getSimpleSprite(66f, 83f, 13f, 13f, menuResource[MenuScreen.PINK_INK_ID]);
		performActionsOnSprite(pinkInkIcon, "pinkInkIcon");
		animateIconAndButton(pinkInkIcon, 3.0f);
	}
	
	private void startGameButton()
	{
		GameSprite startGamePlayBt = activity.getSimpleSprite(42f, 78f, 19f, 20f, menuResource[MenuScreen.START_BTN_ID]);
		performActionsOnSprite(startGamePlayBt, "startGameButton");
		animateIconAndButton(startGamePlayBt, 2.5f);
	}
	
	private void rateAppIcon()
	{
		GameSprite rateAppIcon = activity.getSimpleSprite(27f, 83f, 13f, 13f, menuResource[MenuScreen.RATING_BTN_ID]);
		performActionsOnSprite(rateAppIcon, "rateAppIcon");
		animateIconAndButton(rateAppIcon, 2.0f);
	}
	
	private void bonusButton()
	{
		GameSprite bonusButton = activity.getSimpleSprite(1f, 60f, 15f, 20f, menuResource[MenuScreen.EARN_BONUS_ID]);
		// This button gets no name, click handler, touch area or animation, so the scene never
		// passes taps to it.
		attachChild(bonusButton);
	}
	
	private void miniGameButton()
	{
		GameSprite miniGamePlayBt = activity.getSimpleSprite(5f, 78f, 20f, 20f, menuResource[MenuScreen.MINI_GAME_BTN_ID]);
		performActionsOnSprite(miniGamePlayBt, "miniGameButton");
		animateIconAndButton(miniGamePlayBt, 1.5f);
	}
	
	private void soundOnOffButton()
	{
		GameSprite soundOnOffBt = activity.getSimpleSprite(86f, 5f, 9f, 12f, menuResource[MenuScreen.SOUND_BTN_ID]);
		performActionsOnSprite(soundOnOffBt, "soundOnOffButton");
		animateIconAndButton(soundOnOffBt, 4f);
	}
	
	private void title()
	{
		// The title is attached directly and never registered for touch, so it only animates.
		GameSprite title = activity.getSimpleSprite(2f, 3f, 50f, 55f, menuResource[MenuScreen.TITLE_ID]);
		attachChild(title);
		title.setScale(1.1f);
		animateIconAndButton(title,1f);
		
	}
	
	/**
	 * function to get resource manager
	 */
	private ResourcesManager getResourceManager()
	{
		return ResourcesManager.getInstance();
	}// end getResourceManager

	/**
	 * function for the background
	 */
	private void menuBackground()
	{
		GameSprite menuBgSprite = activity.getSimpleSprite(0, 0, 100, 100, menuBg);
		attachChild(menuBgSprite);
	}// End background Level
	
	private void performActionsOnSprite(GameSprite mainObject,String objectName)
	{
		// This tags the sprite with the name identifyClickButton compares against. Without
		// registerTouchArea the scene would not pass touches to the sprite at all.
		mainObject.updateCurrentObject(objectName);
		mainObject.setClickHandler(this);
		attachChild(mainObject);
		registerTouchArea(mainObject);
	}

	@Override
	public void identifyClickButton(String objectName)
	{
		// Track 1 plays on every tap before the name is checked, so it also plays for names that
		// match no branch.
		activity.getMusic()[1].play();
		if (objectName.equals("startGameButton"))
		{
			// The menu is cleared before the bake-choice scene is built and set, so its touch
			// areas, modifiers and update handlers, and those on the HUD, are gone once the next
			// scene takes over.
			getSceneManager().clearCurrentScene(this);
			activity.getChoseBakeScene().createScene();
			getSceneManager().setScene(activity.getChoseBakeScene());
		}
		else if(objectName.equals("miniGameButton"))
    	{
			activity.toastOnUIThread("Coming Soon !!!!!!",Toast.LENGTH_LONG);
			
    	}
		else if(objectName.equals("rateAppIcon"))
		{
			//show details
			try
			{
				// This opens the store page through the market scheme. If no app can handle that
				// scheme, the ActivityNotFoundException falls back to the same page over the web.
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.gr.cake.maker.shop")));
			}
			catch (ActivityNotFoundException e)
			{
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.gr.cake.maker.shop")));
			}
		}
		else if(objectName.equals("pinkInkIcon"))
		{
			activity.toastOnUIThread("Coming Soon !!!!!!",Toast.LENGTH_LONG);
		}
		else if(objectName.equals("storeButton"))
		{
			String urlPlayStore = "https://play.google.com/store/search?q=examplestudio";
			activity.launch(urlPlayStore);
		}
		else if(objectName.equals("soundOnOffButton"))
		{
			// Because isStop starts true, the first tap pauses track 0 and sets it to false, and
			// the second tap plays the track again and sets it back to true.
			if(isStop)
			{
				activity.getMusic()[0].pause();
				isStop=false;
				
			}
			else
			{
				activity.getMusic()[0].play();
				isStop=true;
				
			}
		}
	}// end onClick

	/**
	 * The menu reacts only to taps, so the stop and both drag callbacks do nothing.
	 */
	@Override
	public void stopDesireFunction(String variableName)
	{

	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameSprite gameSprite, String namedObject)
	{

	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameAnimatedSprite gameSprite, String namedObject)
	{

	}

	/**
	 * function To get singleton instance of SceneManager
	 */
	private SceneManager getSceneManager()
	{
		return SceneManager.getInstance();
	}// end createSceneManager
	
	private void showAds2()
	{
		// Android views may only be changed on the UI thread, so the ad view is placed at the top
		// centre of its RelativeLayout parent and made visible inside runOnUiThread.
		activity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run()
			{
				
				RelativeLayout.LayoutParams layParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				layParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				layParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
				activity.adStartApp.setLayoutParams(layParams1);
				activity.adStartApp.setVisibility(View.VISIBLE);
				
			}
		});
	}
	
	
}// End MainMenuScene
