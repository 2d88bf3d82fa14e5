/*
 * Shows a guide dialog that displays a fixed drawable in its summary image and closes on any tap
 * on the root view. A boolean argument under the key "flag" is read in onAttach and decides
 * whether onActivityCreated switches the dialog window to fullscreen. onAttach runs before
 * onActivityCreated, so the field is set by the time it is checked.
 */
package com.lanvalix.md.feed.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import base.common.utils.ObjectUtils;
import base.widget.dialog.BaseFeaturedDialogFragment;

import lib.image.loader.ImageLoader2;

import resources.app.DrawableRes2;
import resources.app.IdRes2;
import resources.app.LayoutRes2;

import widget.ui.view.utils.ViewUtil;

public class FeedImgLikedGuideDialog extends BaseFeaturedDialogFragment {

    private boolean fullscreen;

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.layout_guide_feed_img_liked;
    }

    @Override
    protected void initViews(View rootView, @NonNull LayoutInflater inflater) {

        // Any tap on the root view dismisses the dialog, so the whole guide acts as its close
        // button.
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, rootView);

        ImageLoader2.displayResImage((ImageView) rootView.findViewById(IdRes2.id_guide_summary_iv), DrawableRes2.ic_guide_feed_img_liked);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (fullscreen) {
            Dialog dialog = getDialog();
            Window window = dialog.getWindow();
            if (ObjectUtils.isAllNotNull(window)) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reset first so that an instance attached without arguments falls back to non-fullscreen
        // instead of keeping an earlier value.
        fullscreen = false;
        Bundle arguments = getArguments();
        if (ObjectUtils.isAllNotNull(arguments)) {
            fullscreen = arguments.getBoolean("flag", false);
        }
    }
}
