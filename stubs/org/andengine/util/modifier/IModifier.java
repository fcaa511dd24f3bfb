package org.andengine.util.modifier;

/** Stand-in for AndEngine's IModifier: a change to an item over time. */
public interface IModifier<T> {
	/** Runs for up to pSecondsElapsed and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
