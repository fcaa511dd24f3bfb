/*
 * Runs the baking step of the cake game as a single scene. Ingredients are taken from a tray one
 * at a time and dragged into a bowl, a shaker mixes them, and then a cake shape is chosen. Tapping
 * the bowl yields the raw cake, and the oven bakes it before the decorating scene takes over.
 * createResource must run before createScene, which builds every sprite in a fixed draw order.
 * Taps reach identifyClickButton and drags reach moveParticularSprite, each routed by the name
 * given to the sprite; the counters count and totalMixedIncredient, together with which sprites
 * are touch areas at each moment, decide which step can happen next.
 */
package com.gr.cake.maker.shop.scene;

import android.content.Context;
import android.os.Vibrator;

import com.gr.cake.maker.shop.game.Game;
import com.gr.cake.maker.shop.interfaces.SpriteClickHandler;
import com.gr.cake.maker.shop.manager.ResourcesManager;
import com.gr.cake.maker.shop.manager.SceneManager;
import com.gr.cake.maker.shop.spritetouch.GameAnimatedSprite;
import com.gr.cake.maker.shop.spritetouch.GameSprite;
import com.gr.cake.maker.shop.tpfile.ChoseBakingScreen;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier.ILoopEntityModifierListener;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;
import org.andengine.util.modifier.ease.EaseElasticInOut;
import org.andengine.util.modifier.ease.EaseElasticOut;

/**
 * The scene is its own click handler, so every named sprite it builds reports taps and drags back
 * to it.
 */
public class CakeChosingBakingScene extends Scene implements SpriteClickHandler
{
	private TextureRegion choseBakeBg;
	/**
	 * The code reads this by position in the id list given in createResource: 0 to 5 the table
	 * ingredients, 7 and 8 the oven buttons, 9 the door, 10 and 11 the tray titles, 12 the shaker,
	 * 13 to 18 the six cake shapes, 19 the bowl and 20 the tick.
	 */
	private TextureRegion[] chosingBackingResource;
	private TextureRegion ovenBodyRegion;
	private TextureRegion itemContainerRegion;
	private TextureRegion transImg;
	private TiledTextureRegion regionTimer;
	private TiledTextureRegion bakedCakeRegion;
	/**
	 * Slot order matches the table ingredients, so dropping item i plays animation i.
	 */
	private TiledTextureRegion[] incredientAnimRegion;
	private TiledTextureRegion mixtureAnimRegion;
	private TiledTextureRegion mixturedCake;

// Sprites
	private GameSprite ovenBody;
	private GameSprite ovenCover;
	private GameAnimatedSprite ovenTimer;
	private GameSprite ovenOffButton;
	private GameSprite ovenOnButton;
	private GameAnimatedSprite bakedCake;
	private GameSprite ingredientContainer;
	/**
	 * Seven tray items, the last being the shaker; while items are being picked, only the one at
	 * index count is a touch area.
	 */
	private GameSprite[] ingredientsOnContainer;
	private GameSprite transparentImg;
	/**
	 * Draggable copies of the tray items, hidden and untouchable until the whole tray has been
	 * tapped; index 6 is the shaker.
	 */
	private GameSprite[] ingredientsOnTable;
	/**
	 * Each one is hidden until its ingredient is dropped, and the shaker's loops hide them again
	 * one by one.
	 */
	private GameAnimatedSprite[] incredientAnim;
	private GameSprite[] cakeOnContainer;
	private GameAnimatedSprite mixturedCakeOnTable;
	private GameSprite bowl;
	private GameAnimatedSprite mixtureAnim;
	/**
	 * Six cake shapes stacked on one spot of the table; only the chosen one is ever shown.
	 */
	private GameSprite[] selectedCakeOnTable;

	private Game activity;
	/**
	 * Index of the tray item that the next tap removes, 0 to 7; 7 means picking is over.
	 */
	private int count;
	/**
	 * Cake shape picked from the tray, 0 to 5; it also selects the frame shown by the raw and
	 * baked cake sprites. It stays 0 until a shape is picked.
	 */
	private int chosedCake;
	/**
	 * Set by createResource, so it is null until that method has run.
	 */
	private static CakeChosingBakingScene instance;


	public static CakeChosingBakingScene getCakeChosingBakingScene()
	{
		return instance;
	}
	
	/**
	 * Loads every texture region the scene draws and records this object as the shared instance;
	 * createScene reads these fields, so this must come first. The int arrays choose which entries
	 * of each xml description are used and in what order, and a cake index i later picks frame i
	 * of the mixed and baked regions.
	 */
	public void createResource() 
	{
		instance = this;

		activity = Game.getGameInstance();
		regionTimer = getResourceManager().getTiledRegion(220, 324, "gfx/baking_screen/timer.png", 2, 2);
		transImg = getResourceManager().getSimpleRegion(18, 18, "gfx/baking_screen/transparent_img.png");
		choseBakeBg = getResourceManager().getSimpleRegion(1280, 760, "gfx/baking_screen/chosing_bg.png");
		ovenBodyRegion = getResourceManager().getSimpleRegion(453, 476, "gfx/baking_screen/oven_body.png");
		itemContainerRegion = getResourceManager().getSimpleRegion(1141, 748, "gfx/baking_screen/item_holder.png");
		mixtureAnimRegion = getResourceManager().getTiledRegion(1008, 158, "gfx/baking_screen/mixture_anim.png", 3, 1);
		mixturedCake = getResourceManager().getAnimatedRegion("gfx/baking_screen/", "mixtured_cake.xml",
																					new int[]{ 3, 4, 5, 2, 1, 0 });
		bakedCakeRegion = getResourceManager().getAnimatedRegion("gfx/baking_screen/", "baked_cake.xml",
																						new int[]{ 0, 1, 2, 3, 4, 5 });
		// The result is indexed by position in this list, not by the id values.
		chosingBackingResource = getResourceManager().loadResource("gfx/baking_screen/", "chose_bake.xml", new int[] { ChoseBakingScreen.BAKING_POWDER_ID,
				ChoseBakingScreen.JUG_ID, ChoseBakingScreen.CREAM_ID, ChoseBakingScreen.SUGAR_ID, ChoseBakingScreen.MILK_ID, ChoseBakingScreen.NEW_ID,
				ChoseBakingScreen.NEXT_BTN_ID, ChoseBakingScreen.OFF_BTN_ID, ChoseBakingScreen.ON_BTN_ID, ChoseBakingScreen.OVEN_DOOR_ID,
				ChoseBakingScreen.PICK_ITEMS_ID, ChoseBakingScreen.SELECT_CAKE_ID, ChoseBakingScreen.SHAKER_ID, ChoseBakingScreen.ROUND1_ID,
				ChoseBakingScreen.ROUND2_ID, ChoseBakingScreen.ROUND3_ID, ChoseBakingScreen.SQR1_ID, ChoseBakingScreen.SQR2_ID,
				ChoseBakingScreen.SQR3_ID, ChoseBakingScreen.BOWL_ID, ChoseBakingScreen.TICK_06_ID });
		incredientAnimRegion = new TiledTextureRegion[6];
		incredientAnimRegion[5] = getResourceManager().getAnimatedRegion("gfx/baking_screen/", "egg_anim.xml", new int[] 
																				 						   {0, 1, 2, 3, 4, 5 });
		incredientAnimRegion[4] = getResourceManager().getAnimatedRegion("gfx/baking_screen/", "yogurt_anim.xml", new int[] 
																				 					      {0, 1, 2, 3, 4, 5 });
		incredientAnimRegion[3] = getResourceManager().getAnimatedRegion("gfx/baking_screen/", "sugar_anim.xml", new int[] 
																				 						   {0, 1, 2, 3, 4, 5 });
		incredientAnimRegion[2] = getResourceManager().getAnimatedRegion("gfx/baking_screen/", "cream_anim.xml", new int[] 
																				 						   {0, 1, 2, 3, 4, 5 });
		incredientAnimRegion[1] = getResourceManager().getAnimatedRegion("gfx/baking_screen/", "jug_anim.xml", new int[] 
																				 						   {0, 1, 2, 3, 4, 5 });
		incredientAnimRegion[0] = getResourceManager().getAnimatedRegion("gfx/baking_screen/", "powder_anim.xml", new int[] 
																				 						    {0, 1, 2, 3, 4, 5 });
	}
	
	/**
	 * Rebuilds the whole scene from scratch; reset() and zeroing both counters let a new visit
	 * start over. Attachment order is draw order, so the oven cover is drawn over the cakes inside
	 * the oven and the tray over the table. ovenTimer, mixtureAnim and the tray's items attach to
	 * parents created just before them, so these calls cannot be freely reordered.
	 */
	public void createScene()
	{
		reset();
		setCullingEnabled(true); 
		// Front-to-back traversal gives a touch to the topmost sprite under the finger.
		setOnAreaTouchTraversalFrontToBack();
		// Binding on down and move keeps a drag on the same sprite even when the finger outruns
		// it, which the drag handling in moveParticularSprite depends on.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		count = 0;
		totalMixedIncredient = 0;
		menuBackground();
		ovenBody();
		bakedCake();
		bowl();
		mixturedCakeOnTable();
		ovenCover();
		ovenTimer();
		incredientAnim();
		ingredientsOnTable();
		cakeOnTable();
		ingredientContainer();
		pickItemText();
		ingredientsOnContainer();
		setTransparentImg();
		mixtureAnim();
		loadIntertialAds();
	}

	private void bakedCake()
	{
		// Kept hidden at half scale inside the oven until the door has closed; the bake sequence
		// later enlarges it and moves it onto the table.
		bakedCake = activity.getAnimatedSprite(10, 49, 20, 30, bakedCakeRegion);
		attachChild(bakedCake);
		bakedCake.setScale(0.5f);
		bakedCake.setVisible(false);
	}
	
	private void bakedCakeOnTable(int i)
	{
		// A one-frame animation holds frame i, the baked look of cake shape i.
		bakedCake.animate(new long[] { 10 }, new int[] { i });
		bakedCake.setVisible(true);
	}
	
	private void mixturedCakeOnTable()
	{
		mixturedCakeOnTable = activity.getAnimatedSprite(50, 57, 20, 30, mixturedCake);
		attachChild(mixturedCakeOnTable);
		mixturedCakeOnTable.updateCurrentObject("mixturedCakeOnTable");
		mixturedCakeOnTable.setClickHandler(this);
		mixturedCakeOnTable.setVisible(false);
	}
	
	/**
	 * Shows the raw cake in shape i by holding that single frame.
	 */
	private void mixturedCakeOnTable(int i)
	{
		mixturedCakeOnTable.setVisible(true);
		mixturedCakeOnTable.animate(new long[] { 10 }, new int[] { i });
	}

	private void tick(final GameSprite sprite)
	{
		// The tick is a child at the sprite's top-left corner, so it moves and scales with the
		// sprite.
		GameSprite tick = activity.getSimpleSprite(0, 0, 9, 8, chosingBackingResource[20]);
		sprite.attachChild(tick);
	}
	
	private void cakeOnTable()
	{
		selectedCakeOnTable = new GameSprite[6];

		for (int i = 0; i < selectedCakeOnTable.length; i++)
		{
			// Every shape sits at the same spot and starts hidden; selectedCakeOnTable reveals one
			// of them.
			selectedCakeOnTable[i] = activity.getSimpleSprite(50, 57, 20, 30, chosingBackingResource[13 + i]);
			attachChild(selectedCakeOnTable[i]);
			selectedCakeOnTable[i].setVisible(false);
		}
	}
	
	private void selectedCakeOnTable(int i)
	{
		// The choice is stored before it is shown, because both the bowl tap and the bake read
		// chosedCake.
		chosedCake = i;
		selectedCakeOnTable[i].setVisible(true);		
	}
	
	public int getChosedCake()
	{
		return chosedCake;
	}
	
	public TiledTextureRegion getBakedCake()
	{
		return bakedCakeRegion;
	}
	
	private void cakeOnContainer()
	{
		// Fills the emptied tray with the cake chooser: a title and six tappable shapes in a 3 by
		// 2 grid. The column is i % 3 and the row is i / 3, so i = 4 lands at x 25 + 17 = 42, y 38
		// + 20 = 58.
		GameSprite choseCakeText = activity.getSimpleSprite(32, 3, 30, 13, chosingBackingResource[11]);
		ingredientContainer.attachChild(choseCakeText);
		cakeOnContainer = new GameSprite[6];
		
		for (int i = 0; i < cakeOnContainer.length; i++)
		{
			cakeOnContainer[i] = activity.getSimpleSprite(25 + ((i % 3) * 17), 38 + ((i / 3) * 20), 10, 17, chosingBackingResource[13 + i]);
			ingredientContainer.attachChild(cakeOnContainer[i]);
			registerTouchArea(cakeOnContainer[i]);
			// A name such as 4cakeOnContainer starts with the shape index, and its characters 1 to
			// 3, cak, route the tap.
			performActionsOnSprite(cakeOnContainer[i], 	i + "cakeOnContainer");
		}
	}
	
	private void ovenTimer()
	{
		// As a child of the oven cover, the timer slides in and out with the door.
		ovenTimer = activity.getAnimatedSprite(5, 8, 16, 30, regionTimer);
		ovenCover.attachChild(ovenTimer);
	}
	
	private void ovenCover()
	{
		// The door starts off-screen to the left; only the bake sequence moves it in.
		ovenCover = activity.getSimpleSprite(-100, 35, 28, 45, chosingBackingResource[9]);
		attachChild(ovenCover);
	}
	
	private void ovenBody()
	{
		// The oven starts off-screen to the left and is slid in by the bowl tap; its on and off
		// buttons ride along as children.
		ovenBody = activity.getSimpleSprite(-200, 20, 40, 70, ovenBodyRegion);
		attachChild(ovenBody);
		ovenOnButton = activity.getSimpleSprite(5, 6, 5, 8, chosingBackingResource[8]);
		ovenBody.attachChild(ovenOnButton);
		ovenOffButton = activity.getSimpleSprite(13, 6, 5, 8, chosingBackingResource[7]);
		ovenBody.attachChild(ovenOffButton);
	}

	private void mixtureAnim()
	{
		// A child of the bowl, hidden until the shaker's first loop ends.
		mixtureAnim = activity.getAnimatedSprite(1, 2, 28, 10, mixtureAnimRegion);
		bowl.attachChild(mixtureAnim);
		mixtureAnim.setVisible(false);
	}
	
	private void incredientAnim()
	{
		// Each pour animation sits near the bowl with its own small offset and stays hidden until
		// its ingredient is dropped.
		incredientAnim = new GameAnimatedSprite[6];

	//	////////////////////////////////////POWDER ANIMATION///////////////////////////////////////////////////////////
		incredientAnim[0] = activity.getAnimatedSprite(74, 31.6f, 22, 35, incredientAnimRegion[0]);
		attachChild(incredientAnim[0]);
		incredientAnim[0].setVisible(false);
	//	////////////////////////////////////JUG ANIMATION///////////////////////////////////////////////////////////
		incredientAnim[1] = activity.getAnimatedSprite(74, 31.5f, 25, 35, incredientAnimRegion[1]);
		attachChild(incredientAnim[1]);
		incredientAnim[1].setVisible(false);
	//	////////////////////////////////////CREAM ANIMATION///////////////////////////////////////////////////////////
		incredientAnim[2] = activity.getAnimatedSprite(77, 31.5f, 25, 35, incredientAnimRegion[2]);
		attachChild(incredientAnim[2]);
		incredientAnim[2].setVisible(false);
	//	////////////////////////////////////SUGAR ANIMATION///////////////////////////////////////////////////////////
		incredientAnim[3] = activity.getAnimatedSprite(74, 31.2f, 23, 35, incredientAnimRegion[3]);
		attachChild(incredientAnim[3]);
		incredientAnim[3].setVisible(false);
	//	////////////////////////////////////YOGURT ANIMATION///////////////////////////////////////////////////////////
		incredientAnim[4] = activity.getAnimatedSprite(78, 32, 25, 35, incredientAnimRegion[4]);
		attachChild(incredientAnim[4]);
		incredientAnim[4].setVisible(false);
	//	////////////////////////////////////EGG ANIMATION///////////////////////////////////////////////////////////
		incredientAnim[5] = activity.getAnimatedSprite(74, 32, 22, 34, incredientAnimRegion[5]);
		attachChild(incredientAnim[5]);
		incredientAnim[5].setVisible(false);
	}

	private void setTransparentImg()
	{
		// A drop target beside the bowl; a table item overlapping it pours just as if it
		// overlapped the bowl.
		transparentImg = activity.getSimpleSprite(76, 30, 20, 30, transImg);
		attachChild(transparentImg);
	}

	
	private void ingredientsOnTable()
	{
		// Builds the seven draggable items, each hidden and not yet a touch area; they appear only
		// once the tray has been emptied.
		ingredientsOnTable = new GameSprite[7];

		for (int i = 0; i < ingredientsOnTable.length; i++)
		{
			if(i==6)
			{
				// The shaker gets its own spot and size instead of a grid cell.
				ingredientsOnTable[6] = activity.getSimpleSprite(56, 65, 19, 20, chosingBackingResource[12]);	
			}
			else
			{
				// Three columns: item 4 sits at x 33 + 10 = 43, y 55 + 12 = 67.
				ingredientsOnTable[i] = activity.getSimpleSprite(33 + ((i % 3) * 10), 55 + ((i / 3) * 12), 8, 17, chosingBackingResource[i]);
				if (i == 5)
				{
					// Item 5 is moved off the grid and resized through getSize.
					ingredientsOnTable[i].setPosition(activity.getSize("w", 52), activity.getSize("h", 71));
					ingredientsOnTable[i].setSize(activity.getSize("w", 7), activity.getSize("h", 8));
				}
			}

			attachChild(ingredientsOnTable[i]);
			ingredientsOnTable[i].setVisible(false);
			// Names such as 3tableIngcredients carry tab at characters 1 to 3, which sends drags
			// to the pour branch of moveParticularSprite.
			performActionsOnSprite(ingredientsOnTable[i], i + "tableIngcredients");
		}
	}
	
	
	
	private void ingredientsOnContainer()
	{
		// Only item 0 starts as a touch area, with a bounce; each tap passes both to the next
		// index, so items can only be taken in order.
		ingredientsOnContainer = new GameSprite[7];

		for (int i = 0; i < ingredientsOnContainer.length; i++)
		{
			if (i==6)
			{
				ingredientsOnContainer[6] = activity.getSimpleSprite(50, 18, 15, 17, chosingBackingResource[12]);
			}
			else
			{
				ingredientsOnContainer[i] = activity.getSimpleSprite(23 + ((i % 3) * 17), 38 + ((i / 3) * 20), 6, 13, chosingBackingResource[i]);

				if (i == 5)
				{
					ingredientsOnContainer[i].setPosition(activity.getSize("w", 57), activity.getSize("h", 61));
					ingredientsOnContainer[i].setSize(activity.getSize("w", 7), activity.getSize("h", 8));
				}

				if (i == 0)
				{
					registerTouchArea(ingredientsOnContainer[i]);
					bubbleAnim(ingredientsOnContainer[i], 1);
				}
			}
			
			// Every item is attached to the tray; when picking ends, the tray drops all of them at
			// once.
			ingredientContainer.attachChild(ingredientsOnContainer[i]);
			performActionsOnSprite(ingredientsOnContainer[i], i + "containerIngcredients");
		}
	}

	/**
	 * After the delay, loops forever, trading the stretch between axes: x goes 1.1 to 1.0 while y
	 * goes 1.0 to 1.1, then back, 1.5 seconds each way on an elastic curve.
	 */
	private void bubbleAnim(final GameSprite sprite, final float delay)
	{
		sprite.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(delay),
													new LoopEntityModifier(new SequenceEntityModifier(
													new ScaleModifier(1.5f, 1.1f, 1.0f, 1.0f, 1.1f, EaseElasticInOut.getInstance()),
													new ScaleModifier(1.5f, 1.0f, 1.1f, 1.1f, 1f, EaseElasticInOut.getInstance())))));
	}
	
	private void pickItemText()
	{
		GameSprite pickItemText = activity.getSimpleSprite(28, 5, 40, 10, chosingBackingResource[10]);
		ingredientContainer.attachChild(pickItemText);
	}
	
	private void ingredientContainer()
	{
		// The tray covers most of the screen and grows in from nothing over one second.
		ingredientContainer = activity.getSimpleSprite(3, 0, 94, 100, itemContainerRegion);
		attachChild(ingredientContainer);
		appearSprite(ingredientContainer, 1);
	}
	
	private void appearSprite(final GameSprite sprite, final float duration)
	{
		// Scales from 0 to 1 over duration seconds, overshooting along the elastic curve.
		sprite.registerEntityModifier(new ScaleModifier(duration, 0, 1, EaseElasticOut.getInstance()));
	}
	
	private void bowl()
	{
		// The bowl is matched by its full name; it only becomes a touch area once a cake has been
		// chosen and the tray starts to leave.
		bowl = activity.getSimpleSprite(70, 55, 30, 26, chosingBackingResource[19]);
		attachChild(bowl);
		performActionsOnSprite(bowl, "bowl");
	}


	private ResourcesManager getResourceManager()
	{
		return ResourcesManager.getInstance();
	}
	
	private void menuBackground()
	{
		// Attached first so that everything else is drawn over it.
		GameSprite choseBakeBgSprite = activity.getSimpleSprite(0, 0, 100, 100, choseBakeBg);
		attachChild(choseBakeBgSprite);
	}
	
	/**
	 * Gives the sprite the name that routes its taps and drags, and points its callbacks at this
	 * scene.
	 */
	private void performActionsOnSprite(final GameSprite sprite, String objectName)
	{
		sprite.updateCurrentObject(objectName);	
		sprite.setClickHandler(this);
	}
	
	/**
	 * Routes every tap by object name, after restarting the click sound. Full names are checked
	 * first. For the others, the characters after the leading digit pick the branch, so
	 * 4cakeOnContainer goes to cak and 2containerIngcredients to con. Each branch unregisters what
	 * was tapped and registers only what the next step needs.
	 */
	@Override
	public void identifyClickButton(String objectName)
	{
		activity.getMusic()[3].seekTo(0);
		activity.getMusic()[3].play();

		if(objectName.equals("mixturedCakeOnTable"))
		{
			// One tap bakes: the mixture takes no second tap while the oven runs.
			unregisterTouchArea(mixturedCakeOnTable);
			loadAdMobIntertialAds();
			// Stops the pulse that began when the oven arrived, then shrinks the raw cake and
			// moves it into the oven.
			mixturedCakeOnTable.clearEntityModifiers();
			mixturedCakeOnTable.setScale(0.6f);
			mixturedCakeOnTable.setPosition(activity.getSize("w", 9), activity.getSize("h", 50));
			// Bake timeline on the door: 1 s wait, 1 s closing, 5 s baking, 2 s opening, then 3 s
			// and 1 s, so the decorating scene starts 13 s after the tap. The door's start X is
			// read now, while it is still off-screen.
			ovenCover.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1), new MoveXModifier(1, ovenCover.getX(), activity.getSize("w", 5),
							new IEntityModifierListener() 
							{
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
								{
									// With the door shut, the raw cake is swapped for the baked
									// frame of the same shape, and the timer starts cycling at 150
									// ms a frame.
									mixturedCakeOnTable.setVisible(false);
									unregisterTouchArea(mixturedCakeOnTable);
									activity.getMusic()[4].play();
									ovenTimer.animate(150);
									bakedCakeOnTable(chosedCake);
								}
							}), new DelayModifier(5), new MoveXModifier(2, activity.getSize("w", 5), activity.getSize("w", -200), 
									new IEntityModifierListener() 
									{
										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }
										
										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
										{
											// With the door open, the baked cake grows to full
											// size and moves out onto the table.
											bakedCake.setScale(1);
											bakedCake.setPosition(activity.getSize("w", 50), activity.getSize("h", 57));
										}}), new DelayModifier(3, new IEntityModifierListener() 
										{
										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
										{
											// Three seconds later the oven body jumps back
											// off-screen.
											ovenBody.setX(activity.getSize("w", -200));
										}
									}), new DelayModifier(1, new IEntityModifierListener() 
									{
									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }

									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
									{
										// After one more second, this scene is cleared before the
										// decorating scene is built and shown.
										getSceneManager().clearCurrentScene(CakeChosingBakingScene.this);
										activity.getDecoratingScene().createScene();
										getSceneManager().setScene(activity.getDecoratingScene());

									}})));
		}
		else if (objectName.substring(1, 4).equals("cak"))
		{
			// Clears every touch area, so no second shape can be picked.
			clearTouchAreas();
			// The leading digit is the shape index, 0 to 5.
			selectedCakeOnTable(Integer.parseInt(objectName.substring(0, 1)));
			tick(cakeOnContainer[Integer.parseInt(objectName.substring(0, 1))]);
			// After 3 s the tray slides down out of view over 2 s; the bowl becomes tappable as
			// the move starts and pulses once the tray is gone.
			ingredientContainer.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(3), new MoveYModifier
					(2, ingredientContainer.getY(), activity.getSize("h", 200), new IEntityModifierListener() 
					{
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
						{
							registerTouchArea(bowl);
						}
	
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
						{		
							bowl.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
									 new ScaleModifier(1, 1.0f, 1.1f), new ScaleModifier(1, 1.1f, 1.0f))));
						}
					})));
		} 
		else if (objectName.equals("bowl"))
		{
			// Tapping the bowl turns it into the raw cake of the chosen shape.
			bowl.clearEntityModifiers();
			mixturedCakeOnTable(chosedCake);
			// Removal is queued on the update thread, so the bowl and the stacked table shapes
			// leave the scene outside this tap callback.
			activity.runOnUpdateThread(new Runnable()
			{
				@Override
				public void run() 
				{
					unregisterTouchArea(bowl);
					detachChild(bowl);

					for (int i = 0; i < selectedCakeOnTable.length; i++)
					{
						unregisterTouchArea(selectedCakeOnTable[i]);
						detachChild(selectedCakeOnTable[i]);
					}
				}
			});
			// The oven slides in over 1 s; only after that can the raw cake be tapped, and it
			// pulses to invite the tap.
			ovenBody.registerEntityModifier(new MoveXModifier(1, ovenBody.getX(), activity.getSize("w", 0), new IEntityModifierListener() 
			{
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
				{
					registerTouchArea(mixturedCakeOnTable);
					mixturedCakeOnTable.registerEntityModifier(new LoopEntityModifier(new 
							SequenceEntityModifier(new ScaleModifier(1, 1.0f, 1.1f),
									new ScaleModifier(1, 1.1f, 1.0f))));
				}
			}));
		}  
		else if (objectName.substring(1, 4).equals("con"))
		{
			// The tapped item is found through count rather than its name, which holds because
			// only item count is registered.
			unregisterTouchArea(ingredientsOnContainer[count]);
			ingredientsOnContainer[count].setVisible(false);
			count++;

			// With seven items, the first six taps pass the bounce along and the seventh ends
			// picking.
			if (count < ingredientsOnContainer.length)
			{
				registerTouchArea(ingredientsOnContainer[count]);
				bubbleAnim(ingredientsOnContainer[count], 1);
			}
			else
			{
				activity.runOnUpdateThread(new Runnable() 
				{
					@Override
					public void run() 
					{
						// After 1 s the tray slides off to the left with an elastic ease and is
						// then emptied; detachChildFromContainer later refills it with cakes.
						ingredientContainer.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1), new MoveXModifier(1,
								ingredientContainer.getX(), activity.getSize("w", -300), new IEntityModifierListener() 
								{
									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }

									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
									{
										ingredientContainer.detachChildren();
									}
								}, EaseElasticInOut.getInstance())));
					}
				});
				
				// All seven table items, shaker included, become visible and draggable at once.
				for(int i =  0; i < ingredientsOnTable.length; i++)
				{
					registerTouchArea(ingredientsOnTable[i]);
					ingredientsOnTable[i].setVisible(true);
				}
			}
		}
		else if (objectName.substring(1, 4).equals("tab"))
		{
		
		}
	}
	
	private SceneManager getSceneManager()
	{
		return SceneManager.getInstance();
	}
	
	/**
	 * Turns the tray into the cake chooser: clears what is left on it, adds the cake grid, puts it
	 * back at its start position and grows it in over 8 s, all queued on the update thread.
	 */
	private void detachChildFromContainer()
	{
		activity.runOnUpdateThread(new Runnable() 
		{
			@Override
			public void run()
			{
				ingredientContainer.detachChildren();
				cakeOnContainer();
				ingredientContainer.setPosition(activity.getSize("w", 3), activity.getSize("h",0));
				appearSprite(ingredientContainer, 8);
			}
		});
	}

	@Override
	public void stopDesireFunction(String objectName) {  }

	private int totalMixedIncredient;
	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameSprite sprite, String objectName)
	{
		if (objectName.substring(1, 4).equals("tab"))
		{
			sprite.setPosition(pSceneTouchEvent.getX() - (sprite.getWidth() / 2), pSceneTouchEvent.getY() - (sprite.getHeight() / 2));

			if (sprite.collidesWith(transparentImg) || sprite.collidesWith(bowl))
			{
				// The leading digit is the item index, 0 to 6.
				int value = Integer.parseInt(objectName.substring(0, 1));

				// A poured item is hidden: later moves of the same drag pour it no more.
				if (value < 6 && ingredientsOnTable[value].isVisible())
				{
					if (value == 5)
					{
					// Each pour sound is rewound first, so a new pour restarts it from the
					// beginning.
					activity.getMusic()[5].seekTo(0);
					activity.getMusic()[5].play();
					}

					if (value == 0 || value == 2 || value== 3 || value==4)
					{
					activity.getMusic()[10].seekTo(0);
					activity.getMusic()[10].play();
					}

					if (value == 1)
					{
					activity.getMusic()[8].seekTo(0);
					activity.getMusic()[8].play();
					}

					// Hiding the item marks it as poured; the pour is only counted when its
					// animation ends.
					ingredientsOnTable[value].setVisible(false);
					unregisterTouchArea(ingredientsOnTable[value]);
					incredientAnim[value].setVisible(true);
					// Plays once at 300 ms a frame, and each pour gets its own listener, which
					// blocks the other items while it runs.
					incredientAnim[value].animate(300, false, new AnimationListenerOfSprite());
				}
				else if (value == 6 && totalMixedIncredient==6)
				{
					// Nothing on the table can be dragged while the shaker works.
					for(int i =0; i < ingredientsOnTable.length; i++) 
						unregisterTouchArea(ingredientsOnTable[i]);
					
					// The shaker jumps to a fixed spot over the bowl, tilted by 60 degrees.
					ingredientsOnTable[value].setPosition(activity.getSize("w", 71), activity.getSize("h", 36));
					ingredientsOnTable[value].setRotation(-60);
					shakeIngredient(ingredientsOnTable[value]);
					// The shaker is the seventh: later moves of the same drag shake no more.
					totalMixedIncredient++;
				}
			}
		}
	}
	
	/**
	 * Shakes the shaker and drives the mixing: six loops, each moving it right and back at 1 s per
	 * leg, 12 s in all, with an 8 s vibration and a sound at the start. Loop n first hides pour
	 * animation n. Finished loops show the mixture: frame n for the first three, frames 0 to 2
	 * cycling for the next two, and frame 2 after the last. After the sixth loop the shaker flies
	 * off-screen and the tray returns as the cake chooser.
	 */
	private void shakeIngredient(final GameSprite sprite)
	{
		((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(8000);
		activity.getMusic()[7].seekTo(0);
		activity.getMusic()[7].play();
		// Both X values are read once here, so every loop swings between the same two points,
		// starting from where the shaker was placed.
		sprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(1, sprite.getX(), sprite.getX() + activity.getSize("w", 10)),
				new MoveXModifier(1, sprite.getX() + activity.getSize("w", 10), sprite.getX())), 	
						6, new ILoopEntityModifierListener() 
						{
							@Override
							public void onLoopStarted(LoopModifier<IEntity> pLoopModifier, int pLoop, int pLoopCount)
							{
								 incredientAnim[pLoop].setVisible(false);
							}
							
							@Override
							public void onLoopFinished(LoopModifier<IEntity> pLoopModifier, int pLoop, int pLoopCount)
							{
								mixtureAnim.setVisible(true);
								if(pLoop  < 3)
								{
									// The egg animation, index 5, is hidden as each of the first
									// three loops ends, well before loop 5 would hide it.
									incredientAnim[5].setVisible(false);
									mixtureAnim.animate(new long[]{100},new int[]{pLoop});
								}
								else if (pLoop <= 4)
								{
									mixtureAnim.animate(new long[]{100, 100, 100}, new int[]{0, 1, 2});
								} 
								else if(pLoop == 5)
								{
									mixtureAnim.animate(new long[]{100},new int[]{2});				
									// The shaker's touch area is dropped as it starts rising; once
									// it is off-screen, the tray becomes the cake chooser.
									ingredientsOnTable[6].registerEntityModifier(new MoveYModifier(2, ingredientsOnTable[6].getY(), 
											activity.getSize("h",-200), new IEntityModifierListener() 
									{
										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier,	IEntity pItem)
										{
											unregisterTouchArea(ingredientsOnTable[6]);
										}

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
										{
											detachChildFromContainer();
										}
									}, EaseElasticInOut.getInstance()));
								}
							}
						}));
	}
	
	/**
	 * Animated sprites are not dragged in this scene.
	 */
	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameAnimatedSprite sprite, String objectName) { }
	
	/**
	 * Keeps pours to one at a time: every table item loses its touch area as a pour animation
	 * starts, and only items still shown get it back when the animation ends. The end also counts
	 * the pour, so after six pours the count is 6 and the shaker can act.
	 */
	private class AnimationListenerOfSprite implements IAnimationListener
	{
		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount)
		{
			for(int j = 0; j < ingredientsOnTable.length; j++)
				unregisterTouchArea(ingredientsOnTable[j]);
		}

		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,	int pOldFrameIndex, int pNewFrameIndex) { }

		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,	int pRemainingLoopCount, int pInitialLoopCount) { }

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite)
		{
			for (int i = 0; i < ingredientsOnTable.length; i++)
					if(ingredientsOnTable[i].isVisible())
							registerTouchArea(ingredientsOnTable[i]);
			totalMixedIncredient=totalMixedIncredient +1;		
		}
	}

	/**
	 * Posted to the UI thread: shows an interstitial when the scene opens, then requests the next
	 * one.
	 */
	private void loadIntertialAds() 
	{
		activity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				activity.startAppAds.showAd();
				activity.startAppAds.loadAd();
			}
		});
	}

	/**
	 * The same show-then-load pair, run as the raw cake goes into the oven.
	 */
	private void loadAdMobIntertialAds()
	{
		activity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				activity.startAppAds.showAd();
				activity.startAppAds.loadAd();
			}
		});
	}
}
