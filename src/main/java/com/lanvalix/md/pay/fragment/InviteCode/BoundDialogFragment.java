/*
 * Shows a dialog built from the fragment_invite_code_bound layout that holds an InviteInfo and
 * closes from its close icon. It is meant not to close when the user taps outside it.
 * setInviteInfo only stores the value, so it can be called before or after the views are built.
 */
package com.lanvalix.md.pay.fragment.InviteCode;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.syncbox.model.live.goods.InviteInfo;
import base.widget.dialog.BaseFeaturedDialogFragment;

import lib.basement.R;

import widget.ui.view.utils.ViewUtil;

public class BoundDialogFragment extends BaseFeaturedDialogFragment {

    /**
     * Invite details supplied by the caller. This is null until setInviteInfo runs, and initViews
     * acts on it only when it is non-null.
     */
    private InviteInfo inviteInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_invite_code_bound;
    }

    @Override
    protected void initViews(View containerView, @NonNull LayoutInflater inflater) {
        super.initViews(containerView, inflater);
        //点击关闭dialog
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, containerView.findViewById(R.id.iv_close));

        if (inviteInfo != null) {
            setInviteInfo(inviteInfo);
        }
    }


    public void setInviteInfo(InviteInfo inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = getDialog();
        if (ObjectUtils.nonNull(dialog)) {
            dialog.setCanceledOnTouchOutside(false);//防止点击外部消失
        }
    }

    /**
     * By onStart the dialog exists, so the outside-touch rule is applied here. The null check
     * covers a fragment that is not shown as a dialog, where getDialog returns null.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (ObjectUtils.nonNull(dialog)) {
            dialog.setCanceledOnTouchOutside(false);//防止点击外部消失
        }
    }
}
