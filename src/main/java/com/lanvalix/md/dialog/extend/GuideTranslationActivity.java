/*
 * A translation guide overlay that stretches its window to fill the screen and mirrors the guide
 * image for right-to-left layouts. It closes on a tap and saves a preference flag whenever it
 * finishes.
 */
package com.lanvalix.md.dialog.extend;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.sys.utils.PrefUtils;
import base.widget.activity.BaseAsGuideActivity;
import base.widget.fragment.LayoutDirectionUtils;

import lib.basement.databinding.MdActivityDialogTranslationGuideBinding;

/**
 * <p>备注      消息翻译引导页
 */
public class GuideTranslationActivity extends BaseAsGuideActivity<MdActivityDialogTranslationGuideBinding> {

    @Override
    protected void onViewBindingCreated(@NonNull MdActivityDialogTranslationGuideBinding binding, @Nullable Bundle savedInstanceState) {

        // Both window dimensions are set to MATCH_PARENT and the window is centred, so the overlay
        // covers the whole screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);

        if (LayoutDirectionUtils.isRtl(this)){
            // Rotating 180 degrees around the Y axis flips the image horizontally for
            // right-to-left layouts.
            binding.ivTranslationGuide.setRotationY(180);
        }

        binding.liveTranslateSlide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Finish is overridden so that any path that closes the activity stores the guide flag, not
     * only the tap handler.
     */
    @Override
    public void finish() {
        super.finish();
        //缓存引导flag
        PrefUtils.saveFlag("TAG_LIVE_TRANSLATION_GUIDE");
    }
}
