package com.lanvalix.md.pay.security;

import android.text.TextUtils;

import base.auth.bind.AccountBindManager;
import base.okhttp.api.secure.biz.account.ApiBizAccountPayPwd;
import base.okhttp.api.secure.biz.handler.PayPwdVerifyHandler;
import base.widget.activity.BaseActivity;

import com.lanvalix.event.bus.EventBus;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.pay.security.dialog.PasswordVerifyDialog;
import com.lanvalix.md.pay.security.event.SecurityPasswordIgnoreEvent;
import com.zalmerio.android.R;

import event.bus.annotation.EventSubscribe;

/**
 * Asks for the pay password before diamonds or coins leave the wallet. With no password set there
 * is nothing to ask; either way a passed check is a {@link SecurityPasswordIgnoreEvent} with the
 * action's type and data.
 */
public class SecurityPasswordHelper {

    /** Reads whether the user has a pay password. */
    public static void init() {
        ApiBizAccountPayPwd.payPwdGet();
    }

    public static void verify(BaseActivity activity, final int type, final Object data) {
        if (!AccountBindManager.isPayPasswordSet()) {
            new SecurityPasswordIgnoreEvent(type, data).post();
            return;
        }
        PasswordVerifyDialog.show(activity, new PasswordVerifyDialog.PasswordVerifyCallback() {
            @Override
            public void onPasswordConfirm(String text) {
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                Verification verification = new Verification(type, data);
                EventBus.register(verification);
                ApiBizAccountPayPwd.verifyPayPwd(verification, text);
            }

            @Override
            public void onForgetPassword() {
            }
        });
    }

    /** The helper shows no alert dialogs of its own: the screen handles every result. */
    public static boolean handleDialogResult(BaseActivity activity, int requestCode, DialogWhich which) {
        return false;
    }

    /** One password check in flight: its answer lets the action go on or tells the error. */
    static class Verification {
        final int type;
        final Object data;

        Verification(int type, Object data) {
            this.type = type;
            this.data = data;
        }

        @EventSubscribe
        public void onPayPwdVerifyResult(PayPwdVerifyHandler.Result result) {
            if (!result.isSenderEqualTo(this)) {
                return;
            }
            EventBus.unregister(this);
            if (result.getFlag()) {
                new SecurityPasswordIgnoreEvent(type, data).post();
            } else {
                ToastUtils.showToast(R.string.string_security_password_wrong);
            }
        }
    }
}
