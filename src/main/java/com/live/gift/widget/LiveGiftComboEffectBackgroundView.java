/*
 * Draws the background of a gift combo: a rounded gradient bar whose colour steps up with the
 * combo count, plus an animated overlay image for each level. setComboCount maps the count to a
 * level from 0 to 3 and hands it to two children. LevelAnimationView slides the new level's
 * gradient in over the old one. LevelImageView loads an animated resource with autoplay off and
 * starts it only once it has loaded and its level is still current. Dark mode replaces the
 * gradient with one fixed drawable and makes setComboCount do nothing. BackgroundPainter keeps one
 * offscreen bitmap holding the target level's gradient, which is the source of each slide.
 */
package com.live.gift.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.image.widget.MicoImageView;
import base.widget.fragment.LayoutDirectionUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.live.util.LiveLogger;

import core.anim.AnimationInterpolators;
import lib.image.loader.listener.WeakControllerListener;
import live.res.DrawableRes;

import widget.ui.view.AnimatorListenerHelper;
import widget.ui.view.utils.AnimatorUtil;

/**
 * COMBO背景视图
 */

public final class LiveGiftComboEffectBackgroundView extends FrameLayout {

    /*
     * UI
     */
    private LevelAnimationView levelView;
    /**
     * Overlay image whose animation is replayed on level changes and on some combo counts; it is
     * added after levelView, so it draws on top.
     */
    private LevelImageView effectView;
    /**
     * When true, onDraw paints only darkBackground, and setComboCount returns before touching any
     * level.
     */
    private boolean darkMode;
    /**
     * Loaded on the first setMode(true) and kept afterwards.
     */
    private Drawable darkBackground;

    public LiveGiftComboEffectBackgroundView(@NonNull Context context) {
        super(context);
        initChildren(context);
    }

    /**
     * Loads the drawable only while the field is null, so repeated switches into dark mode reuse
     * the same instance.
     */
    private void loadDarkBackground() {
        if(ObjectUtils.isNull(darkBackground)){
            darkBackground = base.common.utils.ResourceUtils.getDrawable(DrawableRes.shape_live_luckygift_mix_background);
        }
    }

    /**
     * addViewInLayout is used because addView is overridden to do nothing; passing true skips the
     * layout request. The add order puts the level background below the effect image.
     */
    private void initChildren(Context context) {
        this.levelView = new LevelAnimationView(context);
        this.effectView = new LevelImageView(context);
        super.addViewInLayout(this.levelView, -1, this.generateDefaultLayoutParams(), true);
        super.addViewInLayout(this.effectView, -1, this.generateDefaultLayoutParams(), true);
    }

    /**
     * Fixed 40dp height used only to size the cache bitmap in onFinishInflate, not the measured
     * height of the view.
     */
    private int getActualHeight() {
        return base.common.utils.ResourceUtils.dpToPx(40f);
    }

    /**
     * Fixed 180dp width, the counterpart of getActualHeight for the cache bitmap.
     */
    private int getActualWidth() {
        return base.common.utils.ResourceUtils.dpToPx(180f);
    }

    /**
     * Left empty, so every child added through this path, including children inflated from XML, is
     * dropped; the two children from initChildren are the only ones.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {

    }

    /**
     * Going down never animates, so the background jumps straight to level 0. For the image,
     * applyLevel returns at once if it is already at 0; otherwise it loads the empty level-0 uri.
     */
    public void resetLevel(){
        if (this.levelView != null) {
            this.levelView.setLevel(0);
        }
        if(this.effectView != null){
            this.effectView.setLevel(0,true);
        }
    }

    /**
     * 设置实际的COMBO数
     */
    public void setComboCount(int count) {
        // Leaves both children at whatever level they already show.
        if (this.darkMode) {
            return;
        }
        // Thresholds are 10, 30 and 60: for example 9 gives 0, 45 gives 2 and 75 gives 3.
        int level;
        if (count >= 60) {
            level = 3;
        } else if (count >= 30) {
            level = 2;
        } else if (count >= 10) {
            level = 1;
        } else {
            level = 0;
        }
        if (this.levelView != null) {
            this.levelView.setLevel(level);
        }
        if (this.effectView != null) {
            // The exact threshold counts 10, 30 and 60 replay the effect after 150 ms. Any other
            // count of 10 or more replays it only when it is a multiple of 3. For example, 33
            // reloads the level-2 image; 34 is passed with anim false at an unchanged level, so
            // applyLevel skips it.
            if (count >= 10) {
                boolean animated;
                long delayMs = 0L;
                if (count == 10 || count == 30 || count == 60) {
                    animated = true;
                    delayMs = 150L;
                } else {
                    animated = count % 3 == 0;
                }
                this.effectView.applyLevel(level, animated, delayMs);
            } else {
                // Below 10 the overlay is cleared without animation; this is a no-op when it is
                // already at level 0.
                this.effectView.setLevel(0, false);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (this.isInEditMode()) {
            return;
        }
        // The cache is allocated here only for inflated, non-edit-mode views. Views built in code
        // get it lazily from drawBackground at their measured size.
        this.levelView.prepareRenderer(this.getActualWidth(), getActualHeight());
    }

    /**
     * The parameter is stored as darkMode. Levels are left untouched, and levelView is redrawn so
     * the next frame picks the gradient or the dark drawable.
     */
    public void setMode(boolean danceMode) {
        this.darkMode = danceMode;
        if (danceMode) {
            this.loadDarkBackground();
        }
        this.levelView.invalidate();
    }

    public LiveGiftComboEffectBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initChildren(context);
    }

    public LiveGiftComboEffectBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChildren(context);
    }


    /**
     * 动画等级动画视图
     */
    private class LevelAnimationView extends View {

        // UI
        private BackgroundPainter renderer;
        // DATA
        //  [0,1,2,3]
        private int shownLevel = 0;
        /**
         * Level being moved toward; it equals shownLevel whenever no slide is running.
         */
        private int targetLevel = 0;
        //  [0,1]
        @FloatRange(from = 0, to = 1)
        private float progress;
        /**
         * Non-null only while a slide runs; the end listener and onDetachedFromWindow set it back
         * to null.
         */
        private ValueAnimator animator;

        LevelAnimationView(Context context) {
            super(context);
            this.renderer = new BackgroundPainter(context);
            // Renders this view in a software layer, so the saveLayer and SRC_IN masking in
            // BackgroundPainter composite in a software buffer.
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        /**
         * Allocates the cache bitmap at the given size; once a bitmap exists, later calls do
         * nothing.
         */
        void prepareRenderer(int width, int height) {
            this.renderer.ensureCache(width, height);
        }

        /**
         * The same target returns early, so repeated counts within one level never restart the
         * slide. Any other value resets progress and cancels a running slide first.
         */
        void setLevel(int level) {
            if (level == this.targetLevel) {
                return;
            }
            this.progress = 0;
            AnimatorUtil.cancelAnimator(this.animator, true);
            // The previous target becomes the shown level, so an interrupted slide snaps to where
            // it was heading. For example, if 1→2 is still running when 3 arrives, level 2 is
            // drawn fully and 3 slides over it.
            if (level > this.targetLevel) {
                this.shownLevel = this.targetLevel;
                this.targetLevel = level;
                final AnimatorListenerHelper listener = new AnimatorListenerHelper() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Finishing commits the target as the fully drawn level, so onDraw stops
                        // calling drawSlide.
                        shownLevel = targetLevel;
                        animator = null;
                        invalidate();
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // Renders the target gradient into the cache before the first frame;
                        // renderLevel skips the work if the cache already holds that level.
                        renderer.renderLevel(level, LevelAnimationView.this.getWidth(), LevelAnimationView.this.getHeight());
                    }

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        super.onAnimationUpdate(animation);
                        // Only the animated fraction (0 to 1) is used; the animator's int values 0
                        // to 100 are ignored.
                        progress = animation.getAnimatedFraction();
                        invalidate();
                    }
                };
                this.animator = ValueAnimator.ofInt(0, 100);
                this.animator.setInterpolator(AnimationInterpolators.STANDARD);
                this.animator.setDuration(350);
                this.animator.addUpdateListener(listener);
                this.animator.addListener(listener);
                this.animator.start();
                this.invalidate();
            } else {
                // Going down or staying at 0 is applied at once with no slide.
                this.shownLevel = level;
                this.targetLevel = level;
                this.invalidate();

            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Stops a running slide when the view leaves the window, so no further update
            // callbacks invalidate it.
            AnimatorUtil.cancelAnimator(this.animator, true);
            this.animator = null;
        }


        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (this.isInEditMode()) {
                return;
            }
            int width = this.getWidth();
            int height = this.getHeight();
            // Dark mode stretches the drawable over the whole view and skips the gradients;
            // nothing is drawn if the drawable was never loaded.
            if(LiveGiftComboEffectBackgroundView.this.darkMode){
                if (LiveGiftComboEffectBackgroundView.this.darkBackground != null) {
                    LiveGiftComboEffectBackgroundView.this.darkBackground.setBounds(0, 0, width, height);
                    LiveGiftComboEffectBackgroundView.this.darkBackground.draw(canvas);
                }
                return;
            }
            // The shown level is always drawn in full first; the slide is painted over it.
            this.renderer.drawBackground(canvas, this.shownLevel, width, height);
            // The slide is drawn only while moving up with progress above 0, so the frame before
            // the first update shows only the old level.
            if (this.targetLevel > this.shownLevel && this.targetLevel != 0 && this.progress > 0) {
                this.renderer.drawSlide(canvas, width, height, this.progress);
            }
        }
    }

    /**
     * 背景等级动画
     */
    private static class BackgroundPainter {

        private Paint gradientPaint;
        private Paint maskPaint;
        private RectF rect;
        /**
         * Used so the cached bitmap survives only where the sliding rounded-rect mask was drawn.
         */
        private PorterDuffXfermode srcInMode;
        /**
         * Flips both the gradient direction and the side the slide enters from.
         */
        private final boolean isRtl;
        /**
         * Holds the gradient of cachedLevel. Its size is fixed by the first successful ensureCache
         * call.
         */
        private Bitmap cacheBitmap;
        private Canvas cacheCanvas;
        /**
         * Starts at 0, so the level-1 render triggered by ensureCache is not skipped.
         */
        private int cachedLevel;
        /**
         * One shader per level, built with the size passed on first use; a later size change
         * reuses the old shader.
         */
        private SparseArray<Shader> shaderCache;

        BackgroundPainter(Context context) {
            this.gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            this.rect = new RectF();
            this.cachedLevel = 0;
            this.shaderCache = new SparseArray<>();
            this.isRtl = LayoutDirectionUtils.isRtl(context);
        }


        /**
         * 创建Shader渐变
         */
        private Shader createShader(int level, int width, int height) {
            // Returns the cached shader when one exists. Otherwise it builds a colour pair for
            // levels 1 to 3; level 0 and any other value get a uniform translucent black.
            Shader shader = this.shaderCache.get(level);
            if (shader == null) {
                int start, end;
                switch (level) {
                    case 1: {
                        start = 0xff02e8d7;
                        end = 0xff00cbff;
                        break;
                    }
                    case 2: {
                        start = 0xffff6baf;
                        end = 0xffff2d66;
                        break;
                    }
                    case 3: {
                        start = 0xffff0179;
                        end = 0xff7500ff;
                        break;
                    }
                    default: {
                        start = 0x4d000000;
                        end = 0x4d000000;
                        break;
                    }
                }
                // In RTL the colours are swapped, so the gradient runs in the mirrored direction.
                if (this.isRtl) {
                    int tmp = start;
                    start = end;
                    end = tmp;
                }
                // Horizontal gradient from x 0 to width at mid-height; CLAMP extends the end
                // colours beyond that span.
                shader = new LinearGradient(0, height / 2, width, height / 2, start, end, Shader.TileMode.CLAMP);
                this.shaderCache.put(level, shader);
            }
            return shader;
        }


        /**
         * API 21 and above use the flagless overload; older versions need ALL_SAVE_FLAG. The
         * returned count is passed back to restoreToCount.
         */
        private int saveLayerCompat(Canvas canvas, int width, int height) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return canvas.saveLayer(0, 0, width, height, null);
            } else {
                return canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
            }
        }

        /**
         * 将缓存中的图像的显示进度
         */
        void drawSlide(Canvas canvas, int width, int height, float progress) {
            // No cache means nothing to slide in, so only the shown level stays visible.
            if (this.cacheBitmap == null) {
                return;
            }
            int radius = height / 2;
            // Offset of the mask. In LTR with width 180 and progress 0.25, left is
            // −round(0.75·180) = −135, so the mask covers −135..45 and reveals the leftmost 45px.
            // In RTL the sign flips and the mask enters from the right.
            int left = (this.isRtl ? 1 : -1) * Math.round((1.0f - progress) * width);
            // Progress 0 puts the mask a full width outside the view, so nothing would show and
            // drawing is skipped.
            if (left <= -width || left >= width) {
                return;
            }
            this.rect.set(left, 0, left + width, height);
            // The mask and the bitmap are composited inside their own layer, so SRC_IN only keeps
            // pixels of the mask, not of what is already on the canvas.
            int layer = this.saveLayerCompat(canvas, width, height);
            {
                // The same paint is reused for both draws, so its xfermode is reset before drawing
                // the opaque mask.
                this.maskPaint.setXfermode(null);
                canvas.drawRoundRect(this.rect, radius, radius, this.maskPaint);
            }
            {
                this.maskPaint.setXfermode(this.srcInMode);
                // The cache is drawn unscaled at the origin; SRC_IN keeps it only inside the mask.
                canvas.drawBitmap(this.cacheBitmap, 0, 0, this.maskPaint);
            }
            canvas.restoreToCount(layer);
        }



        /**
         * 直接显示指定等级的背景
         */
        void drawBackground(Canvas canvas, int level, int width, int height) {
            // Draws a rounded bar with radius height/2, which makes the ends full semicircles.
            this.rect.set(0, 0, width, height);
            int radius = height / 2;
            // Allocates the cache on the first draw with a real size when prepareRenderer was not
            // called.
            this.ensureCache(width, height);
            int layer = this.saveLayerCompat(canvas, width, height);
            {
                Shader shader = this.createShader(level, width, height);
                this.gradientPaint.setShader(shader);
                canvas.drawRoundRect(this.rect, radius, radius, this.gradientPaint);
            }
            canvas.restoreToCount(layer);
        }

        /**
         * Zero or negative sizes, as on an unmeasured view, are skipped. Only the first call
         * allocates, and it pre-renders level 1 so cachedLevel becomes 1.
         */
        void ensureCache(int width, int height) {
            if (width <= 0 || height <= 0) {
                return;
            }
            if (this.cacheBitmap != null) {
                return;
            }
            this.cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            this.cacheCanvas = new Canvas(this.cacheBitmap);
            this.renderLevel(1, width, height);
        }

        /**
         * 绘制指定等级的背景到 {@link #cacheCanvas} 缓存图层中
         */
        void renderLevel(int level, int width, int height) {
            // Skips the work when the cache already holds this level.
            if (level == this.cachedLevel) {
                return;
            }
            // The level is recorded only once a cache canvas exists to render it into.
            if (this.cacheCanvas == null) {
                // The level stays unrecorded here, so a later call still renders once the canvas
                // exists.
                return;
            }
            this.cachedLevel = level;
            this.rect.set(0, 0, width, height);
            // The bitmap is reused across levels, so old pixels are cleared before the new
            // gradient is drawn.
            this.cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            Shader shader = this.createShader(level, width, height);
            this.gradientPaint.setShader(shader);
            int radius = height / 2;
            this.cacheCanvas.drawRoundRect(this.rect, radius, radius, this.gradientPaint);
        }


    }

    /**
     * 动画图像视图
     */

    private static class LevelImageView extends MicoImageView {
        /**
         * Latest requested level. Delayed loads and load listeners compare against it to drop
         * stale work.
         */
        private int currentLevel;
        /**
         * Listener of the pending load; it is released when a newer level supersedes it and
         * cleared once the animation has started.
         */
        private LevelImageListener listener;
        private final boolean isRtl;

        LevelImageView(Context context) {
            super(context);
            this.currentLevel = 0;
            this.isRtl = LayoutDirectionUtils.isRtl(context);
        }

        /**
         * Autoplay is off, so the animation starts only through startIfCurrent. Level 0 gets no
         * listener, so its load never starts anything.
         */
        private void loadImage(String imageUri, int level) {
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(imageUri)
                    .setAutoPlayAnimations(false)
                    .setControllerListener(level == 0 ? null : (this.listener = new LevelImageListener(this, level)))
                    .build();
            this.setController(controller);
        }

        /**
         * A null animatable, such as from a non-animated image, is ignored. A load that finishes
         * after the level has changed does not play.
         */
        void startIfCurrent(int level, Animatable animatable) {
            if (animatable == null) {
                return;
            }
            if (this.currentLevel == level) {
                this.listener = null;
                animatable.start();
            }
        }

        /**
         * Applies the level with no delay.
         */
        void setLevel(int level, boolean anim) {
            this.applyLevel(level, anim, 0);
        }

        /**
         * 应用指定等级动画
         */
        void applyLevel(final int level, boolean anim, long delayMs) {
            // Staying at 0 returns whether or not anim is set.
            if(level == this.currentLevel && this.currentLevel == 0){
                return;
            }
            // The same level with anim true falls through and reloads, which replays the
            // animation; with anim false nothing changes.
            if (anim == false && this.currentLevel == level) {
                return;
            }
            this.currentLevel = level;
            // Releases the older listener so an earlier load finishing later cannot start its
            // animation.
            if (this.listener != null) {
                this.listener.release();
                this.listener = null;
            }
            String uri;
            switch (level) {
                case 3:
                    uri = "res:///" + (this.isRtl ? DrawableRes.src_gift_combo_level_high_ar : DrawableRes.src_gift_combo_level_high);
                    break;
                case 2:
                    uri = "res:///" + (this.isRtl ? DrawableRes.src_gift_combo_level_middle_ar : DrawableRes.src_gift_combo_level_middle);
                    break;
                case 1:
                    uri = "res:///" + (this.isRtl ? DrawableRes.src_gift_combo_level_low_ar : DrawableRes.src_gift_combo_level_low);
                    break;
                // Any level outside 1 to 3 is treated as 0 and gets an empty uri.
                default:
                case 0:
                    uri = "";
                    break;
            }
            // Only non-empty uris are delayed; clearing to level 0 is always immediate.
            if (!TextUtils.isEmpty(uri) && delayMs > 0) {
                final String uriFinal = uri;
                this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If another level was applied during the delay, this stale load is
                            // dropped.
                            if (currentLevel != level) {
                                return;
                            }
                            loadImage(uriFinal, level);
                        } catch (Throwable throwable) {
                            LiveLogger.INSTANCE.e(throwable);
                        }
                    }
                }, delayMs);
            } else {
                this.loadImage(uri, level);
            }
        }

    }

    /**
     * Passes the host to WeakControllerListener and reads it back through getTarget when the final
     * image arrives.
     */
    private static class LevelImageListener extends WeakControllerListener<LevelImageView> {

        private final int level;

        LevelImageListener(LevelImageView host, int level) {
            super(host);
            this.level = level;
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            // A failed load only releases the listener; the animation is never started.
            this.release();
        }

        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            // Asks the host to start the animation, which happens only if this listener's level is
            // still current.
            LevelImageView host = this.getTarget(true);
            if (host != null) {
                host.startIfCurrent(this.level, animatable);
            }
        }
    }
}
