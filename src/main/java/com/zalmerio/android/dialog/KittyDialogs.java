package com.zalmerio.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalmerio.android.R;
import com.zalmerio.android.databinding.DialogGuideMainFeedBinding;

/**
 * The main screen's guides.
 */
public class KittyDialogs {

    /**
     * The first-time guide to the feed: a dimmed cover over the screen with the feed tab left
     * clear; a tap closes it and then runs onDone (which shows the feed).
     */
    public static Dialog show(Activity activity, final Runnable onDone) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        DialogGuideMainFeedBinding binding = DialogGuideMainFeedBinding.inflate(activity.getLayoutInflater());
        binding.idGuideContentTv.setText(R.string.string_guide_main_feed);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onDone != null) {
                    onDone.run();
                }
            }
        });
        dialog.show();
        return dialog;
    }
}
