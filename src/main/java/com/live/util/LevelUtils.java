package com.live.util;

import android.view.View;
import android.widget.TextView;

import base.common.utils.DimenUtils;

import com.lanvalix.data.user.model.Title;
import com.live.common.widget.PlaceholderDrawable;
import com.live.level.widget.LiveLevelImageView;

import app.res.DrawableRes;
import base.image.loader.options.ImageSourceType;
import base.sys.config.api.ApiImageConstants;
import com.live.level.widget.LiveLevelImageView;

import java.util.Locale;

/**
 * The live room's number, time and noble-title helpers. Counts, scores, experience, coins and likes
 * show in full below 1000 and shortened above (1.2K, 3.4M, 5B); durations (seconds) show as
 * mm:ss, or h:mm:ss from one hour up.
 */
public final class LevelUtils {

    private static final String[] UNITS = {"K", "M", "B"};

    private LevelUtils() {
    }

    private static String abbreviate(long value) {
        if (Math.abs(value) < 1000) {
            return String.valueOf(value);
        }
        double shortened = value;
        int unit = -1;
        while (Math.abs(shortened) >= 1000 && unit < UNITS.length - 1) {
            shortened /= 1000;
            unit++;
        }
        String text = String.format(Locale.US, "%.1f", Math.floor(shortened * 10) / 10);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + UNITS[unit];
    }

    public static String formatCount(long count) {
        return abbreviate(count);
    }

    public static String formatNumber(long number) {
        return abbreviate(number);
    }

    public static String formatExp(long exp) {
        return abbreviate(exp);
    }

    public static String formatCoin(long coin) {
        return abbreviate(coin);
    }

    public static String formatLikes(long likes) {
        return abbreviate(likes);
    }

    public static String formatDuration(long seconds) {
        long s = Math.max(0, seconds);
        long hours = s / 3600;
        long minutes = s % 3600 / 60;
        long rest = s % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }

    public static String formatLiveTime(long seconds) {
        return formatDuration(seconds);
    }

    /**
     * The picture of a noble title (Knight to King) as a URI for the image loader: the frame that
     * decorates its holder (decoration) or its badge, one picture for both; null for any other
     * title.
     */
    public static String getTitleIcon(int titleCode, boolean decoration) {
        return Title.isNobleValid(titleCode) ? "res://com.zalmerio.android/" + DrawableRes.ic_live_noble_title_decoration : null;
    }

    /**
     * The picture over a linked user's seat: the seat's cover (a file id), whole in the square
     * layout and avatar-sized in the row; null when the seat has none.
     */
    public static String getDecorationUrl(String coverFid, boolean square) {
        if (coverFid == null || coverFid.isEmpty()) {
            return null;
        }
        return ApiImageConstants.buildImageUrl(coverFid, square ? ImageSourceType.ORIGIN_IMAGE : ImageSourceType.AVATAR_MID);
    }

    /** The user's live level on its badge; level 0 hides it. */
    public static void setLiveLevel(int level, LiveLevelImageView levelView) {
        if (levelView != null) {
            levelView.setLevelWithVisible(level);
        }
    }

    public static boolean isNobleTitle(Title title) {
        return title != null && Title.isNobleValid(title.code);
    }

    public static boolean isValidNoble(Title title) {
        return isNobleTitle(title);
    }

    public static boolean hasNobleTitle(Title title) {
        return isNobleTitle(title);
    }

    /** The level in the level view, when there is one. */
    public static void showLevel(int level, LiveLevelImageView levelView) {
        if (levelView != null) {
            levelView.setLevel(level);
        }
    }

    /** An empty place for an image in a text, 18dp square, that the image fills once loaded. */
    public static PlaceholderDrawable newPlaceholderDrawable() {
        return new PlaceholderDrawable(DimenUtils.dp(18));
    }

    /** A noble's message: its bubble (the text's parent) in his title's look, a king's gold. */
    public static void applyNobleTitle(TextView view, Title title) {
        if (view.getParent() instanceof View) {
            ((View) view.getParent()).setBackgroundResource(title == Title.King
                    ? DrawableRes.liveroom_msg_bg_noble_king : DrawableRes.liveroom_msg_bg_noble);
        }
    }

    /** Cuts a name to at most {@code max} characters, marking the cut with an ellipsis. */
    public static String truncate(String text, int max) {
        if (text == null || text.length() <= max) {
            return text;
        }
        return text.substring(0, max) + "…";
    }
}
