package com.live.medal;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserMedal;
import com.lanvalix.data.user.model.UserMedalShort;

import java.util.Date;
import java.util.List;

import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import lib.image.loader.ImageLoader;

import app.res.StringRes;
import base.common.utils.ResourceUtils;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * Puts a medal's facts in the text views of the medal screens.
 */
public final class MedalBinder {

    private MedalBinder() {
    }

    /** The title of another user's medals: "His medals" or "Her medals" by the gender's code. */
    public static String formatGender(int gendarValue) {
        return ResourceUtils.getString(Gendar.valueOf(gendarValue) == Gendar.Female
                ? StringRes.string_medal_title_her : StringRes.string_medal_title_his);
    }

    /** Whose medals: the signed-in user's own, else "His medals" or "Her medals". */
    public static String getMedalTitle(long uid, Gendar gendar) {
        return ProfileSourceHelper.isMe(uid) ? ResourceUtils.getString(StringRes.string_mini_medal_title_mine) : formatGender(gendar.value());
    }

    /**
     * A profile's medal row: whose medals (titleView), how many (countView), and the pictures of
     * those he wears in the image views, the image views left over hidden.
     */
    public static void bind(int count, List<UserMedalShort> medals, long uid, Gendar gendar, MicoImageView[] imageViews,
                            View container, TextView titleView, TextView countView) {
        TextViewUtils.setText(titleView, getMedalTitle(uid, gendar));
        TextViewUtils.setText(countView, String.valueOf(count));
        for (int i = 0; i < imageViews.length; i++) {
            boolean shown = medals != null && i < medals.size();
            ViewVisibleUtils.setVisibleGone(imageViews[i], shown);
            if (shown) {
                ImageLoader.displayImage(medals.get(i).img, ImageSourceType.ORIGIN_IMAGE, imageViews[i]);
            }
        }
        ViewVisibleUtils.setVisibleGone(container, true);
    }

    /**
     * What the medal is worth: an activity's medal says so; an achievement its points (hidden at
     * 0; a negative worth shows 0).
     */
    public static void bindMedalValue(TextView view, UserMedal medal) {
        if (medal.getUserMedalType() == UserMedal.UserMedalType.REWARD) {
            TextViewUtils.setText(view, ResourceUtils.getString(StringRes.string_medal_achieved_activity));
        } else {
            TextViewUtils.setText(view, ResourceUtils.getString(StringRes.string_medal_worth_with, String.valueOf(Math.max(0, medal.getAchievedValue()))));
            ViewVisibleUtils.setVisibleGone(view, medal.getAchievedValue() != 0);
        }
    }

    /** How the medal is got. */
    public static void setMedalTips(TextView view, UserMedal medal) {
        TextViewUtils.setText(view, medal.getDesc());
    }

    /** When the medal expires; one without an end is kept for good. */
    public static void setExpirationTime(TextView view, UserMedal medal) {
        TextViewUtils.setText(view, medal.getExpireTime() > 0
                ? formatDate(medal.getExpireTime()) : ResourceUtils.getString(StringRes.string_medal_permanent));
    }

    /** When the medal was got; hidden when it is not known. */
    public static void setGetTime(TextView view, UserMedal medal) {
        ViewVisibleUtils.setVisibleGone(view, medal.getGetTime() > 0);
        if (medal.getGetTime() > 0) {
            TextViewUtils.setText(view, formatDate(medal.getGetTime()));
        }
    }

    /** Which holder of the medal the user is; hidden without a place. */
    public static void setMedalRank(TextView view, UserMedal medal) {
        ViewVisibleUtils.setVisibleGone(view, medal.getRank() > 0);
        if (medal.getRank() > 0) {
            TextViewUtils.setText(view, ResourceUtils.getString(StringRes.string_medal_rank_with, String.valueOf(medal.getRank())));
        }
    }

    private static String formatDate(long time) {
        return DateFormat.format("yyyy-MM-dd", new Date(time)).toString();
    }
}
