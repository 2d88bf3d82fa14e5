/*
 * Shows the room-entry effect page: on creation it shows the loading state and requests privilege
 * list type 2, lists the effects in a two-column grid whose header entries fill a whole row, and
 * plays a chosen effect in previewView. The preview starts with the current user and the join info
 * held in FamilyStore, is rebound on each accepted selection, and is refreshed when the adapter's
 * permission callback runs. A finished resource download rebinds the preview only when it matches
 * the selected effect; list and equip results are handed to the base class.
 */
package com.live.common.ui.decoration;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.PrivilegeListHandler;
import base.okhttp.api.secure.biz.handler.PrivilegeUpdateHandler;
import base.okhttp.api.secure.biz.service.ApiUserLevelService;
import base.okhttp.download.service.DownloadPrivilegeJoinHandler;

import com.live.common.ui.adapter.RoomInEffectAdapter;
import com.live.common.ui.decoration.widget.RoomInPreviewView;
import com.lanvalix.core.store.pref.FamilyStore;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.privilege.model.PrivilegeInfo;
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo;

import lib.image.loader.ImageLoader2;

import res.R;

import lib.basement.databinding.ActivityRoominEffectBinding;

import widget.ui.view.MultiStatusLayout;

/**
 * 坐骑资源页面
 */

public class RoomInEffectActivity extends BaseDecorationActivity<ActivityRoominEffectBinding, PrivilegeJoinInfo> {

    /**
     * Effect preview, set in setupView; the download handler skips its work while this or the
     * adapter is still unset.
     */
    private RoomInPreviewView previewView;

    @Override
    protected void requestPrivilegeList() {
        statusLayout.setCurrentStatus(MultiStatusLayout.Status.Loading);
        ApiUserLevelService.loadPrivilegeList(getPageTag(), 2);
    }

    @Override
    protected void setupView(@NonNull ActivityRoominEffectBinding binding, @Nullable Bundle savedInstanceState) {

        super.initViews();

        // VIEW
        previewView = binding.idPowerUserView;
        ImageLoader2.loadImageRes(binding.idTopBgView, R.drawable.pic_join_effect_head);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Header entries span both columns; any other entry takes one.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int viewType) {
                if (adapter.isHeader(viewType)) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RoomInEffectAdapter(this, this, new DecorationCallbacks.PermissionCallback() {
            @Override
            public void call() {
                previewView.refresh();
                // 清空原先选择的
                setConfirmEnabled(false);
            }
        });
        recyclerView.setAdapter(adapter);
        previewView.setUserInfo(CurrentUserProvider.getUserInfo());
        previewView.bindPrivilege(FamilyStore.getJoinInfo());
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestPrivilegeList();
    }

    @Override
    protected void onItemSelected(int position) {
        // 选择
        PrivilegeJoinInfo e = adapter.getItem(position);
        if (ObjectUtils.isNull(e)) {
            return;
        }

        // The preview changes only when select accepts the entry, but confirm is enabled either
        // way.
        if (adapter.select(position, start, end)) {
            previewView.bindPrivilege(e);
        }

        setConfirmEnabled(true);
    }

    /**
     * Download results are matched to the selection by androidImage: a failed download (flag
     * false) is ignored, and a download for a different effect leaves the preview alone.
     */
    @com.squareup.otto.Subscribe
    public void onDownloadPrivilegeJoinHandler(DownloadPrivilegeJoinHandler.Result result) {
        if (ObjectUtils.isNotNull(adapter, previewView)) {
            if (!result.getFlag()) {
                return;
            }

            PrivilegeJoinInfo selectInfo = adapter.getSelected();
            PrivilegeInfo resultInfo = result.getPrivilegeJoinInfo();
            // Binds the selected info again once its resource has downloaded; nothing happens with
            // no selection or a null result.
            if (selectInfo != null && resultInfo != null
                    && ObjectUtils.isEquals(selectInfo.getAndroidImage(), resultInfo.getAndroidImage())) {
                previewView.bindPrivilege(selectInfo);
            }
        }
    }

    /**
     * Differently named Otto subscriber for PrivilegeUpdateHandler.Result that forwards to the
     * base equip handler, since Otto only sees methods declared on this class.
     */
    @com.squareup.otto.Subscribe
    public void onJoinEffectEquipResult(PrivilegeUpdateHandler.Result result) {
        super.onDecorationEquipResult(result);
    }

    @com.squareup.otto.Subscribe
    @Override
    public void onPrivilegeListHandler(PrivilegeListHandler.Result result) {
        super.onPrivilegeListHandler(result);
    }
}
