/*
 * Drives a countdown badge that slides in from the start edge, grows to full height and shows one
 * of three countdowns, then collapses and slides out again. showEnter, showPreparing and showLive
 * set the state field and either play the slide-in animation or jump straight to the shown
 * position. updateCountDownText then fills the text views for that state and may start a
 * one-second CountDownTimer that calls the same method. Enter and preparing countdowns are hidden
 * again by autoExitRunnable ten seconds later, unless another call has replaced the state; reset
 * hides the badge with or without the collapse animation. One animator set and one timer are kept,
 * and each new one cancels the old one first.
 */
package com.live.house.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.widget.MicoImageView;
import base.widget.fragment.LayoutDirectionUtils;

import com.live.util.LiveEffectLoader;

import lib.image.loader.ImageLoader3;

import res.live.IdRes2;
import res.live.StringRes;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

/**
 * 直播间开始倒计时图标动画：位移+透明度
 */
public class LiveHouseCountDownLayout extends FrameLayout {
    /**
     * First child. Its layout height is animated between 4 dp when hidden and 60 dp when shown.
     */
    private View contentView;

    private View aboveCountDownView;
    private View livingCountDownView;
    private TextView livingCountDownTv;
    private TextView willCountDownView;
    private AutoScrollTextView tipTextView;
    private MicoImageView effectImageView;
    private MicoImageView livingCountDownIv;

    private AnimatorSet animatorSet;
    private CountDownTimer countDownTimer;

    private String anchorName;
    /**
     * Set by showEnter. In state 2 only the anchor gets a running timer.
     */
    private boolean isAnchor;
    private boolean effectLoaded;

    /**
     * 0 after reset, 1 from showLive, 2 from showEnter, 3 from showPreparing. It selects what
     * updateCountDownText shows and whether autoExitRunnable resets.
     */
    private int state;

    public LiveHouseCountDownLayout(@NonNull Context context) {
        super(context);
    }

    public LiveHouseCountDownLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveHouseCountDownLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The badge is hidden instead by moving it off screen, shrinking its content and clearing the
     * panel alphas.
     */
    @Override
    public void setVisibility(int visibility) {
        //忽略可见性变更
    }

    private void cancelAnimation() {
        ViewUtil.cancelAnimator(animatorSet, true);
        animatorSet = null;
    }

    /**
     * 格式化显示时间
     */
    private String formatTime(long millis) {
        // Example: 3725000 ms gives s = 5, min = 2 and h = 1, formatted as 01:02:05.
        long s = millis % (1000 * 60) / 1000;
        long min = millis % (1000 * 60 * 60) / (1000 * 60);
        long h = millis / (1000 * 60 * 60) % 60;

        StringBuilder builder = new StringBuilder();
        if (h < 10) {
            builder.append("0");
        }
        builder.append(h).append(":");
        if (min < 10) {
            builder.append("0");
        }
        builder.append(min).append(":");
        if (s < 10) {
            builder.append("0");
        }
        builder.append(s);
        return builder.toString();
    }

    private void playCollapseAnimation() {
        // Height shrinks from 60 dp to 4 dp over 350 ms. The slide-out runs only after that,
        // because the set plays translationX after valueAnimator.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(ResourceUtils.dp(60.0f), ResourceUtils.dp(4.0f));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                setContainerHeight(height);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Both panels become transparent once the content is collapsed, before the
                // slide-out.
                aboveCountDownView.setAlpha(0f);
                livingCountDownView.setAlpha(0f);
            }
        });
        valueAnimator.setDuration(350);

        float dp110 = ResourceUtils.dp(110.0f);
        // Left to right, the badge leaves toward negative x; right to left, toward positive x.
        // This is the same side playShowAnimation enters from.
        if (!LayoutDirectionUtils.isRtl(getContext())) {
            dp110 = -dp110;
        }

        ObjectAnimator translationX = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, new float[]{0, dp110});
        translationX.setDuration(400);

        AnimatorSet animatorSet = new AnimatorSet();
        this.animatorSet = animatorSet;
        animatorSet.play(translationX).after(valueAnimator);
        // The whole set waits 100 ms before its first animator.
        animatorSet.setStartDelay(100);
        animatorSet.start();
    }

    private void startTimer(long millis) {
        cancelTimer();
        // Ticks each second with fromTimer true, which keeps updateCountDownText from starting
        // another timer; onFinish shows zero.
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountDownText(millisUntilFinished, true);
            }

            @Override
            public void onFinish() {
                updateCountDownText(0, true);
            }
        };
        countDownTimer.start();
    }

    private void playShowAnimation(final long millis) {
        cancelAnimation();
        aboveCountDownView.setAlpha(0);
        livingCountDownView.setAlpha(0);

        // Starts off screen at the same offset reset uses, with the content at its 4 dp collapsed
        // height.
        float dp110 = -ResourceUtils.dp(110.0f);
        if (LayoutDirectionUtils.isRtl(getContext())) {
            dp110 = -dp110;
        }
        setTranslationX(dp110);

        int dp4 = ResourceUtils.dp(4.0f);
        setContainerHeight(dp4);

        ObjectAnimator translationX = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, new float[]{dp110, 0});
        translationX.setDuration(400);
        translationX.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // The countdown text and any timer start only when the slide-in ends, about 500 ms
                // after the call including the 100 ms start delay. The above panel is shown and
                // the living panel stays hidden.
                updateCountDown(millis);
                aboveCountDownView.setAlpha(1);
                livingCountDownView.setAlpha(0);
            }
        });

        ValueAnimator valueAnimator = ValueAnimator.ofInt(dp4, ResourceUtils.dp(60.0f));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                setContainerHeight(height);
            }
        });
        valueAnimator.setDuration(350);


        AnimatorSet animatorSet = new AnimatorSet();
        this.animatorSet = animatorSet;
        // Height grows from 4 dp to 60 dp only after the slide-in, the reverse of the order in
        // playCollapseAnimation.
        animatorSet.play(valueAnimator).after(translationX);
        animatorSet.setStartDelay(100);
        animatorSet.start();
    }


    private void setContainerHeight(int height) {
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        // Skips the layout pass when the height is unchanged, and does nothing while no layout
        // params exist.
        if (lp != null && lp.height != height) {
            lp.height = height;
            contentView.setLayoutParams(lp);
        }
    }

    private void updateCountDownText(long millis, boolean fromTimer) {
        // The text views are bound only in onFinishInflate outside edit mode; without them nothing
        // is shown.
        if (!ObjectUtils.isNotNull(livingCountDownTv) || !ObjectUtils.isNotNull(willCountDownView)) {
            return;
        }
        // Negative times are shown as zero.
        if (millis <= 0) {
            millis = 0;
        }
        String text = null;
        switch (state) {
            // State 1 shows hh:mm:ss on the living panel. A call from outside with time left
            // starts the timer; ticks only update the text.
            case 1:
                text = formatTime(millis);
                TextViewUtils.setText(livingCountDownTv, text);

                if (!fromTimer && millis > 0) {
                    startTimer(millis);
                }
                break;
            case 2:

                // Whole seconds, rounded down: 9500 ms shows 9S.
                TextViewUtils.setText(willCountDownView, (millis / 1000) + "S");
                // For the anchor, the tip is set and the timer started once, on the outside call.
                // For others, the tip is set again on every call and no timer runs, so their
                // seconds change only when updateCountDown is called again.
                if (isAnchor) {
                    if (!fromTimer && millis > 0) {
                        text = ResourceUtils.getString(StringRes.string_livehouse_will_enter_anchor, anchorName);
                        tipTextView.setText(text);
                        startTimer(millis);
                    }
                } else {
                    text = ResourceUtils.getString(StringRes.string_livehouse_will_enter_audience, anchorName);
                    tipTextView.setText(text);
                }

                break;
            case 3:
                // State 3 shows seconds and the preparing tip without a timer. State 0 matches no
                // case and shows nothing.
                TextViewUtils.setText(willCountDownView, (millis / 1000) + "S");
                tipTextView.setText(StringRes.string_livehouse_will_prepare);
                break;
        }

    }

    public void reset(boolean anim) {

        cancelTimer();
        cancelAnimation();
        state = 0;
        // The collapse animation is used only when the badge is fully slid in and at its 60 dp
        // height. Otherwise it jumps straight to the hidden layout below.
        if (anim && getTranslationX() == 0) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            if (ObjectUtils.isNotNull(lp) && lp.height == ResourceUtils.dp(60.0f)) {
                playCollapseAnimation();
                return;
            }
        }
        aboveCountDownView.setAlpha(0);
        livingCountDownView.setAlpha(0);
        float dp110 = ResourceUtils.dp(110.0f);
        if (!LayoutDirectionUtils.isRtl(getContext())) {
            dp110 = -dp110;
        }
        setTranslationX(dp110);
        setContainerHeight(ResourceUtils.dp(4.0f));
    }

    public void updateCountDown(long millis) {
        updateCountDownText(millis, false);
    }

    public void cancelTimer() {
        if (ObjectUtils.isNotNull(countDownTimer)) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void showLive(long millis, String coverUrl) {
        cancelAnimation();
        // Coming from state 2, the above panel fades out and then the living panel fades in, 500
        // ms each. From any other state the switch is immediate.
        if (state == 2) {
            ObjectAnimator aboveAlpha = ObjectAnimator.ofFloat(aboveCountDownView, View.ALPHA, new float[]{1, 0});
            aboveAlpha.setDuration(500);
            ObjectAnimator livingAlpha = ObjectAnimator.ofFloat(livingCountDownView, View.ALPHA, new float[]{0, 1});
            livingAlpha.setDuration(500);

            AnimatorSet animatorSet = new AnimatorSet();
            this.animatorSet = animatorSet;
            animatorSet.playSequentially(aboveAlpha, livingAlpha);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Sets the final alphas when the set ends. This also runs after a cancel,
                    // since cancelling a running AnimatorSet reports its end too.
                    if (ObjectUtils.isNotNull(aboveCountDownView)) {
                        aboveCountDownView.setAlpha(0);
                        livingCountDownView.setAlpha(1);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        } else {
            aboveCountDownView.setAlpha(0);
            livingCountDownView.setAlpha(1);
        }

        // State must be 1 before updateCountDown, so the hh:mm:ss branch runs and starts the
        // timer.
        state = 1;
        if (ObjectUtils.isNotBlank(coverUrl)) {
            ImageLoader3.load(coverUrl, livingCountDownIv);
        }
        // Jumps to the shown position and full height with no slide-in.
        setTranslationX(0);
        setContainerHeight(ResourceUtils.dp(60.0f));

        updateCountDown(millis);
    }

    /**
     * Posted ten seconds after showPreparing, or after showEnter for a non-anchor. It resets only
     * while the state is still 2 or 3, so a later showLive or reset is left alone.
     */
    private Runnable autoExitRunnable=new Runnable() {
        @Override
        public void run() {
            if (state==2||state==3){
                reset(true);
            }
        }
    };

    public void showPreparing(long millis) {
        // Dropping the pending exit restarts the ten-second window on each call.
        removeCallbacks(autoExitRunnable);
        state = 3;
        cancelTimer();
        playShowAnimation(millis);
        postDelayed(autoExitRunnable,1000*10);
    }

    public void showEnter(long millis, boolean isAnchor, String hostName) {
        removeCallbacks(autoExitRunnable);
        this.isAnchor = isAnchor;
        this.anchorName = hostName;
        state = 2;
        // Stops any earlier timer. The new countdown starts once playShowAnimation finishes
        // sliding in.
        cancelTimer();
        playShowAnimation(millis);
        if (!isAnchor){
            postDelayed(autoExitRunnable,1000*10);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag limits loading the effect to once per attach; detach clears it.
        if (!effectLoaded) {
            effectLoaded = true;
            LiveEffectLoader.load(effectImageView, "src_livehouse_countdown_effect");
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        if (ObjectUtils.isNotNull(effectImageView)) {
            // Resource 0 removes the loaded effect drawable, which onAttachedToWindow loads again
            // on the next attach.
            effectImageView.setImageResource(0);
        }
        effectLoaded = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        // Relies on the layout's first child being the content whose height is animated.
        contentView = getChildAt(0);
        aboveCountDownView = this.findViewById(IdRes2.id_live_above_countdown_ll);
        livingCountDownView = this.findViewById(IdRes2.id_living_countdown_ll);
        willCountDownView = this.findViewById(IdRes2.id_live_will_countdown_tv);
        livingCountDownTv = this.findViewById(IdRes2.id_living_countdown_tv);

        effectImageView = this.findViewById(IdRes2.id_bg_effect_iv);
        tipTextView = this.findViewById(IdRes2.id_live_house_count_down_tip_tv);
        livingCountDownIv = this.findViewById(IdRes2.id_living_countdown_iv);

        // Pivot at 50 dp, 30 dp, used by any scale or rotation applied to this view.
        setPivotX(ResourceUtils.dp(50.0f));
        setPivotY(ResourceUtils.dp(30.0f));
    }
}
