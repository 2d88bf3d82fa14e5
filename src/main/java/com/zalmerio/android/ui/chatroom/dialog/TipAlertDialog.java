/*
 * A dialog fragment that shows a title and text taken from its arguments, with two buttons that
 * both just dismiss it.
 */
package com.zalmerio.android.ui.chatroom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalmerio.android.R;

/**
 * A tip over a room: its title and text (the "tip_title" and "tip_content" arguments) and two
 * buttons, each of which closes it.
 */
public class TipAlertDialog extends DialogFragment {
    /**
     * Set up through ButterKnife.bind in onViewCreated and usable only until onDestroyView unbinds
     * them.
     */
    TextView mTipTitleTv;
    TextView mTipContentTv;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_tip_alert, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        // Without arguments, the two views keep whatever the layout gives them; a missing key
        // yields null, which setText shows as empty.
        if (args != null) {
            mTipTitleTv.setText(args.getString("tip_title"));
            mTipContentTv.setText(args.getString("tip_content"));
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the fragment's view is torn down, so the fields no longer point at the
        // destroyed views.
        unbinder.unbind();
        super.onDestroyView();
    }

    public void onClickCancel(View view) {
        dismiss();
    }

    public void onClickConfirm(View view) {
        dismiss();
    }
}
