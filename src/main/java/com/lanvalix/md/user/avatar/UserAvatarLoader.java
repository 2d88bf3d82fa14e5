package com.lanvalix.md.user.avatar;

import android.view.View;

import com.facebook.drawee.generic.RoundingParams;
import android.widget.TextView;

import base.image.loader.options.ImageSourceType;
import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo;
import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserVerify;
import com.live.common.widget.levelprivilege.DecorateAvatarImageView;
import com.zalmerio.android.R;
import com.live.level.widget.LiveLevelImageView;
import lib.image.loader.ImageLoader;

import com.lanvalix.data.user.model.UserInfo;

import widget.ui.view.utils.TextViewUtils;

/**
 * Shows a user's avatar and name in the app's views.
 */
public class UserAvatarLoader {

    /**
     * The avatar in the view's avatar layer and, with a privilege avatar, its frame over it;
     * borderWidth rings it white (0: none). The verify mark and frame id are not drawn here.
     */
    public static void displayAvatar(DecorateAvatarImageView view, PrivilegeAvatarInfo avatarInfo, String avatar,
                                     int borderWidth, ImageSourceType sourceType, UserVerify userVerify, long frameId) {
        if (view == null) return;
        RoundingParams rounding = RoundingParams.asCircle();
        if (borderWidth > 0) rounding.setBorder(0xFFFFFFFF, borderWidth);
        view.getAvatarMiv().getHierarchy().setRoundingParams(rounding);
        ImageLoader.loadImage(avatar, sourceType, view.getAvatarMiv());
        String frame = avatarInfo == null ? null : avatarInfo.getAndroidImage();
        if (frame == null || frame.isEmpty()) {
            view.setDecorateVisibility(View.GONE);
        } else {
            view.setDecorateVisibility(View.VISIBLE);
            ImageLoader.loadImage(frame, ImageSourceType.ORIGIN_IMAGE, view.getDecorateMiv());
        }
    }

    /** The user's avatar alone, without his frame. */
    public static void loadAvatar(DecorateAvatarImageView view, UserInfo user, int borderWidth, ImageSourceType sourceType) {
        displayAvatar(view, null, user == null ? null : user.getAvatar(), borderWidth, sourceType, null, 0);
    }

    /** The user's avatar in a plain image view. */
    public static void loadAvatar(UserInfo user, base.image.widget.MicoImageView view, ImageSourceType sourceType) {
        ImageLoader.loadAvatar(user, sourceType, view);
    }

    /** The level badge of the given level. */
    public static void loadLevel(LiveLevelImageView view, int level) {
        if (view != null) {
            view.setLevel(level);
        }
    }

    /** The official mark, shown only for a user who carries a verification. */
    public static void loadOfficial(View view, UserInfo user) {
        if (view != null) {
            view.setVisibility(user != null && user.getUserVerify() != null ? View.VISIBLE : View.GONE);
        }
    }

    /** The user's display name, or no text for no user. */
    public static void bindName(UserInfo user, TextView nameView) {
        TextViewUtils.setText(nameView, user == null ? "" : user.getDisplayName());
    }

    /** The user's age, in the badge coloured by the gender (no age: the badge alone). */
    public static void setGenderAge(Gendar gendar, View badge, int age, TextView ageView) {
        TextViewUtils.setText(ageView, age > 0 ? String.valueOf(age) : "");
        if (badge != null) {
            badge.setBackgroundResource(gendar == Gendar.Female ? R.color.gender_age_female
                    : gendar == Gendar.Male ? R.color.gender_age_male : R.color.gender_age_unknown);
        }
    }
}
