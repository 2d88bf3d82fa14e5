package com.live.service.zego;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import core.common.log.Logger;

/**
 * Plays a local media file (a recorded clip into a TextureView, or a sound effect without a view),
 * on the platform's MediaPlayer. withSound false plays it muted; index only names the player in the
 * log.
 */
public class ZegoSoundEffectPlayer {

    /** Told when a file has played to its end, or could not be played (with its path). */
    public interface PlaybackCallback {
        void onPlaybackDone();

        void onPlaybackFailed(int errorCode, String path);

        /** The playing file changed: the list showing it is drawn again. */
        void refreshAdapter();
    }

    private final boolean withSound;
    private final int index;
    private MediaPlayer player;
    private TextureView view;
    private Surface surface;
    private boolean loop;
    private String pendingPath;
    private PlaybackCallback pendingCallback;

    public ZegoSoundEffectPlayer(boolean withSound, int index) {
        this.withSound = withSound;
        this.index = index;
    }

    /** The view the video shows in; viewMode 1 fills it. */
    public void setView(TextureView view, int viewMode) {
        this.view = view;
        if (view.isAvailable()) {
            surface = new Surface(view.getSurfaceTexture());
        }
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (player != null) {
                    player.setSurface(surface);
                } else if (pendingPath != null) {
                    play(pendingPath, pendingCallback);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (player != null) {
                    player.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    /** 0: play to the view (and speaker when withSound). */
    public void setMode(int mode) {
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (player != null) {
            player.setLooping(loop);
        }
    }

    /** Starts the file at path; until the view's surface is ready it waits for it. */
    public void play(final String path, final PlaybackCallback callback) {
        pendingPath = path;
        pendingCallback = callback;
        if (view != null && surface == null) {
            return;
        }
        releasePlayer();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.setLooping(loop);
            if (!withSound) {
                player.setVolume(0f, 0f);
            }
            player.setOnPreparedListener(MediaPlayer::start);
            if (callback != null) {
                player.setOnCompletionListener(mp -> {
                    callback.onPlaybackDone();
                    callback.refreshAdapter();
                });
                player.setOnErrorListener((mp, what, extra) -> {
                    releasePlayer();
                    callback.onPlaybackFailed(what, path);
                    return true;
                });
                callback.refreshAdapter();
            }
            player.prepareAsync();
        } catch (Exception e) {
            Logger.e("ZegoSoundEffectPlayer " + index + " play " + path, e);
            releasePlayer();
            if (callback != null) {
                callback.onPlaybackFailed(-1, path);
            }
        }
    }

    /** Stops the file playing now, if any. */
    public void stop() {
        pendingPath = null;
        releasePlayer();
    }

    public void release() {
        pendingPath = null;
        releasePlayer();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (view != null) {
            view.setSurfaceTextureListener(null);
            view = null;
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
