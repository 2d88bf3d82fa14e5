/*
 * Plays a looped, muted video on a TextureView. play builds the MediaPlayer and waits for the
 * view's surface, then sets the data source and prepares in the background, and playback starts
 * once preparing ends. The thumbnail image is hidden when the first video frame renders. pause,
 * resume and restart act on the returned player only when its playing state calls for it, and they
 * log any failure. release frees the player, and the caller keeps the player between these calls.
 */
package base.auth.activity;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import core.common.log.AppLog;

/**
 * The sign-in screen's background video: looped, silent, on a TextureView; its picture stays
 * until the first frame shows.
 */
final class LoginVideoPlayer {

    private LoginVideoPlayer() {
    }

    static MediaPlayer play(Context context, String path, TextureView textureView, ImageView imageThumbView) {
        MediaPlayer player = new MediaPlayer();
        player.setLooping(true);
        player.setVolume(0f, 0f);
        // start is called only after the background prepare completes, because starting an
        // unprepared player fails.
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && imageThumbView != null) {
                imageThumbView.setVisibility(View.GONE);
            }
            return false;
        });
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            // The Surface that wraps the current texture, kept so it can be released when the
            // texture is replaced or destroyed.
            private Surface videoSurface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                try {
                    // If the texture becomes available again, the earlier surface is released
                    // before the new texture is wrapped.
                    if (videoSurface != null) {
                        videoSurface.release();
                    }
                    videoSurface = new Surface(surface);
                    player.setSurface(videoSurface);
                    // The data source is set only after the surface is attached, so the player
                    // prepares with somewhere to draw.
                    player.setDataSource(path);
                    player.prepareAsync();
                } catch (Throwable e) {
                    AppLog.error(e);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (videoSurface != null) {
                    try {
                        // The surface is detached from the player before it is released, so the
                        // player does not render into a released surface.
                        player.setSurface(null);
                    } catch (Throwable ignored) {
                        // the player may already be released
                    }
                    videoSurface.release();
                    videoSurface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        return player;
    }

    static void pause(MediaPlayer player) {
        try {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        } catch (Throwable e) {
            AppLog.error(e);
        }
    }

    static void resume(MediaPlayer player) {
        try {
            // The isPlaying check stops start from being called on a player that is already
            // running.
            if (player != null && !player.isPlaying()) {
                player.start();
            }
        } catch (Throwable e) {
            AppLog.error(e);
        }
    }

    /** Plays the video from its start again when the screen comes back; the same player. */
    static MediaPlayer restart(MediaPlayer player) {
        try {
            if (player != null && !player.isPlaying()) {
                // The player seeks to zero first, so a paused video starts again from its
                // beginning; a playing video is left as it is.
                player.seekTo(0);
                player.start();
            }
        } catch (Throwable e) {
            AppLog.error(e);
        }
        return player;
    }

    static void release(MediaPlayer player) {
        if (player != null) {
            // After release the player can no longer be used, so callers must drop their reference
            // to it.
            player.release();
        }
    }
}
