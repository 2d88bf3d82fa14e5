/*
 * Fills two LinearLayouts with one inflated item per privilege, avatar frames in the first and
 * room-entry effects in the second. Each container is rebuilt from scratch on every bind. Both
 * kinds share one item layout and one click listener, and the listener tells items apart by the
 * privilege stored as each item's tag.
 */
package com.live.level.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo;
import com.lanvalix.data.privilege.model.PrivilegeInfo;
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo;

import java.util.List;

import app.res.AppStrings;
import lib.basement.databinding.IncludeLayoutUserlevelAvtarDecoBinding;
import lib.image.loader.ImageLoader;

/**
 * The user level page's rows of the avatar frames and room-entry effects that the level has opened:
 * one item each (the user's avatar in the frame, the level it opens at), tagged with its privilege
 * for the click listener.
 */
public class PrivilegeEffectsBinder {

    private final LinearLayout avatarContainer;
    private final LinearLayout joinContainer;
    private final View.OnClickListener clickListener;

    public PrivilegeEffectsBinder(LinearLayout avatarContainer, LinearLayout joinContainer, View.OnClickListener clickListener) {
        this.avatarContainer = avatarContainer;
        this.joinContainer = joinContainer;
        this.clickListener = clickListener;
    }

    public void bind(List<PrivilegeAvatarInfo> avatarInfos, List<PrivilegeJoinInfo> joinInfos) {
        bindItems(avatarContainer, avatarInfos, true);
        bindItems(joinContainer, joinInfos, false);
    }

    private void bindItems(LinearLayout container, List<? extends PrivilegeInfo> infos, boolean withAvatar) {
        // The container is cleared before the null check, so a null or empty list leaves it empty
        // rather than keeping the previous rows.
        container.removeAllViews();
        if (infos == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (PrivilegeInfo info : infos) {
            // Inflating with attachToRoot true adds the item to the container at once, so items
            // appear in list order.
            IncludeLayoutUserlevelAvtarDecoBinding item = IncludeLayoutUserlevelAvtarDecoBinding.inflate(inflater, container, true);
            ImageLoader.loadImage(info.getIcon(), ImageSourceType.ORIGIN_IMAGE, item.idAvatarDecoIv);
            // Only avatar frames load the signed-in user's avatar into the inner image view, and
            // room-entry items hide that view.
            if (withAvatar) {
                ImageLoader.loadAvatar(CurrentUserProvider.getUserAvatar(), ImageSourceType.AVATAR_MID, item.idUserAvatarIv);
            }
            item.idUserAvatarIv.setVisibility(withAvatar ? View.VISIBLE : View.GONE);
            item.idLabelTextTv.setText(ResourceUtils.getString(AppStrings.string_level_cur, info.getMinLevel()));
            // The tag carries the privilege to the shared listener, which reads it back with
            // getTag.
            item.getRoot().setTag(info);
            item.getRoot().setOnClickListener(clickListener);
        }
    }
}
