/*
 * Runs the cake decorating screen of an AndEngine game: a baked cake on a stand and table, a left
 * column of category buttons that scrolls inside a holder, and five item panels under the top bar,
 * one shown at a time. Each tappable sprite gets a string tag through performActionsOnSprite, and
 * identifyClickButton routes taps by reading that tag, so the tag formats and the order of its
 * checks decide the behaviour. A locked panel item opens a four-piece swap puzzle on the game HUD,
 * and solving it moves that lock away. The share, eat and wallpaper buttons hide the controls,
 * capture the screen to a file on external storage, and act on that file in the capture callback
 * or after a delay.
 */
package com.gr.cake.maker.shop.scene;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.gr.cake.maker.shop.game.Game;
import com.gr.cake.maker.shop.interfaces.SpriteClickHandler;
import com.gr.cake.maker.shop.manager.ResourcesManager;
import com.gr.cake.maker.shop.spritetouch.GameAnimatedSprite;
import com.gr.cake.maker.shop.spritetouch.GameSprite;
import com.gr.cake.maker.shop.tpfile.IconCat;
import com.gr.cake.maker.shop.tpfile.rating_dialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseElasticOut;

/**
 * Implements SpriteClickHandler so tagged sprites report their taps and drags here, and
 * View.OnTouchListener for the eat view that setImageToImageView hooks up.
 */
public class DecoratingScene extends Scene implements SpriteClickHandler, View.OnTouchListener{
	/**
	 * Set when a puzzle swap starts, so later calls with the same pair do not swap again;
	 * stopDesireFunction and unlockTop clear it.
	 */
	private boolean callOnlyOnce;
	/**
	 * Screen positions stored as ints when a swap starts: the pre values are where the first piece
	 * stood and the current values where the second stood. makeChangesVisually moves each piece to
	 * the other's spot.
	 */
	private int preXPos, preYPos, currentXPos,currentYPos;
	/**
	 * Last puzzle piece passed to moveParticularSprite; null means no piece is waiting for a
	 * partner.
	 */
	private GameSprite pre;
	/**
	 * Digit read from the tag of the piece held in pre, which is that sprite's index in cakePart
	 * when it was created; with currentId it names the two cakePart slots that get swapped.
	 */
	private int preId;
	private int currentId;
	/**
	 * Shape index read from the baking scene in createScene. It picks the baked-cake frame and, in
	 * cakeMixture, which of six mixture and dot sets is used: 0 to 2 are the round sets, 3 to 5
	 * the square ones.
	 */
	private int chosedCake;
	/**
	 * Puzzle pieces in creation order until shuffleAndDisplay shuffles the list in place; isWin
	 * compares cakePart against it.
	 */
	private List<GameSprite> cakePartList;
	/**
	 * Refers to the same list object as cakePartList once shuffleAndDisplay runs.
	 */
	private List<GameSprite> suffleCakePartList;
	private GameSprite cakePart[];
	private GameSprite cat;
	private GameAnimatedSprite bakedCake;
	private TextureRegion bgRegion;
	/**
	 * Unscaled slot coordinates for the 2 by 2 puzzle grid; entry i belongs to slot i, and
	 * shuffleAndDisplay passes them through getSize.
	 */
	private List<Integer> xAxis;
	private List<Integer> yAxis;
	private GameSprite bg;
	private File cakeMaker;
	private Game activity;
	private TextureRegion decoratingBgRegion;
	private GameSprite decoratingBg;
	/**
	 * Bitmap shown in the eat view; each press replaces it with a copy that has one more hole
	 * punched in it.
	 */
	private Bitmap image;
	private CakeChosingBakingScene cakeChosingBakingScene;
	private GameAnimatedSprite standsOnTable;
	private TextureRegion tableRegion;
	private TiledTextureRegion doubleSquareDotTiledRegion;
	private TiledTextureRegion  singleSquareDotTiledRegion;
	private TiledTextureRegion  threeRoundDotTiledRegion;
	private TiledTextureRegion  doubleRoundDotTiledRegion;
	private TiledTextureRegion  singleRoundDotTiledRegion;
	private TextureRegion[] singleRoundDotRegion;
	private TextureRegion[] doubleRoundDotRegion;
	private TextureRegion[] threeRoundDotRegion;
	private TextureRegion[] singleSquareDotRegion;
	private TextureRegion[] doubleSquareDotRegion;
	private TextureRegion[] threeSquareDotRegion;
	private TiledTextureRegion threeSquareDotTiledRegion;
	private TextureRegion[] buttonsArray;
	private TextureRegion[] iconRegion;
	private GameSprite[] buttonObject;
	private Sprite homeButton;
	private GameSprite itemScrollLeft, itemScrollRight;
	private GameSprite buttonScrollUp, buttonScrollDown;
	private GameAnimatedSprite cakeMixtureOnCake;
	private GameAnimatedSprite dottedTopOnCake;
	private GameSprite[] stand;
	private GameSprite[] sideOrder;
	private GameSprite[] freshFruit;
	private TextureRegion transparentImgRegion;
	/**
	 * The five item panels in a fixed order: 0 mixtures, 1 stands, 2 side orders, 3 dots, 4
	 * fruits. cakeMixture, stand, sideOrder, freshFruit and lock fetch panels by these indexes.
	 */
	private ArrayList<GameSprite> transparentImgList;
	/**
	 * Side orders placed on the table. They are direct scene children, and the capture code shows
	 * them again after hiding all the controls.
	 */
	private ArrayList<GameSprite> sideOrdersList;
	private ArrayList<GameSprite> fruitsList;

	private TextureRegion[] squareThreeCake;

	private TiledTextureRegion squareThreeCakeTiled;

	private TextureRegion[] squareDoubleCake;
	private TiledTextureRegion squareDoubleCakeTiled;

	private TextureRegion[] squareSingleCake;

	private TiledTextureRegion squareSingleCakeTiled;

	private TextureRegion[] roundeThreeCake;

	private TiledTextureRegion roundeThreeCakeTiled;

	private TextureRegion[] roundeDoubleCake;


	private TextureRegion[] roundeSingleCake;

	private TiledTextureRegion roundeSingleCakeTiled;

	private TiledTextureRegion roundeDoubleCakeTiled;
	private TextureRegion[] fruitsRegion;
	private TextureRegion[] standsRegion;
	private TiledTextureRegion standsTileRegion;
	private TextureRegion[] sideOrderRegion;
	/**
	 * Unscaled starting y of each category button slot, i*14+30, so 30, 44, 58 and so on up to
	 * 156.
	 */
	private ArrayList<Float> yPosList;
	private MoveYModifier moveCatUp;
	/**
	 * Index into lockArray of the lock whose tap opened the current puzzle; that lock is moved
	 * away on a win.
	 */
	private int currentLockId;
	private GameSprite[] lockArray;
	private TextureRegion lockRegion;
	/**
	 * Number of the last category button tapped; the capture callback reads it to decide whether
	 * to send a share intent.
	 */
	private int spriteId;
	private TextureRegion[] firstCakeResource;
	private TextureRegion[] single_round_cake;
	private TextureRegion[] double_square_cake;
	/**
	 * 0, 1 or 2, drawn in fullCake. It picks which puzzle sheet both the whole-cake picture and
	 * the four pieces come from.
	 */
	private int selectCake;
	private Sprite ratingDialogs;
	private Sprite ratingLater;
	private Sprite ratingMore;
	private Sprite ratingLikes;
	private TextureRegion[] ratingDialog;
	/**
	 * Running count written by isWin(); the puzzle counts as solved when it reads 4.
	 */
	private int isWin;
	private Random random;
	/**
	 * Loads every texture region this scene uses through the ResourcesManager singleton and stores
	 * the Game and baking scene singletons. It has to run before createScene, which builds its
	 * sprites from these fields.
	 */
	public void createResource() {
		activity = Game.getGameInstance();
		cakeChosingBakingScene = CakeChosingBakingScene.getCakeChosingBakingScene();
		bgRegion = getResourceManager().getSimpleRegion(32, 28, "gfx/decorating_screen/light_black_img.png");
		decoratingBgRegion = getResourceManager().getSimpleRegion(1280, 760, "gfx/decorating_screen/decoration_bg.png");
		transparentImgRegion = getResourceManager().getSimpleRegion(18, 18, "gfx/decorating_screen/transparent_img.png");
		tableRegion = getResourceManager().getSimpleRegion(861, 170, "gfx/decorating_screen/table.png");

		//TILED AND SIMPLE REGION
		iconRegion = getResourceManager().loadResource("gfx/decorating_screen/", "icons_cat.xml", new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17});
		fruitsRegion =  getResourceManager().loadResource("gfx/decorating_screen/", "fruits.xml", new int[]{0, 1, 2, 3, 4, 5});
		standsRegion =  getResourceManager().loadResource("gfx/decorating_screen/", "stands.xml", new int[]{0, 1, 2, 3, 4});
		// Most item sets are loaded twice: as separate regions for the panel icons, and as a tiled
		// region so that one animated sprite on the cake or stand can switch between the frames.
		standsTileRegion =  getResourceManager().getAnimatedRegion("gfx/decorating_screen/", "stands.xml", new int[]{0, 1, 2, 3, 4});
		roundeSingleCake =  getResourceManager().loadResource("gfx/decorating_screen/", "round_single_cake_mixture.xml", new int[]{0, 1, 2, 3, 4});
		roundeSingleCakeTiled =  getResourceManager().getAnimatedRegion("gfx/decorating_screen/", "round_single_cake_mixture.xml", new int[]{0, 1, 2, 3, 4});
		roundeDoubleCake =  getResourceManager().loadResource("gfx/decorating_screen/", "round_double_cake_mixture.xml", new int[]{0, 1, 2, 3, 4});
		roundeDoubleCakeTiled =  getResourceManager().getAnimatedRegion("gfx/decorating_screen/", "round_double_cake_mixture.xml", new int[]{0, 1, 2, 3, 4});
		roundeThreeCake =  getResourceManager().loadResource("gfx/decorating_screen/", "round_three_cake_mixture.xml", new int[]{0, 1, 2, 3, 4});
		roundeThreeCakeTiled =  getResourceManager().getAnimatedRegion("gfx/decorating_screen/", "round_three_cake_mixture.xml", new int[]{0, 1, 2, 3, 4});
		squareSingleCake =  getResourceManager().loadResource("gfx/decorating_screen/", "square_single_cake_mixture.xml", new int[]{0, 1, 2, 3, 4});
		squareSingleCakeTiled =  getResourceManager().getAnimatedRegion("gfx/decorating_screen/", "square_single_cake_mixture.xml", new int[]{0, 1, 2, 3, 4});
		squareDoubleCake =  getResourceManager().loadResource("gfx/decorating_screen/", "square_double_cake_mixture.xml", new int[]{0, 1, 2, 3, 4});
		squareDoubleCakeTiled =  getResourceManager().getAnimatedRegion("gfx/decorating_screen/", "square_double_cake_mixture.xml", new int[]{0, 1, 2, 3, 4});
		squareThreeCake =  getResourceManager().loadResource("gfx/decorating_screen/", "square_three_cake_mixture.xml", new int[]{0, 1, 2, 3, 4});
		squareThreeCakeTiled =  getResourceManager().getAnimatedRegion("gfx/decorating_screen/", "square_three_cake_mixture.xml", new int[]{0, 1, 2, 3, 4});
		sideOrderRegion = getResourceManager().loadResource("gfx/decorating_screen/", "side_order.xml", new int[]{0, 1, 2, 3, 4, 5});

		// The dot sets have four frames each, one fewer than the mixture sets.
		singleRoundDotRegion =  getResourceManager().loadResource("gfx/decorating_screen/", "single_round_dot.xml", new int[]{0, 1, 2, 3});
		singleRoundDotTiledRegion =  getResourceManager().getAnimatedRegion("gfx/decorating_screen/", "single_round_dot.xml", new int[]{0, 1, 2, 3});
		doubleRoundDotRegion =  getResourceManager().loadResource("gfx/decorating_screen/", "double_round_dot.xml", new int[]{0, 1, 2, 3});
		doubleRoundDotTiledRegion =  getResourceManager().getAnimatedRegion("gfx/decorating_screen/", "double_round_dot.xml", new int[]{0, 1, 2, 3});
		threeRoundDotRegion =  getResourceManager().loadResource("gfx/decorating_screen/", "three_round_dot.xml", new int[]{0, 1, 2, 3});
		threeRoundDotTiledRegion =  getResourceManager().getAnimatedRegion("gfx/decorating_screen/", "three_round_dot.xml", new int[]{0, 1, 2, 3});
		singleSquareDotRegion =  getResourceManager().loadResource("gfx/decorating_screen/", "single_square_dot.xml", new int[]{0, 1, 2, 3});
		singleSquareDotTiledRegion =  getResourceManager().getAnimatedRegion("gfx/decorating_screen/", "single_square_dot.xml", new int[]{0, 1, 2, 3});
		doubleSquareDotRegion =  getResourceManager().loadResource("gfx/decorating_screen/", "double_square_dot.xml", new int[]{0, 1, 2, 3});
		doubleSquareDotTiledRegion =  getResourceManager().getAnimatedRegion("gfx/decorating_screen/", "double_square_dot.xml", new int[]{0, 1, 2, 3});
		threeSquareDotRegion =  getResourceManager().loadResource("gfx/decorating_screen/", "three_square_dot.xml", new int[]{0, 1, 2, 3});
		threeSquareDotTiledRegion =  getResourceManager().getAnimatedRegion("gfx/decorating_screen/", "three_square_dot.xml", new int[]{0, 1, 2, 3});
		ratingDialog =  getResourceManager().loadResource("gfx/decorating_screen/", "rating_dialog.xml", new int[]{0, 1, 2, 3});
		// Puzzle cakes for unlockTop: frames 0..3 are the pieces, 4 the whole cake.
		firstCakeResource =  getResourceManager().loadResource("gfx/decorating_screen/", "first_cake.xml", new int[]{0, 1, 2, 3, 4});
		single_round_cake =  getResourceManager().loadResource("gfx/decorating_screen/", "single_round_cake.xml", new int[]{0, 1, 2, 3, 4});
		double_square_cake =  getResourceManager().loadResource("gfx/decorating_screen/", "double_square_cake.xml", new int[]{0, 1, 2, 3, 4});
		lockRegion = getResourceManager().getSimpleRegion(64, 64, "gfx/decorating_screen/lock.png");
	}


	/**
	 * The build steps depend on their order. bakedCake must come before cakeMixture, which
	 * attaches overlays to the cake. transparentImg must come before the panel fillers that fetch
	 * panels by index. lock runs last so it finds every panel item and adds its locks on top of
	 * them.
	 */
	public void createScene() {
		reset();
		setCullingEnabled(true);
		showAds();
		setOnAreaTouchTraversalFrontToBack();
		sideOrdersList = new ArrayList<GameSprite>();
		fruitsList = new ArrayList<GameSprite>();
		buttonObject = new GameSprite[10];
		lockArray = new GameSprite[21];
		transparentImgList = new ArrayList<GameSprite>();
		yPosList = new ArrayList<Float>();
		// Read before bakedCake and cakeMixture, which both branch on it.
		chosedCake = cakeChosingBakingScene.getChosedCake();
		random = new Random();
		decoratingBg();
		cat();
		table();
		standsOnTable();
		bakedCake();
		itemAndButtonHolder();
		buttonsAndIcon();
		scrollButton();
		transparentImg();
		cakeMixture();
		stand();
		sideOrder();
		freshFruit();
		lock();
		makeDirectory();
		activity.showHeyzAp();
	}
	/**
	 * Opens the puzzle on the HUD for the lock just tapped. A finished puzzle leaves the HUD slid
	 * to x -500 by waitAndDisappearHud, so the HUD is put back at the origin first. The lists, the
	 * pairing flag and the win counter are then made fresh for this puzzle.
	 */
	private void unlockTop() {
		activity.getHud().setPosition(0, 0);
		cakePartList = new ArrayList<GameSprite>();
		suffleCakePartList = new ArrayList<GameSprite>();
		xAxis = new ArrayList<Integer>();
		yAxis = new ArrayList<Integer>();
		callOnlyOnce = false;
		setIsWin(0);
		background();
		// fullCake must run before cakePart because it sets selectCake; both attach their sprites
		// to the bg that background() creates.
		fullCake();
		cakePart();
	}
	private void fullCake() {
		// nextInt(3) yields 0, 1 or 2, so one of the three branches below always runs and fullCake
		// is never null.
		selectCake = random.nextInt(3); 
		GameSprite fullCake = null;
		if(selectCake==0) {
			// Frame 4 of each sheet is the whole cake, shown at the left of the puzzle backdrop as
			// the picture to rebuild.
			fullCake = activity.getSimpleSprite(0, 0, 40, 100, firstCakeResource[4]);
		}else if(selectCake==1) {
			fullCake = activity.getSimpleSprite(0, 0, 40, 100, single_round_cake[4]);
		}else if(selectCake==2) {
			fullCake = activity.getSimpleSprite(0, 0, 40, 100, double_square_cake[4]);
		}
		bg.attachChild(fullCake);
	}
	private void cakePart() {
		// Builds four pieces on a 2 by 2 grid. Slot i sits at x = i%2*30+43 and y = i/2*45+10,
		// giving slot 0 (43,10), slot 1 (73,10), slot 2 (43,55) and slot 3 (73,55). The tag
		// i+"hudCakePart" keeps the creation index in its first character for
		// moveParticularSprite.
		cakePart = new GameSprite[4];
		for(int i = 0; i < cakePart.length; i++) {
			if(selectCake==0) {
				cakePart[i] = activity.getSimpleSprite(i%2*30+43, i/2*45+10, 26, 28, firstCakeResource[i]);
			}else if(selectCake==1) {
				cakePart[i] = activity.getSimpleSprite(i%2*30+43, i/2*45+10, 26, 28, single_round_cake[i]);
			}else if(selectCake==2) {
				cakePart[i] = activity.getSimpleSprite(i%2*30+43, i/2*45+10, 26, 28, double_square_cake[i]);
			}
			bg.attachChild(cakePart[i]);
			// Starting at scale 0 lets animateCakePart pop each piece into view.
			cakePart[i].setScale(0);
			// The pieces live on the HUD, so they need HUD touch areas; performActionsOnSprite
			// registers them with the scene as well.
			activity.getHud().registerTouchArea(cakePart[i]);
			performActionsOnSprite(cakePart[i], i + "hudCakePart");
			animateCakePart(cakePart[i]);
			cakePartList.add(cakePart[i]);
			xAxis.add(i%2*30+43);
			yAxis.add(i/2*45+10);
		}
		// Runs after the loop so the lists hold all four pieces and all four slots.
		shuffleAndDisplay();
	}

	private void shuffleAndDisplay() {
		// No new list is made, so both fields refer to the same list, which is shuffled in place.
		// Shuffled entry i is then moved to grid slot i, so at this point the order of
		// cakePartList matches the slot order.
		suffleCakePartList = cakePartList;
		Collections.shuffle(suffleCakePartList);
		for(int i = 0; i < cakePart.length; i++) {
			suffleCakePartList.get(i).setPosition(activity.getSize("w", xAxis.get(i)), activity.getSize("h", yAxis.get(i)));
		}
	}

	private void animateCakePart(GameSprite cakePart) {
		// The elastic ease makes the 2 s scale from 0 to 1 overshoot and then settle.
		cakePart.registerEntityModifier(new ScaleModifier(2, 0, 1, EaseElasticOut.getInstance()));
	}
	private void makeChangesVisually(final GameSprite gameSprite) {
		// Animates a swap over 0.5 s: gameSprite moves to the stored pre position and pre moves to
		// gameSprite's old position. The win check waits for pre's move to end, so the pieces are
		// in place before the lock is removed.
		gameSprite.registerEntityModifier(new MoveModifier(0.5f, gameSprite.getX(), preXPos, gameSprite.getY(), preYPos));
		pre.registerEntityModifier(new MoveModifier(0.5f, pre.getX(), currentXPos, pre.getY(), currentYPos, new IEntityModifier.IEntityModifierListener() {

			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// When solved, the HUD's touch areas are cleared first and the pieces leave the
				// scene's, so no further swaps can start and the pieces take no later taps.
				if(isWin()==4){
					activity.toastOnUIThread("unlocked");
					// Moving the lock off screen uncovers the item under it; currentLockId was
					// parsed from the lock's tag.
					lockArray[currentLockId].setPosition(activity.getSize("w", -100), activity.getSize("h", -100));
					activity.getHud().clearTouchAreas();
					for(int i = 0; i < cakePart.length; i++) {
						unregisterTouchArea(cakePart[i]);
					}
					waitAndDisappearHud();
				}
			}
		}));
	}
	private void waitAndDisappearHud() {
		// Waits 1 s so the solved picture stays on screen, then slides the HUD to x -500 over 0.1
		// s, and calls clearHud only after that move ends.
		this.registerEntityModifier(new DelayModifier(1, new IEntityModifier.IEntityModifierListener() {

			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

			}

			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				activity.getHud().registerEntityModifier(new MoveXModifier(0.1f, activity.getHud().getX(), -500, new IEntityModifier.IEntityModifierListener() {
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

					}
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						activity.clearHud();
					}
				}));
			}
		}));
	}
	private int isWin() {
		// Walks the slots from 0 and adds 1 to the stored count for each slot whose array sprite
		// is the same object as the list entry at that index. The first mismatch sets the count to
		// 0 and stops the walk. The count adds to the stored value, so reading 4 after a full
		// match relies on the count starting at 0, which unlockTop sets.
		for(int i = 0; i < cakePart.length; i++) {
			if(cakePart[i]==cakePartList.get(i)){
				setIsWin(getIsWin() + 1);
			}else {
				setIsWin(0);
				break;
			}
		}
		return getIsWin();
	}
	private void makeChangesInPartsArray(GameSprite gameSprite) {
		// Swaps the cakePart entries at preId and currentId, the creation indexes read from the
		// two pieces' tags; isWin then compares this array with cakePartList.
		GameSprite prePart = cakePart[preId];
		cakePart[preId] = cakePart[currentId];
		cakePart[currentId] = prePart;
	}
	public int getIsWin() {
		return isWin;
	}

	public void setIsWin(int isWin) {
		this.isWin = isWin;
	}

	private void background() {
		// Sets the scene's clear colour and puts the puzzle backdrop on the HUD; fullCake and
		// cakePart attach their sprites to this backdrop.
		setBackground(new Background(Color.RED));
		bg = activity.getSimpleSprite(0, 0, 100, 100, bgRegion);
		activity.getHud().attachChild(bg);
	}
	private void makeDirectory() {
		// The capture paths used below write into this folder, so createScene makes it before any
		// capture can run.
		cakeMaker = new File(Environment.getExternalStorageDirectory()
				+ "/LuckyCakeMaker");
		if(!cakeMaker.exists()) {
			cakeMaker.mkdir();
		}
	}
	private void sideOrder() {
		// Six side-order icons sit in panel 2 at x = i*13+6, that is 6, 19 and so on up to 71. The
		// tag i+"orderSide" puts "ord" at characters 1 to 3, the key that identifyClickButton
		// routes on.
		sideOrder = new GameSprite[6];
		for(int i = 0; i < sideOrder.length; i++) {
			sideOrder[i] = activity.getSimpleSprite(i*13+6, 1, 9, 14, sideOrderRegion[i]);
			transparentImgList.get(2).attachChild(sideOrder[i]);
			registerTouchArea(sideOrder[i]);
			performActionsOnSprite(sideOrder[i],	i+"orderSide");
		}
	}
	private void lock() {
		// Every panel item but the first gets a lock over it: 4 mixtures, 4 stands, 5 side orders,
		// 3 dots and 5 fruits fill the 21 slots. Locks come last, so front to back they take the tap.
		int lockId = 0;
		for(int i = 0; i < transparentImgList.size(); i++) {
			GameSprite panel = transparentImgList.get(i);
			// items is read before the inner loop, so the locks added to a panel are not given
			// locks of their own. Lock ids run panel by panel: 0 to 3 mixtures, 4 to 7 stands, 8
			// to 12 side orders, 13 to 15 dots and 16 to 20 fruits. An id such as 12 gives the tag
			// "12lock", which identifyClickButton reads as two digits.
			int items = panel.getChildCount();
			for(int j = 1; j < items; j++) {
				GameSprite item = (GameSprite) panel.getChildByIndex(j);
				// The lock copies the item's position and size in the panel's own coordinates,
				// since both are children of the same panel.
				lockArray[lockId] = new GameSprite(item.getX(), item.getY(), item.getWidth(), item.getHeight(), lockRegion, activity.getVertexBufferObjectManager());
				panel.attachChild(lockArray[lockId]);
				performActionsOnSprite(lockArray[lockId], lockId + "lock");
				lockId++;
			}
		}
	}
	private void freshFruit() {
		// Six fruits fill panel 4, which category button 9 opens; the tag i+"freshFruit" routes on
		// "fre".
		freshFruit = new GameSprite[6];
		for(int i = 0; i < freshFruit.length; i++) {
			freshFruit[i] = activity.getSimpleSprite(i*13+6, 1, 9, 14, fruitsRegion[i]);
			transparentImgList.get(4).attachChild(freshFruit[i]);
			registerTouchArea(freshFruit[i]);
			performActionsOnSprite(freshFruit[i],	i+"freshFruit");
		}
	}
	private void bakedCake() {
		// Shows the frame chosen in the baking scene by pinning the animation to that single
		// frame. Shapes 0 and 3 are shortened and moved down, to height 40 at y 40 and height 37
		// at y 45; every other shape keeps height 55 at y 28.
		bakedCake = activity.getAnimatedSprite(42, 28, 30, 55, cakeChosingBakingScene.getBakedCake());
		attachChild(bakedCake);
		bakedCake.animate(new long[]{2}, new int[]{chosedCake});
		if(chosedCake==0) {
			bakedCake.setHeight(activity.getSize("h", 40));
			bakedCake.setY(activity.getSize("h", 40));
		}else if(chosedCake==3) {
			bakedCake.setHeight(activity.getSize("h", 37));
			bakedCake.setY(activity.getSize("h", 45));
		}
	}
	private void standsOnTable() {
		// Animated so that a stand choice can switch its frame; until then it shows the first
		// frame of the stand sheet.
		standsOnTable = activity.getAnimatedSprite(40, 62, 35, 36, standsTileRegion);
		attachChild(standsOnTable);
	}

	private void stand() {
		// Five stands sit in panel 1 at x = i*15+6; the tag i+"stand" routes on "sta".
		stand = new GameSprite[5];
		for(int i = 0; i < stand.length; i++) {
			stand[i] = activity.getSimpleSprite(i*15+6, 1, 9, 14, standsRegion[i]);
			transparentImgList.get(1).attachChild(stand[i]);
			registerTouchArea(stand[i]);
			performActionsOnSprite(stand[i],	i+"stand");
		}
	}
	private void cakeMixture() {
		// Fills panel 0 with five mixtures and panel 3 with four dot patterns from the set that
		// matches chosedCake. It then attaches a hidden mixture overlay and a hidden dot overlay
		// to bakedCake, which the "cak" and "dot" taps show and set to a frame. The branches
		// differ only in the region set and in the overlay size and offset. A chosedCake outside 0
		// to 5 builds none of these sprites.
		final GameSprite[] cakeMixture = new GameSprite[5];
		final GameSprite[] dotOnCake = new GameSprite[4];
		if(chosedCake==0) {
			for(int i = 0; i < cakeMixture.length; i++) {
				cakeMixture[i] = activity.getSimpleSprite(i*15+6, 1, 9, 14, roundeSingleCake[i]);
				transparentImgList.get(0).attachChild(cakeMixture[i]);
				registerTouchArea(cakeMixture[i]);
				performActionsOnSprite(cakeMixture[i],	i+"cakeMixture");
				// There are four dot frames against five mixtures, so a dot is added only for the
				// first four indexes, at x = i*17+10 (10, 27, 44, 61).
				if(i<4) {
					dotOnCake[i] = activity.getSimpleSprite(i*17+10, 2, 9, 12, singleRoundDotRegion[i]);
					transparentImgList.get(3).attachChild(dotOnCake[i]);
					registerTouchArea(dotOnCake[i]);
					performActionsOnSprite(dotOnCake[i],	i+"dotOnCake");
				}
			}
			// Coordinates are relative to bakedCake, so the overlay moves with the cake.
			cakeMixtureOnCake = activity.getAnimatedSprite(0, 0, 30, 23, roundeSingleCakeTiled);
			bakedCake.attachChild(cakeMixtureOnCake);
			cakeMixtureOnCake.setVisible(false);
			// The negative y lifts the dotted top slightly above the cake's top edge.
			dottedTopOnCake = activity.getAnimatedSprite(0, -2.8f, 30, 18, singleRoundDotTiledRegion);
			bakedCake.attachChild(dottedTopOnCake);
			dottedTopOnCake.setVisible(false);
		}
		else if(chosedCake==1) {
			for(int i = 0; i < cakeMixture.length; i++) {
				cakeMixture[i] = activity.getSimpleSprite(i*15+6, 1, 9, 14, roundeDoubleCake[i]);
				transparentImgList.get(0).attachChild(cakeMixture[i]);
				registerTouchArea(cakeMixture[i]);
				performActionsOnSprite(cakeMixture[i],	i+"cakeMixture");
				if(i<4) {
					dotOnCake[i] = activity.getSimpleSprite(i*17+10, 2, 9, 12, doubleRoundDotRegion[i]);
					transparentImgList.get(3).attachChild(dotOnCake[i]);
					registerTouchArea(dotOnCake[i]);
					performActionsOnSprite(dotOnCake[i],	i+"dotOnCake");
				}
			}
			cakeMixtureOnCake = activity.getAnimatedSprite(0, 0, 30, 45, roundeDoubleCakeTiled);
			bakedCake.attachChild(cakeMixtureOnCake);
			cakeMixtureOnCake.setVisible(false);
			dottedTopOnCake = activity.getAnimatedSprite(0, -2.8f, 30, 36, doubleRoundDotTiledRegion);
			bakedCake.attachChild(dottedTopOnCake);
			dottedTopOnCake.setVisible(false);
		}
		else if(chosedCake==2) {
			for(int i = 0; i < cakeMixture.length; i++) {
				cakeMixture[i] = activity.getSimpleSprite(i*15+6, 1, 9, 14, roundeThreeCake[i]);
				transparentImgList.get(0).attachChild(cakeMixture[i]);
				registerTouchArea(cakeMixture[i]);
				performActionsOnSprite(cakeMixture[i],	i+"cakeMixture");
				if(i<4) {
					dotOnCake[i] = activity.getSimpleSprite(i*17+10, 2, 9, 12, threeRoundDotRegion[i]);
					transparentImgList.get(3).attachChild(dotOnCake[i]);
					registerTouchArea(dotOnCake[i]);
					performActionsOnSprite(dotOnCake[i],	i+"dotOnCake");
				}
			}
			cakeMixtureOnCake = activity.getAnimatedSprite(0, 0, 30, 45, roundeThreeCakeTiled);
			bakedCake.attachChild(cakeMixtureOnCake);
			cakeMixtureOnCake.setVisible(false);
			dottedTopOnCake = activity.getAnimatedSprite(0, -1.5f, 30, 38, threeRoundDotTiledRegion);
			bakedCake.attachChild(dottedTopOnCake);
			dottedTopOnCake.setVisible(false);
		}
		else if(chosedCake==3) {
			for(int i = 0; i < cakeMixture.length; i++) {
				cakeMixture[i] = activity.getSimpleSprite(i*15+6, 1, 9, 14, squareSingleCake[i]);
				transparentImgList.get(0).attachChild(cakeMixture[i]);
				registerTouchArea(cakeMixture[i]);
				performActionsOnSprite(cakeMixture[i],	i+"cakeMixture");
				if(i<4) {
					dotOnCake[i] = activity.getSimpleSprite(i*17+10, 2, 9, 12, singleSquareDotRegion[i]);
					transparentImgList.get(3).attachChild(dotOnCake[i]);
					registerTouchArea(dotOnCake[i]);
					performActionsOnSprite(dotOnCake[i],	i+"dotOnCake");
				}
			}
			cakeMixtureOnCake = activity.getAnimatedSprite(0, 0, 30, 28, squareSingleCakeTiled);
			bakedCake.attachChild(cakeMixtureOnCake);
			cakeMixtureOnCake.setVisible(false);
			dottedTopOnCake = activity.getAnimatedSprite(1.3f, -3f, 28, 26, singleSquareDotTiledRegion);
			bakedCake.attachChild(dottedTopOnCake);
			dottedTopOnCake.setVisible(false);
		}
		else if(chosedCake==4) {
			for(int i = 0; i < cakeMixture.length; i++) {
				cakeMixture[i] = activity.getSimpleSprite(i*15+6, 1, 9, 14, squareDoubleCake[i]);
				transparentImgList.get(0).attachChild(cakeMixture[i]);
				registerTouchArea(cakeMixture[i]);
				performActionsOnSprite(cakeMixture[i],	i+"cakeMixture");
				if(i<4) {
					dotOnCake[i] = activity.getSimpleSprite(i*17+10, 2, 9, 12, doubleSquareDotRegion[i]);
					transparentImgList.get(3).attachChild(dotOnCake[i]);
					registerTouchArea(dotOnCake[i]);
					performActionsOnSprite(dotOnCake[i],	i+"dotOnCake");
				}
			}
			cakeMixtureOnCake = activity.getAnimatedSprite(0, 0, 30, 45, squareDoubleCakeTiled);
			bakedCake.attachChild(cakeMixtureOnCake);
			cakeMixtureOnCake.setVisible(false);
			dottedTopOnCake = activity.getAnimatedSprite(0, -2.8f, 30, 40, doubleSquareDotTiledRegion);
			bakedCake.attachChild(dottedTopOnCake);
			dottedTopOnCake.setVisible(false);
		}
		else if(chosedCake==5) {
			for(int i = 0; i < cakeMixture.length; i++) {
				cakeMixture[i] = activity.getSimpleSprite(i*15+6, 1, 9, 14, squareThreeCake[i]);
				transparentImgList.get(0).attachChild(cakeMixture[i]);
				registerTouchArea(cakeMixture[i]);
				performActionsOnSprite(cakeMixture[i],	i+"cakeMixture");
				if(i<4) {
					dotOnCake[i] = activity.getSimpleSprite(i*17+10, 2, 9, 12, threeSquareDotRegion[i]);
					transparentImgList.get(3).attachChild(dotOnCake[i]);
					registerTouchArea(dotOnCake[i]);
					performActionsOnSprite(dotOnCake[i],	i+"dotOnCake");
				}
			}
			cakeMixtureOnCake = activity.getAnimatedSprite(0, 0, 30, 45, squareThreeCakeTiled);
			bakedCake.attachChild(cakeMixtureOnCake);
			cakeMixtureOnCake.setVisible(false);
			dottedTopOnCake = activity.getAnimatedSprite(0, -2f, 30, 42, threeSquareDotTiledRegion);
			bakedCake.attachChild(dottedTopOnCake);
			dottedTopOnCake.setVisible(false);
		}
	}

	private void transparentImg() {
		// Makes all five panels parked at y -100, off screen, then brings panel 0 in at y 3, so
		// the mixtures are the first panel shown. The category buttons later switch panels the
		// same way, by moving them rather than hiding them.
		for(int i = 0; i < 5; i++) {
			GameSprite transparentImg = activity.getSimpleSprite(10, -100, 80, 15, transparentImgRegion);
			attachChild(transparentImg);
			transparentImgList.add(transparentImg);
		}
		transparentImgList.get(0).setY(activity.getSize("h", 3));
	}
	private void buttonsAndIcon() {
		// Maps button slots to icons: 0 icing, 1 stand, 2 extra, 3 toppings, 4 and 6 share, 5 eat,
		// 7 wallpaper, 8 home, 9 fruit. identifyClickButton acts on these slot numbers.
		buttonsArray = new TextureRegion[10];
		buttonsArray[0] = iconRegion[IconCat.ICING_15_ID];
		buttonsArray[1] = iconRegion[IconCat.STAND_15_ID];
		buttonsArray[2] = iconRegion[IconCat.EXTRA_15_ID];
		buttonsArray[3] = iconRegion[IconCat.TOPPINGS_15_ID];
		buttonsArray[4] = iconRegion[IconCat.FACEBOOK_15_ID];
		buttonsArray[5] = iconRegion[IconCat.EAT_15_ID];
		buttonsArray[6] = iconRegion[IconCat.SHARE_ID];
		buttonsArray[7] = iconRegion[IconCat.WALL_15_ID];
		buttonsArray[8] = iconRegion[IconCat.HOME_15_ID];
		buttonsArray[9] = iconRegion[IconCat.FRUIT_15_ID];
		for(int i = 0; i < buttonsArray.length; i++) {
			// Buttons stack 14 units apart from y 30, so slot i sits at i*14+30; for example, slot
			// 3 sits at 72.
			GameSprite buttonsimg = activity.getSimpleSprite(4.3f, i*14+30, 7, 10, buttonsArray[i]);
			attachChild(buttonsimg);
			registerTouchArea(buttonsimg);
			performActionsOnSprite(buttonsimg, i+"buttonsimg");
			buttonObject[i] = buttonsimg;
			yPosList.add(i*14.0f+30);
		}
		// Swaps the places of buttons 9 and 4: the fruit button takes slot 4's y of 86, and button
		// 4 drops to the last slot at 156.
		buttonObject[9].setY(activity.getSize("h", yPosList.get(4)));
		buttonObject[4].setY(activity.getSize("h", yPosList.get(9)));
	}
	private void scrollButton() {
		// The left and right arrows only raise a toast; the up and down arrows scroll the button
		// column.
		itemScrollLeft = activity.getSimpleSprite(2, 4, 8, 13, iconRegion[IconCat.PREVIOUS_BTN_ID]);
		attachChild(itemScrollLeft);
		registerTouchArea(itemScrollLeft);
		performActionsOnSprite(itemScrollLeft, "itemScrollLeft");
		itemScrollRight = activity.getSimpleSprite(90, 4, 8, 13, iconRegion[IconCat.NEXT_BTN_ID]);
		attachChild(itemScrollRight);
		registerTouchArea(itemScrollRight);
		performActionsOnSprite(itemScrollRight, "itemScrollRight");
		buttonScrollUp = activity.getSimpleSprite(4, 23, 8, 11, iconRegion[IconCat.UP_BTN_ID]);
		attachChild(buttonScrollUp);
		registerTouchArea(buttonScrollUp);
		performActionsOnSprite(buttonScrollUp, "upScrollButton");
		buttonScrollDown = activity.getSimpleSprite(4, 87, 8, 11, iconRegion[IconCat.DOWN_BTN_ID]);
		attachChild(buttonScrollDown);
		registerTouchArea(buttonScrollDown);
		performActionsOnSprite(buttonScrollDown, "downScrollButton");
	}

	private void performActionsOnSprite(GameSprite sprite, String objectName) {
		// The tag is what identifyClickButton and moveParticularSprite parse later, so it must
		// keep the digit-plus-word or fixed-word forms they read. Setting this scene as the click
		// handler routes the sprite's touches here.
		sprite.updateCurrentObject(objectName);
		sprite.setClickHandler(this);
		registerTouchArea(sprite);
	}

	private void itemAndButtonHolder() {
		// Attached before buttonsAndIcon and scrollButton, so the holders draw behind the buttons.
		GameSprite itemHolder = activity.getSimpleSprite(5, 2, 90, 17, iconRegion[IconCat.ITEMS_HOLDER_ID]);
		attachChild(itemHolder);
		GameSprite buttonHolder = activity.getSimpleSprite(3, 26, 10, 70, iconRegion[IconCat.BTN_HOLDER_ID]);
		attachChild(buttonHolder);
	}

	/**
	 * Runs after cat(), so the table draws over the lower part of the cat.
	 */
	private void table() {
		GameSprite table = activity.getSimpleSprite(20, 70, 70, 30, tableRegion);
		attachChild(table);
	}

	private void cat() {
		// The cat starts at y 45 and rises to 20 over 5 s; a tap on it makes it duck.
		cat = activity.getSimpleSprite(62, 45, 26, 65, iconRegion[IconCat.CAT_10_ID]);
		attachChild(cat);
		registerTouchArea(cat);
		performActionsOnSprite(cat, "catBehindTable");
		moveCatUpSlowlySlowly(5, 20);
	}
	private void moveCatUpSlowlySlowly(int duration, int toY) {
		// The first argument is the duration in seconds. The move starts from the cat's current y,
		// so a call in the middle of a move drops that move and continues from wherever the cat is.
		cat.clearEntityModifiers();
		moveCatUp  = new MoveYModifier(duration, cat.getY(), activity.getSize("h", toY));
		cat.registerEntityModifier(moveCatUp);
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}


	private void decoratingBg() {
		decoratingBg = activity.getSimpleSprite(0, 0, 100, 100, decoratingBgRegion);
		attachChild(decoratingBg);
	}
	private void sharePic() {
		for (int i = 0; i < this.getChildCount(); i++) {
			this.getChildByIndex(i).setVisible(false); 
		}
		bakedCake.setVisible(true);
		standsOnTable.setVisible(true);
		decoratingBg.setVisible(true);
		cat.setVisible(true);
		for (int i = 0; i < sideOrdersList.size(); i++) {
			sideOrdersList.get(i).setVisible(true);
		}
		String firstPath = cakeMaker.getAbsolutePath() + "/luckyCakeMakerPic.png";
		captureImage(firstPath, "facebook"); 
	}

	public void identifyClickButton(String tag) {
		// Sound 3 is rewound and played for every tap before the routing.
		activity.getMusic()[3].seekTo(0);
		activity.getMusic()[3].play();
		// Routes a tap by its tag, and the order of the checks matters because some tests overlap.
		// "tableSideOrder" has "b" at index 2, so its own equals test must come before the button
		// check. "fruitOnTable" matches no test and ends in the last branch with a shift of 0. A
		// lock tag has "l" at index 1 for ids 0 to 9 and at index 2 for ids 10 to 20.
		if(tag.substring(1, 2).equals("l")||tag.substring(2, 3).equals("l")) {
			if(tag.substring(1, 2).equals("l")) {
				currentLockId = Integer.parseInt(tag.substring(0, 1));
			}else {
				currentLockId = Integer.parseInt(tag.substring(0, 2));
			}
			unlockTop();
		}
		else if(tag.substring(1, 4).equals("hud")) {

		}else if(tag.substring(1, 4).equals("fre")) {
			// The digit before "freshFruit" picks the fruit. Each tap adds a new draggable copy at
			// the table spot (55,70) with the tag "fruitOnTable".
			final GameSprite fruitOnTable = activity.getSimpleSprite(55, 70, 8, 16, fruitsRegion[Integer.parseInt(tag.substring(0, 1))]);
			attachChild(fruitOnTable);
			registerTouchArea(fruitOnTable);
			performActionsOnSprite(fruitOnTable, "fruitOnTable");
			fruitsList.add(fruitOnTable);
		}else if(tag.equals("itemScrollLeft") || (tag.equals("itemScrollRight"))) {
			// Both arrows only report that the panels hold no further items.
			activity.toastOnUIThread("no more item");
		}
		else if(tag.equals("catBehindTable")) {
			// Ducks the cat to y 45 in 1 s; 5 s later it rises back to 20 over 2 s.
			moveCatUpSlowlySlowly(1, 45);
			this.registerEntityModifier(new DelayModifier(5, new IEntityModifier.IEntityModifierListener() {

				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

				}
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					moveCatUpSlowlySlowly(2, 20);
				}
			}));
		}
		else if(tag.equals("tableSideOrder")) {

		}
		else if(tag.substring(1, 4).equals("ord")) {
			// Side orders become scene children rather than panel children, which is why the
			// capture code can show them again after hiding all scene children.
			final GameSprite sideOrderOnTable = activity.getSimpleSprite(55, 70, 8, 16, sideOrderRegion[Integer.parseInt(tag.substring(0, 1))]);
			attachChild(sideOrderOnTable);
			registerTouchArea(sideOrderOnTable);
			performActionsOnSprite(sideOrderOnTable, "tableSideOrder");
			sideOrdersList.add(sideOrderOnTable);
		}
		else if(tag.substring(1, 4).equals("fru")) {
			final GameSprite fruitOnTable = activity.getSimpleSprite(55, 70, 8, 16, fruitsRegion[Integer.parseInt(tag.substring(0, 1))]);
			attachChild(fruitOnTable);
			registerTouchArea(fruitOnTable);
			performActionsOnSprite(fruitOnTable, "fruitOnTable");
			fruitsList.add(fruitOnTable);
		}
		else if(tag.substring(1, 4).equals("dot")) {
			// Shows the dot overlay and sets it to the frame given by the tag's digit, so a second
			// dot choice replaces the first.
			dottedTopOnCake.setVisible(true);
			dottedTopOnCake.animate(new long[]{2}, new int[]{Integer.parseInt(tag.substring(0, 1))});
		}
		else if(tag.substring(1, 4).equals("cak")) {
			// Shows the mixture overlay and sets it to the tapped mixture's frame, so a later
			// choice replaces it.
			cakeMixtureOnCake.setVisible(true);
			cakeMixtureOnCake.animate(new long[]{2}, new int[]{Integer.parseInt(tag.substring(0, 1))});
		}
		else if(tag.substring(1, 4).equals("sta")) {
			// The stand sprite is never hidden here, so picking a stand only changes its frame.
			standsOnTable.animate(new long[]{2}, new int[]{Integer.parseInt(tag.substring(0, 1))});
		}
		else if(tag.substring(1, 2).equals("b")||tag.substring(2, 3).equals("b")) {
			// The button number is parsed from one digit, or from two when "b" sits at index 2.
			if(tag.substring(1, 2).equals("b")) {
				spriteId = Integer.parseInt(tag.substring(0, 1));
			}else {
				spriteId = Integer.parseInt(tag.substring(0, 2));
			}
			// Buttons 0 to 3 and button 9 open panels: all five panels are parked at y -100 and
			// the chosen one is brought to y 3. Button 9 opens panel 4, the fruits.
			if(spriteId== 9 || spriteId>=0 && spriteId<=3) {
				for(int i = 0; i < transparentImgList.size(); i++) {
					transparentImgList.get(i).setPosition(activity.getSize("w", 10), activity.getSize("h", -100));
				}
				if(spriteId == 9) {
					spriteId = 4;
				}
				transparentImgList.get(spriteId).setPosition(activity.getSize("w", 10), activity.getSize("h", 3));
				if(spriteId==2) {
					transparentImgList.get(spriteId).setX(activity.getSize("w", 7));
				}
			}
			else if(spriteId==4 || spriteId==6) {
				// The share intent goes out once the capture is written (onScreenCaptured).
				sharePic();
			}
			else if(spriteId==5) {
				// Hides every direct scene child, then shows the background, cake, stand and side
				// orders again. Unlike sharePic, the cat stays hidden, and the "eat" target sends
				// the capture to the eat view.
				for (int i = 0; i < this.getChildCount(); i++) {
					this.getChildByIndex(i).setVisible(false); 
				}
				for (int i = 0; i < sideOrdersList.size(); i++) {
					sideOrdersList.get(i).setVisible(true);
				}
				bakedCake.setVisible(true);
				standsOnTable.setVisible(true);
				decoratingBg.setVisible(true);
				String firstPath = cakeMaker.getAbsolutePath() + "/luckyCakeMakerPic.png";
				captureImage(firstPath, "eat"); 
			}
			else if(spriteId==7) {
				sharePic(); 
				// The wallpaper is read from the capture path 1 s after the tap, separately from
				// the capture callback. If no file is there nothing is set, and an IOException
				// from setBitmap is only printed.
				this.registerEntityModifier(new DelayModifier(1, new IEntityModifier.IEntityModifierListener() {

					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

					}
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						File file = new File(Environment.getExternalStorageDirectory()
								+ "/LuckyCakeMaker/luckyCakeMakerPic.png");
						String filePath = file.getAbsolutePath();
						if(file.exists()) {
							Bitmap bmp = BitmapFactory.decodeFile(filePath);
							WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
							try {
								wallpaperManager.setBitmap(bmp);
								activity.toastOnUIThread("Wallpaper has been set");
							} catch (IOException e) {
								e.printStackTrace();
							}
						} 
					}
				}));
			}
			else if(spriteId==8) {
				activity.showQuitDialog();
			}
			else {
				activity.toastOnUIThread("" + spriteId);
			}
		}
		else {
			// Up and down move each button by 3 units over 0.1 s and drop its touch area.
			// showButtonsInHolder then judges each button by where its move will end, because getY
			// still returns the start point when the modifier is registered.
			float shift = 0;
			if(tag.equals("downScrollButton")) {
				shift = activity.getSize("h", 3);
				for(int i = 0; i < buttonObject.length; i++) {
					final GameSprite button = buttonObject[i];
					button.registerEntityModifier(new MoveYModifier(0.1f, button.getY(), button.getY() + activity.getSize("h", 3), EaseElasticOut.getInstance()));
					unregisterTouchArea(button);
				}
			}else if(tag.equals("upScrollButton")) {
				shift = -activity.getSize("h", 3);
				for(int i = 0; i < buttonObject.length; i++) {
					final GameSprite button = buttonObject[i];
					button.registerEntityModifier(new MoveYModifier(0.1f, button.getY(), button.getY() - activity.getSize("h", 3), EaseElasticOut.getInstance()));
					unregisterTouchArea(button);
				}
			}
			showButtonsInHolder(shift);
		}
	}

	/**
	 * Only buttons inside the holder area stay visible and touchable, judged where they stand after
	 * moving by shift (where a scroll move ends).
	 */
	private void showButtonsInHolder(float shift) {
		for(int i = 0; i < buttonObject.length; i++) {
			final GameSprite button = buttonObject[i];
			// Both bounds are inclusive: a button exactly at the h 35 or h 75 line stays visible
			// and touchable.
			if(button.getY()+shift<activity.getSize("h", 35)||button.getY()+shift>activity.getSize("h", 75)) {
				button.setVisible(false);
				unregisterTouchArea(button);
			}else {
				button.setVisible(true);
				registerTouchArea(button);
			}
		}
	}

	/** Shows again everything hidden for a capture and reapplies the button scroll window. */
	private void showSceneAgain() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildByIndex(i).setVisible(true);
		}
		// Reapplying the window hides again the buttons outside the holder that the loop above has
		// just made visible.
		showButtonsInHolder(0);
	}

	private void captureImage(final String path, final String shareTarget) {
		// Each call attaches a new ScreenCapture child. The capture covers the full width and the
		// top 78 units of height, leaving out the strip below.
		ScreenCapture firstSnapShot = new ScreenCapture();
		attachChild(firstSnapShot);
		firstSnapShot.capture((int)activity.getSize("w", 0), (int)activity.getSize("h", 0), (int)activity.getSize("w", 100), (int)activity.getSize("h", 78), path, new ScreenCapture.IScreenCaptureCallback() {

			public void onScreenCaptureFailed(String pFilePath, Exception pException) {
				activity.toastOnUIThread("capturing fail");
				// For every target, "eat" too.
				showSceneAgain();
			}

			public void onScreenCaptured(String pFilePath) {
				// Eat keeps the controls hidden: the saved picture goes to the eat view, the scene
				// behind it loses its cake and side orders, and a home button becomes the way out
				// of that state.
				if(shareTarget.equals("eat")) {
					setImageToImageView();
					for(int i = 0; i < sideOrdersList.size(); i++) {
						sideOrdersList.get(i).setVisible(false);
					}
					bakedCake.setVisible(false);
					homeButton();
				}else {
					showSceneAgain();
					// A share button's picture is written now: the share intent points at the fixed
					// capture path and uses a file Uri.
					if(spriteId==4 || spriteId==6) {
						File cakeMaker = new File(Environment.getExternalStorageDirectory()
								+ "/LuckyCakeMaker/luckyCakeMakerPic.png");
						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(cakeMaker));
						sendIntent.setType("image/png");
						activity.startActivity(Intent.createChooser(sendIntent, "Picture Share"));
					}
				}
			}

		});
	}

	public void stopDesireFunction(String tag) {
		// Clears the swap state so the next piece passed to moveParticularSprite starts a new
		// pair, and resets the win counter so the next isWin call counts from 0.
		pre = null;
		currentId=0;
		callOnlyOnce=false;
		preXPos=preYPos=currentXPos=currentYPos=0;
		setIsWin(0);
	}
	private void setImageToImageView() {
		// Posts from the UI thread with a 100 ms delay. It then hides the ad view, calls an
		// activity ad method, shows the eat view, loads the capture from its fixed path into
		// image, and sets this scene as the view's touch listener, which starts the biting in
		// onTouch.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						showAds1();
						activity.showChartBoastAd();
						setVisibleInvisibleToImageView(View.VISIBLE);
						image = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/LuckyCakeMaker/luckyCakeMakerPic.png");
						activity.getViewForEat().setImageBitmap(image); 
						activity.getViewForEat().setOnTouchListener(DecoratingScene.this);
					}
				}, 100);
			}
		});
	}

	public void setVisibleInvisibleToImageView(final int visibility) {
		// Android views may only be changed on the UI thread, so the visibility change is posted
		// there.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.getViewForEat().setVisibility(visibility);
			}
		});
	}
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite, String tag) {
		// For puzzle pieces, pre remembers the last piece seen. A call with a different piece
		// while callOnlyOnce is false records both positions, swaps the array slots and starts the
		// move animation. stopDesireFunction clears both pre and callOnlyOnce, so each new pair
		// begins with a fresh first piece.
		if(tag.substring(1, 4).equals("hud")) {
			if(pre!=null && !callOnlyOnce && !pre.equals(gameSprite)) {
				callOnlyOnce = true;
				// The digit in the current piece's tag is its creation index, the slot that
				// makeChangesInPartsArray swaps with preId.
				currentId =  Integer.parseInt(tag.substring(0, 1));
				preXPos = (int)pre.getX();
				preYPos = (int)pre.getY();
				currentXPos = (int)gameSprite.getX();
				currentYPos = (int)gameSprite.getY();
				makeChangesInPartsArray(gameSprite);
				makeChangesVisually(gameSprite);
			}
			pre = gameSprite;
			preId = Integer.parseInt(tag.substring(0, 1));
		}
		else if(tag.equals("tableSideOrder")||tag.equals("fruitOnTable")) {
			// Table items are dragged so that the sprite's centre follows the touch: for a sprite
			// w wide, a touch at x puts its left edge at x - w/2.
			gameSprite.setPosition(event.getX()-gameSprite.getWidth()/2, event.getY()-gameSprite.getHeight()/2);
		}
	}
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameAnimatedSprite gameAnimatedSprite, String currentObject) {

	}
	public boolean onTouch(View v, MotionEvent event) {
		// Each press plays sound 2 and punches a hole at the touch point into the current picture;
		// moves do nothing. Returning true consumes the event, so the view keeps receiving the
		// rest of the gesture.
		if(event.getAction()==MotionEvent.ACTION_DOWN) {
			activity.getMusic()[2].seekTo(0);
			activity.getMusic()[2].play();
			activity.getViewForEat().setImageBitmap(getRoundedRectBitmap(image, event.getX(), event.getY())); 
		}else if(event.getAction()==MotionEvent.ACTION_MOVE){

		}
		return true;
	}
	public Bitmap getRoundedRectBitmap(Bitmap bitmap, float x, float y) {
		// Draws an opaque circle of radius getSize("w", 4.16f) at (x, y) on a blank bitmap the
		// size of the picture. It then draws bitmap over it with SRC_OUT, which keeps source
		// pixels only where the destination is empty, so the result is the picture with a
		// transparent disc at the touch point. The result replaces image, so the holes add up over
		// repeated presses.
		Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAntiAlias(false);
		canvas.drawCircle(x, y, activity.getSize("w", 4.16f), paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		canvas.drawBitmap(bitmap, 0,0, paint);
		image = result;
		return result;
	}
	private void ratingDialogs() {
		// The dialog panel is 60 by 70 units placed from (20,15); the three buttons draw on top of
		// it because they are attached after it.
		ratingDialogs = new Sprite(activity.getSize("w", 20), activity.getSize("h", 15), activity.getSize("w", 60), activity.getSize("h", 70), ratingDialog[rating_dialog.MAIN_DIALOGUE_ID], activity.getVertexBufferObjectManager());
		attachChild(ratingDialogs);
	}
	private void ratingLater() {
		ratingLater = new Sprite(activity.getSize("w", 25), activity.getSize("h", 63), activity.getSize("w", 13), activity.getSize("h", 18), ratingDialog[rating_dialog.BTN_LATER_ID], activity.getVertexBufferObjectManager()){
			// A press opens the quit dialog. Up and move events do nothing, but returning true
			// still marks each touch as handled.
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {
					activity.showQuitDialog();
				}else if(pSceneTouchEvent.isActionUp()) {

				}else if(pSceneTouchEvent.isActionMove()) {

				}
				return true;
			}
		};
		attachChild(ratingLater);
		registerTouchArea(ratingLater);
		// Pulses between scale 0.8 and 1 once a second, with no end.
		ratingLater.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 0.8f, 1), new ScaleModifier(0.5f, 1, 0.8f))));
	}
	private void ratingMore() {
		ratingMore = new Sprite(activity.getSize("w", 41.56f), activity.getSize("h", 69), activity.getSize("w", 13), activity.getSize("h", 18), ratingDialog[rating_dialog.BTN_MORE_GAMES_ID], activity.getVertexBufferObjectManager()){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A press hands a store search address to the activity's launch method.
				if(pSceneTouchEvent.isActionDown()) {
					String urlPlayStore = "https://play.google.com/store/search?q=samplestudio1";
					activity.launch(urlPlayStore);
				}else if(pSceneTouchEvent.isActionUp()) {

				}else if(pSceneTouchEvent.isActionMove()) {

				}
				return true;
			}
		};
		attachChild(ratingMore);
		registerTouchArea(ratingMore);
		ratingMore.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 0.8f, 1), new ScaleModifier(0.5f, 1, 0.8f))));
	}
	private void ratingLikes() {
		ratingLikes = new Sprite(activity.getSize("w", 58), activity.getSize("h", 66), activity.getSize("w", 13), activity.getSize("h", 18), ratingDialog[rating_dialog.BTN_LIKE_IT_ID], activity.getVertexBufferObjectManager()){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {
					// Tries the app's store page through the market scheme; if no installed
					// activity handles that scheme, it opens the same page over the web.
					try{
						activity.startActivity(new Intent(Intent.ACTION_VIEW, 
								Uri.parse("market://details?id=com.gr.cake.maker.shop")));
					} catch (ActivityNotFoundException anfe) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, 
								Uri.parse("http://play.google.com/store/apps/details?id=com.gr.cake.maker.shop")));
					}
				}else if(pSceneTouchEvent.isActionUp()) {

				}else if(pSceneTouchEvent.isActionMove()) {

				}
				return true;
			}
		};
		attachChild(ratingLikes);
		registerTouchArea(ratingLikes);
		ratingLikes.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 0.8f, 1), new ScaleModifier(0.5f, 1, 0.8f))));
	}
	private void showRatingDialog() {
		// Each call builds and attaches four new sprites; the three buttons are registered as
		// touch areas, while the panel is not.
		ratingDialogs();
		ratingLater();
		ratingLikes();
		ratingMore();
	}
	private void showAds() {
		// On the UI thread, places the activity's ad view at the top centre and sets it invisible.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				RelativeLayout.LayoutParams layParams1 = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				layParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				layParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
				activity.adStartApp.setLayoutParams(layParams1);
				activity.adStartApp.setVisibility(View.INVISIBLE);
			}
		});
	}
	private void showAds1() {
		// Same steps as showAds, run when the eat view opens.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				RelativeLayout.LayoutParams layParams1 = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				layParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				layParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
				activity.adStartApp.setLayoutParams(layParams1);
				activity.adStartApp.setVisibility(View.INVISIBLE);
			}
		});
	}
	private void homeButton() {
		// Made only in the eat capture callback. A press hides the eat view on the UI thread,
		// hides the cake and side orders again, and shows the rating dialog on top; the home
		// button itself stays in place.
		homeButton = new Sprite(activity.getSize("w", 3), activity.getSize("h", 0), activity.getSize("w", 15), activity.getSize("h", 20), iconRegion[IconCat.HOME_15_ID], activity.getVertexBufferObjectManager()){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {
					activity.runOnUiThread(new Runnable() {
						public void run() {
							activity.getViewForEat().setVisibility(View.GONE);
						}
					});
					for(int i = 0; i < sideOrdersList.size(); i++) {
						sideOrdersList.get(i).setVisible(false);
					}
					bakedCake.setVisible(false);
					showRatingDialog();
				}else if(pSceneTouchEvent.isActionUp()) {

				}else if(pSceneTouchEvent.isActionMove()) {

				}
				return true;
			}
		};
		registerTouchArea(homeButton);
		attachChild(homeButton);
	}

}
