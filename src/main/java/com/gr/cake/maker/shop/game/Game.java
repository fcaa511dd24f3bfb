/*
 * Runs the game as a fixed-landscape, full-screen engine activity. It first records the screen
 * size in pixels and builds a zoom camera carrying a HUD. It then loads the splash textures and
 * the sound tracks, and returns a splash scene while a short timer builds the menu, baking and
 * decorating scenes' resources. Other classes reach it through the static instance and use getSize
 * to turn percentages of screen width or height into pixels for sprites and particle systems. The
 * back key, gated by MyConstant.isClose, either exits from the menu or asks before leaving the
 * decorating scene, and the theme track pauses and resumes with the game.
 */
package com.gr.cake.maker.shop.game;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.gr.cake.maker.shop.R;
import com.gr.cake.maker.shop.manager.ResourcesManager;
import com.gr.cake.maker.shop.manager.SceneManager;
import com.gr.cake.maker.shop.scene.CakeChosingBakingScene;
import com.gr.cake.maker.shop.scene.DecoratingScene;
import com.gr.cake.maker.shop.scene.MainMenuScene;
import com.gr.cake.maker.shop.scene.SplashScene;
import com.gr.cake.maker.shop.spritetouch.GameAnimatedSprite;
import com.gr.cake.maker.shop.spritetouch.GameSprite;
import com.startapp.android.publish.StartAppAd;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class Game extends SimpleLayoutGameActivity {

    /**
     * Filled from the display metrics in initliazeVariable before the camera exists; getSize
     * scales against these, so no sprite or particle system may be built before
     * onCreateEngineOptions has run.
     */
    private static int screenWidth;
    private static int screenHeight;
    public ZoomCamera m_Camera;
    /**
     * Set at the start of onCreateEngineOptions; getGameInstance returns null before that point.
     */
    private static Game instance;
    private HUD hud;
    private TextureRegion[] splashResourceRegion;
    private SplashScene splashScene;
    private MainMenuScene menuScreen;
    private DecoratingScene decoratingScreen;
    private CakeChosingBakingScene cakeChoseBakeScreen;
    private ImageView viewForEat;
    public InterstitialAd adMobInterstitial;
    public StartAppAd startAppAds;
    public RelativeLayout adStartApp;
    /**
     * Index 0 is the theme track used by onPauseGame and onResumeGame; the indices follow the
     * order of the file names passed in onCreateResources.
     */
    private Music[] music;

    public static Game getGameInstance() {
        return instance;
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        // Set first so that managers and scenes built later in the lifecycle can reach this
        // activity through getGameInstance.
        instance = this;
        // Must run before setEngineAndCamera, which sizes the camera and resolution policy from
        // screenWidth and screenHeight and attaches hud.
        initliazeVariable();
        return setEngineAndCamera();
    }

    /**
     * Here we read the screen size and initialize our HUD
     */
    private void initliazeVariable() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        hud = new HUD();
    }

    /**
     * Setting The Engine Option And The Camera BOundry Condition
     */
    private EngineOptions setEngineAndCamera() {

        // The camera spans the screen in pixels, so one world unit equals one screen pixel and
        // every getSize result can be used directly as a position.
        m_Camera = new ZoomCamera(0, 0, screenWidth, screenHeight);
        m_Camera.setHUD(hud);
        m_Camera.setBoundsEnabled(true);

        // The first argument asks for full screen; the ratio policy uses the screen's own width
        // and height, so the surface keeps the device's aspect ratio.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(screenWidth, screenHeight), m_Camera);
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        engineOptions.getRenderOptions().setDithering(true);
        return engineOptions;
    }

    @Override
    public void onCreateResources() {
        // The resource manager must hold the engine, this activity, the camera and the vertex
        // buffer manager before any region or music is requested from it below.
        ResourcesManager.prepareManager(mEngine, this, m_Camera, getVertexBufferObjectManager());
        // Index 0 holds the splash background and index 1 the loading text, both exposed through
        // getSplashResourceRegion.
        setSplashResourceRegion(new TextureRegion[]{getResourceManager().getSimpleRegion(1280, 760, "gfx/splash_screen/splash_bg.png"), getResourceManager().getSimpleRegion(742, 133, "gfx/splash_screen/splash_loading_text.png")});
        // Looked up in the layout set by onSetContentView; the decorating scene later hides this
        // view through setVisibleInvisibleToImageView.
        setViewForEat((ImageView) findViewById(R.id.image_for_eat));
        // Order matters: index 0 must stay the theme track, and other code picks the rest of the
        // sounds by their index in this list.
        setMusic(getResourceManager().loadMusicResource(new String[]{"themeSound.ogg", "click.ogg", "eat.ogg", "select.ogg", "clock_time.ogg",
                "egg_crash.ogg", "shakepour.ogg", "grander.ogg", "milkpour.ogg", "pow.ogg", "cream.ogg"}));
    }

    private ResourcesManager getResourceManager() {
        return ResourcesManager.getInstance();
    }

    @Override
    public Scene onCreateScene() {
        // The 0.1-second timer defers building the menu, baking and decorating resources until the
        // engine is updating, so the splash scene below is created and returned first.
        loadOtherScreenResource(0.1f);
        splashScene = new SplashScene();
        splashScene.createResource();
        splashScene.createScene();
        intiateChartBost();
        initiateHeyzAp();
        return splashScene;
    }

    public HUD getHud() {
        return hud;
    }

    public void clearHud() {
        // Runs on the update thread so that clearing touch areas, modifiers and children does not
        // happen while the engine is updating or drawing the HUD.
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                getHud().clearTouchAreas();
                getHud().clearEntityModifiers();
                getHud().detachChildren();
            }
        });
    }

    public ImageView getViewForEat() {
        return viewForEat;
    }

    private void setViewForEat(ImageView viewForEat) {
        this.viewForEat = viewForEat;
    }

    private void intiateChartBost() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
            }
        });
    }

    public void showChartBoastAd() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
            }
        });
    }

    /**
     * loadTime is in seconds; the handler unregisters itself on its first firing, so the three
     * scenes' resources are built exactly once.
     */
    private void loadOtherScreenResource(float loadTime) {
        mEngine.registerUpdateHandler(new TimerHandler(loadTime, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                menuScreenResource();
                choseBakeScreenResource();
                decoratingScreenResource();

            }
        }));

    }

    private void decoratingScreenResource() {
        decoratingScreen = new DecoratingScene();
        decoratingScreen.createResource();
    }

    public DecoratingScene getDecoratingScene() {
        return decoratingScreen;
    }

    private void choseBakeScreenResource() {
        cakeChoseBakeScreen = new CakeChosingBakingScene();
        cakeChoseBakeScreen.createResource();
    }

    public CakeChosingBakingScene getChoseBakeScene() {
        return cakeChoseBakeScreen;
    }

    private void menuScreenResource() {
        menuScreen = new MainMenuScene();
        menuScreen.createResource();
    }

    public MainMenuScene getMenuScene() {
        return menuScreen;
    }

    /**
     * "w" scales by screen width and any other string by height. On a 1280-pixel-wide screen,
     * getSize("w", 50) is 50 / 100 × 1280 = 640; negative percentages give negative offsets, as
     * the quit dialog uses.
     */
    public float getSize(String what, float pixelOnGivenDimension) {
        float result = 0;
        if (what.equals("w")) {
            result = (pixelOnGivenDimension / 100) * screenWidth;
        } else {
            result = (pixelOnGivenDimension / 100) * screenHeight;
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled only while MyConstant.isClose is true. Both scene checks below
        // run in turn against the scene manager's current scene.
        if (keyCode == KeyEvent.KEYCODE_BACK && MyConstant.isClose) {
            // menuScreen stays null until the load timer fires, so the null check keeps an early
            // back press from matching.
            if (menuScreen != null && getSceneManager().getCurrentScene().equals(menuScreen)) {
                finish();
                System.exit(0);
            }
            if (getSceneManager().getCurrentScene().equals(decoratingScreen)) {
                // The HUD and the image view are left as they are until the dialog's yes.
                showQuitDialog();
            }
        }
        return false;
    }

    public void showQuitDialog() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The dialog is built inside runOnUiThread because Android dialogs must be created
                // on the UI thread. Yes tears down the decorating scene and its HUD, rebuilds the
                // menu scene and switches to it. No leaves everything as it is.
                new AlertDialog.Builder(Game.this)
                        .setTitle("Are you sure! You want to back")
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Moves the HUD by −500 % of the width, for example to x =
                                        // −6400 on a 1280-pixel screen, so it is off-screen before
                                        // its children are cleared on the update thread.
                                        getHud().setPosition(getSize("w", -500), 0);
                                        clearHud();
                                        getDecoratingScene().setVisibleInvisibleToImageView(View.GONE);
                                        // The decorating scene is cleared first; only then is the
                                        // menu scene rebuilt with createScene and made current.
                                        getSceneManager().clearCurrentScene(getDecoratingScene());
                                        getMenuScene().createScene();
                                        getSceneManager().setScene(getMenuScene());
                                    }
                                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                        .show();
            }
        });
    }

    private SceneManager getSceneManager() {
        return SceneManager.getInstance();
    }

    @Override
    protected int getLayoutID() {
        return 0;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.AdSurfaceView;
    }

    public Music[] getMusic() {
        return music;
    }

    public void setMusic(Music[] music) {
        this.music = music;
    }

    /**
     * Assumes onCreateResources has already loaded the music array, since index 0 is read without
     * a check.
     */
    @Override
    public synchronized void onPauseGame() {
        super.onPauseGame();
        getMusic()[0].pause();
    }

    @Override
    public synchronized void onResumeGame() {
        super.onResumeGame();
        // Looping is set again on every resume, so the theme keeps repeating after any pause.
        getMusic()[0].play();
        getMusic()[0].setLooping(true);
    }

    public ZoomCamera getCamera() {
        return m_Camera;
    }

    private void initiateHeyzAp() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
            }
        });

    }

    public TextureRegion[] getSplashResourceRegion() {
        return splashResourceRegion;
    }

    private void setSplashResourceRegion(TextureRegion[] splashResourceRegion) {
        this.splashResourceRegion = splashResourceRegion;
    }

    public void admob_interstial() {
    }

    /**
     * Builds a 512×512 bilinear atlas that holds only the one asset image, packs it with the
     * black-pawn builder and loads it. If the build throws, the stack trace is printed and the
     * region is still returned.
     */
    public TextureRegion initializeParticleSystem(String imgPath) {

        BuildableBitmapTextureAtlas particle_texture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        TextureRegion particle_system = BitmapTextureAtlasTextureRegionFactory.createFromAsset(particle_texture, this, imgPath);

        try {
            particle_texture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
            particle_texture.load();

        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        return particle_system;
    }

    /**
     * Emits from a point at 50 % of the width and 55 % of the height, at 10 to 120 particles a
     * second with at most 50 alive. Downward acceleration is 10–65, and horizontal acceleration
     * comes from the caller.
     */
    public BatchedSpriteParticleSystem particleSystemForChoclateCrush(TextureRegion textureRegion, float minAccelerationX, float maxAccelerationX) {

        PointParticleEmitter particleEmitter = new PointParticleEmitter(getSize("w", 50), getSize("h", 55));
        BatchedSpriteParticleSystem particleSystem = new BatchedSpriteParticleSystem(particleEmitter, 10f, 120f, 50, textureRegion, this.getVertexBufferObjectManager());
        float minAccelerationY = 10;
        float maxAccelerationY = 65;

        particleSystem.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(minAccelerationX, maxAccelerationX, minAccelerationY, maxAccelerationY));
        // Over the first 5 seconds the scale shrinks from 0.25 % to 0.2 % of the screen width, for
        // example from 3.2 to 2.56 on a 1280-pixel screen.
        particleSystem.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(0, 5.0f, getSize("w", 0.25f), getSize("w", 0.2f)));
        particleSystem.setParticlesSpawnEnabled(true);

        ExpireParticleInitializer<UncoloredSprite> expire = new ExpireParticleInitializer<UncoloredSprite>(1.8f);
        // Replaces the 1.8-second lifetime given to the constructor, so each particle expires
        // after 2 seconds.
        expire.setLifeTime(2);
        particleSystem.addParticleInitializer(expire);
        return particleSystem;

    }

    /**
     * Emits from 53.3 % of the width and 37.1 % of the height, at 100 to 200 particles a second
     * with up to 500 alive. Every particle falls with a fixed acceleration of 80.
     */
    public BatchedSpriteParticleSystem particleSystemForMeltChoclate(TextureRegion textureRegion) {

        PointParticleEmitter particleEmitter = new PointParticleEmitter(getSize("w", 53.3f), getSize("h", 37.1f));
        BatchedSpriteParticleSystem particleSystem = new BatchedSpriteParticleSystem(particleEmitter, 100f, 200f, 500, textureRegion, this.getVertexBufferObjectManager());
        float minAccelerationY = 80;
        float maxAccelerationY = 80;

        particleSystem.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(0, 0, minAccelerationY, maxAccelerationY));

        // The start and end scale are equal, so each particle keeps 0.1 % of the screen width as
        // its scale, 1.28 on a 1280-pixel screen.
        particleSystem.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(0, 5.0f, getSize("w", 0.1f), getSize("w", 0.1f)));
        particleSystem.setParticlesSpawnEnabled(true);

        ExpireParticleInitializer<UncoloredSprite> expire = new ExpireParticleInitializer<UncoloredSprite>(1.8f);
        expire.setLifeTime(2);
        particleSystem.addParticleInitializer(expire);
        // Tints every particle white, which leaves the texture's own colours unchanged.
        particleSystem.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(1, 1, 1));
        return particleSystem;

    }

    /**
     * Every argument is a percentage of the screen: x and width scale by width, and y and height
     * scale by height. For example, posX 10 and posY 20 on a 1280×720 screen place the sprite at
     * (128, 144).
     */
    public GameSprite getSimpleSprite(float posX, float posY, float width, float height, TextureRegion commonSimpleRegion) {
        return new GameSprite(getSize("w", posX), getSize("h", posY), getSize("w", width), getSize("h", height), commonSimpleRegion, this.getVertexBufferObjectManager());
    }

    public GameSprite getSimpleSprite(float posX, float posY, TextureRegion commonSimpleRegion) {
        return new GameSprite(getSize("w", posX), getSize("h", posY), commonSimpleRegion, this.getVertexBufferObjectManager());
    }

    /**
     * Only the position is scaled here; the sprite takes its size from the tiled region.
     */
    public GameAnimatedSprite getAnimatedSprite(float posX, float posY, ITiledTextureRegion commonAnimatedRegion) {
        return new GameAnimatedSprite(getSize("w", posX), getSize("h", posY), commonAnimatedRegion, this.getVertexBufferObjectManager());
    }

    public GameAnimatedSprite getAnimatedSprite(float posX, float posY, float width, float height, ITiledTextureRegion commonAnimatedRegion) {
        return new GameAnimatedSprite(getSize("w", posX), getSize("h", posY), getSize("w", width), getSize("h", height), commonAnimatedRegion, this.getVertexBufferObjectManager());
    }

    /**
     * Opens the given URL with an ACTION_VIEW intent. Where no app can open it, nothing opens.
     */
    public void launch(String url) {
        // The URL string is parsed as given, and the chosen app decides how to open it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the engine's default content view with the ads layout. The render surface is found
     * in that layout and bound to the engine, and the ad objects are kept in public fields for
     * other code to use.
     */
    @Override
    protected void onSetContentView() {
        super.setContentView(R.layout.layout_ads);
        this.mRenderSurfaceView = (RenderSurfaceView) this.findViewById(R.id.AdSurfaceView);
        // Without the engine set as the renderer, the surface would draw nothing.
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);
        StartAppAd.showSlider(this);
        startAppAds = new StartAppAd(this);
        adStartApp = (RelativeLayout) this.findViewById(R.id.lay_startapp);
    }

    public void showHeyzAp() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
