/*
 * Full-room overlay that shows the host background, a pair of animated loading images, or a 3-2-1
 * countdown, toggling child visibility for each mode. The view fields are bound by ButterKnife in
 * onFinishInflate, so they stay null unless this view is inflated from a layout. The countdown
 * chains animations through listeners: 3 starts 2 at once, the end of 2's entrance starts 1, and
 * the end of 1's exit reports completion unless cancelCountDown has set isStopped.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;

public class LoadingView extends FrameLayout {

    @BindView(R.id.iv_host_bg)
    ImageView mHostBgIv;
    @BindView(R.id.iv_loading_left)
    ImageView mLoadingLeftIv;
    @BindView(R.id.iv_loading_right)
    ImageView mLoadingRightIv;
    @BindView(R.id.loading_anim_container)
    View mAnimContainerView;
    @BindView(R.id.tv_count_down_1)
    TextView mCountDownOneTv;
    @BindView(R.id.tv_count_down_2)
    TextView mCountDownTwoTv;
    private Animation leftAnim;
    private Animation rightAnim;
    /**
     * Next digit to display; startCountDown resets it to 3, and the two count steps consume it.
     */
    private int countDownValue;
    /**
     * Must be set before startCountDown, which calls it without a null check.
     */
    private CountDownListener countDownListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the @BindView fields; before inflation finishes they are null.
        ButterKnife.bind(this, this);

    }

    public ImageView getHostIv() {
        return mHostBgIv;
    }

    /**
     * 显示startLoading
     */
    public void showLoading() {
        setVisibility(VISIBLE);
        mAnimContainerView.setVisibility(VISIBLE);
        mHostBgIv.setVisibility(VISIBLE);
        mCountDownOneTv.setVisibility(GONE);
        mCountDownTwoTv.setVisibility(GONE);
        // Fresh animation instances are loaded on each call, so repeated calls restart both loops
        // from the beginning.
        leftAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_room_loading_left);
        rightAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_room_loading_right);
        mLoadingLeftIv.startAnimation(leftAnim);
        mLoadingRightIv.startAnimation(rightAnim);
    }

    /**
     * 隐藏loading
     */
    public void hideLoading() {
        mLoadingLeftIv.clearAnimation();
        mLoadingRightIv.clearAnimation();
        mAnimContainerView.setVisibility(GONE);
        mHostBgIv.setVisibility(GONE);
        mCountDownOneTv.setVisibility(GONE);
        mCountDownTwoTv.setVisibility(GONE);
        setVisibility(GONE);

    }

    /**
     * 仅显示加载动画
     */
    public void showLoadingOnly() {
        // Reuses showLoading's setup and then hides the background, leaving only the animation
        // visible.
        showLoading();
        mHostBgIv.setVisibility(GONE);
        mCountDownOneTv.setVisibility(GONE);
        mCountDownTwoTv.setVisibility(GONE);
    }

    /**
     * 开始加载动画
     */
    public void startLoadingAnim() {
        mAnimContainerView.setVisibility(VISIBLE);
        leftAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_room_loading_left);
        rightAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_room_loading_right);
        mLoadingLeftIv.startAnimation(leftAnim);
        mLoadingRightIv.startAnimation(rightAnim);
    }

    /**
     * 关闭加载动画
     */
    public void stopLoadingAnim() {
        mLoadingLeftIv.clearAnimation();
        mLoadingRightIv.clearAnimation();
        mAnimContainerView.setVisibility(GONE);
    }

    /**
     * 显示背景
     */
    public void showHostBg() {
        setVisibility(VISIBLE);
        mHostBgIv.setVisibility(VISIBLE);
        mAnimContainerView.setVisibility(GONE);
        mCountDownOneTv.setVisibility(GONE);
        mCountDownTwoTv.setVisibility(GONE);
    }

    /*
    startCountDown
     */
    public void startCountDown() {
        // Clears a cancellation left from an earlier run so this run's finish callback can fire.
        isStopped = false;
        countDownListener.onCountDownStart();
        setVisibility(VISIBLE);
        mHostBgIv.setVisibility(GONE);
        mAnimContainerView.setVisibility(GONE);
        mCountDownOneTv.setVisibility(VISIBLE);
        mCountDownTwoTv.setVisibility(VISIBLE);
        countDownValue = 3;
        animateCountThree();
    }

    /**
     * 显示三
     */
    private void animateCountThree() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.text_count_3);
        // Post-decrement writes 3 and then 2 and leaves countDownValue at 1 for animateCountOne.
        mCountDownOneTv.setText(String.valueOf(countDownValue--));
        mCountDownTwoTv.setText(String.valueOf(countDownValue--));
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Digit 2 starts when digit 3's animation starts, not when it ends, so the two run
                // together.
                animateCountTwo();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mCountDownOneTv.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mCountDownOneTv.startAnimation(anim);
    }

    /**
     * 显示二
     */
    private void animateCountTwo() {
        Animation showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.text_count_2_show);
        Animation hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.text_count_2_hide);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of 2's entrance starts both its exit and digit 1, so those two overlap.
                mCountDownTwoTv.startAnimation(hideAnim);
                animateCountOne();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mCountDownTwoTv.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mCountDownTwoTv.startAnimation(showAnim);
    }

    /**
     * 显示一
     */
    private void animateCountOne() {
        final Animation showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.text_count_1_show);
        final Animation hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.text_count_1_hide);
        // countDownValue is 1 here after the two decrements in animateCountThree.
        mCountDownOneTv.setText(String.valueOf(countDownValue));
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mCountDownOneTv.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mCountDownOneTv.startAnimation(hideAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mCountDownOneTv.setVisibility(GONE);
                // After cancelCountDown, isStopped is true until the next startCountDown, so
                // onCountDownFinish is not called when the hide animation ends.
                if (countDownListener != null && !isStopped) {
                    countDownListener.onCountDownFinish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mCountDownOneTv.startAnimation(showAnim);
    }

    /**
     * Set by cancelCountDown and cleared by startCountDown; read only in the final hide listener.
     */
    private boolean isStopped;

    /**
     * 取消倒计时
     */
    public void cancelCountDown() {
        isStopped = true;
        mCountDownOneTv.clearAnimation();
        mCountDownTwoTv.clearAnimation();
        // INVISIBLE, unlike the GONE used elsewhere, keeps the digits' space in the layout.
        mCountDownOneTv.setVisibility(INVISIBLE);
        mCountDownTwoTv.setVisibility(INVISIBLE);
    }

    /**
     * 设置倒计时监听
     */
    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * onCountDownStart fires synchronously at the start of startCountDown; onCountDownFinish fires
     * after digit 1's exit unless the countdown was cancelled.
     */
    public interface CountDownListener {
        void onCountDownStart();

        void onCountDownFinish();
    }
}
