/*
 * Scrolls chat messages from right to left in two alternating rows. addBarrage queues messages,
 * with system ones first, and starts a handler chain in which each dispatchNext schedules the
 * following run and then shows the head message. Each message gets a measured width, a width-based
 * duration and a linear translation; when the translation ends, the message's view is removed.
 * Detaching cancels the chain and all animations, and reattaching restarts the chain if messages
 * are waiting.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.base.util.ScreenUtils;
import com.zalmerio.android.data.model.chatroom.BarrageChatModel;
import com.zalmerio.android.ui.chatroom.listener.BarrageItemClickListener;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

@NBSInstrumented
public class BarrageView extends RelativeLayout implements View.OnClickListener {

    private Context context;

    private BarrageItemClickListener itemClickListener;

    private BarrageHandler handler = new BarrageHandler(this);

    /**
     * True while no dispatch chain is running; a new chain starts only from this state.
     */
    private boolean idle = true;

    /**
     * Row of the last dispatched message: 0 before the first message, then alternating 1, 2, 1. It
     * is not reset when the queue drains.
     */
    private int lane = 0;

    // 由于每增加一个弹幕，弹幕都是匀速进入屏幕的，这里保存每条弹幕从右边屏幕外到完全显示出来所用的时间
    private float[] laneDelays = new float[2];

    private LinkedList<BarrageChatModel> pending = new LinkedList<>();

    private LinkedList<Animator> running = new LinkedList<>();

    private int minItemWidth; // 整个bar的最小长度

    private int textPadding; // 文字以外的宽度：条目高度加 20dp

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setOnBarrageItemClickListener(BarrageItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void addBarrage(BarrageChatModel chatModel) {
        if (chatModel.isSystemMsg()) {
            pending.addFirst(chatModel);
        } else {
            pending.add(chatModel);
        }
        if (idle) {
            handler.sendEmptyMessage(1);
            idle = false;
        }
    }

    /**
     * The delay before the next run is the entry time of the last message in the row that run will
     * reuse. Example starting from lane 0: A goes to row 1 and the next run is immediate. B goes
     * to row 2 and the next run waits laneDelays[0], A's entry time, so C takes row 1 only after A
     * has fully entered. An empty queue ends the chain and sets idle.
     */
    private void dispatchNext() {
        if (pending != null) {
            if (pending.size() == 0) {
                idle = true;
                return;
            } else {
                if (lane == 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessageDelayed(1, (int) laneDelays[lane - 1]);
                }

            }
        }

        lane++;
        if (lane > 2) lane = 1;

        displayItem(pending.removeFirst());
    }


    /**
     * The view stays GONE until its animation starts, so it is never drawn unshifted. The top
     * margin is (2 - lane) * 42dp, which gives 42dp for row 1 and 0 for row 2.
     */
    private void displayItem(BarrageChatModel barrageItem) {
        BarrageItem item = new BarrageItem();
        item.view = new BarrageItemView(context, barrageItem);
        item.view.setVisibility(View.GONE);
        item.view.onFinishInflate();
        item.view.setOnClickListener(this);
        // 测量条目宽度并据此计算滚动时长
        item.width = (int) measureWidth(item, barrageItem.getContent());
        item.duration = measureDuration(item.width);
        // set item margin top
        int height = DensityUtils.dp2px(42);
        item.topMargin = (2 - lane) * height;
        animateItem(item);
    }



    private void animateItem(final BarrageItem item) {
        // The item travels from x = screen to x = -width, starting just off the right edge and
        // ending just off the left.
        int screen = getRight() - getLeft() - getPaddingLeft();
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.topMargin = item.topMargin;
        addView(item.view, lp);
        ObjectAnimator translateX = createAnimator(item, screen);
        translateX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                item.view.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Also reached when detaching cancels the animation, so on both paths the
                // animation is dropped from running and its view is removed.
                item.view.clearAnimation();
                running.remove(animation);
                removeView(item.view);
            }
        });
        running.add(translateX);
        translateX.start();
        // 下一条动画的延迟
        laneDelays[lane - 1] = item.width / ((float) screen + item.width) * item.duration;
    }

    private ObjectAnimator createAnimator(BarrageItem item, int screen) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(item.view, "translationX", screen, -item.width);
        animator.setDuration(item.duration);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * Returns the text bounds width plus textPadding, raised to minItemWidth if smaller. Any
     * exception while measuring, such as null content, gives minItemWidth. It also sets the two
     * fields that measureDuration reads.
     */
    private float measureWidth(BarrageItem item, String barrage) {
        minItemWidth = (int) getContext().getResources().getDimension(R.dimen.barrage_item_minWidth);
        textPadding = (int) getContext().getResources().getDimension(R.dimen.barrage_item_height) + DensityUtils.dp2px(20);
        float width;
        try {
            Rect bounds = new Rect();
            item.view.getBarrageContentTv().getPaint().getTextBounds(barrage, 0, barrage.length(), bounds);
            width = bounds.width() + textPadding < minItemWidth ? minItemWidth : bounds.width() + textPadding;
        } catch (Exception e) {
            width = minItemWidth;
        }
        return width;
    }

    // 根据条目宽度计算滚动时长
    private int measureDuration(float width) {
        // Relies on minItemWidth having been set by measureWidth. With minItemWidth 200 and width
        // 300 below the 1.5-screen threshold: 300 * 6 + 5 * 300 * |2 - 1.5| = 2550 ms. At or above
        // the threshold the second term is not multiplied by 5.
        if (width >= ScreenUtils.getScreenWidth(getContext()) * 1.5F
                ) {
            return (int) (width * 6 + Math.abs(2 - width / minItemWidth) * width);
        }
        return (int) (width * 6 + 5 * width * Math.abs(2 - width / minItemWidth));
    }


    /**
     * Drops only queued messages; items on screen keep scrolling, and the next run finds the queue
     * empty and sets idle.
     */
    public void clear() {
        if (this.pending != null) {
            this.pending.clear();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (idle && pending != null && !pending.isEmpty()) {
            handler.sendEmptyMessage(1);
            idle = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops scheduled runs and marks the view idle, so reattaching or the next addBarrage
        // starts a fresh chain.
        handler.removeCallbacksAndMessages(null);
        idle = true;
        // Iterates over a copy because cancel ends each animation, and its end listener removes it
        // from running.
        for (Animator animator : new LinkedList<>(running)) {
            animator.cancel();
        }
        running.clear();
        super.onDetachedFromWindow();
    }

    /**
     * Holds the view weakly so delayed runs do not keep it reachable; once the view is collected,
     * a message does nothing.
     */
    private static class BarrageHandler extends Handler {

        WeakReference<BarrageView> viewRef;

        BarrageHandler(BarrageView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            BarrageView view = viewRef.get();
            if (view != null) {
                switch (msg.what) {
                    case 1:
                        view.dispatchNext();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public class BarrageItem {

        public BarrageItemView view;

        public int duration;

        public int width;

        public int topMargin;

    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (itemClickListener != null) {
            itemClickListener.onBarrageItemClick(v);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
