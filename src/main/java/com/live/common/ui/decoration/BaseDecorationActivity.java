package com.live.common.ui.decoration;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.AppIds;
import app.res.AppStrings;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.PrivilegeListHandler;
import base.okhttp.api.secure.biz.handler.PrivilegeUpdateHandler;
import base.okhttp.api.secure.biz.service.ApiUserLevelService;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo;
import com.lanvalix.data.privilege.model.PrivilegeInfo;
import com.lanvalix.md.dialog.ToastUtils;
import com.live.common.ui.adapter.DecorationAdapter;

import widget.ui.view.MultiStatusLayout;

/**
 * A page of the decorations of one kind (avatar frames, room-entry effects) by the level that opens
 * them: a tap on one that the user's level has opened previews it, and confirm wears it.
 */
public abstract class BaseDecorationActivity<VB extends ViewBinding, T extends PrivilegeInfo> extends BaseMixToolbarVBActivity<VB> implements View.OnClickListener {

    protected MultiStatusLayout statusLayout;
    protected RecyclerView recyclerView;
    protected DecorationAdapter<T> adapter;
    /** the levels the user has reached: a decoration opens at a level from start to end */
    protected int start, end;
    private TextView confirmButton;

    @Override
    protected void onViewBindingCreated(@NonNull VB binding, @Nullable Bundle savedInstanceState) {
        setupView(binding, savedInstanceState);
    }

    /** Finds the list, its status and the confirm button; the user's level bounds the choice. */
    protected void initViews() {
        statusLayout = findViewById(AppIds.id_decoration_status_msl);
        recyclerView = findViewById(AppIds.id_decoration_rv);
        confirmButton = findViewById(AppIds.id_decoration_confirm_btn);
        confirmButton.setOnClickListener(v -> confirm());
        View retry = statusLayout.findViewById(AppIds.id_internal_refresh_icon);
        if (retry != null) {
            retry.setOnClickListener(v -> requestPrivilegeList());
        }
        start = 0;
        end = PayStateUtils.getUserGrade();
        setConfirmEnabled(false);
    }

    protected void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
    }

    /** A decoration of the list was tapped. */
    @Override
    public void onClick(View v) {
        int position = recyclerView.getChildAdapterPosition(v);
        if (position != RecyclerView.NO_POSITION) {
            onItemSelected(position);
        }
    }

    private void confirm() {
        T selected = adapter == null ? null : adapter.getSelected();
        if (selected != null) {
            setConfirmEnabled(false);
            ApiUserLevelService.updatePrivilege(getPageTag(), selected instanceof PrivilegeAvatarInfo ? 1 : 2, selected.getPid());
        }
    }

    public void onPrivilegeListHandler(PrivilegeListHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag()) || ObjectUtils.isNull(adapter)) {
            return;
        }
        if (!result.getFlag() || result.getPrivilegeLists() == null) {
            statusLayout.setCurrentStatus(MultiStatusLayout.Status.Failed);
            return;
        }
        adapter.setSections(result.getPrivilegeLists());
        statusLayout.setCurrentStatus(adapter.getItemCount() == 0 ? MultiStatusLayout.Status.Empty : MultiStatusLayout.Status.Normal);
    }

    /** The server's answer to confirm: the decoration is worn, or the choice can be made again. */
    public void onDecorationEquipResult(PrivilegeUpdateHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        if (result.getFlag()) {
            ToastUtils.showToast(AppStrings.string_decoration_worn);
        } else {
            setConfirmEnabled(true);
            ToastUtils.showToast(result.getErrorMsg());
        }
    }

    protected abstract void requestPrivilegeList();

    protected abstract void setupView(@NonNull VB binding, @Nullable Bundle savedInstanceState);

    protected abstract void onItemSelected(int position);
}
