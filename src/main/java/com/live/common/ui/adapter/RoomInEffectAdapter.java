/*
 * Reuses DecorationAdapter's sections, selection and level check for room-entry effects. It takes
 * a section's join infos as its rows and draws each as its icon alone, without the user's avatar.
 */
package com.live.common.ui.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import base.image.loader.options.ImageSourceType;

import com.lanvalix.data.privilege.model.PrivilegeInfo;
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo;
import com.lanvalix.data.privilege.model.PrivilegeListModel;
import com.live.common.ui.decoration.DecorationCallbacks;

import lib.basement.databinding.ItemDecorationAvatarBinding;
import lib.image.loader.ImageLoader;

/**
 * The room-entry effects by the level section that opens them, each shown by its icon.
 */
public class RoomInEffectAdapter extends DecorationAdapter<PrivilegeJoinInfo> {

    public RoomInEffectAdapter(Context context, View.OnClickListener itemClickListener, DecorationCallbacks.PermissionCallback permissionCallback) {
        super(context, itemClickListener, permissionCallback);
    }

    @Override
    protected List<? extends PrivilegeInfo> itemsOf(PrivilegeListModel section) {
        // These are the decorations this adapter lists; the base adapter lists avatar infos.
        return section.getPrivilegeJoinInfos();
    }

    @Override
    protected void bindItem(ItemDecorationAvatarBinding binding, PrivilegeInfo info) {
        // Hidden on every bind, so the avatar slot stays empty even when a row view is recycled.
        binding.idAvatarIv.setVisibility(View.GONE);
        ImageLoader.loadImage(info.getIcon(), ImageSourceType.ORIGIN_IMAGE, binding.idDecoAvatarIv);
    }
}
