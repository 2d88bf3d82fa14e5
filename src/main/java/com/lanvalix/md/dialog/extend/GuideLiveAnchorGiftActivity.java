/*
 * A guide overlay that stays on screen until the user taps anywhere on its root view, which simply
 * finishes the activity.
 */
package com.lanvalix.md.dialog.extend;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.widget.activity.BaseAsGuideActivity;

import lib.basement.databinding.ActivityDialogLiveGiftListGuiBinding;

/**
 * <p>备注     用户主页内礼物展示
 */
public class GuideLiveAnchorGiftActivity extends BaseAsGuideActivity<ActivityDialogLiveGiftListGuiBinding> {

    @Override
    protected void onViewBindingCreated(@NonNull ActivityDialogLiveGiftListGuiBinding binding, @Nullable Bundle savedInstanceState) {
        binding.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
