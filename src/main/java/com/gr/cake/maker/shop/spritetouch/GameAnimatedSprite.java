/*
 * An AnimatedSprite that passes each press, release and drag on its area to a SpriteClickHandler,
 * along with a string key the caller sets. Press calls identifyClickButton, release calls
 * stopDesireFunction, and move calls moveParticularSprite with the event and this sprite. Any
 * other action is ignored. A handler has to be set before the first such touch, because
 * onAreaTouched calls it without checking for null.
 */
package com.gr.cake.maker.shop.spritetouch;

import com.gr.cake.maker.shop.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameAnimatedSprite extends AnimatedSprite {
    private SpriteClickHandler animatedSpriteclickHander;
    /**
     * The key sent with every handler callback, so one shared handler can tell which sprite was
     * touched. It stays null until updateCurrentObject is called.
     */
    private String currentObject;

    public GameAnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
                              VertexBufferObjectManager vertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion, vertexBufferObjectManager);
    }

    public GameAnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
                              VertexBufferObjectManager vertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, vertexBufferObjectManager);
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float x, float y) {
        if (event.isActionDown()) {
            getClickHander().identifyClickButton(getCurrentObject());
        } else if (event.isActionUp()) {
            getClickHander().stopDesireFunction(getCurrentObject());
        } else if (event.isActionMove()) {
            getClickHander().moveParticularSprite(event, this, getCurrentObject());
        }
        // Returning true reports every touch as handled, including actions that were not
        // forwarded, so AndEngine does not pass them on to touch areas underneath.
        return true;
    }

    /**
     * Public way to set the key, since the setter itself is private.
     */
    public void updateCurrentObject(String p_currentObject) {
        setCurrentObject(p_currentObject);
    }

    public String getCurrentObject() {
        return currentObject;
    }

    private void setCurrentObject(String p_currentObject) {
        currentObject = p_currentObject;
    }

    /**
     * Has the same effect as setClickHander; both write the single handler field.
     */
    public void setClickHandler(SpriteClickHandler p_spriteClickHandler) {
        setClickHander(p_spriteClickHandler);
    }

    public SpriteClickHandler getClickHander() {
        return animatedSpriteclickHander;
    }

    public void setClickHander(SpriteClickHandler p_animatedSpriteclickHander) {
        animatedSpriteclickHander = p_animatedSpriteclickHander;
    }
}
