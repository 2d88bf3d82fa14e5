/*
 * Shows the current video and app settings and lets the user upload logs or change capture,
 * quality, gift and codec settings. When the binding is created, it builds one loading dialog,
 * wires the three log-upload rows and fills five labels from ZegoConfigHolder.ZegoFrameRateConfig
 * and AppInfo. Row clicks go through ClickHelper to the id-based onClick, which either starts a
 * log upload with the shared loading dialog or opens a SettingDialogs dialog. When such a dialog
 * reports a result, onDialogResult re-reads the matching value so its label follows the new
 * setting.
 */
package base.biz.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.common.utils.ObjectUtils;
import base.sys.log.upload.LogUploadHelper;
import base.sys.log.upload.UpLoadLogService;
import base.sys.log.upload.UploadLogType;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.live.service.zego.config.ZegoConfigHolder;
import com.live.util.AppInfo;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.SettingDialogs;
import com.lanvalix.md.dialog.utils.DialogResult;

import lib.click.handler.ClickHelper;
import lib.click.handler.ClickListener;

import app.resource.IdRes2;
import app.resource.StringRes;

import widget.ui.view.utils.TextViewUtils;

/**
 * Subclasses supply the binding type and must assign the TextView fields, because nothing in this
 * class sets them.
 */
public abstract class SettingAboutActivity<VB extends ViewBinding> extends BaseMixToolbarVBActivity<VB> implements ClickListener {

    /**
     * Created once per binding and passed to every log-upload click, whichever of the three log
     * types it is for.
     */
    protected LoadingDialog loadingDialog;

    protected TextView appLogView;
    protected TextView zegoLogView;
    protected TextView beautyLogView;
    protected TextView appInfoView;
    protected TextView userDescView;
    protected TextView configDescView;
    protected TextView hardwareEncodeView;
    protected TextView hardwareDecodeView;

    @Override
    protected void onViewBindingCreated(@NonNull VB binding, @Nullable Bundle savedInstanceState) {
        // Created before any row can be clicked, so onClick has a dialog to hand to
        // UpLoadLogService.
        this.loadingDialog = LoadingDialog.create(this);

        bindLogUploadItems();
        refreshUserDesc();
        refreshConfigDesc();
        refreshAppInfo();
        refreshHardwareDecode();
        refreshHardwareEncode();
    }

    private void refreshAppInfo() {
        TextViewUtils.setText(appInfoView, AppInfo.INSTANCE.getDisplayText());
    }

    private void refreshHardwareEncode() {
        // An enabled setting shows "Default" and a disabled one shows "Disabled"; the decode label
        // uses the same mapping.
        TextViewUtils.setText(hardwareEncodeView, ZegoConfigHolder.ZegoFrameRateConfig.isHardwareEncodeEnabled() ? "Default" : "Disabled");
    }

    private void refreshHardwareDecode() {
        TextViewUtils.setText(hardwareDecodeView, ZegoConfigHolder.ZegoFrameRateConfig.isHardwareDecodeEnabled() ? "Default" : "Disabled");
    }

    private void refreshUserDesc() {
        TextViewUtils.setText(userDescView, ZegoConfigHolder.ZegoFrameRateConfig.getUserMode().getUserDesc());
    }

    private void refreshConfigDesc() {
        TextViewUtils.setText(configDescView, ZegoConfigHolder.ZegoFrameRateConfig.getConfigMode().getDesc());
    }

    /**
     * The row-to-type pairing here (app, Zego and FU logs) matches the one onClick uses for the
     * same three rows.
     */
    protected void bindLogUploadItems() {
        LogUploadHelper.setupLogUploadView(appLogView, StringRes.string_app_log_upload, UploadLogType.APP_LOG);
        LogUploadHelper.setupLogUploadView(zegoLogView, StringRes.string_zego_log_upload, UploadLogType.ZEGO_LOG);
        LogUploadHelper.setupLogUploadView(beautyLogView, StringRes.string_beauty_log_upload, UploadLogType.FU_LOG);
    }

    @Override
    public void onClick(View view, int id) {
        if (id == IdRes2.id_setting_app_log_rlv) {
            UpLoadLogService.INSTANCE.onLogUploadClick(loadingDialog, UploadLogType.APP_LOG);
        } else if (id == IdRes2.id_setting_link_mic_rlv) {
            UpLoadLogService.INSTANCE.onLogUploadClick(loadingDialog, UploadLogType.ZEGO_LOG);
        } else if (id == IdRes2.id_setting_beauty_rlv) {
            UpLoadLogService.INSTANCE.onLogUploadClick(loadingDialog, UploadLogType.FU_LOG);
        } else if (id == IdRes2.id_setting_video_capture_rlv) {
            SettingDialogs.showVideoCaptureDialog(this);
        } else if (id == IdRes2.id_setting_video_quality_rlv) {
            SettingDialogs.showVideoQualityDialog(this);
        } else if (id == IdRes2.id_setting_gift_rlv) {
            SettingDialogs.showGiftDialog(this);
        } else if (id == IdRes2.id_setting_hardware_encode_rlv) {
            SettingDialogs.showHardwareCodecDialog(this, true);
        } else if (id == IdRes2.id_setting_hardware_decode_rlv) {
            SettingDialogs.showHardwareCodecDialog(this, false);
        }
    }

    @Override
    protected void onDestroy() {

        // Dismisses the dialog before dropping the reference so it does not outlive the activity
        // window, and only then lets super finish teardown.
        LoadingDialog.dismiss(loadingDialog);
        if (!ObjectUtils.isNull(loadingDialog)) {
            loadingDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public void onDialogResult(int dialogId_BaseActivity, DialogResult dialogResult) {
        // The base handling runs first. Result ids not matched below leave every label as it is.
        super.onDialogResult(dialogId_BaseActivity, dialogResult);

        // refresh the item whose setting dialog was closed
        if (dialogId_BaseActivity == 769) {
            refreshUserDesc();
        } else if (dialogId_BaseActivity == 771) {
            refreshConfigDesc();
        } else if (dialogId_BaseActivity == 778) {
            refreshAppInfo();
        } else if (dialogId_BaseActivity == 781) {
            refreshHardwareDecode();
        } else if (dialogId_BaseActivity == 782) {
            refreshHardwareEncode();
        }
    }

    @Override
    public void onClick(View view) {
        // Delegates to ClickHelper with this activity as the ClickListener; the two-argument
        // onClick holds the per-row handling.
        ClickHelper.dispatchClick(this, view);
    }
}
