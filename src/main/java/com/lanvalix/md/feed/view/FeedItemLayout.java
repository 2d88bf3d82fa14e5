/*
 * Feed item container with two jobs: inflating a placeholder ViewStub once, and showing a single
 * guide tip borrowed from a shared FeedOptTipsHelper. Tip methods do nothing until
 * setFeedOptTipsHelper has been called. tipsPosition and currentTipHolder together record the tip
 * that is shown; setupOptTipsView replaces it and removeOptTip clears both and hands the holder
 * back to the helper. A bounce animator on the tip view starts when the layout attaches to a
 * window and stops when it detaches or the tip is removed.
 */
package com.lanvalix.md.feed.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;

import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.md.feed.utils.FeedGuideTipPref;
import com.lanvalix.md.feed.widget.FeedOptTipsHelper;

import core.anim.AnimationInterpolators;

import resources.app.IdRes2;

import widget.nice.common.abs.AbstractFrameLayout;
import widget.ui.view.utils.AnimatorUtil;
import widget.ui.view.utils.ViewUtil;

public class FeedItemLayout extends AbstractFrameLayout {

    /**
     * Set in onFinishInflate and nulled on first inflation, so the stub is inflated at most once.
     */
    private ViewStub placeHolderStub;

    private FeedOptTipsHelper feedOptTipsHelper;
    private FeedOptTipsHelper.RationaleCallback currentTipHolder;
    /**
     * 0 means no tip is shown; it starts at 0 and removeOptTip resets it to 0.
     */
    private int tipsPosition;
    private ValueAnimator tipAnimator;

    public FeedItemLayout(Context context) {
        super(context);
    }

    public FeedItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Zeroes the left, right, start and end margins only; top and bottom stay as they are, and
     * params without margins are left alone.
     */
    private static void resetStubMargins(@NonNull ViewStub placeHolderStub) {
        ViewGroup.LayoutParams lp = placeHolderStub.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
            mp.leftMargin = 0;
            mp.rightMargin = 0;
            // Start and end margins exist only from API 17 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mp.setMarginEnd(0);
                mp.setMarginStart(0);
            }
        }
    }

    public void inflatePlaceHolder(@LayoutRes int layoutResId) {
        inflatePlaceHolderWithMargins(layoutResId, false);
    }

    public void inflatePlaceHolderWithMargins(@LayoutRes int layoutResId, boolean resetMargins) {
        ViewStub placeHolderStub = this.placeHolderStub;
        if (ObjectUtils.nonNull(placeHolderStub)) {
            // The field is cleared first, so a later call finds null and does nothing.
            this.placeHolderStub = null;
            if (resetMargins) {
                resetStubMargins(placeHolderStub);
            }
            placeHolderStub.setLayoutResource(layoutResId);
            placeHolderStub.inflate();
        }
    }

    /**
     * With invalidate true, the bounce is only stopped and the tip is reset to its resting offset;
     * with false, a fresh bounce starts.
     */
    private void updateTipAnimator(final boolean invalidate) {
        if (ObjectUtils.isNull(feedOptTipsHelper)) {
            return;
        }

        if (ObjectUtils.isNull(currentTipHolder)) {
            return;
        }

        final View tipView = currentTipHolder.tipView;
        // The old animator is cancelled first so two animators never drive the same translation.
        AnimatorUtil.cancelAnimator(tipAnimator, true);
        tipAnimator = null;

        ViewUtil.setTranslationY(tipView, 0);
        if (!invalidate) {
            // Moves 0 to 12 dp up and back to 0 in each 1000 ms cycle, restarting forever until
            // cancelled.
            tipAnimator = ObjectAnimator.ofFloat(tipView, TRANSLATION_Y, 0.0f, -ResourceUtils.dpToPxOffset(12.0f), 0.0f);
            tipAnimator.setInterpolator(AnimationInterpolators.SMOOTH);
            tipAnimator.setDuration(1000);
            tipAnimator.setRepeatCount(ValueAnimator.INFINITE);
            tipAnimator.setRepeatMode(ValueAnimator.RESTART);
            tipAnimator.start();
        }
    }

    public void setFeedOptTipsHelper(FeedOptTipsHelper feedOptTipsHelper) {
        this.feedOptTipsHelper = feedOptTipsHelper;
    }

    public void setupOptTipsView(@Nullable MDFeedInfo feedInfo, View.OnClickListener listener) {
        if (ObjectUtils.isNull(feedOptTipsHelper)) {
            return;
        }

        FeedGuideTipPref.FeedGuideTip tipType = null;
        boolean hasTips = ObjectUtils.nonNull(feedInfo);
        if (hasTips) {
            tipType = feedInfo.getGuideTipsType();
        }

        // With no feed info or no tip type, any current tip is removed and its holder recycled.
        if (ObjectUtils.isNull(tipType)) {
            removeOptTip(true);
            return;
        }

        int position = FeedOptTipsHelper.getTipPosition(tipType);
        // A tip already shown at this position is left as it is; -1 means the type has no
        // placement.
        if (tipsPosition == position || position == -1) {
            return;
        }
        removeOptTip(true);

        FeedOptTipsHelper.RationaleCallback holder = feedOptTipsHelper.obtainTipHolder(position);

        tipsPosition = position;
        currentTipHolder = holder;

        // The tag lets the click listener read the feed info from the clicked view.
        ViewUtil.setTag(holder.clickView, feedInfo, IdRes2.id_tag_feedInfo);
        ViewUtil.setOnClickListener(listener, holder.clickView);
        FrameLayout.LayoutParams lp;
        ViewGroup.LayoutParams oldLP = holder.tipView.getLayoutParams();
        // Existing FrameLayout params are reused and resized to full width and wrapped height; any
        // other params are replaced.
        if (oldLP instanceof FrameLayout.LayoutParams) {
            lp = (FrameLayout.LayoutParams) oldLP;
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        } else {
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        lp.gravity = Gravity.BOTTOM;
        lp.bottomMargin = getDimen(42.0f);
        // Adding the view does not start the bounce; that happens in onAttachedToWindow.
        addView(holder.tipView, lp);
    }

    public void removeOptTip(boolean invalidate) {
        if (ObjectUtils.isNull(feedOptTipsHelper)) {
            return;
        }

        // The position and holder are copied before the fields are cleared, since both are still
        // needed for recycling.
        int position = tipsPosition;
        FeedOptTipsHelper.RationaleCallback holder = currentTipHolder;

        // The bounce is stopped while currentTipHolder still names the tip, so it can be found.
        updateTipAnimator(true);

        tipsPosition = 0;
        currentTipHolder = null;

        if (ObjectUtils.nonNull(holder)) {
            ViewUtil.setTag(holder.clickView, null, IdRes2.id_tag_feedInfo);
            ViewUtil.setOnClickListener(null, holder.clickView);
            removeView(holder.tipView);
            if (invalidate && ObjectUtils.nonNull(feedOptTipsHelper)) {
                // The holder goes back to the helper only when invalidate is true; with false it
                // is detached but not returned.
                feedOptTipsHelper.recycleTipHolder(position, holder);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the bounce if a tip is shown; updateTipAnimator returns early otherwise.
        updateTipAnimator(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the bounce so an infinite animator does not keep running off-screen.
        updateTipAnimator(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain this id, or the placeholder methods do nothing.
        placeHolderStub = (ViewStub) findViewById(IdRes2.id_view_place_holder);
    }
}
