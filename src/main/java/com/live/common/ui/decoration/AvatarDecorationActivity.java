/*
 * Shows the avatar-frame decoration page: on creation it shows the loading state and requests
 * privilege list type 1, lists the entries in a three-column grid whose header entries fill a
 * whole row, and previews a chosen frame over the current user's avatar. Selecting an entry draws
 * the frame's image on decorateView and enables confirm, while the adapter's permission callback
 * puts the plain avatar back and disables confirm. List and equip results arrive as Otto events
 * and are handed to the base class.
 */
package com.live.common.ui.decoration;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.okhttp.api.secure.biz.handler.PrivilegeListHandler;
import base.okhttp.api.secure.biz.handler.PrivilegeUpdateHandler;
import base.okhttp.api.secure.biz.service.ApiUserLevelService;
import base.okhttp.download.service.DownloadPrivilegeResKt;

import com.live.common.ui.adapter.DecorationAdapter;
import com.live.common.widget.levelprivilege.DecorateAvatarImageView;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo;
import com.lanvalix.md.user.avatar.UserAvatarLoader;

import lib.image.loader.ImageLoader2;
import lib.image.loader.ImageLoader3;

import res.R;

import lib.basement.databinding.ActivityAvatarDecorationBinding;

import widget.ui.view.MultiStatusLayout;

/**
 * 头像框装饰页面
 */

public class AvatarDecorationActivity extends BaseDecorationActivity<ActivityAvatarDecorationBinding, PrivilegeAvatarInfo> {

    /**
     * Preview of the current user's avatar, set in setupView and then used by the permission
     * callback and showDecoration.
     */
    DecorateAvatarImageView decorateView;


    @Override
    protected void requestPrivilegeList() {
        statusLayout.setCurrentStatus(MultiStatusLayout.Status.Loading);
        ApiUserLevelService.loadPrivilegeList(getPageTag(), 1);
    }

    @Override
    protected void setupView(@NonNull ActivityAvatarDecorationBinding binding, @Nullable Bundle savedInstanceState) {

        super.initViews();

        // 资源
        decorateView = binding.idDecorationIv;
        ImageLoader2.loadImageRes(binding.idTopBgView, R.drawable.pic_avatar_deco_head);

        // list
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Header entries take all 3 columns so they sit on their own row; any other entry takes
        // one column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int viewType) {
                if (adapter.isHeader(viewType)) {
                    return 3;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DecorationAdapter(this, this, new DecorationCallbacks.PermissionCallback() {
            @Override
            public void call() {
                // Redraws the avatar without a frame from the original image, with a 2 dp value
                // passed to the loader.
                UserAvatarLoader.loadAvatar(decorateView, CurrentUserProvider.getUserInfo(), ResourceUtils.dpToPx(2.0F), ImageSourceType.ORIGIN_IMAGE);
                // 清空原先选择的
                setConfirmEnabled(false);
            }
        });
        recyclerView.setAdapter(adapter);
        UserAvatarLoader.loadAvatar(decorateView, CurrentUserProvider.getUserInfo(), ResourceUtils.dpToPx(2.0F), ImageSourceType.ORIGIN_IMAGE);
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestPrivilegeList();
    }



    @Override
    protected void onItemSelected(int position) {
        // 选择
        PrivilegeAvatarInfo e = adapter.getItem(position);
        if (ObjectUtils.isNull(e)) {
            return;
        }

        // select uses the base class's start and end to decide whether the chosen entry changes
        // the preview; confirm is enabled even when it returns false.
        if (adapter.select(position, start, end)) {
            showDecoration(e);
        }

        setConfirmEnabled(true);
    }

    private void showDecoration(PrivilegeAvatarInfo e) {
        // Nothing is shown when no resource Uri is found; otherwise the frame image goes into the
        // decorate layer and 0, the value of View.VISIBLE, makes that layer visible.
        Uri uri = DownloadPrivilegeResKt.getResourceUri(e, false);
        if (ObjectUtils.isNotNull(uri)) {
            ImageLoader3.loadImage(uri.toString(), decorateView.getDecorateMiv());
            decorateView.setDecorateVisibility(0);
        }
    }

    @com.squareup.otto.Subscribe
    @Override
    public void onPrivilegeListHandler(PrivilegeListHandler.Result result) {
        super.onPrivilegeListHandler(result);
    }


    @com.squareup.otto.Subscribe
    @Override
    public void onDecorationEquipResult(PrivilegeUpdateHandler.Result result) {
        super.onDecorationEquipResult(result);
    }
}
