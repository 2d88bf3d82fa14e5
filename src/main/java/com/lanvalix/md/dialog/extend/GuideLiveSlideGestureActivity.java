/*
 * Shows the gesture guide image over the live room and closes on a tap. Finishing records a
 * preference flag marking the guide as shown. Destroying the activity recycles the guide image.
 */
package com.lanvalix.md.dialog.extend;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.Drawables;

import base.common.utils.ObjectUtils;
import base.sys.utils.PrefUtils;
import base.widget.activity.BaseAsGuideActivity;

import core.image.utils.AnimationImageUtils;
import core.image.utils.ImageRecycleUtils;

import lib.basement.databinding.MdActivityDialogGestureGuideBinding;

/**
 * <p>备注      直播间手势滑动引导图
 */
public class GuideLiveSlideGestureActivity extends BaseAsGuideActivity<MdActivityDialogGestureGuideBinding> {
    @Override
    protected void onViewBindingCreated(@NonNull MdActivityDialogGestureGuideBinding binding, @Nullable Bundle savedInstanceState) {
        AnimationImageUtils.loadGuideImage(Drawables.bg_gesture_guide,binding.ivGestureGuide);
        binding.liveGestureSlide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Every call to finish, whether from the tap handler or elsewhere, saves the flag after the
     * activity has been finished.
     */
    @Override
    public void finish() {
        super.finish();
        //保存 已经曝光 的flag
        PrefUtils.saveFlag("TAG_LIVE_GESTURE_GUIDE");
    }

    @Override
    protected void onDestroy() {
        // The image is recycled only while the binding is still bound, and before super.onDestroy
        // runs.
        if(ObjectUtils.isBound(getViewBinding())){
            ImageRecycleUtils.recycle(getViewBinding().ivGestureGuide);
        }
        super.onDestroy();
    }
}
