package library.player.video;

/**
 * The video that plays now, in a list or full screen (VideoPlayerManager's current player).
 */
public class VideoPlaybackController {

    /** Stops the video playing now, if any: its player goes back to idle. */
    public static void stopPlayback() {
        BaseVideoPlayer player = VideoPlayerManager.getInstance().getCurrentPlayer();
        VideoMediaManager.instance().releaseMediaPlayer();
        if (player != null) {
            player.setUiWitStateAndScreen(0);
        }
    }

    /** Stops the video playing now, if any, and lets its player go. */
    public static void release() {
        releaseAll();
    }

    /** Stops the video playing now, if any, and lets its player go. */
    public static void releaseAll() {
        BaseVideoPlayer player = VideoPlayerManager.getInstance().getCurrentPlayer();
        if (player != null) {
            player.release();
            player.setUiWitStateAndScreen(0);
        } else {
            VideoMediaManager.instance().releaseMediaPlayer();
        }
    }
}
