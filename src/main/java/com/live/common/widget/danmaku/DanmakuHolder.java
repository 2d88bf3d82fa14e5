/*
 * Queues text lines built from room messages and slides them from right to left across fixed
 * lanes. addDanmaku turns a message into a line with textOf, appends it to the waiting queue and
 * calls showWaiting, which hands the next line to each free lane. cross animates that lane and,
 * when the crossing ends, hides the lane and calls showWaiting again, so the queue drains one
 * finished crossing at a time. A lane's visibility is the only busy flag: showWaiting, isShowing
 * and release all read or reset it. The deque is not synchronized and the lanes are views, so
 * every call belongs on the main thread.
 */
package com.live.common.widget.danmaku;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.List;

import base.syncbox.model.live.gift.LuckyGiftItem;
import base.syncbox.model.live.luckydraw.LuckyDrawNty;
import base.syncbox.model.live.msg.DanmuMsgContent;
import base.syncbox.model.live.msg.LiveMsgEntity;
import base.syncbox.model.live.msg.LiveTextMsgEntity;

import com.live.common.ui.redpacket.model.RedPacketEntity;

/**
 * The room's barrages over the gift tracks: each message crosses the screen from end to start on
 * one of {@link #LANES} lanes in {@link #CROSS_MS}; the ones that come while every lane is busy
 * wait, up to {@link #MAX_WAITING}.
 */
public class DanmakuHolder extends FrameLayout {

    /**
     * Each lane is a 32dp TextView, and the lanes are stacked with a 4dp gap between them.
     */
    static final int LANES = 2;
    /**
     * A crossing lasts this long whatever the width of its text, so longer lines move faster over
     * the longer distance.
     */
    static final long CROSS_MS = 6000L;
    /**
     * When the queue is full, the oldest waiting line is dropped to make room, so only the newest
     * 50 are kept.
     */
    static final int MAX_WAITING = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<CharSequence> waiting = new ArrayDeque<>();
    /**
     * The lane views are made once in the constructor and reused for every barrage; INVISIBLE
     * marks a lane as free.
     */
    private final TextView[] lanes = new TextView[LANES];

    public DanmakuHolder(Context context) {
        super(context);
        int laneHeight = dp(32);
        for (int i = 0; i < LANES; i++) {
            TextView lane = new TextView(context);
            lane.setSingleLine(true);
            lane.setTextColor(0xFFFFFFFF);
            lane.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            lane.setPadding(dp(10), dp(4), dp(10), dp(4));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0x66000000);
            background.setCornerRadius(dp(14));
            lane.setBackground(background);
            lane.setVisibility(INVISIBLE);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, laneHeight);
            // With 32dp lanes and a 4dp gap, lane 0 starts at 0 and lane 1 starts at 36dp.
            params.topMargin = i * (laneHeight + dp(4));
            addView(lane, params);
            lanes[i] = lane;
        }
    }

    private int dp(int value) {
        // Rounds to whole pixels: at density 2.75, dp(32) is 88 and dp(4) is 11.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void addDanmaku(@Nullable LiveMsgEntity msg) {
        CharSequence text = textOf(msg);
        // A null message, or one with neither a name nor any text, adds nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // At 50 waiting, the oldest line is removed before the new one is appended, so the size
        // never goes above 50.
        if (waiting.size() >= MAX_WAITING) {
            waiting.pollFirst();
        }
        waiting.addLast(text);
        // Starts the line at once if a lane is free; otherwise it waits until a crossing ends.
        showWaiting();
    }

    public void addDanmakuList(@Nullable List<LiveMsgEntity> msgs) {
        if (msgs == null) {
            return;
        }
        for (LiveMsgEntity msg : msgs) {
            addDanmaku(msg);
        }
    }

    /** The line a message shows: who, and what (the barrage's words, the prize, the reward). */
    static CharSequence textOf(@Nullable LiveMsgEntity msg) {
        if (msg == null) {
            return null;
        }
        String name = msg.fromName == null ? "" : msg.fromName;
        Object content = msg.content;
        String what = null;
        if (content instanceof DanmuMsgContent) {
            what = ((DanmuMsgContent) content).text;
        } else if (content instanceof LuckyDrawNty) {
            LuckyDrawNty nty = (LuckyDrawNty) content;
            // A lucky-draw notice names its winner by its own nickname when it has one, replacing
            // fromName.
            name = nty.nickname == null ? name : nty.nickname;
            what = nty.prize;
        } else if (content instanceof LiveTextMsgEntity) {
            what = ((LiveTextMsgEntity) content).text;
        } else if (content instanceof LuckyGiftItem || content instanceof RedPacketEntity) {
            // These contents show their toString() as the text.
            what = content.toString();
        }
        // For example, name "Ann" with text "hi" gives "Ann: hi", an empty name gives "hi", no
        // text gives "Ann", and neither gives null, which addDanmaku skips.
        if (TextUtils.isEmpty(what)) {
            return TextUtils.isEmpty(name) ? null : name;
        }
        return TextUtils.isEmpty(name) ? what : name + ": " + what;
    }

    /** The number of barrages waiting for a lane. */
    public int getWaitingCount() {
        return waiting.size();
    }

    private void showWaiting() {
        for (TextView lane : lanes) {
            // Stops once the queue is empty, so no lane is started with a null line.
            if (waiting.isEmpty()) {
                return;
            }
            // Only free lanes take a line and a busy lane keeps its crossing, so at most LANES
            // lines move at once.
            if (lane.getVisibility() != VISIBLE) {
                cross(lane, waiting.pollFirst());
            }
        }
    }

    private void cross(TextView lane, CharSequence text) {
        lane.setText(text);
        // Measures the text without constraints, so getMeasuredWidth is the full width of the
        // line, which is used as the end offset below.
        lane.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // Before the holder is laid out its width is 0, so the screen width is used instead as the
        // start offset.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        lane.setTranslationX(width);
        lane.setVisibility(VISIBLE);
        // Moves from just past the right edge to minus the line's own width, so the line fully
        // enters and fully leaves the screen; a null interpolator keeps the speed constant.
        lane.animate().translationX(-lane.getMeasuredWidth()).setDuration(CROSS_MS)
                .setInterpolator(null).withEndAction(() -> {
                    // When the crossing ends normally, the lane frees itself and pulls in the next
                    // waiting line; this is what drains the queue.
                    lane.setVisibility(INVISIBLE);
                    showWaiting();
                }).start();
    }

    /** The waiting barrages go; the ones crossing finish. */
    public void clear() {
        // Lanes that are still crossing end as usual and call showWaiting, which then finds
        // nothing to show.
        waiting.clear();
    }

    /** Every barrage goes at once. */
    public void release() {
        waiting.clear();
        handler.removeCallbacksAndMessages(null);
        for (TextView lane : lanes) {
            // A cancelled animation skips its withEndAction runnable, so no queued line restarts;
            // hiding the lanes frees them and makes isShowing return false.
            lane.animate().cancel();
            lane.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window stops every crossing and drops the queue, so nothing resumes when the
        // view is attached again.
        release();
    }

    /** Whether a barrage is crossing. */
    public boolean isShowing() {
        for (View lane : lanes) {
            if (lane.getVisibility() == VISIBLE) {
                return true;
            }
        }
        return false;
    }
}
