package base.auth.activity;

import android.media.MediaPlayer;
import android.view.TextureView;
import android.widget.ImageView;

/**
 * A looped, silent video on a TextureView (the splash's video), played as the sign-in screen plays
 * its own: through LoginVideoPlayer.
 */
public final class VideoPlayerUtils {

    private VideoPlayerUtils() {
    }

    public static MediaPlayer createPlayer(String path, TextureView textureView, ImageView imageThumbView) {
        return textureView == null ? null : LoginVideoPlayer.play(textureView.getContext(), path, textureView, imageThumbView);
    }

    /** Plays the video from its start again when the screen comes back. */
    public static MediaPlayer startPlayer(MediaPlayer player) {
        return LoginVideoPlayer.restart(player);
    }

    public static void pausePlayer(MediaPlayer player) {
        LoginVideoPlayer.pause(player);
    }

    public static void resumePlayer(MediaPlayer player) {
        LoginVideoPlayer.resume(player);
    }

    public static void releasePlayer(MediaPlayer player) {
        LoginVideoPlayer.release(player);
    }

    /** The view lets go of the player's surface callbacks. */
    public static void releaseView(TextureView textureView) {
        if (textureView != null) {
            textureView.setSurfaceTextureListener(null);
        }
    }
}
