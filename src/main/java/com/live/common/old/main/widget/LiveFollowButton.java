/*
 * A follow button: a FrameLayout with a centred icon over a rounded, solid-colour background. Each
 * can be a StateListDrawable that reacts to the view's own state flags. Sizes, colours, icon and
 * mode are read once from XML attributes in init, with defaults when there are none. viewStatus
 * picks the mode. Mode 0 maps follow status onto the enabled flag and mode 1 onto the selected
 * flag. The state id each drawable registers for that mode has to match the flag that
 * setFollowStatus toggles.
 */
package com.live.common.old.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.res.DrawableRes2;
import app.res.StyleableRes;

public class LiveFollowButton extends FrameLayout {
    private ImageView iconView;
    /**
     * Mode 0 or 1 builds stateful drawables. Any other value leaves the background and default
     * icon unset and makes setFollowStatus do nothing.
     */
    private int viewStatus;
    /**
     * When false, no state background or default icon is built and setFollowStatus is ignored. It
     * defaults to true.
     */
    private boolean useStatus;

    private static Drawable createBackground(int color, int round) {
        // Two equal colours make the gradient a flat fill.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color, color});
        gradientDrawable.setCornerRadius(round);
        return gradientDrawable;
    }

    public LiveFollowButton(@NonNull Context context) {
        super(context);
        this.init(context, (AttributeSet) null);
    }

    public LiveFollowButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public LiveFollowButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.iconView = new ImageView(context);
        this.iconView.setClickable(false);
        // The icon copies the parent's drawable state, so its StateListDrawable switches together
        // with the button. It is not clickable, so taps reach the button itself.
        this.iconView.setDuplicateParentStateEnabled(true);
        float density = context.getResources().getDisplayMetrics().density;
        // These are sentinels: icon size 0 and radius -1 mean "use the default" below. Icon id -1
        // means "build the stateful icon".
        int iconSize = 0;
        int bgRoundSize = -1;
        int normalBgResId = -16586537;
        int followedBgResId = -1644309;
        int iconResId = -1;
        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.LiveFollowButton);
            iconSize = array.getDimensionPixelSize(StyleableRes.LiveFollowButton_lfbIconSize, iconSize);
            this.useStatus = array.getBoolean(StyleableRes.LiveFollowButton_lfbUseStatus, true);
            this.viewStatus = array.getInt(StyleableRes.LiveFollowButton_lfbViewStatus, 0);
            bgRoundSize = array.getDimensionPixelSize(StyleableRes.LiveFollowButton_lfbRoundRadius, -1);
            normalBgResId = array.getColor(StyleableRes.LiveFollowButton_lfbBackgroundColor, -16586537);
            followedBgResId = array.getColor(StyleableRes.LiveFollowButton_lfbFollowedBackgroundColor, -1644309);
            iconResId = array.getResourceId(StyleableRes.LiveFollowButton_lfbIconSrc, -1);
            array.recycle();
        } else {
            this.useStatus = true;
            this.viewStatus = 0;
        }

        // Example: at density 3 the default icon is 72px and the default radius is 12px.
        if (iconSize <= 0) {
            iconSize = Math.round(24.0F * density);
        }

        if (bgRoundSize < 0) {
            bgRoundSize = Math.round(density * 4.0F);
        }

        this.applyIcon(context, iconResId);
        this.applyBackgroundState(bgRoundSize, normalBgResId, followedBgResId);
        // Added without requesting a layout, since this runs while the view is being constructed.
        this.addViewInLayout(this.iconView, -1, new LayoutParams(iconSize, iconSize, 17), true);
    }

    private void applyBackgroundState(int bgRoundSize, int normalBgResId, int followedBgResId) {
        if (this.useStatus) {
            int state = this.viewStatus;
            int stateId;
            // This state id must be the same flag that setFollowStatus changes in the same mode.
            switch (state) {
                case 0:
                    stateId = -16842910;
                    break;
                case 1:
                    stateId = 16842913;
                    break;
                default:
                    return;
            }

            StateListDrawable states = new StateListDrawable();
            // StateListDrawable uses the first matching entry. The followed colour is added first,
            // and the empty state set added after it matches everything as the fallback.
            states.addState(new int[]{stateId}, createBackground(followedBgResId, bgRoundSize));
            states.addState(new int[0], createBackground(normalBgResId, bgRoundSize));
            ViewCompat.setBackground(this, states);
        }
    }

    private void applyIcon(Context context, int iconResId) {
        // A custom icon is used as it is, with no state variants.
        if (iconResId != -1) {
            this.iconView.setImageResource(iconResId);
        } else if (this.useStatus) {
            int state = this.viewStatus;
            int stateId;
            switch (state) {
                case 0:
                    stateId = -16842910;
                    break;
                case 1:
                    stateId = 16842913;
                    break;
                default:
                    return;
            }

            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{stateId}, ContextCompat.getDrawable(context, DrawableRes2.ic_live_b_followed));
            states.addState(new int[0], ContextCompat.getDrawable(context, DrawableRes2.ic_live_b_follow_add));
            this.iconView.setImageDrawable(states);
        }

    }

    public void setFollowStatus(boolean status) {
        if (this.useStatus) {
            switch (this.viewStatus) {
                case 0:
                    // Mode 0 shows "followed" by disabling the view, which also stops the button
                    // handling clicks.
                    this.setEnabled(!status);
                    break;
                case 1:
                    this.setSelected(status);
            }
        }

    }
}
