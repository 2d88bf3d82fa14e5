/*
 * Base screen for one authorisation flow. A subclass runs its own login and ends by calling one of
 * the three completion methods; each posts a result event whose sender is the "tag" intent extra,
 * then finishes the activity. onCreate must run before those calls so authTag and the
 * non-cancelable loading dialog exist, and onDestroy dismisses the dialog.
 */
package base.auth.utils;

import android.os.Bundle;

import androidx.annotation.Nullable;

import base.auth.model.AuthResult;
import base.auth.model.AuthTokenResult;
import base.auth.model.AuthUser;
import base.auth.model.LoginType;
import app.auth.log.AuthLog;
import base.common.utils.ObjectUtils;
import base.widget.activity.BaseTransitionActivity;

import com.lanvalix.event.bus.EventBus;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;

import resource.base.StringRes;

public abstract class BaseAuthActivity extends BaseTransitionActivity {
    protected String authTag;
    protected LoadingDialog loadingDialog;

    /**
     * Shows errorMsg when it is non-empty, else the generic failure string; errorInfo only goes to
     * the log. The posted result has a null user.
     */
    protected void authFailed(LoginType loginType, String errorInfo, String errorMsg) {
        AuthLog.INSTANCE.d("onAuthFailed LoginType:" + loginType + "," + errorInfo);
        if (ObjectUtils.isEmpty(errorMsg)) {
            ToastUtils.showRes(StringRes.string_failed);
        } else {
            ToastUtils.show(errorMsg);
        }
        EventBus.post(new AuthResult(this.authTag, false, loginType, null));
        finish();
    }

    protected void authSucceeded(LoginType loginType, AuthUser authUser) {
        AuthLog.INSTANCE.d("onAuthSuccess LoginType:" + loginType);
        EventBus.post(new AuthResult(this.authTag, true, loginType, authUser));
        finish();
    }

    protected void authTokenSucceeded(LoginType loginType, String authToken) {
        AuthLog.INSTANCE.d("onAuthTokenSuccess LoginType:" + loginType);
        EventBus.post(new AuthTokenResult(this.authTag, true, loginType, authToken));
        finish();
    }

    @Override
    protected boolean isTransitionEnabled() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadingDialog = LoadingDialog.create(this);
        this.loadingDialog.setCancelable(false);
        // Null when the launching intent has no "tag" extra; it becomes the sender of every result
        // this activity posts.
        this.authTag = getIntent().getStringExtra("tag");
    }

    @Override
    protected void onDestroy() {
        LoadingDialog.dismiss(this.loadingDialog);
        super.onDestroy();
    }
}
