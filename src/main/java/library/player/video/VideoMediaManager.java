/*
 * Wraps one shared MediaPlayer for every video view. prepare releases any earlier player, sets up
 * the new one's callbacks and starts preparing it in the background. Each callback looks up the
 * current player at the moment it fires, so events reach whichever view is current then. Playback
 * calls do nothing until the prepared callback has set the flag. As a TextureView listener, it
 * keeps one Surface and attaches it to whichever player exists, so the texture can arrive before
 * or after prepare.
 */
package library.player.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import base.sys.config.api.ApiImageConstants;
import core.common.log.Logger;

/**
 * The one media player: it prepares a video and plays it on the current player's picture, and
 * tells the current player (VideoPlayerManager) what happens.
 */
public class VideoMediaManager implements TextureView.SurfaceTextureListener {
    private static final VideoMediaManager INSTANCE = new VideoMediaManager();

    private MediaPlayer mediaPlayer;
    /**
     * Set only by the prepared callback and cleared by releaseMediaPlayer, so a new prepare hides
     * the old player's state.
     */
    private boolean prepared;
    private SurfaceTexture surfaceTexture;
    /**
     * Wraps surfaceTexture and outlives each player, so a newly prepared player can draw on a
     * texture that already exists.
     */
    private Surface surface;

    public static VideoMediaManager instance() {
        return INSTANCE;
    }

    /** A file id plays from the file server; an address or a path as it is. */
    static String sourceOf(String url) {
        // An id such as "abc123" goes through buildSourceUrl, while "/sdcard/a.mp4" or any string
        // containing a scheme separator stays as is.
        return url.contains("://") || url.startsWith("/") ? url : ApiImageConstants.buildSourceUrl(url);
    }

    public void prepare(Context context, String url) {
        // Only one MediaPlayer exists at a time, and the prepared flag is reset before the new one
        // starts.
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        // The field is assigned before setDataSource runs, so even a failed player is freed by the
        // next release.
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            BaseVideoPlayer current = VideoPlayerManager.getInstance().getCurrentPlayer();
            if (current != null) {
                current.onPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            BaseVideoPlayer current = VideoPlayerManager.getInstance().getCurrentPlayer();
            if (current != null) {
                current.onAutoCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            BaseVideoPlayer current = VideoPlayerManager.getInstance().getCurrentPlayer();
            if (current != null) {
                current.onError(what, extra);
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            BaseVideoPlayer current = VideoPlayerManager.getInstance().getCurrentPlayer();
            // Only buffering start and end reach the view: start gives true and end gives false.
            if (current != null && (what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END)) {
                current.onBuffering(what == MediaPlayer.MEDIA_INFO_BUFFERING_START);
            }
            return false;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            BaseVideoPlayer current = VideoPlayerManager.getInstance().getCurrentPlayer();
            if (current != null) {
                current.setBufferProgress(percent);
            }
        });
        try {
            player.setDataSource(context, Uri.parse(sourceOf(url)));
            // When no texture exists yet, onSurfaceTextureAvailable attaches the surface later.
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepareAsync();
        } catch (Throwable t) {
            Logger.e(t);
            BaseVideoPlayer current = VideoPlayerManager.getInstance().getCurrentPlayer();
            if (current != null) {
                current.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Throwable t) {
                Logger.e(t);
            }
            // The field is cleared even when release throws.
            mediaPlayer = null;
        }
        prepared = false;
    }

    public boolean isPrepared() {
        return mediaPlayer != null && prepared;
    }

    public void play() {
        if (isPrepared()) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        // Does nothing when the video is unprepared or already paused.
        if (isPrepared() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        play();
    }

    public void seekTo(int position) {
        if (isPrepared()) {
            mediaPlayer.seekTo(position);
        }
    }

    public boolean isPlaying() {
        return isPrepared() && mediaPlayer.isPlaying();
    }

    public int getDuration() {
        // Duration and position read 0 until the video is prepared.
        return isPrepared() ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return isPrepared() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // The same texture delivered again keeps the existing Surface instead of wrapping it
        // twice.
        if (surfaceTexture != texture) {
            surfaceTexture = texture;
            surface = new Surface(texture);
        }
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // A destroyed texture other than the held one leaves the surface alone.
        if (surfaceTexture == texture) {
            if (mediaPlayer != null) {
                // The player is detached before the Surface it draws on is released.
                mediaPlayer.setSurface(null);
            }
            surface.release();
            surface = null;
            surfaceTexture = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
