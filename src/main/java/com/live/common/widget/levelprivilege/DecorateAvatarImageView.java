package com.live.common.widget.levelprivilege;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.generic.RoundingParams;

import base.image.widget.MicoImageView;

/**
 * A round avatar with a decoration frame (a privilege's avatar frame) laid over it. The frame
 * stays hidden until one is shown.
 */
public class DecorateAvatarImageView extends FrameLayout {

    private final MicoImageView avatarMiv;
    private final MicoImageView decorateMiv;

    public DecorateAvatarImageView(@NonNull Context context) {
        this(context, null);
    }

    public DecorateAvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecorateAvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        avatarMiv = new MicoImageView(context);
        avatarMiv.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        addView(avatarMiv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        decorateMiv = new MicoImageView(context);
        decorateMiv.setVisibility(GONE);
        addView(decorateMiv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** The avatar layer, for the caller to load the avatar into. */
    public MicoImageView getAvatarMiv() {
        return avatarMiv;
    }

    /** The frame layer, for the caller to load a decoration into. */
    public MicoImageView getDecorateMiv() {
        return decorateMiv;
    }

    public void setDecorateVisibility(int visibility) {
        decorateMiv.setVisibility(visibility);
    }

    /**
     * Shows the drawable as the avatar, with a white ring of borderWidth pixels (none for 0),
     * and hides the frame.
     */
    public void setDefaultAvatar(@DrawableRes int avatarRes, int borderWidth) {
        RoundingParams params = RoundingParams.asCircle();
        if (borderWidth > 0) {
            params.setBorder(0xFFFFFFFF, borderWidth);
        }
        avatarMiv.getHierarchy().setRoundingParams(params);
        avatarMiv.setActualImageResource(avatarRes);
        decorateMiv.setVisibility(GONE);
    }
}
