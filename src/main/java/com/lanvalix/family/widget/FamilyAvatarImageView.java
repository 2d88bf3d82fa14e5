/*
 * Shows a family avatar with a decoration frame over it, both inflated from layout_family_avatar
 * into this layout. After inflation the two image views are looked up and the default avatar is
 * shown. Views created in code do this in their constructor; views inflated from XML do it in
 * onFinishInflate. Clicks set on this view go to the avatar image only.
 */
package com.lanvalix.family.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.okhttp.download.service.DownloadNetImageResKt;

import lib.image.loader.ImageLoader;

import app.res.DrawableRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;

public class FamilyAvatarImageView extends ConstraintLayout {

    private MicoImageView avatarView;
    private MicoImageView decorateView;

    public FamilyAvatarImageView(Context context) {
        super(context);
        init(context, null);
        // A view created in code gets no onFinishInflate call, so the child views are looked up
        // here.
        if (!isInEditMode()) {
            avatarView = findViewById(IdRes2.iv_avatar);
            decorateView = findViewById(IdRes2.iv_avatar_decorate);
            setDefaultAvatar();
        }
    }

    public FamilyAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FamilyAvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, LayoutRes2.layout_family_avatar, this);
    }

    public FamilyAvatarImageView loadDecorate(String url, int width) {
        //加载装饰frame
        ImageLoader.loadLocalImage(decorateView, DownloadNetImageResKt.getNetImageResPath(url, false));
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout preview the child lookup and image loading are skipped, so avatarView
        // stays null there.
        if (isInEditMode()) {
            return;
        }
        avatarView = findViewById(IdRes2.iv_avatar);
        decorateView = findViewById(IdRes2.iv_avatar_decorate);
        setDefaultAvatar();
    }

    public void setAvatar(String userAvatar) {
        ImageLoader.displayImage(userAvatar, ImageSourceType.AVATAR_MID, avatarView);
    }

    public void setAvatarIv(@DrawableRes int resId) {
        ImageLoader.loadImage(resId, avatarView);
    }

    public void setDefaultAvatar() {
        setAvatarIv(DrawableRes2.pic_photo_default);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Only the avatar image gets the listener, so taps on the frame are not handled;
        // avatarView must already be looked up.
        avatarView.setOnClickListener(l);
    }
}
