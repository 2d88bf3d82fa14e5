/*
 * Drives a prize wheel through one draw. A tap on GO asks the delegate to start a draw; if it
 * agrees, GO is locked and the wheel spins at constant speed with an endlessly repeating animator.
 * setTurnplateLuckyResult parks a stop action in pendingSpin, and the constant spin picks it up
 * after at least five cycles. The spin then ends and hands over to a decelerating animator that
 * lands on the prize slot and reports it to the delegate. setTurnplatePrizes must run before
 * setTurnplateLuckyResult, which reads the adapter it creates, and setTurnplateIdle or detaching
 * cancels both animators.
 */
package com.live.common.ui.turnplate.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.syncbox.model.live.luckydraw.LuckyDrawInfo;
import base.syncbox.model.live.luckydraw.LuckyDrawPlayTimes;
import base.syncbox.model.live.luckydraw.LuckyDrawPrize;
import base.syncbox.model.live.room.LuckyType;

import com.live.common.ui.turnplate.TurnplateDelegate;
import com.live.common.ui.turnplate.adapter.TurnplateAdapter;
import com.live.common.ui.turnplate.adapter.TurnplateLayoutPagerAdapter;
import com.live.common.widget.TurnplateView;
import com.live.util.LiveLogger;

import core.anim.AnimationInterpolators;

import resources.live.IdRes2;
import resources.live.LayoutRes2;

import java.util.List;

import libx.android.design.viewpager.LibxViewPager;

import widget.nice.common.OrderMeasureFrameLayout;
import widget.ui.view.AnimatorListenerActiveHelper;
import widget.ui.view.utils.ViewUtil;

/**
 * 转盘
 */
public class LiveTurnplatePlayContainerLayout extends OrderMeasureFrameLayout {

    private TurnplateView turnplateView;
    private LibxViewPager overlayPager;
    private View goButton;

    private TurnplateAdapter turnplateAdapter;
    private TurnplateDelegate delegate;
    /**
     * roundAnimator runs the constant-speed spin and decelerateAnimator the final stop;
     * cancelAnimators cancels both and nulls both references.
     */
    private ValueAnimator roundAnimator, decelerateAnimator;
    /**
     * Stop action for the current result, set by setTurnplateLuckyResult and taken, then nulled,
     * by the constant spin's repeat listener, so it is handed over at most once.
     */
    private Runnable pendingSpin;

    /**
     * Overlay layouts keyed by pager position; setupViews fills position 0, and
     * setTurnplateGoStatus looks up the entry for the delegate's current position.
     */
    private final SparseArray<LiveTurnplateLayout> layouts = new SparseArray<>();

    public void clickGo() {
        // Triggers GO programmatically through performClick rather than calling the spin code
        // directly.
        goButton.performClick();
    }

    public LiveTurnplatePlayContainerLayout(@NonNull Context context) {
        super(context);
    }

    public LiveTurnplatePlayContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveTurnplatePlayContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops both animators once the view leaves the window so they no longer drive its
        // rotation.
        cancelAnimators();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            return;
        }

        // The child views are looked up here, so public methods that touch them need inflation to
        // have finished; in edit mode they stay null.
        turnplateView = (TurnplateView) findViewById(IdRes2.id_turnplate_view);
        overlayPager = (LibxViewPager) findViewById(IdRes2.id_turnplate_overlay_vp);
        goButton = findViewById(IdRes2.id_turnplate_go_btn);

        // 监听'GO'按钮点击事件
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel starts only when a delegate exists and its startLuckyDraw accepts the
                // draw; the status change comes first, so GO is already disabled when the spin
                // begins.
                if (ObjectUtils.isNotNull(delegate) && delegate.startLuckyDraw()) {
                    setTurnplateGoStatus(true);
                    startLinearSpin();
                }
            }
        }, goButton);
    }

    // 更新转盘奖品数据
    public void setTurnplatePrizes(int config, List<LuckyDrawPrize> prizes) {
        // GO stays disabled for a null or empty prize list, since there is no slot to stop on.
        ViewUtil.setEnabled(goButton, ObjectUtils.isNotEmpty(prizes));

        // 重置转盘奖品到默认起始点
        turnplateView.setRotation(0);

        // 奖品数据处理
        if (ObjectUtils.isNull(turnplateAdapter)) {
            // The adapter is created once, and later lists go through updateData on the same
            // instance.
            turnplateAdapter = new TurnplateAdapter(getContext(), prizes);
            turnplateView.setAdapter(turnplateAdapter);
        } else {
            turnplateAdapter.updateData(prizes);
        }

        // 拖盘皮肤处理
        if (config != 1) {
            // 金币
            overlayPager.setCurrentPage(0, false);
        } else {
            // Only config 1 selects overlay page 1; any other value, including 0, selects page 0.
            overlayPager.setCurrentPage(1, false);
        }
    }

    //-------------------------------------------------------------
    // 状态操作
    //-------------------------------------------------------------

    // 设置转盘空闲状态数据展示
    public void setTurnplateIdle() {
        // Cancelling before clearing pendingSpin and resetting the rotation means no running
        // animator can pick up a stale result or turn the wheel after it is put back to 0.
        cancelAnimators();
        pendingSpin = null;
        turnplateView.setRotation(0);
        setTurnplateGoStatus(false);
    }

    //-------------------------------------------------------------
    // 幸运结果
    //-------------------------------------------------------------

    // 转盘停留结果
    public void setTurnplateLuckyResult(final LuckyDrawPrize prize) {
        // Reads the adapter created in setTurnplatePrizes, so that method must have run first.
        final List<LuckyDrawPrize> list = turnplateAdapter.getData();

        // 寻找顺序：绑定奖品对象->Unlucky类型
        final int targetIndex = ObjectUtils.isNotNull(prize) ? list.indexOf(prize) : -1;
        // Falls back to the first Unlucky item when prize is null or not in the list (indexOf
        // compares with equals); if neither is found, index stays -1.
        int index = targetIndex;
        if (index < 0) {
            for (int i = 0, size = list.size(); i < size; i++) {
                LuckyDrawPrize item = list.get(i);
                if (item.luckyType == LuckyType.Unlucky.getCode()) {
                    index = i;
                    break;
                }
            }
        }
        // Nothing spins here: the runnable waits in pendingSpin until the constant spin's repeat
        // listener takes it, replacing any earlier result not yet taken.
        final int resultIndex = index;

        // 设置线性后续要停留的结果
        pendingSpin = new Runnable() {
            @Override
            public void run() {
                spinToPrize(resultIndex);
            }
        };
    }

    //-------------------------------------------------------------
    // 转盘动画
    //-------------------------------------------------------------

    private ValueAnimator createLinearAnimator() {
        // Java's % keeps the sign of the dividend, so a negative angle is shifted up; for example
        // -30 gives 330, which keeps start between 0 and 360.
        float rotation = turnplateView.getRotation() % 360;
        if (rotation < 0) {
            rotation += 360;
        }

        // One cycle turns 359 degrees in getRoundTime() ms and RESTART jumps back to start, so at
        // 350 ms the wheel turns about 1026 degrees per second.
        final float start = rotation, end = rotation + 359;

        final ObjectAnimator linearAnimator = ObjectAnimator.ofFloat(turnplateView, View.ROTATION, start, end);
        linearAnimator.setInterpolator(AnimationInterpolators.LINEAR);
        linearAnimator.setRepeatMode(ValueAnimator.RESTART);
        linearAnimator.setRepeatCount(ValueAnimator.INFINITE);
        linearAnimator.setDuration(getRoundTime());
        linearAnimator.addListener(new AnimatorListenerActiveHelper() {
            Runnable pendingRunnable;
            // repeat counts finished cycles; -1 marks that the stop has been scheduled, so later
            // repeat callbacks do nothing.
            int repeat = 0;

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                if (repeat < 0) {
                    return;
                }

                repeat += 1;
                // The stop needs at least five cycles plus a pending result; at 350 ms per cycle
                // the earliest handover comes after about 1.75 s, and a later result is taken at
                // the next repeat.
                if (repeat >= 5 && ObjectUtils.isNotNull(pendingSpin)) {
                    repeat = -1;
                    pendingRunnable = pendingSpin;
                    pendingSpin = null;
                    // Repeat count 0 lets the animator finish instead of looping, which leads to
                    // onAnimatorFinish.
                    linearAnimator.setRepeatCount(0);
                }
            }

            @Override
            protected void onAnimatorFinish(boolean canceled) {
                // When canceled is true (idle or detach), the handover is skipped, so the
                // decelerating stop only follows a constant spin that finished on its own.
                if (!canceled) {
                    Runnable runnable = pendingRunnable;
                    pendingRunnable = null;
                    if (ObjectUtils.isNotNull(runnable)) {
                        runnable.run();
                    } else {
                        LiveLogger.INSTANCE.d("LiveTurnplateLayout:newLinearAnimator() onAnimationEnd runnable is null!");
                    }
                }
            }
        });

        return linearAnimator;
    }

    private void spinToPrize(int index) {
        final float fixedDegree = 1;
        final float degree360 = 360;
        final float rounds = 3;
        final int duration = getRoundTime();
        final LuckyDrawPrize prize = turnplateAdapter.getItem(index);

        // The constant spin ends at start+359; adding 1 and wrapping completes the turn, so 359
        // becomes 0 and the stop begins at the angle the spin started from.
        final float start = (turnplateView.getRotation() + fixedDegree) % degree360;
        // Targets three turns minus the slot's angle; for a slot at 90 degrees this is 3*360-90 =
        // 990.
        final float end = rounds * degree360 - turnplateView.getItemRotation(index);
        // Same angular speed as the constant spin (359 degrees per cycle), so the stop starts with
        // no jump in speed.
        final float speed = 359 * 1000f / duration;
        final float totalRotation = end - start;
        // From v² = 2·a·s with a final speed of 0: at 350 ms the speed is about 1025.7 deg/s, and
        // with start 0 and end 990 the deceleration is about -531.4 deg/s².
        final float deceleration = -speed * speed / (Math.abs(totalRotation) * 2f);     // 求负加速度（即实际减速度）
        // Time to reach zero speed, v/|a| in ms; the example above gives 1025.7*1000/531.4, about
        // 1930 ms.
        final int totalIntervalTime = Math.round(speed * 1000 / Math.abs(deceleration));
        decelerateAnimator = ObjectAnimator.ofFloat(turnplateView, View.ROTATION, start, end);
        decelerateAnimator.setDuration(totalIntervalTime);
        decelerateAnimator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                // 得到在当前总时间内应该通过的路程
                float t = Math.min(input * totalIntervalTime, totalIntervalTime);
                // Distance after t ms at constant deceleration, with t converted to seconds
                // (t/1000 and t²/1000000); at t = totalIntervalTime it equals totalRotation up to
                // rounding, so the fraction reaches about 1 as the wheel stops.
                float s = speed * t / 1000f + deceleration * t * t / 2000000f;  // 单位：毫秒
                // 计算插入器属性改变的比例
                return Math.abs(s / totalRotation);
            }
        });
        decelerateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Re-enables GO once the wheel has stopped, then reports the prize read at the
                // start of spinToPrize.
                setTurnplateGoStatus(false);
                if (ObjectUtils.isNotNull(delegate)) {
                    delegate.onLuckyResult(prize);
                }
            }
        });
        decelerateAnimator.start();
    }

    // 转盘启动转动
    private void startLinearSpin() {
        // Each spin builds a fresh animator that starts from the current rotation.
        roundAnimator = createLinearAnimator();
        roundAnimator.start();
    }

    private void cancelAnimators() {
        ViewUtil.cancelAnimator(roundAnimator, true);
        ViewUtil.cancelAnimator(decelerateAnimator, true);
        roundAnimator = null;
        decelerateAnimator = null;
    }

    // 设置转盘状态
    private void setTurnplateGoStatus(boolean running) {
        if (ObjectUtils.isNotNull(delegate)) {
            // Updates only the overlay layout at the delegate's current position; a position not
            // registered through setupViews is skipped.
            final LiveTurnplateLayout config = layouts.get(delegate.getCurrentPosition());
            if (ObjectUtils.isNotNull(config)) {
                config.setTurnplateGoStatus(running);
            }
        }
        // Disabling GO while the wheel turns keeps user taps from starting another draw until the
        // stop completes or the wheel goes idle.
        goButton.setEnabled(!running);
    }

    // 转盘转的速度
    private int getRoundTime() {
        // Milliseconds per 359-degree cycle, also used by spinToPrize for its starting speed, so a
        // shorter time spins faster; without a delegate, PlayTimes1 is assumed.
        LuckyDrawPlayTimes luckyDrawPlayTimes = ObjectUtils.isNotNull(delegate) ? delegate.getPlayTimes() : LuckyDrawPlayTimes.PlayTimes1;
        int time;
        switch (luckyDrawPlayTimes) {
            case PlayTimes10:
                time = 325;
                break;
            case PlayTimes100:
                time = 300;
                break;
            case PlayTimes1:
            default:
                time = 350;
                break;
        }
        return time;
    }

    public void setupViews(TurnplateDelegate delegate, SparseArray<LiveTurnplateLayout> layouts, LuckyDrawInfo.PlayStat playStat) {
        this.delegate = delegate;

        // 皮肤数据初始化
        final int pos = 0;
        // The play count comes from playStat only when it is present and valid; a count of 0 or
        // less falls back to 10 below.
        int times = (ObjectUtils.isNotNull(playStat) && playStat.isValid()) ? playStat.count : 0;
        LiveTurnplateLayout config = (LiveTurnplateLayout) LayoutInflater.from(getContext())
                .inflate(LayoutRes2.layout_turnplate_golden_coin, overlayPager, false);
        config.setLiveTurnplateDelegate(delegate, pos, times > 0 ? times : 10);
        // The layout goes into this view's map and, when one is given, into the caller's map, so
        // both hold the same instance at position 0.
        this.layouts.put(pos, config);
        if (ObjectUtils.isNotNull(layouts)) {
            layouts.put(pos, config);
        }

        // The pager adapter is given only this single layout.
        overlayPager.setAdapter(new TurnplateLayoutPagerAdapter(config));
    }

}
