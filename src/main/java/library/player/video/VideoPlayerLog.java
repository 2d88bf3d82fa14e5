/*
 * Sends video player debug lines to Logger.d under the tag "VideoPlayer", and d is the same as
 * log.
 */
package library.player.video;

import core.common.log.Logger;

/** The video players' log. */
public class VideoPlayerLog {
    public static void log(String msg) {
        Logger.d("VideoPlayer", msg);
    }

    public static void d(String msg) {
        log(msg);
    }
}
