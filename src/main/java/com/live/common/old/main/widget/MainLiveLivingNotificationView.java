/*
 * A tip bubble next to an anchor view that shows up to three avatars, fades in, stays for 2000ms,
 * then fades out. setupData stops any running fade and replaces showAction with a new runnable
 * that it hands to showWithAnchor. When that runnable runs, it binds the avatars, makes the view
 * visible at alpha 0 and posts itself. On its second run it starts the 300ms fade-in, whose end
 * schedules the fade-out. A runnable is dropped if it is no longer the current showAction.
 * tipsContentView is disabled while a fade runs.
 */
package com.live.common.old.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;

import lib.image.loader.ImageLoader;

import app.res.IdRes2;

import java.util.ArrayList;
import java.util.List;

import widget.nice.common.tips.TipsShowLayout;
import widget.ui.view.utils.AnimatorUtil;
import widget.ui.view.utils.ViewPropertyUtil;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class MainLiveLivingNotificationView extends TipsShowLayout {
    /**
     * Filled in onFinishInflate in order, so avatar index i shows URL index i.
     */
    private List<MicoImageView> avatarViews = new ArrayList<>();
    private ViewPropertyAnimatorCompat animator;
    /**
     * The only runnable allowed to act. fadeOutNow and each setupData replace or clear it, so
     * older runnables return early.
     */
    private Runnable showAction;

    public MainLiveLivingNotificationView(Context context) {
        super(context);
    }

    public MainLiveLivingNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainLiveLivingNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void fadeOutAfter(long start) {
        // Fades to alpha 0 over 300ms after the given delay. At the end the content is enabled
        // again but the view is gone.
        this.animator = ViewCompat.animate(this).alpha(0.0F).setStartDelay(start).setDuration(300L).setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                super.onAnimationEnd(view);
                ViewUtil.setEnabled(tipsContentView, true);
                ViewVisibleUtils.setVisibleGone(view, false);
            }

            @Override
            public void onAnimationStart(View view) {
                super.onAnimationStart(view);
                ViewUtil.setEnabled(tipsContentView, false);
            }
        });
        this.animator.start();
    }

    private void fadeIn() {
        this.animator = ViewCompat.animate(this).alpha(1.0F).setDuration(300L).setStartDelay(0L).setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                super.onAnimationEnd(view);
                ViewUtil.setEnabled(tipsContentView, true);
                // Example: the bubble is on screen for about 300 + 2000 + 300 = 2600ms.
                fadeOutAfter(2000L);
            }
        });
        this.animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AnimatorUtil.cancelAnimator(this.animator);
        this.animator = null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        MicoImageView avatar1 = this.findViewById(IdRes2.id_living_avatar1_miv);
        MicoImageView avatar2 = this.findViewById(IdRes2.id_living_avatar2_miv);
        MicoImageView avatar3 = this.findViewById(IdRes2.id_living_avatar3_miv);
        this.avatarViews.add(avatar1);
        this.avatarViews.add(avatar2);
        this.avatarViews.add(avatar3);
    }

    public void fadeOutNow() {
        // Stops the current fade and clears showAction, so a runnable that is already queued
        // returns without showing.
        AnimatorUtil.cancelAnimator(this.animator, true);
        this.animator = null;
        this.showAction = null;
        ViewUtil.setEnabled(tipsContentView, false);
        this.fadeOutAfter(0L);
    }

    public void setupData(final List<String> avatarUrls, View anchorView) {
        // A null anchor makes the whole call do nothing, so any running fade continues.
        if (!ObjectUtils.isNull(anchorView)) {
            AnimatorUtil.cancelAnimator(this.animator, true);
            this.animator = null;
            this.showAction = null;
            // Example: with 5 URLs the first 3 show, and with 1 URL avatars 2 and 3 are hidden.
            final int count = ObjectUtils.getSize(avatarUrls);
            if (count <= 0) {
                this.setVisibility(View.GONE);
            } else {
                // First run binds the avatars and re-posts itself; the second run starts the fade-in.
                Runnable action = new Runnable() {
                    boolean shown;

                    @Override
                    public void run() {
                        // A newer setupData or fadeOutNow has replaced this runnable, so it must
                        // not show stale avatars.
                        if (showAction != this) {
                            return;
                        }
                        if (!this.shown) {
                            this.shown = true;
                            int acount = avatarViews.size();

                            for (int i = 0; i < acount; ++i) {
                                MicoImageView aimg = avatarViews.get(i);
                                if (i < count) {
                                    String url = avatarUrls.get(i);
                                    ViewVisibleUtils.setVisibleGone(aimg, true);
                                    ImageLoader.loadImage(url, ImageSourceType.AVATAR_MID, aimg);
                                } else {
                                    ViewVisibleUtils.setVisibleGone(aimg, false);
                                }
                            }

                            // The alpha is set to 0 before the view turns visible, so it appears
                            // only through the fade. Posting pushes the fade-in to a later pass of
                            // the main loop.
                            ViewPropertyUtil.setAlpha(MainLiveLivingNotificationView.this, 0.0F);
                            MainLiveLivingNotificationView.this.setVisibility(View.VISIBLE);
                            ViewUtil.setEnabled(tipsContentView, false);
                            MainLiveLivingNotificationView.this.post(this);
                        } else {
                            fadeIn();
                        }
                    }
                };
                // Set before handing the runnable over, so it passes its own identity check when
                // it runs.
                this.showAction = action;
                this.showWithAnchor(anchorView, action);
            }
        }
    }
}
