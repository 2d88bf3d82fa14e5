/*
 * A guide strip that slides in from off-screen left, shows up to three presenter avatars, then
 * slides back out. Tapping it posts a bus event. state is 0 when hidden, 1 while sliding in or
 * shown, and 2 while sliding out. setupData stores the rooms and rebinds only when state is not 1.
 * Binding places the view one screen width to the left, slides it in after 1000ms, then slides it
 * out 3000ms after it arrives, each move lasting 750ms, and finally hides it. The content is
 * clickable only between arriving and starting to leave. dismiss can cut a showing strip short,
 * and detaching resets the state.
 */
package com.live.common.old.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import base.common.utils.ArrayUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.room.LiveRoomEntity;

import com.live.event.LiveEventBus;

import lib.image.loader.ImageLoader;

import app.res.IdRes2;

import java.util.List;

import widget.nice.common.OrderMeasureFrameLayout;
import widget.ui.view.utils.AnimatorUtil;
import widget.ui.view.utils.ViewPropertyUtil;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class LivingLatestGuideView extends OrderMeasureFrameLayout {
    /**
     * Checked by setupData and dismiss to decide whether a new show or a dismiss may start.
     */
    private int state;
    private MicoImageView avatar1;
    private MicoImageView avatar2;
    private MicoImageView avatar3;
    private View contentView;
    private ViewPropertyAnimatorCompat animator;
    private List<LiveRoomEntity> rooms;
    /**
     * One screen width, so a translation of minus this value puts the strip fully off-screen to
     * the left.
     */
    private final int hiddenOffset;

    public LivingLatestGuideView(@NonNull Context context) {
        super(context);
        this.state = 0;
        this.hiddenOffset = ResourceUtils.getScreenWidth();
    }

    public LivingLatestGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.state = 0;
        this.hiddenOffset = ResourceUtils.getScreenWidth();
    }

    public LivingLatestGuideView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.state = 0;
        this.hiddenOffset = ResourceUtils.getScreenWidth();
    }

    private void cancelAnimation() {
        // Cancels the running animation, then clears the field so a later cancel has nothing stale
        // to act on.
        AnimatorUtil.cancelAnimator(this.animator, true);
        this.animator = null;
    }

    private void bindAvatars(List<LiveRoomEntity> rooms, MicoImageView... views) {
        int len = ArrayUtils.getLength(views);
        int rlen = ObjectUtils.getSize(rooms);
        // An empty list hides the strip at once and parks it off-screen.
        if (rlen <= 0) {
            this.state = 0;
            this.cancelAnimation();
            ViewPropertyUtil.setTranslationX(this, -this.hiddenOffset);
            ViewVisibleUtils.setVisibleGone(this, false);
        } else {
            this.cancelAnimation();
            this.state = 1;
            // Disabled until the slide-in ends, so taps during the animation are ignored.
            ViewUtil.setEnabled(this.contentView, false);
            ViewPropertyUtil.setTranslationX(this, -this.hiddenOffset);
            ViewVisibleUtils.setVisibleGone(this, true);

            // Example: with 2 rooms, avatars 1 and 2 load and avatar 3 is hidden. Rooms after the
            // third are never shown.
            for (int i = 0; i < len; ++i) {
                final MicoImageView img = views[i];
                if (i < rlen) {
                    LiveRoomEntity entity = rooms.get(i);
                    ViewVisibleUtils.setVisibleGone(img, true);
                    ImageLoader.loadImage(entity.presenterAvatar, ImageSourceType.AVATAR_MID, img);
                } else {
                    ViewVisibleUtils.setVisibleGone(img, false);
                }
            }

            // Slide in, then slide back out after a delay using the same listener.
            this.animateTranslation(this, 0.0F, 1000, 750, new ViewPropertyAnimatorListenerAdapter() {
                // False at the end of the slide-in and true at the end of the slide-out. This lets
                // one listener tell its two animations apart.
                boolean animatedOnce;

                @Override
                public void onAnimationEnd(View view) {
                    super.onAnimationEnd(view);
                    if (!this.animatedOnce) {
                        this.animatedOnce = true;
                        ViewUtil.setEnabled(LivingLatestGuideView.this.contentView, true);
                        // Example timeline: the slide-in runs from 1000 to 1750ms, and the
                        // slide-out runs from 4750 to 5500ms.
                        LivingLatestGuideView.this.animateTranslation(view, -LivingLatestGuideView.this.hiddenOffset, 3000, 750, this);
                    } else {
                        LivingLatestGuideView.this.state = 0;
                        LivingLatestGuideView.this.animator = null;
                        ViewVisibleUtils.setVisibleGone(LivingLatestGuideView.this, false);
                    }

                }

                @Override
                public void onAnimationStart(View view) {
                    super.onAnimationStart(view);
                    // Fires only for the slide-out. Moving to state 2 means setupData is allowed
                    // to rebind while the strip leaves.
                    if (this.animatedOnce) {
                        LivingLatestGuideView.this.state = 2;
                        ViewUtil.setEnabled(LivingLatestGuideView.this.contentView, false);
                    }

                }
            });
        }
    }

    private void animateTranslation(View view, float tx, int startDelay, int duration, ViewPropertyAnimatorListener listener) {
        // When the strip already sits at the target, no animation runs and the listener's end
        // callback is called directly.
        if (tx == this.getTranslationX()) {
            if (null != listener) {
                listener.onAnimationEnd(view);
            }

        } else {
            ViewPropertyAnimatorCompat compat = ViewCompat.animate(view).translationX(tx).setDuration(duration).setInterpolator(new AccelerateDecelerateInterpolator()).setStartDelay(startDelay);
            if (null != listener) {
                compat.setListener(listener);
            }

            // Stored so that cancelAnimation, dismiss and detaching can stop it.
            this.animator = compat;
            compat.start();
        }
    }

    public void dismiss(boolean animate) {
        // Acts only in state 1. A hidden or already leaving strip is left alone.
        if (this.state == 1) {
            this.cancelAnimation();
            ViewUtil.setEnabled(this.contentView, false);
            if (animate) {
                this.state = 2;
                // Slides out with no delay, and leaves state 2 until the end callback hides the
                // view.
                this.animateTranslation(this, -this.hiddenOffset, 0, 750, new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        LivingLatestGuideView.this.state = 0;
                        LivingLatestGuideView.this.animator = null;
                        ViewVisibleUtils.setVisibleGone(LivingLatestGuideView.this, false);
                    }
                });
            } else {
                this.state = 0;
                this.animator = null;
                ViewVisibleUtils.setVisibleGone(this, false);
            }

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reset to hidden, so the next setupData after reattaching binds again.
        this.state = 0;
        this.cancelAnimation();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!this.isInEditMode()) {
            this.contentView = this.getChildAt(0);
            this.avatar1 = this.findViewById(IdRes2.id_user_avartar_iv1);
            this.avatar2 = this.findViewById(IdRes2.id_user_avartar_iv2);
            this.avatar3 = this.findViewById(IdRes2.id_user_avartar_iv3);
            ViewUtil.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveEventBus.post(3, 112);
                }
            }, new View[]{this.contentView});
            // Starts parked off-screen and gone until data is bound.
            ViewPropertyUtil.setTranslationX(this, -this.hiddenOffset);
            ViewVisibleUtils.setVisibleGone(this, false);
        }
    }

    /** Shows the last rooms given again, or slides the guide out. */
    public void updateVisible(boolean visible) {
        if (visible) {
            // Replays the stored rooms. Like any setupData call, this does nothing while state is
            // 1.
            setupData(this.rooms);
        } else {
            dismiss(true);
        }
    }

    public void setupData(List<LiveRoomEntity> rooms) {
        this.rooms = rooms;
        // While the strip is sliding in or shown, new rooms are only stored and show up on the
        // next bind.
        if (this.state != 1) {
            this.bindAvatars(rooms, this.avatar1, this.avatar2, this.avatar3);
        }
    }
}
