/*
 * Links a social account to the signed-in account. onCreate reads the login type from the intent
 * and starts third-party sign-in tagged with this page's tag. The result comes back as an event
 * bus message: either a full AuthResult carrying a user id or, for Facebook, an AuthTokenResult.
 * Either one triggers bindAccount with the loading dialog shown. The bind response hides the
 * dialog, sets RESULT_OK on success or passes the error to ApiErrorHandler, and finishes the page.
 */
package base.auth.bind;

import android.app.Activity;
import android.os.Bundle;

import base.auth.model.AuthResult;
import base.auth.model.AuthTokenResult;
import base.auth.model.LoginType;
import app.auth.log.AuthLog;
import base.auth.utils.AuthStarter;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.account.AccountBindResult;
import base.okhttp.api.secure.biz.account.ApiBizAccountBindKt;
import base.widget.activity.BaseTransitionActivity;

import com.facebook.AccessToken;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;

import event.bus.annotation.EventSubscribe;

import ui.res.Strings;

public class BindSocialActivity extends BaseTransitionActivity {

    private LoadingDialog progressDialog;

    @EventSubscribe
    public void onAuthResult(AuthResult result) {
        AuthLog.INSTANCE.d("Bind onAuthResult:" + result);
        // Results arrive as broadcast events, so the sender tag check keeps another screen's
        // sign-in from being bound here.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        if (result.flag) {
            AuthLog.INSTANCE.d("Bind onAuthSuccess:" + result.sender + "," + result.authUser.getLoginType());
            ApiBizAccountBindKt.bindAccount(getPageTag(), result.authUser.getOid(), result.authUser.getLoginType());
            LoadingDialog.showDialog(progressDialog);
        } else {
            ToastUtils.showToast(Strings.string_payment_failed);
            finish();
        }
    }

    @EventSubscribe
    public void onAuthTokenResult(AuthTokenResult result) {
        AuthLog.INSTANCE.d("Bind onAuthTokenResult:" + result);
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        if (result.flag) {
            LoginType loginType = result.getLoginType();
            // Only Facebook tokens lead to a bind request; for any other login type, and for a
            // failed token result, this handler does nothing.
            if (LoginType.Facebook == loginType) {
                // The Facebook user id comes from the SDK's current access token, not from the
                // event.
                String userId = AccessToken.getCurrentAccessToken().getUserId();
                ApiBizAccountBindKt.bindAccount(getPageTag(), userId, loginType);
                LoadingDialog.showDialog(progressDialog);
            }
        }
    }

    @EventSubscribe
    public void onBindPostForResult(AccountBindResult result) {
        AuthLog.INSTANCE.d("Bind onBindPostForResult:" + result);
        if (result.isSenderEqualTo(getPageTag())) {
            LoadingDialog.hideDialog(progressDialog);
            if (result.getFlag()) {
                ToastUtils.showToast(Strings.string_success);
                setResult(Activity.RESULT_OK);
            } else {
                ApiErrorHandler.handleError(result, false);
            }
            // The page finishes after success and after failure alike, so each page makes one bind
            // attempt.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = LoadingDialog.create(this);

        // A missing "type" extra falls back to 0 before LoginType.valueOf converts it.
        LoginType loginType = LoginType.valueOf(getIntent().getIntExtra("type", 0));
        AuthLog.INSTANCE.d("Bind Social onCreate:" + loginType);
        AuthStarter.startAuth(this, getPageTag(), loginType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingDialog.dismissDialog(progressDialog);
    }
}
