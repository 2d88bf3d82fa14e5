package com.live.music;

/**
 * The room's background music: whether it plays, and whether a sound effect paused it. Nothing in
 * the room starts music yet, so it plays only once something does.
 */
public class BackgroundMusicManager {

    private static final BackgroundMusicManager INSTANCE = new BackgroundMusicManager();

    private boolean playing;
    private boolean autoPaused;

    public static BackgroundMusicManager getInstance() {
        return INSTANCE;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
    }

    /** true: paused for a sound effect, not by the user. */
    public void setAutoPaused(boolean autoPaused) {
        this.autoPaused = autoPaused;
    }
}
