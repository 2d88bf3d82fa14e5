/*
 * Overlay that spawns floating like icons where the user taps. When flvTouchActive is set in XML,
 * a gesture detector turns a double tap into a callback plus an icon at the tap point, and a
 * single tap into a callback. Icons are LikeIconView children drawn from a pool of five and
 * tracked in activeViews. Each icon animates on attach, and when its fade ends a RecycleListener
 * returns it to the pool and removes it from this view. The normal addView, addViewInLayout and
 * setOnClickListener paths are no-ops, so addLikeAt is the one way to add children. Detaching
 * releases every active icon and drops all children.
 */
package com.lanvalix.md.feed.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.ArraySet;
import androidx.core.util.Pools;

import base.common.utils.ArrayUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.widget.fragment.LayoutDirectionUtils;

import core.common.log.Logger;
import core.anim.AnimationInterpolators;

import resources.app.StyleableRes;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import widget.ui.view.utils.AnimatorUtil;
import widget.ui.view.utils.ViewUtil;

/**
 * Feed list likes view
 */
public class FeedLikesView extends FrameLayout {
    /**
     * Non-null only when flvTouchActive is true; touch handling depends on it being present.
     */
    private TapCallback tapCallback;
    private GestureDetector gestureDetector;

    /**
     * Read once at construction and used to mirror icon placement horizontally.
     */
    private final boolean mirrored;

    public interface TapCallback {

        void onDoubleTapped();

        void onSingleTapped();
    }

    // like size
    private int likeSize;
    /**
     * Added to each icon's top margin to shift it vertically from the tap point.
     */
    private int likeOffset;
    // icons and rotate degrees
    private int[] icons;
    /**
     * Rotation values in degrees and drawable ids; both stay null when the attributes are missing,
     * and pickRandomValue then falls back to defaults.
     */
    private int[] degrees;
    // like Pool
    private Pools.SimplePool<LikeIconView> likeViewPool = new Pools.SimplePool<>(5);
    /**
     * Icons currently added and animating, so detaching can return them all to the pool.
     */
    private ArraySet<LikeIconView> activeViews = new ArraySet<>();

    public FeedLikesView(@NonNull Context context) {
        super(context);
        mirrored = LayoutDirectionUtils.isRtl(context);
        readAttributes(context, null);
    }

    public FeedLikesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mirrored = LayoutDirectionUtils.isRtl(context);
        readAttributes(context, attrs);
    }

    public FeedLikesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mirrored = LayoutDirectionUtils.isRtl(context);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        int size = 0, offset = 0;
        int iconsId = -1;
        int degreesId = -1;
        boolean touchActive = false;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.FeedLikesView);
            size = array.getDimensionPixelSize(StyleableRes.FeedLikesView_flvSize, size);
            offset = array.getDimensionPixelSize(StyleableRes.FeedLikesView_flvOffset, offset);
            iconsId = array.getResourceId(StyleableRes.FeedLikesView_flvIcons, iconsId);
            degreesId = array.getResourceId(StyleableRes.FeedLikesView_flvDegrees, degreesId);
            touchActive = array.getBoolean(StyleableRes.FeedLikesView_flvTouchActive, touchActive);
            array.recycle();
        }

        // A negative size is clamped to 0.
        likeSize = Math.max(0, size);
        likeOffset = offset;

        Resources res = getResources();
        // -1 marks a missing attribute.
        if (iconsId != -1) {
            loadIcons(res, iconsId);
        }
        if (degreesId != -1) {
            degrees = res.getIntArray(degreesId);
        }

        if (touchActive) {
            setupGestureDetector(context);
        }
    }

    private void setupGestureDetector(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (tapCallback != null) {
                    tapCallback.onDoubleTapped();
                }
                // The icon is added whether or not a callback is set.
                addLikeAt((int) e.getX(), (int) e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapCallback != null) {
                    tapCallback.onSingleTapped();
                }
                return true;
            }
        });
    }

    private void loadIcons(Resources resources, int iconsId) {
        TypedArray array = resources.obtainTypedArray(iconsId);
        int length = array.length();
        if (length > 0) {
            icons = new int[length];
            for (int i = 0; i < length; ++i) {
                // Entries that are not resources become -1, which obtainLikeView skips when
                // setting the image.
                icons[i] = array.getResourceId(i, -1);
            }
        }
        array.recycle();
    }

    public void setTapCallback(TapCallback tapCallback) {
        this.tapCallback = tapCallback;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // disable addView function
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        // disable addViewInLayout function
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With a detector every event is consumed; without one nothing is dispatched and false
        // lets the touch fall through to views beneath.
        if (gestureDetector != null) {
            super.dispatchTouchEvent(ev);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // disable setOnClickListener
    }

    public void addLikeAt(int centerX, int centerY) {
        ImageView view = obtainLikeView(centerX, centerY);
        // The cast holds because obtainLikeView returns only pooled or newly made LikeIconViews.
        activeViews.add((LikeIconView) view);
        // Calls the parent's addView directly, since this class's own override discards children;
        // attaching the icon starts its animation.
        super.addView(view, -1, view.getLayoutParams());
    }

    private ImageView obtainLikeView(int x, int y) {
        int resId = pickRandomValue(false);
        int degree = pickRandomValue(true);
        // Returns null when the pool is empty, and a new icon is created instead.
        ImageView imageView = likeViewPool.acquire();
        FrameLayout.LayoutParams lp = null;
        if (ObjectUtils.isNull(imageView)) {
            imageView = new LikeIconView(getContext());
        } else {
            ViewGroup.LayoutParams oldLp = imageView.getLayoutParams();
            if (oldLp instanceof FrameLayout.LayoutParams) {
                lp = (FrameLayout.LayoutParams) oldLp;
            }
        }

        if (null == lp) {
            lp = new FrameLayout.LayoutParams(likeSize, likeSize);
            imageView.setLayoutParams(lp);
        } else {
            lp.width = lp.height = likeSize;
        }

        // Centres the icon on the tap, then adds the offset: a size of 40, y of 200 and offset of
        // 10 give a top margin of 190.
        lp.topMargin = y - likeSize / 2 + likeOffset;
        // Mirroring measures from the screen width: a screen width of 1080, x of 300 and size of
        // 40 give a left margin of 760.
        lp.leftMargin = mirrored ? ResourceUtils.getScreenWidth() - x - likeSize / 2 : x - likeSize / 2;
        if (mirrored) {
            // Start margin gets the same value so RTL layout places the icon where leftMargin
            // says.
            lp.setMarginStart(lp.leftMargin);
        }

        // With no usable id, a pooled view keeps the image from its last use.
        if (resId > 0) {
            imageView.setImageResource(resId);
        }
        imageView.setRotation(degree);
        return imageView;
    }

    private int pickRandomValue(boolean degree) {
        // Defaults are 0 degrees and an icon id of -1 when the source array is empty or null.
        int result = degree ? 0 : -1;
        int[] source = degree ? degrees : icons;
        int length = ArrayUtils.length(source);
        if (length == 1) {
            result = source[0];
        } else if (length > 1) {
            // Math.random() is below 1, so the index always falls in 0 to length-1.
            result = source[(int) (Math.random() * length)];
        }
        return result;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // return the active views to the pool
        Iterator<LikeIconView> iterator = activeViews.iterator();
        while (iterator.hasNext()) {
            LikeIconView likeIconView = iterator.next();
            try {
                // Failures from the pool are logged rather than thrown, so one bad release does
                // not stop the loop.
                likeViewPool.release(likeIconView);
            } catch (Throwable e) {
                Logger.e(e);
            }
        }
        activeViews.clear();
        // Children are dropped without a layout pass, so pooled icons have no parent when reused.
        detachAllViewsFromParent();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            // The detector's result decides whether this view consumes the event.
            return gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    private class LikeIconView extends AppCompatImageView {

        LikeIconView(Context context) {
            super(context);
        }

        private AnimatorSet animatorSet;
        private RecycleListener endListener;

        /**
         * Clears the scale, alpha and lift left over from a previous run, so a pooled icon starts
         * fresh.
         */
        private void resetState() {
            setScaleX(1.0f);
            setScaleY(1.0f);
            setAlpha(1.0f);
            setTranslationY(0.0f);
        }

        /**
         * The field is nulled before the reference is cleared, so the old listener can no longer
         * recycle this view.
         */
        private void detachEndListener() {
            if (ObjectUtils.isNotNull(endListener)) {
                RecycleListener recycleListener = this.endListener;
                this.endListener = null;
                recycleListener.clearViewRef();
            }
        }

        /**
         * Runs when the fade ends: it leaves activeViews, goes back to the pool, and is then
         * removed from its parent.
         */
        void recycle() {
            animatorSet = null;
            detachEndListener();
            activeViews.remove(this);
            try {
                likeViewPool.release(this);
            } catch (Throwable e) {
                Logger.e(e);
            }
            ViewUtil.removeChild(this);
        }

        /**
         * Pops in from 2.2x scale and half alpha over 250 ms; the fade set starts once both that
         * and a 500 ms delay have elapsed, then grows to 1.5x, fades to 0.2 and rises over 300 ms.
         */
        void startAnimation() {
            AnimatorSet scaleUpAnim = new AnimatorSet();
            scaleUpAnim.setDuration(250L);
            ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(this, View.SCALE_X, 2.2f, 1.0f);
            scaleUpX.setInterpolator(AnimationInterpolators.ENTER);
            ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 2.2f, 1.0f);
            scaleUpY.setInterpolator(AnimationInterpolators.ENTER);
            ObjectAnimator showAlpha = ObjectAnimator.ofFloat(this, ALPHA, 0.5f, 1.0f);
            scaleUpAnim.play(scaleUpX).with(scaleUpY).with(showAlpha);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(300L);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1.0f, 1.5f);
            scaleX.setInterpolator(AnimationInterpolators.SMOOTH);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1.0f, 1.5f);
            scaleY.setInterpolator(AnimationInterpolators.SMOOTH);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(this, ALPHA, 1.0f, 0.2f);
            alpha.setInterpolator(AnimationInterpolators.SMOOTH);
            // Negative translation lifts the icon 100 dp upward.
            ObjectAnimator translateY = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0.0f, -ResourceUtils.dpToPx(100.0f));
            translateY.setInterpolator(AnimationInterpolators.SMOOTH);
            animatorSet.play(scaleX).with(scaleY).with(alpha).with(translateY);
            // The listener sits on the fade set, so recycling happens only after the last phase
            // ends.
            animatorSet.addListener(endListener = new RecycleListener(this));
            this.animatorSet = new AnimatorSet();
            this.animatorSet.play(animatorSet).after(500L).after(scaleUpAnim);

            this.animatorSet.start();
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // The state is reset before starting, because a pooled view may still carry the final
            // values of its last run.
            resetState();
            startAnimation();
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // The listener is detached before cancelling, so an end callback raised by the cancel
            // finds no view to recycle.
            detachEndListener();
            AnimatorUtil.cancelAnimator(animatorSet);
            animatorSet = null;
        }
    }

    /**
     * Holds the icon weakly, so a running animator does not keep a detached icon alive.
     */
    private static class RecycleListener extends AnimatorListenerAdapter {
        private WeakReference<LikeIconView> clearViewRef;

        RecycleListener(LikeIconView likeView) {
            this.clearViewRef = new WeakReference<>(likeView);
        }

        void clearViewRef() {
            if (ObjectUtils.isNotNull(clearViewRef)) {
                clearViewRef.clear();
                clearViewRef = null;
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            LikeIconView likeIconView = null;
            if (ObjectUtils.isNotNull(clearViewRef)) {
                likeIconView = clearViewRef.get();
            }
            // The reference is cleared before recycling, so one listener recycles its view at most
            // once.
            clearViewRef();
            if (ObjectUtils.isNotNull(likeIconView)) {
                likeIconView.recycle();
            }
        }
    }
}
