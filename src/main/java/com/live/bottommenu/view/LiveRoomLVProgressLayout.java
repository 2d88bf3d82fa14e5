/*
 * Shows the user's level, the next level and the score still needed, plus a progress bar with two
 * layers. Primary progress is the share of the current level already earned; secondary progress
 * previews how far the selected gift's exp would carry the user. Attaching to a window requests
 * the grade through UserGradeLoadHelper, which holds the layout weakly and posts the result to the
 * main thread, where onGradeInfoResult updates the text and either animates or sets the bar.
 * setupWithLiveGift records the gift exp and recomputes the secondary layer from resetExpValue,
 * which a grade result fills in. Child views are looked up in onFinishInflate, and detaching
 * cancels both animators.
 */
package com.live.bottommenu.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import base.common.utils.ResourceUtils;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.GradeResultHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.syncbox.model.live.gift.GiftInfo;

import com.live.bottommenu.giftpanel.LiveGiftPanelImpl;
import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.data.user.model.UserGradeExtend;

import core.anim.AnimationInterpolators;

import app.res.R;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import widget.ui.view.AnimatorListenerHelper;
import widget.ui.view.utils.AnimatorUtil;
import widget.ui.view.utils.TextViewUtils;

public class LiveRoomLVProgressLayout extends LinearLayout {
    public static final String TAG = "LiveRoomLVProgressLayout";
    private TextView curLvTV;
    private TextView nextLvTV;
    private TextView progressNeedTV;
    private ProgressBar progressBar;
    /**
     * Animates primary progress after a grade result. Its targetProgress lets setupWithLiveGift
     * compute the preview from the final value while it runs.
     */
    private ProgressAnimator progressAnimator;
    /**
     * Animates the secondary, gift-preview progress; it is nulled when it ends or is cancelled.
     */
    private ValueAnimator secondaryProgressAnimator;

    /**
     * The last grade shown, seeded from PayStateUtils at inflate. A new result is compared with it
     * to decide whether the bar restarts from 0.
     */
    private int curUserGrade;
    /**
     * The score still needed for the next grade, never negative. It is 0 at grade 500 or above,
     * which turns off the gift preview.
     */
    private long resetExpValue;
    /**
     * The exp of the selected gift, or 0 when no valid gift is set.
     */
    private int curGiftExp;
    /**
     * A grade change is animated only when this is a Fragment that is currently visible.
     */
    public LiveGiftPanelImpl giftPanel;
    private UserGradeLoadHelper gradeLoadHelper;

    public LiveRoomLVProgressLayout(Context context) {
        super(context);
    }

    public LiveRoomLVProgressLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRoomLVProgressLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A reset value of true selects the secondary animator and false the primary one. The field is
     * cleared before the animator is passed to AnimatorUtil.cancelAnimator.
     */
    private void cancelProgressAnimator(boolean reset) {
        ValueAnimator animator;
        if (reset) {
            animator = secondaryProgressAnimator;
            secondaryProgressAnimator = null;
        } else {
            animator = progressAnimator;
            progressAnimator = null;
        }

        AnimatorUtil.cancelAnimator(animator, true);
    }

    /**
     * The helper is released first, so a later loadUserGradeInfo starts a fresh request. A null
     * result leaves the views as they are. Both animators are cancelled before the new values are
     * applied.
     */
    private void onGradeInfoResult(@Nullable UserGradeExtend gradeExtend) {
        releaseGradeLoadHelper();

        if (ObjectUtils.isNull(gradeExtend)) {
            return;
        }

        cancelProgressAnimator(false);
        cancelProgressAnimator(true);

        int cacheGrade = curUserGrade;
        int currGrade = gradeExtend.getUserGrade();
        curUserGrade = currGrade;

        long currExp = gradeExtend.getUserScore();
        long minExp = gradeExtend.getCurrentUserGradeScore();
        long nextExp = gradeExtend.getNextUserGradeScore();
        // Example: a score of 1500 with the next grade at 2000 leaves 500 needed.
        resetExpValue = Math.max(0, nextExp - currExp);
        // At grade 500 or above, the bar is shown full with no preview and the next-level label
        // reads 500. Passing -1 to setLvProgress leaves the bar value alone.
        if (currGrade >= 500) {
            resetExpValue = 0;
            progressBar.setProgress(100);
            progressBar.setSecondaryProgress(0);
            setLvProgress(currGrade, -1);
            TextViewUtils.setText(progressNeedTV, ResourceUtils.getString(R.string.string_user_grade_required) + ":0");
            return;
        }

        // The share of the current grade's score span, floored to a whole percent. Example: min
        // 1000, score 1500 and next 2000 give floor(500 / 1000 * 100) = 50.
        int progress = (int) Math.floor((double) (currExp - minExp) / (nextExp - minExp) * 100.0);
        progress = Math.max(0, progress);

        TextViewUtils.setText(progressNeedTV, ResourceUtils.getString(R.string.string_user_grade_required) + ":" + resetExpValue);
        // Animation runs only for a visible Fragment and a positive progress. An update within the
        // same grade grows from the bar's current value; a new grade starts from 0.
        if (giftPanel instanceof Fragment && ((Fragment) giftPanel).isVisible() && progress > 0) {
            int startProgress;
            if (cacheGrade == currGrade) {
                startProgress = progressBar.getProgress();
            } else {
                startProgress = 0;
                setLvProgress(currGrade, startProgress);
            }
            // The preview is computed from the target progress, not from the value the bar shows
            // now.
            setupGiftExpProgress(progress, false);
            startProgressAnimator(startProgress, progress);
        } else {
            // Otherwise the bar is set directly, and -1 makes the preview use the bar's current
            // value.
            setLvProgress(currGrade, progress);
            setupGiftExpProgress(-1, false);
        }
    }

    private void releaseGradeLoadHelper() {
        if (ObjectUtils.isNotNull(gradeLoadHelper)) {
            gradeLoadHelper.release();
            gradeLoadHelper = null;
        }
    }

    /**
     * Labels show the grade and the next one, capped at 500. A progress outside 0 to 100 leaves
     * the bar unchanged, which callers rely on when passing -1.
     */
    private void setLvProgress(int currGrade, int progress) {
        int nextGrade;
        if (currGrade < 500) {
            nextGrade = currGrade + 1;
        } else {
            nextGrade = 500;
        }

        TextViewUtils.setText(curLvTV, "Lv." + currGrade);
        TextViewUtils.setText(nextLvTV, "Lv." + nextGrade);

        if (progress >= 0 && progress <= 100) {
            progressBar.setProgress(progress);
        }
    }

    /**
     * Sets secondary progress to the given progress plus the share of the remaining room that the
     * gift exp covers. Example: progress 50, max 100, resetExpValue 500 and exp 100 give 50 +
     * round(0.2 * 50) = 60; an exp of 500 or more fills to max. Without a positive exp and a
     * positive needed score, the preview equals the progress. When animal is true, the change is
     * animated from the larger of the old preview and the progress.
     */
    private void setupGiftExpProgress(int progress, boolean animal) {
        cancelProgressAnimator(true);

        int exp = curGiftExp;
        if (progress < 0) {
            progress = progressBar.getProgress();
        }

        // The animation starts from here, so the preview never starts below the bar's primary
        // value.
        int cacheProgress = Math.max(progress, progressBar.getSecondaryProgress());
        if (resetExpValue > 0 && exp > 0) {
            float value;
            if (exp >= resetExpValue) {
                value = 1;
            } else {
                value = (float) exp / resetExpValue;
            }
            progress += Math.round(value * (progressBar.getMax() - progress));
        }

        if (!animal) {
            progressBar.setSecondaryProgress(progress);
        } else {
            if (progress != cacheProgress) {
                int finalProgress = progress;

                ValueAnimator animator = ValueAnimator.ofInt(cacheProgress, progress);
                secondaryProgressAnimator = animator;
                animator.setInterpolator(AnimationInterpolators.DEFAULT);
                animator.setDuration(200);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int progress = (int) animation.getAnimatedValue();
                        progressBar.setSecondaryProgress(progress);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        secondaryProgressAnimator = null;
                        // A cancelled preview animation still lands on its final value.
                        progressBar.setSecondaryProgress(finalProgress);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        secondaryProgressAnimator = null;
                    }
                });
                animator.start();
            } else {
                progressBar.setSecondaryProgress(progress);
            }
        }
    }

    private void startProgressAnimator(int begin, int end) {
        AnimatorListenerHelper helper = new AnimatorListenerHelper() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                progressAnimator = null;
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                super.onAnimationUpdate(animation);
                int progress = (int) animation.getAnimatedValue();
                progressBar.setProgress(progress);
            }
        };

        int duration;
        // A full bar takes 240 ms, with a floor of 100 ms. Example: 20 to 70 gives round(0.5 *
        // 240) = 120 ms, while 0 to 10 gives 24, which is raised to 100.
        duration = Math.round((end - begin) / 100f * 240f);
        duration = Math.max(100, duration);

        ProgressAnimator animator = new ProgressAnimator(begin, end);
        progressAnimator = animator;
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addListener(helper);
        animator.addUpdateListener(helper);
        animator.start();
    }

    /**
     * The earlier request's helper is released, so its late result is dropped. The new helper is
     * kept so it can be released when its result arrives.
     */
    public void loadUserGradeInfo() {
        releaseGradeLoadHelper();

        UserGradeLoadHelper helper;
        gradeLoadHelper = helper = new UserGradeLoadHelper(TAG, this);
        ApiLiveService.requestUserGrade(helper);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (isInEditMode()) {
            return;
        }

        loadUserGradeInfo();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (isInEditMode()) {
            return;
        }

        cancelProgressAnimator(false);
        cancelProgressAnimator(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            return;
        }

        curLvTV = (TextView) findViewById(R.id.id_curlv_tv);
        nextLvTV = (TextView) findViewById(R.id.id_nextlv_tv);
        progressNeedTV = (TextView) findViewById(R.id.id_progress_need_tv);
        progressBar = (ProgressBar) findViewById(R.id.id_lv_pb);

        // The bar first shows the cached grade with empty progress and no needed-score text until
        // the request returns.
        curUserGrade = PayStateUtils.getUserGrade();
        setLvProgress(curUserGrade, 0);
        TextViewUtils.setText(progressNeedTV, "");
    }

    /**
     * A gift that is not valid clears the preview exp. At grade 500 or above, the bar stays full
     * with no preview. While the primary animation runs, the preview is based on that animation's
     * target.
     */
    public void setupWithLiveGift(GiftInfo giftInfo, boolean animate) {
        curGiftExp = 0;

        if (ObjectUtils.isValid(giftInfo)) {
            curGiftExp = giftInfo.exp;
        }

        if (curUserGrade >= 500) {
            progressBar.setProgress(100);
            progressBar.setSecondaryProgress(0);
        } else {
            if (ObjectUtils.isNotNull(progressAnimator) && progressAnimator.isRunning()) {
                setupGiftExpProgress(progressAnimator.targetProgress, animate);
            } else {
                setupGiftExpProgress(-1, animate);
            }
        }
    }


    /**
     * A ValueAnimator that remembers its end value, so setupWithLiveGift can read it.
     */
    private static class ProgressAnimator extends ValueAnimator {
        final int startProgress;
        final int targetProgress;

        ProgressAnimator(int startProgress, int targetProgress) {
            this.startProgress = startProgress;
            this.targetProgress = targetProgress;
            setIntValues(startProgress, targetProgress);
        }
    }

    /**
     * Holds the layout through a WeakReference, so a pending request does not keep the view alive.
     * Once release clears the reference, results are ignored.
     */
    private static class UserGradeLoadHelper extends GradeResultHandler {
        private WeakReference<LiveRoomLVProgressLayout> gradeProgressLayoutWrf;

        UserGradeLoadHelper(Object tag, LiveRoomLVProgressLayout gradeProgressLayout) {
            super(tag);
            this.gradeProgressLayoutWrf = new WeakReference<>(gradeProgressLayout);
        }

        private LiveRoomLVProgressLayout getProgressLayout() {
            LiveRoomLVProgressLayout gradeProgressLayout = null;
            WeakReference<LiveRoomLVProgressLayout> layoutWrf = gradeProgressLayoutWrf;
            if (ObjectUtils.isNotNull(layoutWrf)) {
                gradeProgressLayout = layoutWrf.get();
            }
            return gradeProgressLayout;
        }

        @Override
        protected void onGradeInfoResult(@Nullable UserGradeExtend gradeExtend) {
            final LiveRoomLVProgressLayout gradeProgressLayout = getProgressLayout();
            if (ObjectUtils.isNull(gradeProgressLayout)) {
                return;
            }

            // The result is moved to the main thread before any view is touched. The layout is
            // fetched again there because release may have run in between.
            Observable.just(0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            LiveRoomLVProgressLayout gradeProgressLayout = getProgressLayout();
                            UserGradeLoadHelper.this.release();
                            if (ObjectUtils.isNotNull(gradeProgressLayout)) {
                                gradeProgressLayout.onGradeInfoResult(gradeExtend);
                            }
                        }
                    });
        }

        void release() {
            if (ObjectUtils.isNotNull(gradeProgressLayoutWrf)) {
                gradeProgressLayoutWrf.clear();
                gradeProgressLayoutWrf = null;
            }
        }
    }
}
