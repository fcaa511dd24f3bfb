package org.andengine.opengl.texture;

/** Stand-in for AndEngine's ITexture: a picture that regions are cut from; nothing is uploaded here. */
public interface ITexture {
}
