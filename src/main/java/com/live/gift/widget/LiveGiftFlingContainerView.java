/*
 * Shows incoming gift images one at a time. Each pops to 1.4× scale and back in 300 ms, holds for
 * 750 ms, then shrinks and fades out over 150 ms. enqueue shows a gift at once when idle and
 * otherwise appends it to a FIFO queue. The end of the pop, not of the fade, calls showNext, so
 * the next gift can appear while the previous one is still waiting to fade. Views come from a pool
 * of up to three: each returns to it when detached, and the fade's listener removes it from its
 * parent.
 */
package com.live.gift.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;
import androidx.core.view.ViewCompat;

import base.common.utils.ResourceUtils;
import base.common.utils.ObjectUtils;
import base.image.widget.MicoImageView;

import com.live.event.LiveEvent;
import com.live.util.LiveLogger;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import core.anim.AnimationInterpolators;
import lib.image.loader.ImageLoader3;

import widget.ui.view.utils.ViewPropertyUtil;
import widget.ui.view.utils.ViewUtil;

/**
 * 用于显示礼物
 */

public class LiveGiftFlingContainerView extends FrameLayout {

    /**
     * True from the moment a gift is shown until its pop animation ends.
     */
    private boolean busy;
    private LinkedList<PendingGift> queue = new LinkedList<>();
    /**
     * Keeps at most three detached views for reuse; releases beyond that are not kept.
     */
    private Pools.SimplePool<FlingGiftView> viewPool = new Pools.SimplePool<>(3);

    public LiveGiftFlingContainerView(@NonNull Context context) {
        super(context);
        this.readStyle(context, null);
    }

    /**
     * Reads android:topOffset in pixels, defaulting to 0 when there are no attrs; negative values
     * are clamped to 0.
     */
    private void readStyle(Context context, AttributeSet attrs) {
        int topOffset = 0;
        if (attrs != null) {
            int[] attrResIds = new int[]{
                    android.R.attr.topOffset
            };
            TypedArray typedArray = context.obtainStyledAttributes(attrs, attrResIds);
            topOffset = typedArray.getDimensionPixelSize(0, 0);
            typedArray.recycle();
        }
        topOffset = Math.max(0, topOffset);
    }

    /**
     * 添加礼物视图
     */
    private void addGiftView(String url, int offset, boolean queued) {
        // When pending gifts exist, the new one goes to the back and the oldest is shown instead.
        // For example, with queue [A], showing B displays A and leaves [B].
        if (queued) {
            PendingGift gift = this.queue.pollFirst();
            if (ObjectUtils.isNotNull(gift)) {
                this.queue.add(new PendingGift(url, offset));
                url = gift.url;
                offset = gift.offset;
            }
        }
        int size = ResourceUtils.dpToPx(50f);
        // Reuses a pooled view when one is available, otherwise creates one.
        FlingGiftView flingGiftView = this.viewPool.acquire();
        if(ObjectUtils.isNull(flingGiftView)){
            flingGiftView = new FlingGiftView(this.getContext());
        }
        // Set so the view can call showNext when its pop ends and return itself to the pool on
        // detach.
        flingGiftView.owner = this;
        ImageLoader3.loadImage(url, flingGiftView);
        // Layout params left on a reused view are resized to 50dp. A view without FrameLayout
        // params gets new centred 50dp params.
        ViewGroup.LayoutParams params = flingGiftView.getLayoutParams();
        FrameLayout.LayoutParams lp;
        if (!(params instanceof FrameLayout.LayoutParams)) {
            lp = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        } else {
            lp = (FrameLayout.LayoutParams) params;
            lp.width = size;
            lp.height = size;
        }
        // A negative top margin raises the view by offset pixels from its gravity position.
        lp.topMargin = -offset;
        this.addView(flingGiftView, lp);
    }

    /**
     * When idle the gift is shown through the queued path, which keeps order if anything is still
     * pending.
     */
    public void enqueue(LiveEvent event, int offset) {
        if (this.busy == false) {
            this.busy = true;
            addGiftView(event.imageUrl, offset, true);
        } else {
            this.queue.add(new PendingGift(event.imageUrl, offset));
        }
    }

    /**
     * Called at the end of each pop. It clears busy and, if a gift is pending, shows it without
     * requeueing.
     */
    void showNext() {
        this.busy = false;
        final PendingGift gift = this.queue.pollFirst();
        if (ObjectUtils.isNotNull(gift)) {
            this.busy = true;
            this.addGiftView(gift.url, gift.offset, false);
        }
    }

    /**
     * SimplePool.release throws when the view is already pooled; that and any other failure is
     * logged instead.
     */
    void recycleView(FlingGiftView view) {
        try {
            this.viewPool.release(view);
        } catch (Throwable throwable) {
            LiveLogger.INSTANCE.e(throwable);
        }
    }

    /**
     * Removing the views detaches them, which recycles them and cancels their animators. With busy
     * cleared, the next enqueue shows immediately.
     */
    public void clearAll(){
        this.busy = false;
        this.queue.clear();
        this.removeAllViews();
    }

    /**
     * 礼物视图待展示队列
     */
    private static class PendingGift {
        int offset;
        String url;

        PendingGift(String url, int offset) {
            this.offset = offset;
            this.url = url;
        }
    }

    //
    // UI
    //

    /**
     * 显示礼物视图
     */
    private static class FlingGiftView extends MicoImageView implements Runnable {

        /**
         * Set when shown and cleared on detach, so callbacks after detach cannot reach the
         * container.
         */
        LiveGiftFlingContainerView owner;
        private AnimatorSet animatorSet;
        private RecycleAnimatorListener listener;

        FlingGiftView(Context context) {
            super(context);
        }

        /**
         * Cuts the listener's reference, so an earlier dismiss animation cannot remove this view.
         */
        private void cancelListener(){
            if (ObjectUtils.isNotNull(this.listener)) {
                this.listener.clearRef();
                this.listener = null;
            }
        }

        /**
         * Called when the fade ends. Removing the view from its parent triggers
         * onDetachedFromWindow, which returns it to the pool.
         */
        void release() {
            this.listener = null;
            this.animatorSet = null;
            ViewUtil.removeChild(this);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Starts the animation on the next animation frame after attaching.
            ViewCompat.postOnAnimation(this, this);
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Owner is cleared before the set is cancelled, so an end callback fired by the cancel
            // finds no owner and does not call showNext.
            LiveGiftFlingContainerView owner = this.owner;
            this.owner = null;
            if (owner != null) {
                owner.recycleView(this);
            }
            // The listener is cut before cancelling, so the dismiss end callback finds no view to
            // release.
            this.cancelListener();
            AnimatorSet animatorSet = this.animatorSet;
            if (animatorSet != null) {
                animatorSet.cancel();
                this.animatorSet = null;
            }
        }

        @Override
        public void run() {
            this.cancelListener();
            // A pooled view may come back shrunk and transparent from its last fade, so alpha and
            // scale are reset first.
            AnimatorSet animatorSet = this.animatorSet = new AnimatorSet();
            ViewPropertyUtil.setAlpha(this, 1);
            ViewPropertyUtil.setScale(this, 1);
            ValueAnimator popupAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.4f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.4f, 1f)
            );
            popupAnimator.setDuration(300);
            popupAnimator.setInterpolator(AnimationInterpolators.STANDARD);
            // The queue advances when the pop ends, about 900 ms before this view fades out.
            popupAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    LiveGiftFlingContainerView owner = FlingGiftView.this.owner;
                    if(owner != null){
                        owner.showNext();
                    }
                }
            });
            ValueAnimator dismissAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f),
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            );
            dismissAnimator.setDuration(150);
            dismissAnimator.setInterpolator(AnimationInterpolators.STANDARD);
            // Holds for 750 ms after the pop, making each gift visible for 300 + 750 + 150 = 1200
            // ms.
            dismissAnimator.setStartDelay(750);
            dismissAnimator.addListener(this.listener = new RecycleAnimatorListener(FlingGiftView.this));
            animatorSet.playSequentially(popupAnimator, dismissAnimator);
            animatorSet.start();

        }
    }

    /**
     * 动画事件监听
     */
    private static class RecycleAnimatorListener extends AnimatorListenerAdapter {

        /**
         * Weak, so the listener alone does not keep a view alive.
         */
        private WeakReference<FlingGiftView> viewRef;

        RecycleAnimatorListener(FlingGiftView host) {
            this.viewRef = new WeakReference<>(host);
        }

        void clearRef(){
            if(this.viewRef != null){
                this.viewRef.clear();
                this.viewRef = null;
            }
        }
        @Override
        public void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
            this.clearRef();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            FlingGiftView flingGiftView = null;
            if(this.viewRef != null){
                flingGiftView = this.viewRef.get();
            }
            this.clearRef();
            if (ObjectUtils.isNotNull(flingGiftView)) {
                flingGiftView.release();

            }
        }
    }


    public LiveGiftFlingContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.readStyle(context, attrs);
    }

    public LiveGiftFlingContainerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readStyle(context, attrs);
    }
}
