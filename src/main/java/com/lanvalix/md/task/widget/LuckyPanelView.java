/*
 * Runs the twelve-slot lottery. spin() starts a highlight that walks the slots every 50 ms, and
 * each full lap calls spin() again to take the next target slot from luckyList. Until
 * setupLuckyData fills that list and sets dataReady, the highlight loops without a target. Once
 * targets exist, the ticker flashes each target slot when it reaches it. After the last target,
 * spin() stops the loop, and 150 ms later it clears focus and calls onSpinEnd. focusTicker,
 * flashItem and spin share focusIndex, luckyIndex, luckyCursor and running.
 */
package com.lanvalix.md.task.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ListUtils;

import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.md.task.model.AwardItem;
import com.lanvalix.md.task.model.AwardType;

import core.common.log.Logger;

import res.app.IdRes2;

import java.util.ArrayList;
import java.util.List;

import widget.ui.view.SquareFrameLayout;

public class LuckyPanelView extends SquareFrameLayout {

    /**
     * Slot views in the order the highlight visits them, filled in onFinishInflate. The values 0
     * to 11 stored in luckyList index this array.
     */
    private PanelItemView[] panelItems = new PanelItemView[12];
    /**
     * Slot currently highlighted; -1 before the first tick and 12 right after leaving the last
     * slot.
     */
    private int focusIndex = -1;
    /**
     * Target slot for the current lap, or -1 while no target has been taken.
     */
    private int luckyIndex = -1;
    /**
     * Target slots, one per recognised award item, in the order setupLuckyData read them.
     */
    private List<Integer> luckyList = new ArrayList<>();
    /**
     * Next position in luckyList to take; -1 when idle and set to 0 by spin().
     */
    private int luckyCursor = -1;

    public boolean isRunning() {
        return running;
    }

    private boolean running = false;

    /**
     * Set once setupLuckyData has run; until then advanceLuckyIndex leaves luckyIndex unchanged.
     */
    private boolean dataReady = false;

    private LuckyPanelListener listener;

    public LuckyPanelView(@NonNull Context context) {
        super(context);
    }

    public LuckyPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LuckyPanelView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Handler bound to the thread that built the view; it schedules every tick.
     */
    Handler handler = new Handler();
    // 焦点循环
    Runnable focusTicker = new Runnable() {
        @Override
        public void run() {

            // 正在运行中
            if (!running) return;

            // 如果某一项为中奖项,则显示效果并终止事件
            if (luckyIndex != -1 && luckyIndex == focusIndex && focusIndex < panelItems.length) {
                PanelItemView item = panelItems[focusIndex];
                item.setFocus(true);
                // 闪烁当前item
                flashItem(item);

                ++focusIndex;
                return;
            }

            // 将要移到下一个, 自增序号
            ++focusIndex;

            int maxIndex = panelItems.length - 1;
            try {
                // Past the last slot, the highlight wraps to slot 0 and spin() decides whether to
                // start another lap with the next target or to stop.
                if (focusIndex > maxIndex) {
                    // 重置
                    panelItems[maxIndex].setFocus(false);
                    focusIndex = 0;
                    panelItems[focusIndex].setFocus(true);
                    // 继续循环
                    spin();
                } else {
                    // 取消上一个item高亮, 高亮当前item
                    int preIndex = focusIndex - 1;
                    // On the first tick focusIndex goes from -1 to 0, so the slot to clear is the
                    // last one.
                    if (preIndex < 0) {
                        preIndex = maxIndex;
                    }
                    panelItems[preIndex].setFocus(false);
                    panelItems[focusIndex].setFocus(true);
                    // 继续循环
                    handler.postDelayed(this, 50);
                }
            } catch (Throwable t) {
                Logger.e(t);
            }
        }
    };

    /**
     * 滚动前准备中奖数据
     */
    public void setupLuckyData(List<AwardItem> awards, List<String> signInLabels, List<String> richLabels) {
        // Maps each award to a slot. Small and large amounts of experience and coins use different
        // slots, with the same thresholds as the result page. Gifts also load their label image
        // into the chosen slot, and rich and avatar awards both use slot 11. Types with no branch
        // add nothing, and items are appended because nothing here clears luckyList.
        for (int index = 0; index < awards.size(); ++index) {

            AwardItem item = awards.get(index);
            // ordinal() is compared here. For every constant except UnKnown it equals the code,
            // since UnKnown sits at position 0 with code -1.
            if (item.type == AwardType.K_Exp.ordinal()) {
                if (item.count <= 80) {
                    luckyList.add(0);
                } else {
                    luckyList.add(4);
                }
            } else if (item.type == AwardType.K_GoldCoin.ordinal()) {
                if (item.count <= 3) {
                    luckyList.add(1);
                } else {
                     luckyList.add(9);
                }
            } else if (item.type == AwardType.K_SilverCoin.ordinal()) {
                if (item.count <= 50) {
                    luckyList.add(2);
                } else {
                    luckyList.add(7);
                }
            } else if (item.type == AwardType.K_SignUpGift.ordinal()) {

                // A nonzero rich type code uses slot 5 with rich label 3; otherwise slot 10 with
                // sign-in label 3.
                if (MedalEventReporter.getRichType().code != 0) {
                    luckyList.add(5);
                    String url = ListUtils.getItem(richLabels, 3);
                    panelItems[5].setLuckView(url);

                } else {
                    luckyList.add(10);

                    String url = ListUtils.getItem(signInLabels, 3);
                    panelItems[10].setLuckView(url);
                }
            } else if (item.type == AwardType.K_DynamicGift.ordinal()) {

                // Dynamic gifts always target slot 8 here, whatever the rich type.
                luckyList.add(8);
                String url = ListUtils.getItem(richLabels, 4);
                panelItems[8].setLuckView(url);
            } else if (item.type == AwardType.K_NormalBarrage.ordinal()) {

                luckyList.add(3);
            } else if (item.type == AwardType.K_ColorfulBarrage.ordinal()) {

                luckyList.add(6);
            } else if (item.type == AwardType.K_TheRich.ordinal()) {

                luckyList.add(11);
            } else if (item.type == AwardType.k_PrivilegeAvatar.ordinal()) {

                luckyList.add(11);
            }
        }
        dataReady = true;
    }

    /**
     * 设置称号图片
     */
    public void setLuckLabels(List<String> signInLabels, List<String> richLabels) {
        // A null list leaves its slots' images as they are. Slots 5 and 8 take rich labels 3 and
        // 4, and slot 10 takes sign-in label 3.
        if (richLabels != null) {
            String url = ListUtils.getItem(richLabels, 3);
            panelItems[5].setLuckView(url);

            url = ListUtils.getItem(richLabels, 4);
            panelItems[8].setLuckView(url);
        }

        if (signInLabels != null) {
            String url = ListUtils.getItem(signInLabels, 3);
            panelItems[10].setLuckView(url);
        }
    }

    /**
     * 中奖项提前确定
     */
    public void advanceLuckyIndex() {
        // Reads luckyList at luckyCursor and moves the cursor on. When dataReady is set, spin()
        // has already returned if the cursor reached the end of the list.
        if (dataReady) {
            luckyIndex = luckyList.get(luckyCursor);
            ++luckyCursor;
        }
    }

    /**
     * 开始或继续滚动, 中奖项取完后停止并回调
     */
    public void spin() {
        // The first call of a run moves the cursor from -1 to 0.
        if (luckyCursor == -1) {
            luckyCursor = 0;
        }

        // 当前数据被取完
        if ((dataReady || luckyList.size() != 0) && luckyCursor >= luckyList.size()) {
            running = false;
            luckyCursor = -1;

            handler.removeCallbacks(focusTicker);
            // The panel is disabled; after 150 ms the still-lit slot is cleared and the listener
            // is told the spin ended.
            setEnabled(false);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (focusIndex < panelItems.length) {
                        panelItems[focusIndex].setFocus(false);
                    }
                    listener.onSpinEnd();
                }
            }, 150);
            return;
        }

        // 提前计算一次中奖的index
        advanceLuckyIndex();
        // 循环开始
        running = true;
        // The first tick comes 50 ms later; each later lap returns here through the wrap branch.
        handler.postDelayed(focusTicker, 50);
    }

    /**
     * 块闪动画
     */
    private void flashItem(PanelItemView item) {

        // The flash runs 300 ms; then the slot is unlit and the walk resumes 100 ms later.
        item.playFlash(new PanelItemView.PanelAnimationListener() {
            @Override
            public void onFlashEnd() {
                // 关闭当前item的选中状态
                item.setFocus(false);
                // 延迟跳转到下一个
                handler.postDelayed(focusTicker, 100);

            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) return;

        // luckyList values index this array, so slot numbers in setupLuckyData refer to these id
        // positions; for example, slot 5 is item12 and slot 10 is item9.
        panelItems[0] = findViewById(IdRes2.item1);
        panelItems[1] = findViewById(IdRes2.item2);
        panelItems[2] = findViewById(IdRes2.item3);
        panelItems[3] = findViewById(IdRes2.item4);
        panelItems[4] = findViewById(IdRes2.item8);
        panelItems[5] = findViewById(IdRes2.item12);
        panelItems[6] = findViewById(IdRes2.item16);
        panelItems[7] = findViewById(IdRes2.item15);
        panelItems[8] = findViewById(IdRes2.item14);
        panelItems[9] = findViewById(IdRes2.item13);
        panelItems[10] = findViewById(IdRes2.item9);
        panelItems[11] = findViewById(IdRes2.item5);

        // 抽奖按钮
        findViewById(IdRes2.btn_action).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only forwards to the listener; starting the spin is left to it.
                listener.onActionClick();
            }
        });
    }

    public void setLuckyPanelListener(LuckyPanelListener listener) {
        this.listener = listener;
    }

    /**
     * Host callbacks: onActionClick for the button, and onSpinEnd once the last target has flashed
     * and focus is cleared.
     */
    public interface LuckyPanelListener {

        void onActionClick();

        // 抽奖结束回调
        void onSpinEnd();
    }

}
