/*
 * Shows one medal user's guard-level ride effect in a dialog. The user's details travel in the
 * arguments bundle. initViews turns them into a LiveCarJoin, adds the car animation view and calls
 * prepareRide, which starts a download when the local effect is not valid and plays the effect at
 * once when it is. A download result event then plays the effect, shows the loading view or shows
 * the error in a toast. Each finished animation starts the effect again, so it repeats until the
 * image is tapped and the dialog is dismissed.
 */
package com.live.guardian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.res.R;

import base.common.utils.ObjectUtils;
import base.okhttp.download.service.DownloadLiveJoinKt;
import base.okhttp.download.service.LiveJoinProgressHandler;
import base.syncbox.model.live.room.LiveCarJoin;
import base.widget.dialog.BaseFeaturedDialogFragment;

import com.live.common.old.bean.gift.GiftResult;
import com.live.gift.util.DynamicGiftUtil;
import com.live.medal.widget.MedalCarAnimationView;
import com.lanvalix.data.user.model.MedalUserInfo;
import com.lanvalix.md.dialog.ToastUtils;

import event.bus.annotation.EventSubscribe;

import core.log.logger.AvLogger;

import widget.ui.view.utils.ViewUtil;

public class GuardLevelRideEffectDialog extends BaseFeaturedDialogFragment implements View.OnClickListener, MedalCarAnimationView.OnAnimEndListener {
    public static GuardLevelRideEffectDialog newInstance(FragmentActivity mFragmentManager, MedalUserInfo userInfo) {

        return new GuardLevelRideEffectDialog(mFragmentManager, userInfo);
    }

    private MedalCarAnimationView carAnimView;
    private LinearLayout loadingView;
    private LiveCarJoin carJoinInfo;
    private FrameLayout effectContainer;
    /**
     * Set only by the two-argument constructor, and used by showDialog as the host to show in.
     */
    private FragmentActivity activity;

    public GuardLevelRideEffectDialog() {
    }

    /**
     * userInfo must not be null; it is kept in the arguments, and its uid, name, avatar, car id and
     * effect files are copied into the join info when the views are made.
     */
    public GuardLevelRideEffectDialog(FragmentActivity activity, MedalUserInfo userInfo) {
        this.activity = activity;
        Bundle args = new Bundle();
        args.putSerializable("userInfo", userInfo);
        setArguments(args);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_guard_level_ride_effect;
    }

    @Override
    protected void initViews(View view, @NonNull LayoutInflater inflater) {
        super.initViews(view, inflater);
        MedalUserInfo userInfo = (MedalUserInfo) requireArguments().getSerializable("userInfo");
        carJoinInfo = new LiveCarJoin(userInfo.getUid(), userInfo.getName(), userInfo.getAvatar(), userInfo.getCarId());
        carJoinInfo.setEffect(userInfo.getEffectFile(), userInfo.getEffectMd5(), userInfo.getMp4File(), userInfo.getMp4Md5());
        ImageView ivLevelUpEff = view.findViewById(R.id.iv_guard_level_ride_effect);
        effectContainer = view.findViewById(R.id.fl_guard_level_ride_effect);
        loadingView = view.findViewById(R.id.ll_loading);
        ViewUtil.setOnClickListener(this, ivLevelUpEff);
        addCarAnimView();
        prepareRide(carJoinInfo);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_guard_level_ride_effect) {
            dismiss();
        }
    }

    private void addCarAnimView() {
        carAnimView = new MedalCarAnimationView(getContext());
        carAnimView.setOnAnimEnd(this);
        // Index 0 places the animation beneath the container's other children.
        effectContainer.addView(carAnimView, 0);
    }

    private boolean isCarReady() {
        return ObjectUtils.isNotNull(carAnimView) && ObjectUtils.isNotNull(carJoinInfo) &&
                DynamicGiftUtil.getGiftResult(carJoinInfo).isValid();
    }

    private void prepareRide(LiveCarJoin result) {
        // This only starts the download. While resources are missing, isCarReady is false, so
        // playback waits for the download result event.
        if (ObjectUtils.isNotNull(result) && !DynamicGiftUtil.getGiftResult(result).isValid()) {
            AvLogger.debug("GuardLevelRideEffectDialog", "座驾本地资源还未准备好，正在下载");
            DownloadLiveJoinKt.download(result, true);
        }
        if (isCarReady()) {
            AvLogger.debug("GuardLevelRideEffectDialog", "座驾资源已经准备好");
            startRide();
        }
    }

    private void startRide() {
        GiftResult giftResult = DynamicGiftUtil.getGiftResult(carJoinInfo);
        // Stamps the join's uid onto the bitmap data before it is shown.
        if (ObjectUtils.isNotNull(giftResult.bitmapData) && ObjectUtils.isNotNull(carJoinInfo)) {
            giftResult.bitmapData.uid = carJoinInfo.getUid();
        }
        // Hides the loading view that download progress may have shown.
        loadingView.setVisibility(View.GONE);
        carAnimView.show(giftResult.bitmapData);
    }

    @EventSubscribe
    public void onMedalCarJoinDownloadResult(LiveJoinProgressHandler.Result result) {
        // A false flag means the download failed, and only its message is shown. With a true flag,
        // a success replaces the join info with the downloaded one before playing, and a progress
        // update shows the loading view.
        if (result.getFlag()) {
            if (result.isSuccess()) {
                carJoinInfo = result.getLiveCarJoin();
                startRide();
            } else if (result.isProgressUpdate()) {  //显示加载框
                loadingView.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showError(result.getErrorMsg());
        }

    }

    @Override
    public void onAnimEnd() {
        startRide();
    }

    public void showDialog() {
        show(activity, "GuardLevelRideEffectDialog");
    }
}
