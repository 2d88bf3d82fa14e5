/*
 * Collects an invite code in a dialog and hands it to a registered listener. initViews finds the
 * input field and the activate button. The button is enabled only while the input holds text, and
 * a tap on it passes the text to the listener and dismisses the dialog. The keyboard opens once
 * the view is created. The input is cleared on every dismiss, so showing the same instance again
 * starts with an empty field.
 */
package com.lanvalix.md.pay.fragment.InviteCode;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.widget.dialog.BaseFeaturedDialogFragment;

import lib.basement.R;

import widget.ui.view.utils.KeyboardUtils;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

public class EnterDialogFragment extends BaseFeaturedDialogFragment {

    private EditText codeEditText;
    private View activateButton;
    /**
     * This is set through setInviteCodeListener. If it is still null when activate is tapped, the
     * tap does nothing and the dialog stays open.
     */
    private OnInviteCodeEnteredListener inviteCodeListener;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_invite_code_enter;
    }

    @Override
    protected void initViews(View containerView, @NonNull LayoutInflater inflater) {
        super.initViews(containerView, inflater);
        codeEditText = containerView.findViewById(R.id.et_invite_code);
        activateButton = containerView.findViewById(R.id.btn_activate);

        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // This runs after every edit, so deleting the last character disables the button
                // again. Until the first edit, the button keeps whatever enabled state the layout
                // gives it.
                activateButton.setEnabled(editable.length() > 0);
            }
        });

        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing happens only after the listener has received the code. Without a
                // listener, the entered text stays in place.
                if (inviteCodeListener != null) {
                    inviteCodeListener.onInviteCodeEntered(codeEditText.getText().toString());
                    dismiss();
                }
            }
        });
        //点击关闭dialog
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, containerView.findViewById(R.id.iv_close));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the field on dismiss means that reopening this fragment shows an empty input
        // rather than the last code typed.
        TextViewUtils.setText(codeEditText, "");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Opens the keyboard on the code field as soon as the view exists, so the user can type at
        // once.
        KeyboardUtils.openSoftKeyboard(codeEditText);
    }

    /**
     * The callback receives the raw field text. It is not trimmed or checked here.
     */
    public interface OnInviteCodeEnteredListener {
        void onInviteCodeEntered(String inviteCode);
    }

    public void setInviteCodeListener(OnInviteCodeEnteredListener listener) {
        inviteCodeListener = listener;
    }
}
