/*
 * Lazily created singleton that loads textures, music and a font for the scenes. prepareManager
 * must run before any loader, because every loader reads the stored Game activity or engine, and
 * SceneManager's constructor reads the engine through getGameEngine. The TexturePacker loaders
 * share getTexturePack, which reads a pack's XML from assets and uploads its texture. The bitmap
 * loaders each build and load their own atlas, so nothing is shared between regions loaded that
 * way.
 */
package com.gr.cake.maker.shop.manager;

import com.gr.cake.maker.shop.game.Game;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourcesManager
{
	private Game activity;
	private Engine engine;
	private VertexBufferObjectManager vbom;
	/**
	 * Created on the first getInstance call and never reset in this class, so every caller sees
	 * the fields set by prepareManager.
	 */
	private static ResourcesManager INSTANCE;
	private Camera camera;

	// -- Yet more initializing stuff
	public static void prepareManager(Engine engine, Game pActivity, Camera camera,	VertexBufferObjectManager vbom)
	{
		// Each write goes through getInstance, so calling this before anything else still creates
		// the singleton first.
		getInstance().engine = engine;
		getInstance().activity = pActivity;
		getInstance().setCamera(camera);
		getInstance().setVbom(vbom);
	}

	public Engine getGameEngine()
	{
		return getInstance().engine;
	}

	/*
	 * getting the instance for the resource manager
	 */
	public static ResourcesManager getInstance()
	{
		if (INSTANCE == null)
		{
			INSTANCE = new ResourcesManager();
		}
		return INSTANCE;
	}

	/**
	 * Frame i of the returned animation is the library region with id atlasId[i]. For example, {4,
	 * 2} gives frame 0 from id 4 and frame 1 from id 2. Every frame shares the pack's single
	 * texture.
	 */
	public TiledTextureRegion getAnimatedRegion(String path,String xmlName, int[] atlasId)
	{
		TexturePack texturePack = getTexturePack(path,xmlName);
		TexturePackTextureRegionLibrary texturePackTextureRegionLibrary = texturePack.getTexturePackTextureRegionLibrary();
		TexturePackerTextureRegion[] spriteResource = new TexturePackerTextureRegion[atlasId.length];

		for (int i = 0; i < spriteResource.length; i++)
		{
			spriteResource[i] = texturePackTextureRegionLibrary.get(atlasId[i]);
		}
		TiledTextureRegion animatedRegion = new TiledTextureRegion(texturePack.getTexture(), spriteResource);
		return animatedRegion;
	}

	/**
	 * If reading the XML throws, the stack trace is printed and null is returned. If only
	 * loadTexture throws, the pack is returned with its texture not loaded.
	 */
	private TexturePack getTexturePack(String path,String xmlName)
	{
		TexturePack texturePack = null;
		try
		{
			texturePack = new TexturePackLoader(activity.getTextureManager(), path).loadFromAsset(activity.getAssets(), xmlName);
			texturePack.loadTexture();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return texturePack;

	}

	/**
	 * mainResource[i] holds the region with id imgIds[i], so callers index the result by position
	 * in imgIds. That position equals the id only when imgIds is 0, 1, 2… as in MainMenuScene.
	 */
	public TextureRegion[] loadResource(String path,String texturePakerXml ,int[] imgIds )
	{
		TexturePack pack = getTexturePack(path,texturePakerXml);
		TexturePackTextureRegionLibrary packLibrary = pack.getTexturePackTextureRegionLibrary();

		TextureRegion[] mainResource = new TextureRegion[imgIds.length];

		for (int i = 0; i < mainResource.length; i++)
		{
			mainResource[i] = packLibrary.get(imgIds[i]);
		}
		return mainResource;
	}
	
	public Music[] loadMusicResource(String[] musicFile)
	{
		// This sets MusicFactory's global base path, so the names in musicFile and any later asset
		// loads through the factory are resolved under mfx/.
		MusicFactory.setAssetBasePath("mfx/");
		Music[] musicResource = new Music[musicFile.length];
		// One try wraps the whole loop, so an IOException on entry k stops loading there. Entry k
		// and all later entries stay null, while earlier ones remain loaded.
		try
		{
			for(int i=0;i<musicResource.length;i++)
			{
				
				musicResource[i] = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, musicFile[i]);
			}
						
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return musicResource;
	}
	
	/**
	 * Each call creates and uploads a new atlas of exactly picSizeWidth by picSizeHeight, with
	 * bilinear filtering and premultiplied alpha, and places the asset at its top-left corner.
	 */
	public TextureRegion getSimpleRegion(int picSizeWidth,int picSizeHeight,String fileName)
	{
		BitmapTextureAtlas mTextureAtlasCommon = new BitmapTextureAtlas(engine.getTextureManager(), picSizeWidth,picSizeHeight, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(mTextureAtlasCommon);
		TextureRegion mTextureRegionCommon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlasCommon, activity, fileName, 0, 0);
		return mTextureRegionCommon;
	}
	
	public TiledTextureRegion getTiledRegion(int picSizeWidth,int picSizeHeight,String fileName,int col,int row)
	{
		BitmapTextureAtlas mTiledTextureAtlasCommon = new BitmapTextureAtlas(engine.getTextureManager(),picSizeWidth,picSizeHeight,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(mTiledTextureAtlasCommon);
		// The image is cut into col columns by row rows of equal tiles. A 400x200 image with col 4
		// and row 2 gives eight 100x100 tiles.
		TiledTextureRegion mTiledTextureRegionCommon = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mTiledTextureAtlasCommon, activity, fileName, 0, 0, col, row);
		return mTiledTextureRegionCommon;
	}
	
	public BitmapFont loadFont()
	{
		// The font is read from a fixed asset path, and each call builds and uploads a new font.
		BitmapFont mBitmapFont = new BitmapFont(activity.getTextureManager(), activity.getAssets(), "font/BitmapFont.fnt");
		mBitmapFont.load(); 
		return mBitmapFont;
	}

	/**
	 * @return the camera
	 */
	public Camera getCamera()
	{
		return camera;
	}

	/**
	 * @param camera
	 *          the camera to set
	 */
	public void setCamera(Camera camera)
	{
		this.camera = camera;
	}

	/**
	 * @return the vbom
	 */
	public VertexBufferObjectManager getVbom()
	{
		return vbom;
	}

	/**
	 * @param vbom
	 *          the vbom to set
	 */
	public void setVbom(VertexBufferObjectManager vbom)
	{
		this.vbom = vbom;
	}
}
