/*
 * Shows up to three ranked fans' avatars in this frame's existing image children. Each child gets
 * a fan's avatar or, when there is no fan for it, an empty avatar string. The frame adds no
 * children itself, so its layout must supply them as image views.
 */
package com.zalmerio.android.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.rank.LiveRankUser;

import lib.image.loader.ImageLoader;

import java.util.List;

public class FansAvatarContainerView extends FrameLayout {


    public FansAvatarContainerView(@NonNull Context context) {
        super(context);
    }

    public FansAvatarContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FansAvatarContainerView(@NonNull Context context, @Nullable AttributeSet attrs,
                                   @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFansAvatars(List<LiveRankUser> rankUserList) {
        int count = ObjectUtils.sizeOf(rankUserList);
        // Lists longer than three are cut to their first three entries.
        if (count > 3) {
            rankUserList = rankUserList.subList(0, 3);
            count = 3;
        }
        int childCount = getChildCount();
        // children are filled from the last one backwards
        for (int i = 0; i < childCount; i++) {
            // Fan i goes to child childCount-1-i. With three children and two fans, child 2 gets
            // fan 0, child 1 gets fan 1 and child 0 gets the empty string.
            MicoImageView imageView = (MicoImageView) getChildAt(childCount - i - 1);
            String avatar = "";
            if (i < count) {
                avatar = rankUserList.get(i).getAvatar();
            }
            ImageLoader.loadImage(avatar, ImageSourceType.AVATAR_SMALL, imageView);
        }
    }

}
