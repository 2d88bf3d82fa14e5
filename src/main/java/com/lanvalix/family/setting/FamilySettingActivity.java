/*
 * Edits a family's settings: its description, minimum join level, background image and auto-join
 * switch. Starting values come from intent extras, and each change is sent through
 * ApiFamilyService with its own sender tag. Results come back on the event bus as
 * CommonResultHandler.Result and are routed by tag in onSetBackgroundResult. A background is
 * either a preset id from MDImageSelectEvent, or a filtered image from MDImageFilterEvent that is
 * first uploaded with FileUploader; the resulting fid is then sent as the background. The loading
 * dialog covers the level request and the upload, and it is dismissed when a result arrives.
 */
package com.lanvalix.family.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.CommonResultHandler;
import base.okhttp.api.secure.biz.service.ApiFamilyService;
import base.okhttp.api.secure.upload.FileUploader;
import base.okhttp.api.secure.upload.UploadFileResult;
import base.common.utils.ObjectUtils;
import base.sys.utils.MDImageFilterEvent;
import base.sys.utils.MDImageSelectEvent;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.launcher.ActivityLauncher;
import com.lanvalix.router.FamilyInviteRouter;
import com.lanvalix.family.FamilySelectBgActivity;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;

import core.common.log.Logger;

import event.bus.annotation.EventSubscribe;

import app.res.IdRes2;
import app.res.StringRes;

import lib.basement.databinding.ActivityFamilySettingBinding;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

public class FamilySettingActivity extends BaseMixToolbarVBActivity<ActivityFamilySettingBinding> implements View.OnClickListener, SelectFamilyLevelDialogFragment.LevelSelectListener {

    /**
     * Defaults to 0 when the "familyId" extra is missing, and is sent with every settings request.
     */
    private int familyId;
    private String desc;
    private String newImagePath;
    private String uploadedFid;
    private boolean uploading;
    private int level;
    /**
     * Holds the level chosen on the wheel until the server confirms it, so that level keeps the
     * last confirmed value if the request fails.
     */
    private int pendingLevel;
    private boolean autoJoin;
    private LoadingDialog loadingDialog;
    /**
     * The current background id, passed to the picker as its current selection and replaced by a
     * preset id or an uploaded fid.
     */
    private String bgImageId;

    /**
     * All the results share one event type, so these suffixes on the page tag tell which request a
     * result answers.
     */
    private String levelSendTag = getPageTag() + "level";
    private String bgSendTag = getPageTag() + "background";
    private String applySendTag = getPageTag() + "apply";

    private void bindAutoJoinSwitch() {
        // The saved state is applied before the listener is attached, so showing the initial state
        // sends no request.
        getViewBinding().idFamilyApplySb.setSilentlyChecked(autoJoin);
        getViewBinding().idFamilyApplySb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sends 1 for on and 0 for off; a failed result under applySendTag flips the
                // switch back.
                ApiFamilyService.setFamilyAutoJoin(applySendTag, familyId, isChecked ? 1 : 0);
            }
        });
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this);
        // Shows the level with an "Lv" prefix, for example level 3 shows "Lv3".
        TextViewUtils.setText(getViewBinding().tvLowestLevel, "Lv" + level);
        ViewUtil.setOnClickListener(this, getViewBinding().rlFamilySettingDesc, getViewBinding().rlFamilySettingLevel, getViewBinding().rlFamilySettingBackground);
    }

    /**
     * The chosen level is kept pending while the request is sent. The level and label are updated
     * only when the level result reports success.
     */
    public void showLevelDialog() {
        // Opens the wheel at the current confirmed level, with this activity as the listener that
        // receives the choice.
        SelectFamilyLevelDialogFragment.Companion.newInstance(level, this).show(this, FamilySettingActivity.class.getName());
    }

    /** The level confirmed on the wheel, also by a wheel recreated with this screen. */
    @Override
    public void onLevelSelected(int selectedLevel) {
        pendingLevel = selectedLevel;
        loadingDialog.show();
        ApiFamilyService.setFamilyLevel(levelSendTag, familyId, selectedLevel);
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityFamilySettingBinding viewBinding, @Nullable Bundle savedInstanceState) {
        // Missing extras fall back to familyId 0, level 1 and auto-join off; desc may stay null.
        familyId = getIntent().getIntExtra("familyId", 0);
        level = getIntent().getIntExtra("level", 1);
        autoJoin = getIntent().getBooleanExtra("isAutoJoin", false);
        desc = getIntent().getStringExtra("desc");

        bgImageId = getIntent().getStringExtra("alread_set_family_bg");
        // An empty or missing background extra falls back to the default "family_detail_bg" id.
        if (TextUtils.isEmpty(bgImageId)) {
            bgImageId = "family_detail_bg";
        }

        initView();
        bindAutoJoinSwitch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //家族简介回调
        if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                desc = data.getStringExtra("desc");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes2.rl_family_setting_desc) {
            //简介
            FamilyInviteRouter.startFamilySettingDesc(this, desc, familyId, FamilySettingDescActivity.MODE_SAVE);
        } else if (v.getId() == IdRes2.rl_family_setting_background) {
            //切换背景
            ActivityLauncher.startActivity(this, FamilySelectBgActivity.class, new ActivityLauncher.IntentSetter() {
                @Override
                public void setIntent(Intent intent) {
                    // The page tag is passed as FROM_TAG, and the select and filter events are
                    // matched against this same tag to pick out the ones meant for this screen.
                    intent.putExtra("FROM_TAG", getPageTag());
                    intent.putExtra("alread_set_family_bg", bgImageId);
                }
            });
        } else if (v.getId() == IdRes2.rl_family_setting_level) {
            //等级
            showLevelDialog();
        }
    }

    @EventSubscribe
    public void onFamilyBgSelectEvent(MDImageSelectEvent event) {
        if (MDImageSelectEvent.isMatch(event, getPageTag())) {
            // The id is stored before the server answers, so the picker shows this choice next
            // time even if saving fails.
            bgImageId = event.getImageId();

            //调用接口
            ApiFamilyService.setFamilyBackground(bgSendTag, familyId, event.getImageId());
        }
    }

    @EventSubscribe
    public void onImageFilterEvent(MDImageFilterEvent event) {
        if (MDImageFilterEvent.isMatch(event, getPageTag())) {
            newImagePath = event.newImagePath;
            // An empty path is ignored, which starts no upload and leaves uploading unchanged.
            if (!ObjectUtils.isEmpty(newImagePath)) {
                FileUploader.upload(getPageTag(), newImagePath);
                uploading = true;
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While an upload is still running, the loading dialog is shown again on return to this
        // screen; an upload failure or the background result dismisses it.
        if (!TextUtils.isEmpty(newImagePath) && uploading) {
            loadingDialog.show();
        }
    }

    @EventSubscribe
    public void onSetBackgroundResult(CommonResultHandler.Result result) {
        // The dialog is dismissed for every result, before the sender is checked.
        loadingDialog.dismiss();

        if (result.isSenderEqualTo(levelSendTag)) {
            //更新等级结果
            if (result.getFlag()) {
                ToastUtils.showToast(StringRes.string_success);
                // The pending level is copied only on success; on failure the old level and label
                // stay.
                level = pendingLevel;
                TextViewUtils.setText(getViewBinding().tvLowestLevel, "Lv" + level);
            } else {
                ToastUtils.showToast(StringRes.string_failed);
            }
        } else if (result.isSenderEqualTo(bgSendTag)) {
            // Both a success and a failure end the upload state, so onResume no longer shows the
            // dialog.
            uploading = false;
            if (result.getFlag()) {
                ToastUtils.showToast(StringRes.string_success);
            } else {
                ToastUtils.showToast(StringRes.string_failed);
            }
        } else if (result.isSenderEqualTo(applySendTag)) {
            if (!result.getFlag()) {
                ApiErrorHandler.handleError(result);
                // The switch is flipped back without its listener firing, which restores the old
                // state and sends no second request.
                getViewBinding().idFamilyApplySb.setSilentlyChecked(!getViewBinding().idFamilyApplySb.isChecked());
            }
        }
    }

    @EventSubscribe
    public void onUploadFile(UploadFileResult result) {
        // Upload results carry the page tag that was passed to FileUploader.upload.
        if (result.isSenderEqualTo(getPageTag())) {
            if (result.getFlag()) {
                Logger.d("家族背景上传成功, errorCode:" + result.getErrorCode() + " avatarId= " + result.getFid());
                uploadedFid = result.getFid();
                // The loading dialog stays open, because the upload has succeeded but the
                // background request it now sends has not yet answered.
                bgImageId = result.getFid();

                //调用接口
                ApiFamilyService.setFamilyBackground(bgSendTag, familyId, result.getFid());
            } else {
                Logger.d("家族背景上传失败, errorCode:" + result.getErrorCode());
                loadingDialog.dismiss();
                uploading = false;
                // Error code 1002 shows the illegal-picture tip, and every other failure code
                // shows the general failure toast.
                if (result.getErrorCode() == 1002) {
                    ToastUtils.showToast(StringRes.string_pic_illegal_tip);
                } else {
                    ToastUtils.showToast(StringRes.string_failed);
                }
            }
        }
    }
}
