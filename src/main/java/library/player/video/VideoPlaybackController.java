package library.player.video;

/**
 * The feed video that plays inline in a list. The lists show no inline player yet (their video
 * items wait with VideoPlayerLayout in src/pending), so there is never one to stop.
 */
public class VideoPlaybackController {

    /** Stops the video playing now, if any. */
    public static void stopPlayback() {
    }

    /** Stops the video playing now, if any, and lets its player go. */
    public static void release() {
        stopPlayback();
    }
}
