/*
 * The extension takes the sheet's size, filtering and each region's rotation and trimming from the
 * XML. This loader reads the size from the PNG header, always uses BILINEAR, and ignores rotation
 * and trimming.
 */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the TexturePacker extension's loader. Reads a pack's XML under the base path:
 * &lt;texture file="sheet.png"&gt; holding &lt;textureregion id x y width height/&gt; elements.
 * A missing XML or sheet throws.
 */
public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(TextureManager pTextureManager, String pAssetBasePath) {
		mTextureManager = pTextureManager;
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(AssetManager pAssetManager, String pAssetPath) throws Exception {
		Element texture;
		try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		}
		int[] size = BitmapTextureAtlasTextureRegionFactory.readPngSize(pAssetManager, mAssetBasePath + texture.getAttribute("file"));
		BitmapTextureAtlas sheet = new BitmapTextureAtlas(mTextureManager, size[0], size[1], TextureOptions.BILINEAR);
		TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		NodeList regions = texture.getElementsByTagName("textureregion");
		for (int i = 0; i < regions.getLength(); i++) {
			Element region = (Element) regions.item(i);
			library.put(new TexturePackerTextureRegion(sheet, number(region, "x"), number(region, "y"), number(region, "width"), number(region, "height"), (int) number(region, "id")));
		}
		return new TexturePack(sheet, library);
	}

	private static float number(Element pElement, String pAttribute) {
		return Float.parseFloat(pElement.getAttribute(pAttribute));
	}
}
