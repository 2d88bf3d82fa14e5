/*
 * Confirms a login request from a scanned QR code, whose text arrives as the "content" intent
 * extra. Tapping login reports that text tagged with this page and shows a loading dialog. The
 * reply comes back as a QRcodeLoginHandler.Result event filtered by the same tag. Success closes
 * the screen, code 7 switches to an error state, and other failures show a message and close.
 * Cancel goes back and closes.
 */
package base.sys.qrcode;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.ColorRes2;
import app.res.StringRes2;

import base.common.utils.ResourceUtils;
import base.common.utils.ObjectUtils;
import base.net.minisock.handler.QRcodeLoginHandler;
import base.okhttp.api.secure.ApiErrorHandler;
import base.widget.activity.BaseActivity;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.route.ActivityHelper;

import lib.net.api.qrcode.QRLoginReporter;
import lib.socket.core.entity.RspHeadEntity;

import core.app.config.AppConfig;

import event.bus.annotation.EventSubscribe;

import lib.basement.databinding.ActivityQrcodeLoginUserBinding;
import lib.view.click.ActivityClickListener;

import widget.qrcode.utils.QRLog;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

public class QRLoginActivity extends BaseMixToolbarVBActivity<ActivityQrcodeLoginUserBinding> {


    /**
     * The scanned login payload taken from the intent; an empty value makes the screen finish.
     */
    private String loginContent;
    /**
     * Shown while a report is pending; it is dismissed when a matching result arrives or in
     * onDestroy.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingDialog.dismiss(loadingDialog);
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityQrcodeLoginUserBinding binding, @Nullable Bundle savedInstanceState) {

        setupToolbar();

        loginContent = getIntent().getStringExtra("content");
        if (ObjectUtils.isEmpty(loginContent)) {
            finish();
        }

        loadingDialog = LoadingDialog.create(this);

        binding.idQrcodeLoginTv.setOnClickListener(new ActivityClickListener(this) {
            @Override
            protected void onActivityClick(View v, BaseActivity activity) {
                QRLoginReporter.report(QRLoginActivity.this.getPageTag(), loginContent);
                LoadingDialog.show(loadingDialog);
            }
        });

        binding.idQrcodeLoginCancelTv.setOnClickListener(new ActivityClickListener(this) {
            @Override
            protected void onActivityClick(View v, BaseActivity activity) {
                ActivityHelper.onBack(activity);
                activity.finish();
            }
        });
    }

    @EventSubscribe
    public void onQRcodeLoginHandler(QRcodeLoginHandler.Result localResult) {
        // Results sent for other pages leave this screen and its loading dialog untouched.
        if (localResult.isSenderEqualTo(getPageTag())) {
            LoadingDialog.dismiss(loadingDialog);

            // When flag is false, errorCode is handed to ApiErrorHandler and the screen closes.
            if (localResult.flag) {
                RspHeadEntity headEntity = localResult.rspHeadEntity;
                QRLog.d("onQRcodeLoginHandler:" + headEntity);
                if (headEntity.isSuccess()) {
                    finish();
                } else if (headEntity.code == 7) {
                    // Code 7 switches the page to the QR code error state with a sign-in-again action
                    showErrorState();
                } else {
                    // The failure message is formatted with the app name from AppConfig.
                    ToastUtils.show(ResourceUtils.getString(StringRes2.qrcode_scan_fail, AppConfig.getAppName()));
                    finish();
                }
            } else {
                ApiErrorHandler.handleError(localResult.errorCode);
                finish();
            }
        }
    }

    private void showErrorState() {
        // Without a binding there are no views to update, so the method returns without changes.
        if (null == getViewBinding()) {
            return;
        }

        TextViewUtils.setTextColorRes(getViewBinding().idQrcodeLoginWebTv, ColorRes2.colorFFF3B30);
        TextViewUtils.setText(getViewBinding().idQrcodeLoginWebTv, StringRes2.qrcode_string_signin_qrcode_error);
        TextViewUtils.setText(getViewBinding().idQrcodeLoginTv, StringRes2.qrcode_string_signin_again);
        ViewVisibleUtils.setGone(getViewBinding().idQrcodeLoginCancelTv);
        // Rebinding the login button to go back and close means another tap no longer reports the
        // content; cancel is hidden because this button now does its job.
        getViewBinding().idQrcodeLoginTv.setOnClickListener(new ActivityClickListener(this) {
            @Override
            protected void onActivityClick(View v, BaseActivity activity) {
                ActivityHelper.onBack(activity);
                activity.finish();
            }
        });
    }
}
