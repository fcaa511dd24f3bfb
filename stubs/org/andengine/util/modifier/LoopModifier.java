package org.andengine.util.modifier;

/** Stand-in for AndEngine's LoopModifier: the type loop listeners are handed; LoopEntityModifier does the work. */
public abstract class LoopModifier<T> implements IModifier<T> {
}
