package com.lanvalix.shortvideo.mediaplayer.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

/**
 * The short video players' times and sizes.
 */
public class VideoPlayerUtils {

    /** A feed video's length in seconds as m:ss (h:mm:ss from an hour). */
    public static String formatDuration(long seconds) {
        return formatTime(seconds * 1000L);
    }

    /** A position in milliseconds as m:ss (h:mm:ss from an hour); a negative one as 0:00. */
    public static String formatTime(long millis) {
        long total = Math.max(0L, millis) / 1000L;
        long hours = total / 3600L;
        long minutes = total / 60L % 60L;
        long seconds = total % 60L;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    /**
     * Sizes the container to show a videoWidth x videoHeight video whole on a screenWidth x
     * screenHeight screen: as wide as the screen, or as high when the video is taller than it.
     */
    public static void resizeVideoContainer(int screenWidth, int screenHeight, int videoWidth, int videoHeight, View container) {
        if (container == null || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        int width = screenWidth;
        int height = (int) ((long) screenWidth * videoHeight / videoWidth);
        if (height > screenHeight) {
            height = screenHeight;
            width = (int) ((long) screenHeight * videoWidth / videoHeight);
        }
        ViewGroup.LayoutParams params = container.getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            container.setLayoutParams(params);
        }
    }
}
