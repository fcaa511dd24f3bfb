package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

/** Stand-in for AndEngine's IEntityModifier. */
public interface IEntityModifier extends IModifier<IEntity> {
	/**
	 * Extends nothing here, whereas in AndEngine this listener extends IModifierListener<IEntity>.
	 */
	public interface IEntityModifierListener {
		void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem);

		void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem);
	}
}
