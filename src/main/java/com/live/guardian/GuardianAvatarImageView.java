/*
 * Shows a guardian avatar with a decoration frame over it. The constructors inflate the avatar
 * layout into this view. onFinishInflate then finds the avatar and decoration children, loads the
 * default guardian avatar, and picks the small frame for avatar_size_type 0 and the big frame for
 * any other value. Callers then load the real avatar with setAvatar and position the view with
 * setPoint.
 */
package com.live.guardian;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.R;

import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;

import com.live.guardian.model.GuardianPoint;

import lib.image.loader.ImageLoader;

public class GuardianAvatarImageView extends ConstraintLayout {
    private MicoImageView avatarCiv;
    private MicoImageView decorateIv;

    private boolean animated;
    private int avatarSizeType;

    public GuardianAvatarImageView(Context context) {
        super(context);
        init(context, null);
        onFinishInflate();
    }

    public GuardianAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GuardianAvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        avatarSizeType = 0;
        animated = false;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GuardianAvatarImageView);
            avatarSizeType = typedArray.getInt(R.styleable.GuardianAvatarImageView_avatar_size_type, 0);
            typedArray.recycle();
        }
        // The children are looked up in onFinishInflate, which Android calls only when this view
        // is itself inflated from XML; the single-argument constructor calls it directly.
        inflate(context, animated ? R.layout.layout_guardian_avatar_anim : R.layout.layout_guardian_avatar, this);

    }

    private void playAnimation() {

    }

    protected void setBigDecoration() {
        decorateIv.setImageResource(R.drawable.img_decoration_guardian_big);
    }

    public void setSmallDecoration(boolean isMissHostBeauty) {
        decorateIv.setImageResource(R.drawable.img_decoration_guardian_small);
    }

    public MicoImageView getAvatarCiv() {
        return avatarCiv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        avatarCiv = findViewById(R.id.iv_avatar);
        decorateIv = findViewById(R.id.iv_avatar_decorate);
        setDefaultAvatar();
        if (animated) {
            playAnimation();
        } else {
            if (avatarSizeType == 0) {
                setSmallDecoration(false);

            } else {
                setBigDecoration();
            }
        }
    }


    public void setAvatar(String avatar) {
        // Loads the mid-size avatar source. Call this only after onFinishInflate has found the
        // avatar child.
        ImageLoader.loadImage(avatar, ImageSourceType.AVATAR_MID, avatarCiv);
    }

    public void setAvatarIv(@DrawableRes int resId) {
        ImageLoader.loadImage(resId, avatarCiv);
    }

    public void setDefaultAvatar() {
        setAvatarIv(R.drawable.ic_avatar_guardian_default);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        avatarCiv.setOnClickListener(l);
    }

    /**
     * Sets the point's x and y as translation offsets from where the parent laid the view out,
     * without triggering a new layout.
     */
    public void setPoint(GuardianPoint point) {
        this.setTranslationX(point.x);
        this.setTranslationY(point.y);
    }
}
