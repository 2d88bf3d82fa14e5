/*
 * Lets the family avatar be replaced in two asynchronous stages. Tapping change opens
 * FamilyImageSelectAvatarActivity with this page's tag. The cropped image path comes back in an
 * MDImageFilterEvent, and the file is uploaded with FileUploader while progress events update a
 * percentage label. On upload success, the returned file id becomes avatarUrl and is sent to
 * ApiFamilyService.changeFamilyAvatar together with the family id, owner id and name from the
 * intent. A failure at either stage shows a retry view, and success of the final call closes the
 * screen.
 */
package com.lanvalix.family;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.biz.image.select.utils.ImageFilterSourceType;
import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.okhttp.api.secure.biz.handler.FamilyChangeAvatarHandler;
import base.okhttp.api.secure.biz.service.ApiFamilyService;
import base.okhttp.api.secure.upload.FileUploader;
import base.okhttp.api.secure.upload.UploadFileProgressResult;
import base.okhttp.api.secure.upload.UploadFileResult;
import base.sys.utils.MDImageFilterEvent;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.launcher.ActivityLauncher;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;

import lib.image.loader.ImageLoader;
import core.common.log.Logger;
import event.bus.annotation.EventSubscribe;

import lib.basement.R;

import lib.basement.databinding.ActivityFamilyChangeAvatarBinding;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

public class FamilyChangeAvatarActivity extends BaseMixToolbarVBActivity<ActivityFamilyChangeAvatarBinding> {

    /**
     * Starts as the intent's avatar URL and is replaced by the uploaded file id; it is the value
     * uploadAvatar submits.
     */
    private String avatarUrl;
    /**
     * Local path of the cropped image, kept so a failed upload can be retried with the same file.
     */
    private String newAvatarPath;
    private int familyId;
    private long ownerId;
    private String familyName;
    private LoadingDialog loadingDialog;

    private void uploadAvatar() {

        // Does nothing while avatarUrl is empty, so no change request is sent without an image
        // reference.
        if (ObjectUtils.isNotEmptyString(avatarUrl)) {
            ApiFamilyService.changeFamilyAvatar(getPageTag(), familyId, ownerId, familyName, avatarUrl);
            loadingDialog.show();
        }
    }

    private void initView(ActivityFamilyChangeAvatarBinding binding) {
        ImageLoader.displayImage(avatarUrl, ImageSourceType.AVATAR_MID, binding.ivAvatar);

        loadingDialog = new LoadingDialog(this);
        binding.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.start(FamilyChangeAvatarActivity.this, FamilyImageSelectAvatarActivity.class, new ActivityLauncher.IntentSetter() {
                    @Override
                    public void setIntent(Intent intent) {
                        // FROM_TAG carries this page's tag through the select and filter screens,
                        // so the resulting MDImageFilterEvent can be matched back here.
                        intent.putExtra("FROM_TAG", getPageTag());
                        intent.putExtra("ImageFilterSourceType", ImageFilterSourceType.FAMILY_EDIT_AVATAR.getCode());
                    }
                });
            }
        });
    }

    private void readIntent() {
        avatarUrl = getIntent().getStringExtra("avatar");
        familyId = getIntent().getIntExtra("familyId", 0);
        familyName = getIntent().getStringExtra("familyName");
        ownerId = getIntent().getLongExtra("ownerId", 0);
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityFamilyChangeAvatarBinding viewBinding, @Nullable Bundle savedInstanceState) {
        readIntent();
        initView(viewBinding);
    }

    @EventSubscribe
    public void onFamilyChangeAvatarHandler(FamilyChangeAvatarHandler.Result result) {
        if (result.isSenderEqualTo(getPageTag()) && getViewBinding() != null) {
            int errorCode = result.getErrorCode();
            // 0 means the change was accepted, and the screen closes.
            if (errorCode == 0) {
                ToastUtils.showToast(R.string.string_success);
                finish();
            } else {
                ToastUtils.showToast(R.string.string_failed);
                ViewVisibleUtils.setVisibleGone(getViewBinding().idUploadFailed, true);
                getViewBinding().idUploadFailed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry listener clears itself before resending, so a second tap
                        // cannot send again. It resubmits avatarUrl without uploading the file
                        // again.
                        getViewBinding().idUploadFailed.setOnClickListener(null);
                        uploadAvatar();
                    }
                });
            }
            // Dismissed whether the change succeeded or failed.
            loadingDialog.dismiss();
        }
    }

    @EventSubscribe
    public void onImageFilterEvent(MDImageFilterEvent event) {
        if (getViewBinding() == null) {
            return;
        }

        if (!MDImageFilterEvent.isMatch(event, getPageTag())) {
            return;
        }

        // Stored before the empty check, so an empty path also replaces the path kept for retry.
        newAvatarPath = event.newImagePath;

        if (ObjectUtils.isEmptyString(newAvatarPath)) {
            return;
        }

        // Resets the label to 0% and hides any earlier failure view before a new upload starts.
        TextViewUtils.setText(getViewBinding().idUploadProgress, 0 + "%");
        ViewVisibleUtils.setVisibleGone(getViewBinding().idUploadProgress, true);
        ViewVisibleUtils.setVisibleGone(getViewBinding().idUploadFailed, false);

        FileUploader.upload(getPageTag(), newAvatarPath);
    }

    @EventSubscribe
    public void onUploadFile(UploadFileResult uploadFileResult) {
        if (!uploadFileResult.isSenderEqualTo(getPageTag()) || !ObjectUtils.isNotNull(getViewBinding())) {
            return;
        }

        if (uploadFileResult.getFlag()) {
            Logger.d("家族头像上传成功" +
                    ", errorCode:" + uploadFileResult.getErrorCode() + " avatarId= " + uploadFileResult.getFid());
            ViewVisibleUtils.setVisibleGone(getViewBinding().idUploadProgress, false);
            // The upload's file id is what the server receives as the new avatar.
            avatarUrl = uploadFileResult.getFid();
            ImageLoader.displayImage(avatarUrl, ImageSourceType.AVATAR_MID, getViewBinding().ivAvatar);
            // Moves straight on to the avatar change request.
            uploadAvatar();
        } else {
            Logger.d("家族头像上传失败" +
                    ", errorCode:" + uploadFileResult.getErrorCode());
            ViewVisibleUtils.setVisibleGone(getViewBinding().idUploadProgress, false);
            ViewVisibleUtils.setVisibleGone(getViewBinding().idUploadFailed, true);
            // This retry uploads the same local file again, unlike the change-request retry, which
            // only resends avatarUrl.
            getViewBinding().idUploadFailed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getViewBinding().idUploadFailed.setOnClickListener(null);
                    TextViewUtils.setText(getViewBinding().idUploadProgress, 0 + "%");
                    ViewVisibleUtils.setVisibleGone(getViewBinding().idUploadProgress, true);
                    ViewVisibleUtils.setVisibleGone(getViewBinding().idUploadFailed, false);
                    FileUploader.upload(getPageTag(), newAvatarPath);
                }
            });
            // Error 1002 shows the illegal-picture tip; every other code shows a generic failure
            // toast.
            if (uploadFileResult.getErrorCode() == 1002) {
                ToastUtils.showToast(R.string.string_pic_illegal_tip);
            } else {
                ToastUtils.showToast(R.string.string_failed);
            }
        }
    }

    @EventSubscribe
    public void onUploadProgress(UploadFileProgressResult result) {
        if (getViewBinding() == null) {
            return;
        }

        // Updates the percentage only for this page's uploads and only when the progress result's
        // flag is set.
        if (result.isSenderEqualTo(getPageTag()) && result.getFlag()) {
            TextViewUtils.setText(getViewBinding().idUploadProgress, result.getRadio() + "%");
        }
    }
}
