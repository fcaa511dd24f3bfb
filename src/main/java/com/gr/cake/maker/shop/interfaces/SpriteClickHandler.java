/*
 * Callbacks a scene registers on its sprites (MainMenuScene passes itself to setClickHandler) to
 * receive a named tap, a named stop, and drag events carrying the TouchEvent for either plain or
 * animated sprites.
 */
package com.gr.cake.maker.shop.interfaces;

import com.gr.cake.maker.shop.spritetouch.GameAnimatedSprite;
import com.gr.cake.maker.shop.spritetouch.GameSprite;

import org.andengine.input.touch.TouchEvent;

public interface SpriteClickHandler
{
	public abstract void identifyClickButton(String buttonName);
	public abstract void stopDesireFunction(String buttonName);
	public abstract void moveParticularSprite(TouchEvent pSceneTouchEvent,	GameSprite gameSprite, String namedObject);
	public abstract void moveParticularSprite(TouchEvent pSceneTouchEvent, GameAnimatedSprite gameSprite, String namedObject);

}
