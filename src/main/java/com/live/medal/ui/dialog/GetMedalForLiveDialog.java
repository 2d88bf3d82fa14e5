/*
 * Shows a medal just won in a room. create packs the name and the two image keys into the
 * fragment's arguments. initViews reads them back once the layout is bound, then wires OK to
 * dismiss. Because the values ride in the arguments bundle, they are still there when Android
 * recreates the fragment.
 */
package com.live.medal.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.res.LayoutRes2;
import base.image.loader.options.ImageSourceType;
import base.widget.dialog.BaseFeaturedDialogFragment;
import lib.basement.databinding.DialogUnreadMedalForLiveBinding;
import lib.image.loader.ImageLoader;

/** Tells the user in a room that a medal was just got: its picture and name; OK closes it. */
public class GetMedalForLiveDialog extends BaseFeaturedDialogFragment {

    /**
     * The keys written here must match the ones initViews reads.
     */
    public static GetMedalForLiveDialog create(String name, String staticImg, String dynamicImg) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("staticImg", staticImg);
        args.putString("dynamicImg", dynamicImg);
        GetMedalForLiveDialog dialog = new GetMedalForLiveDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.dialog_unread_medal_for_live;
    }

    @Override
    protected void initViews(View view, LayoutInflater inflater) {
        DialogUnreadMedalForLiveBinding binding = DialogUnreadMedalForLiveBinding.bind(view);
        Bundle args = getArguments();
        // If the dialog was made without create, there are no arguments: the picture and text stay
        // unset, but OK still closes it.
        if (args != null) {
            // The animated picture when there is one, else the still one.
            String img = args.getString("dynamicImg");
            // The still key is read only when the animated one is null or empty.
            if (img == null || img.isEmpty()) img = args.getString("staticImg");
            ImageLoader.loadImage(img, ImageSourceType.ORIGIN_IMAGE, binding.imageUnReadMedalImgForLive);
            binding.textUnReadMedalTipForLive.setText(args.getString("name"));
        }
        binding.textUnReadMedalOkForLive.setOnClickListener(v -> dismiss());
    }
}
