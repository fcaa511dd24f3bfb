/*
 * A plain Sprite with the same touch forwarding as GameAnimatedSprite. Press, release and move go
 * to a SpriteClickHandler with a string key, and every touch is reported as handled. It also holds
 * a fruit type string and a deleted flag, which only their own getters and setters read or write.
 * Each instance stores Game.getGameInstance() when it is built.
 */
package com.gr.cake.maker.shop.spritetouch;

import com.gr.cake.maker.shop.game.Game;
import com.gr.cake.maker.shop.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameSprite extends Sprite {

    private SpriteClickHandler clickHander;
    private String currentObject;
    private String fruitType;
    /**
     * Starts false and changes only through setDeleted.
     */
    private boolean isDeleted;
    Game activity;

    public GameSprite(float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion,
                      VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pSpriteVertexBufferObject);
        // Takes whatever Game instance exists when the sprite is constructed; a later change to
        // that instance does not update this field.
        activity = Game.getGameInstance();
    }

    public GameSprite(float pX, float pY, TextureRegion pTextureRegion,
                      VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
        activity = Game.getGameInstance();

    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float x, float y) {

        // A handler must be set before any press, release or move reaches this sprite, since
        // getClickHander() is used here without a null check.
        if (event.isActionDown()) {
            getClickHander().identifyClickButton(getCurrentObject());
        } else if (event.isActionUp()) {
            getClickHander().stopDesireFunction(getCurrentObject());
        } else if (event.isActionMove()) {
            getClickHander().moveParticularSprite(event, this, getCurrentObject());
        }
        // Every action, including unhandled ones, is reported as consumed, so touch areas
        // underneath never see it.
        return true;
    }

    public void updateCurrentObject(String p_currentObject) {
        setCurrentObject(p_currentObject);
    }

    public String getCurrentObject() {
        return currentObject;
    }

    private void setCurrentObject(String p_currentObject) {
        currentObject = p_currentObject;
    }

    public void setClickHandler(SpriteClickHandler p_spriteClickHandler) {
        setClickHander(p_spriteClickHandler);
    }

    public SpriteClickHandler getClickHander() {
        return clickHander;
    }

    public void setClickHander(SpriteClickHandler clickHander) {
        this.clickHander = clickHander;
    }

    public void setFruitType(String fruitType) {
        this.fruitType = fruitType;
    }

    public String getFruitType() {
        return fruitType;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

}
