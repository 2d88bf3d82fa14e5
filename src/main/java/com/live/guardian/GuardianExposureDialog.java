/*
 * Shows a prompt dialog that pairs the current user's avatar with another avatar given by URL,
 * plus a decorative flower image. The activity, room identity and URL are stored at construction.
 * initViews binds the views, wires the confirm and close buttons to onClick and starts the avatar
 * loads. Confirm opens the guardian list dialog with its buy panel open and then closes this
 * dialog, while close only dismisses.
 */
package com.live.guardian;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.RoomIdentityEntity;
import base.sys.app.AppPackageUtils;
import base.widget.dialog.BaseFeaturedDialogFragment;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.model.protobuf.PbLive;

import lib.image.loader.ImageLoader;
import lib.image.loader.ImageLoader2;

import app.res.Drawables;
import app.res.Ids;
import app.res.Layouts;

import widget.ui.view.utils.ViewUtil;

public class GuardianExposureDialog extends BaseFeaturedDialogFragment implements View.OnClickListener {

    private MicoImageView meAvatarView;
    private MicoImageView avatarView;
    private MicoImageView flowerView;

    private FragmentActivity activity;
    private RoomIdentityEntity roomIdentity;
    /**
     * This URL is loaded into avatarView; the current user's own avatar comes from
     * CurrentUserProvider instead.
     */
    private String avatarUrl;

    public GuardianExposureDialog(FragmentActivity activity, RoomIdentityEntity roomIdentity, String avatarUrl) {
        this.activity = activity;
        this.roomIdentity = roomIdentity;
        this.avatarUrl = avatarUrl;
    }

    public static GuardianExposureDialog newInstance(FragmentActivity activity, RoomIdentityEntity roomIdentity, String avatarUrl) {
        return new GuardianExposureDialog(activity, roomIdentity, avatarUrl);
    }

    /**
     * Both image views must already be bound, which is why this is called at the end of initViews.
     */
    private void loadAvatars() {
        ImageLoader.loadUserAvatar(CurrentUserProvider.getCurrentUser(), ImageSourceType.AVATAR_MID, meAvatarView);
        ImageLoader.loadImage(avatarUrl, ImageSourceType.AVATAR_MID, avatarView);
    }

    @Override
    protected int getLayoutResId() {
        return Layouts.dialog_guard_exposure;
    }

    @Override
    protected void initViews(View containerView, @NonNull LayoutInflater inflater) {
        super.initViews(containerView, inflater);
        meAvatarView = containerView.findViewById(Ids.iv_guard_exposure_avatar_me);
        avatarView = containerView.findViewById(Ids.iv_guard_exposure_avatar);
        flowerView = containerView.findViewById(Ids.iv_guardian_exposure_flower);

        ImageLoader2.setDrawable(flowerView, Drawables.bg_guard_exposure_flower);
        ViewUtil.setOnClickListener(this, containerView.findViewById(Ids.tv_guard_exposure_confirm), containerView.findViewById(Ids.iv_guard_exposure_close));

        loadAvatars();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == Ids.tv_guard_exposure_confirm) {
            // Without an activity or a room identity nothing happens, and this dialog stays open.
            // The entrance value passed to the list dialog depends on which app package is
            // running.
            if (activity != null && roomIdentity != null) {
                // 根据当前APP做不同参数区分
                GuardianListDialog guardianListDialog = GuardianListDialog.newInstance(activity, roomIdentity, AppPackageUtils.INSTANCE.isKitty() ?
                        PbLive.GuardBidEntrance.kGuardBidEntrance_liveroom : PbLive.GuardBidEntrance.kGuardBidEntrance_liveroom4mico);
                // This is set before showDialog so that the list dialog opens its buy panel as
                // soon as it appears.
                guardianListDialog.setOpenBuyOnShow(true);
                guardianListDialog.showDialog();

                dismiss();
            }

            // Returning here means a confirm click is never also tested against the close id.
            return;
        }

        if (v.getId() == Ids.iv_guard_exposure_close) {
            dismiss();
        }
    }

    public void showDialog() {
        // A dialog built with a null activity has nothing to attach to, so the call is silently
        // ignored.
        if (activity == null) {
            return;
        }
        show(activity, "GuardianExposureDialog");
    }
}
