package com.zalmerio.android.ui.profile.view;

import android.content.Context;
import android.util.AttributeSet;

import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import lib.image.loader.ImageLoader;

/**
 * The picture behind a profile's head: the user's avatar, moving up at half the scroll's pace and
 * fading out as the head scrolls away.
 */
public class ProfileBackgroundEffectView extends MicoImageView {

    private String avatar = "";

    public ProfileBackgroundEffectView(Context context) {
        super(context);
    }

    public ProfileBackgroundEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** An empty avatar clears the picture. */
    public void setupViews(String avatar) {
        this.avatar = avatar == null ? "" : avatar;
        ImageLoader.displayImage(this.avatar, ImageSourceType.AVATAR_LARGE, this);
    }

    /** Shows the picture again when the page comes back. */
    public void resumeEffect() {
        ImageLoader.displayImage(avatar, ImageSourceType.AVATAR_LARGE, this);
    }

    public void onScroll(int scrollY, int basicInfoHeight) {
        setTranslationY(scrollY / 2f);
        setAlpha(basicInfoHeight <= 0 ? 1f : Math.max(0f, 1f - (float) scrollY / basicInfoHeight));
    }
}
