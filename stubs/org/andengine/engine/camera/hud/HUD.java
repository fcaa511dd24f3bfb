package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** Stand-in for AndEngine's HUD: a scene over the current one that gets touches first. */
public class HUD extends Scene {
}
