/*
 * Holds the profile head's avatar, name and description views, found by id after inflation, and
 * fills them from a KittyUserProfile. It also receives the window's top inset through
 * FitsWindowFrameLayout's callback and adds it to the top padding that came from the layout.
 */
package com.zalmerio.android.ui.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmerio.android.R;

import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.okhttp.api.secure.biz.kittyuser.KittyUserProfile;
import lib.image.loader.ImageLoader;
import widget.nice.common.FitsWindowFrameLayout;
import widget.ui.view.utils.TextViewUtils;

/**
 * A profile's head: the user's avatar, name and description. It runs under the status bar, whose
 * height it takes as extra top padding.
 */
public class ProfileBasicInfoView extends LinearLayout implements FitsWindowFrameLayout.OnApplyFitsWindowCallback {

    private MicoImageView avatarView;
    private TextView nameView;
    private TextView descriptionView;
    /**
     * -1 means the padding has not been captured yet. Real padding is never negative, so the first
     * inset call records the layout's own top padding.
     */
    private int basePaddingTop = -1;

    public ProfileBasicInfoView(Context context) {
        super(context);
    }

    public ProfileBasicInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        avatarView = findViewById(R.id.id_profile_avatar_iv);
        nameView = findViewById(R.id.id_profile_name_tv);
        descriptionView = findViewById(R.id.id_profile_description_tv);
    }

    /**
     * Must run after inflation, because the three view fields stay null until onFinishInflate.
     */
    public void setupViews(KittyUserProfile profile) {
        ImageLoader.loadAvatar(profile.getUserInfo().getAvatar(), ImageSourceType.AVATAR_LARGE, avatarView);
        TextViewUtils.setText(nameView, profile.getUserInfo().getDisplayName());
        TextViewUtils.setText(descriptionView, profile.getUserInfo().getDescription());
    }

    /**
     * Reads the name back from the view, so it is whatever setupViews last set, or the layout's
     * text before that.
     */
    public String getUserNameTxt() {
        return nameView.getText().toString();
    }

    @Override
    public void onApplyFitsWindow(int topInset) {
        // The base is captured only once, so repeated insets do not stack. With a layout padding
        // of 16 and an inset of 24, every call sets 40, not 16 + 24 + 24.
        if (basePaddingTop < 0) {
            basePaddingTop = getPaddingTop();
        }
        setPadding(getPaddingLeft(), basePaddingTop + topInset, getPaddingRight(), getPaddingBottom());
    }
}
