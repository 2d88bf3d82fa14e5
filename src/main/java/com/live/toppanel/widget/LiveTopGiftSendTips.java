/*
 * A tip that shows the anchor's grade icon and number, slides in from the start edge, and 4 s
 * after arriving slides back out while fading, then goes GONE. show cancels any running stage and
 * measures the view unconstrained to get the slide distance; its end listener chains
 * fadeOutAndHide unless the slide-in was cancelled. tipAnimator holds the current stage so show
 * and hide can cancel it. Direction comes from the layout direction read once at construction: in
 * LTR the tip enters and leaves on the left through negative offsets, and in RTL it does so on the
 * right.
 */
package com.live.toppanel.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.R;

import base.common.utils.ObjectUtils;
import base.widget.fragment.LayoutDirectionUtils;

import com.live.level.utils.LevelDrawableFactory;

import widget.ui.view.utils.ViewVisibleUtils;

public class LiveTopGiftSendTips extends FrameLayout {

    View gradeRoot;
    ImageView gradeIcon;
    TextView gradeValue;
    ImageView arrowIcon;

    /**
     * Kept so onFinishInflate can check the layout direction.
     */
    private Context context;
    private boolean isRightToLeft;
    private Animator tipAnimator;

    public LiveTopGiftSendTips(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Uses the width measured in show, so it slides out exactly as far as it slid in.
     */
    private void fadeOutAndHide() {
        float toValue = getMeasuredWidth();
        if (!isRightToLeft) {
            toValue = -toValue;
        }

        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, toValue);
        xAnimator.setInterpolator(new LinearInterpolator());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1.f, 0f);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        AnimatorSet xAnimatorSet = new AnimatorSet();
        // Slide and fade run together for 250 ms after a 4000 ms hold.
        xAnimatorSet.playTogether(xAnimator, alphaAnimator);
        xAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator calls onAnimationEnd after a cancel too, so the view is gone either
                // way. The faded alpha is restored, so the next show is seen.
                ViewVisibleUtils.setVisibleGone(LiveTopGiftSendTips.this, false);
                setAlpha(1f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        xAnimatorSet.setDuration(250);
        xAnimatorSet.setStartDelay(4000);
        tipAnimator = xAnimatorSet;
        xAnimatorSet.start();
    }

    public LiveTopGiftSendTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveTopGiftSendTips(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        FrameLayout.inflate(context, R.layout.layout_live_top_gift_send_tips, this);
        this.isRightToLeft = LayoutDirectionUtils.isRtl(context);
    }

    public void hide() {
        ViewVisibleUtils.setVisibleGone(this, false);
        // Cancelling the slide-in chains no exit; cancelling the exit still ends it GONE with
        // alpha restored.
        clearAnimation();
        if (tipAnimator != null) {
            tipAnimator.cancel();
        }
    }

    public void show() {

        clearAnimation();
        if (tipAnimator != null) {
            tipAnimator.cancel();
        }

        // Both specs are UNSPECIFIED, so the width is the content width even while the view is
        // GONE; a 120 px tip in LTR slides from -120 to 0.
        measure(0, 0);
        float fromValue = getMeasuredWidth();
        if (!isRightToLeft) {
            fromValue = -fromValue;
        }
        ObjectAnimator fromX = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, fromValue, 0f);
        fromX.setInterpolator(new LinearInterpolator());
        AnimatorSet toXmp = new AnimatorSet();
        toXmp.playTogether(fromX);
        toXmp.setDuration(600);
        toXmp.addListener(new Animator.AnimatorListener() {
            // The flag belongs to this one slide-in, so a cancel of it leaves later shows
            // unaffected.
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                ViewVisibleUtils.setVisibleGone(LiveTopGiftSendTips.this, true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The exit is chained here, so its 4 s delay counts from the end of the slide-in;
                // a slide-in cancelled by a later show or hide chains none.
                if (!cancelled) {
                    fadeOutAndHide();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        tipAnimator = toXmp;
        toXmp.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        gradeRoot = findViewById(R.id.ll_anchor_grade_root);
        gradeIcon = findViewById(R.id.iv_anchor_grade);
        gradeValue = findViewById(R.id.iv_anchor_grade_value);
        arrowIcon = findViewById(R.id.iv_arrow);
        // The arrow is mirrored in RTL so it points the same way relative to the reading
        // direction.
        if (LayoutDirectionUtils.isRtl(context)) {
            arrowIcon.setRotationY(180);
        }
    }

    public void setAnchorGrade(int grade) {
        // Does nothing before inflation has found the grade views; the grade number is shown as
        // decimal text.
        if (ObjectUtils.isNotNull(gradeIcon)) {
            gradeRoot.setBackgroundDrawable(LevelDrawableFactory.createLevelBackground(grade, 1000f, null));
            gradeIcon.setImageResource(LevelDrawableFactory.getLevelIconRes(grade));
            gradeValue.setText(grade + "");
        }
    }
}
