/*
 * Shows a dialog that plays a car's entry animation in a loop. showMedalCarDisplay stores the car
 * data, which also builds a LiveCarJoin, and then shows the fragment. initViews binds the views,
 * adds the animation view and checks the car's resource. If the resource is not valid locally, a
 * download starts. The download result comes back through the event-bus subscriber, which swaps in
 * the returned LiveCarJoin and starts playback. Each time an animation ends, onAnimEnd plays it
 * again, until onDestroyView stops and drops the animation view.
 */
package com.live.medal.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import base.common.utils.ObjectUtils;
import base.okhttp.download.service.DownloadLiveJoinKt;
import base.okhttp.download.service.LiveJoinProgressHandler;
import base.syncbox.model.live.room.LiveCarJoin;
import base.widget.dialog.BaseFeaturedDialogFragment;

import com.live.common.old.bean.gift.GiftResult;
import com.live.gift.util.DynamicGiftUtil;
import com.live.medal.widget.MedalCarAnimationView;
import com.lanvalix.data.user.model.CarData;
import com.lanvalix.md.dialog.ToastUtils;

import core.log.logger.AvLogger;
import event.bus.annotation.EventSubscribe;
import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.view.utils.ViewUtil;

public class MedalCarDisplayFragment extends BaseFeaturedDialogFragment implements View.OnClickListener, MedalCarAnimationView.OnAnimEndListener {

    /**
     * Built from the car fields in setCarData, then replaced by the join carried in a successful
     * download result.
     */
    private LiveCarJoin liveCarJoin;
    private CarData carData;

    private LinearLayout loadingLayout;
    private RelativeLayout containerLayout;
    private MedalCarAnimationView animationView;

    /**
     * 添加坐骑动画
     */
    private void addAnimationView() {
        animationView = new MedalCarAnimationView(getContext());
        animationView.setOnAnimEnd(this);
        // containerLayout is assigned in initViews just before this is called, so it must not run
        // earlier.
        containerLayout.addView(animationView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 动画资源是否已经准备好
     */
    private boolean isResourceReady() {
        // Both the view and the join must exist before the gift result is asked for, so after
        // releaseAnimationView this reports not ready.
        return ObjectUtils.isNotNull(animationView, liveCarJoin) && DynamicGiftUtil.getGiftResult(liveCarJoin).isValid();
    }

    /**
     * 准备坐骑资源
     */
    private void prepareCarResource(LiveCarJoin carJoin) {

        // 资源还未准备好，则进行下载
        if (ObjectUtils.nonNull(carJoin)) {

            // Only starts a download when the local gift result is invalid; a valid resource skips
            // straight to the readiness check below.
            if (!DynamicGiftUtil.getGiftResult(carJoin).isValid()) {

                AvLogger.d("MedalCarDisplayFragment", "座驾本地资源还未准备好，正在下载");

                DownloadLiveJoinKt.download(carJoin, true);
            }
        }

        // 资源已经准备好，显示进入动画
        if (isResourceReady()) {

            AvLogger.d("MedalCarDisplayFragment", "座驾资源已经准备好");

            showCarAnimation();
        }
    }

    /**
     * 显示坐骑进入动画
     */
    private void showCarAnimation() {

        GiftResult result = DynamicGiftUtil.getGiftResult(liveCarJoin);

        if (ObjectUtils.isNotNull(result.bitmapData, liveCarJoin)) {
            result.bitmapData.extraInfo = liveCarJoin.getExtraInfo();
        }

        // Hides the loading layout that progress updates may have made visible.
        loadingLayout.setVisibility(View.GONE);
        animationView.show(result.bitmapData);
    }

    /**
     * 释放播放器
     */
    private void releaseAnimationView() {

        if (animationView != null) {
            animationView.stop();
            animationView = null;
        }
    }

    public static void showMedalCarDisplay(FragmentManager fragmentManager, CarData carData) {

        MedalCarDisplayFragment fragment = new MedalCarDisplayFragment();
        // Must run before show so liveCarJoin exists by initViews; carData must be non-null
        // because setCarData reads its fields.
        fragment.setCarData(carData);
        fragment.show(fragmentManager, "MedalCarDisplayFragment");
    }

    /**
     * 座驾动画展示结束, 重新展示
     */
    @Override
    public void onAnimEnd() {
        // Replaying from here makes the animation loop for as long as the dialog's view lives.
        showCarAnimation();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.layout_medal_car_display;
    }

    @Override
    protected void initViews(View view, @NonNull LayoutInflater inflater) {

        super.initViews(view, inflater);

        ImageView closeIv = view.findViewById(IdRes2.iv_close);
        TextView carNameTv = view.findViewById(IdRes2.tv_car_name);
        loadingLayout = view.findViewById(IdRes2.ll_loading);
        containerLayout = view.findViewById(IdRes2.container);

        ViewUtil.setOnClickListener(this, closeIv, carNameTv);

        // carData lives only in a field, not in the arguments, so an instance that never went
        // through setCarData has none and closes at once.
        if (carData == null) {
            dismiss();
            return;
        }

        carNameTv.setText(carData.getName());
        addAnimationView();
        prepareCarResource(liveCarJoin);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes2.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseAnimationView();
    }

    @EventSubscribe
    public void onMedalCarJoinDownloadResult(LiveJoinProgressHandler.Result result) {

        // A false flag reports an error by toast; with a true flag, success swaps in the join and
        // plays, and a progress update only shows the loading layout.
        if (result.getFlag()) {

            if (result.isSuccess()) {

                liveCarJoin = result.getLiveCarJoin();
                showCarAnimation();

            } else if (result.isProgressUpdate()) {

                loadingLayout.setVisibility(View.VISIBLE);
            }

        } else {

            ToastUtils.showToast(result.getErrorMsg());
        }
    }

    public void setCarData(CarData carData) {
        this.liveCarJoin = new LiveCarJoin(
                carData.getCarId(),
                carData.getCarType(),
                carData.getEffectFid(),
                carData.getEffectInfo());
        this.carData = carData;
    }

}
