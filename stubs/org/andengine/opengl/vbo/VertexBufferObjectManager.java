package org.andengine.opengl.vbo;

/** Stand-in for AndEngine's VertexBufferObjectManager: there are no GL buffers here. */
public class VertexBufferObjectManager {
}
