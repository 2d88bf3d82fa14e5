/*
 * Password entry dialog with a visibility toggle, a confirm button and a forgot-password link,
 * reporting to a callback set by the static show methods. A nested watcher keeps the trimmed text,
 * enables confirm only when it is non-empty, and handles both toggle and confirm clicks. Each
 * action copies the callback, dismisses, and then calls the copy, because onDetach nulls the
 * field.
 */
package com.lanvalix.md.pay.security.dialog;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import base.common.utils.ObjectUtils;
import base.widget.dialog.BaseFeaturedDialogFragment;

import ui.res.R;

import widget.ui.view.MultiStatusImageView;
import widget.ui.view.TextWatcherAdapter;
import widget.ui.view.utils.ViewUtil;

public class PasswordVerifyDialog extends BaseFeaturedDialogFragment {

    // Views
    private EditText passwordInput;
    private MultiStatusImageView statusImage;
    private View confirmButton;

    // Callback
    private PasswordVerifyCallback callback;

    public static void show(Fragment parent, PasswordVerifyCallback callback) {
        PasswordVerifyDialog fragment = new PasswordVerifyDialog();
        fragment.callback = callback;
        fragment.show(parent, "PasswordVerify");
    }

    public static void show(FragmentActivity activity, PasswordVerifyCallback callback) {
        PasswordVerifyDialog fragment = new PasswordVerifyDialog();
        fragment.callback = callback;
        fragment.show(activity, "PasswordVerify");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_pswsecurity_password_verify;
    }

    @Override
    protected void initViews(View layoutView, @NonNull LayoutInflater inflater) {
        // 关闭按钮
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, layoutView.findViewById(R.id.id_close_iv));

        // Views
        passwordInput = (EditText) layoutView.findViewById(R.id.id_input_edit_text);
        statusImage = (MultiStatusImageView) layoutView.findViewById(R.id.id_psw_status_msiv);
        confirmButton = layoutView.findViewById(R.id.id_confirm_btn);

        // Listeners
        PasswordInputWatcher watcher = new PasswordInputWatcher();
        passwordInput.addTextChangedListener(watcher);
        ViewUtil.setOnClickListener(watcher, statusImage, confirmButton);
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copied before dismiss because dismissal can lead to onDetach clearing the field.
                PasswordVerifyCallback current = callback;
                dismiss();
                if (ObjectUtils.isNotNull(current)) {
                    current.onForgetPassword();
                }
            }
        }, layoutView.findViewById(R.id.id_psw_forget_ll));

        // 默认值
        ViewUtil.setEnabled(confirmButton, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    private class PasswordInputWatcher extends TextWatcherAdapter implements View.OnClickListener {

        // 用户键入的密码
        private String text;

        /**
         * Whitespace-only input trims to empty and keeps confirm disabled; for example, "  ab "
         * stores "ab" and enables confirm.
         */
        @Override
        public void afterTextChanged(Editable s) {
            text = s.toString().trim();
            ViewUtil.setEnabled(confirmButton, !ObjectUtils.isEmpty(text));
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // Swapping the transformation method moves the cursor, so it is placed back at the
            // stored text's length, or at 0 before any typing.
            if (viewId == R.id.id_psw_status_msiv) {
                statusImage.toggleImageStatus();

                boolean isPositive = statusImage.isPositiveStatus();
                // Positive status shows the text in the clear; otherwise it is masked.
                passwordInput.setTransformationMethod(
                        isPositive ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                passwordInput.setSelection(ObjectUtils.isNotNull(text) ? text.length() : 0); // 重新设置将光标设置在当前的输入的位置

            } else if (viewId == R.id.id_confirm_btn) {
                // Passes the trimmed text, not the raw field contents, to onPasswordConfirm.
                PasswordVerifyCallback current = callback;
                String currentText = text;
                dismiss();
                if (ObjectUtils.isNotNull(current)) {
                    current.onPasswordConfirm(currentText);
                }
            }
        }
    }


    /**
     * 支付密码确认回调逻辑定义
     */
    public interface PasswordVerifyCallback {
        void onPasswordConfirm(String text);

        void onForgetPassword();
    }
}
