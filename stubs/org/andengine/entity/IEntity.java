package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

/** Stand-in for AndEngine's IEntity: what modifiers and their listeners are handed. Entity does the work. */
public interface IEntity extends IUpdateHandler {
}
