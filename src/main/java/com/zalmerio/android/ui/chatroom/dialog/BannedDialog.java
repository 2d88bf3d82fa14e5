/*
 * Shows a one-button notice built on TipAlertDialog: the divider and confirm button are hidden,
 * and the remaining cancel button is relabelled with the confirm string. That button closes the
 * dialog and, when the host is a LiveActivity, finishes that screen as well.
 */
package com.zalmerio.android.ui.chatroom.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.chatroom.LiveActivity;

public class BannedDialog extends TipAlertDialog {
    @BindView(R.id.btn_cancel)
    Button mCancelBtn;
    @BindView(R.id.btn_confirm)
    Button mConfirmBtn;
    /**
     * Stores title and content as fragment arguments, which survive the fragment being recreated.
     */
    public static BannedDialog newInstance(String title, String content) {
        BannedDialog dialog = new BannedDialog();
        Bundle args = new Bundle();
        args.putString("tip_title", title);
        args.putString("tip_content", content);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.divider_private_chat).setVisibility(View.GONE);
        mConfirmBtn.setVisibility(View.GONE);
        mCancelBtn.setText(getString(R.string.global_confirm));
    }


    /**
     * In a LiveActivity the host screen is finished as well as the dialog; any other host keeps
     * running and only the dialog closes.
     */
    @OnClick(R.id.btn_cancel)
    @Override
    public void onClickCancel(View view) {
        if (getActivity() instanceof LiveActivity) {
            getActivity().finish();
            this.dismiss();
        } else {
            this.dismiss();
        }
    }
}
