package org.andengine.audio.music;

/** Stand-in for AndEngine's MusicManager: there is no sound device here. */
public class MusicManager {
}
