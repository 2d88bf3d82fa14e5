/*
 * Queues notice lines, each with the room it came from, and shows them one at a time in a single
 * banner. show builds the line with textOf and appends it and its room to two queues that are
 * always added to and polled together, so the i-th text belongs to the i-th room; if nothing is
 * showing, it calls showNext at once. showNext takes the head of both queues, shows it and posts
 * itself again after SHOW_MS, until an empty queue hides the banner and clears showing. Attaching
 * and detaching the view pause and restart this chain of posts.
 */
package com.live.common.widget.megaphone;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.common.utils.ResourceUtils;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.gift.WorldGiftNty;
import base.syncbox.model.live.msg.LiveMsgEntity;

import java.util.ArrayDeque;
import java.util.LinkedList;

import app.res.StringRes;

/**
 * The room's megaphone: broadcast notices (a world gift, a room's big news) shown one at a time
 * across the top of the room, each for {@link #SHOW_MS}; the ones that come meanwhile wait, up to
 * {@link #MAX_WAITING}.
 */
public class MegaphoneHolder extends FrameLayout {

    public static final long SHOW_MS = 5000L;
    static final int MAX_WAITING = 20;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<CharSequence> waiting = new ArrayDeque<>();
    /**
     * Kept in a LinkedList because roomSession may be null, which an ArrayDeque rejects.
     */
    private final LinkedList<RoomIdentityEntity> waitingRooms = new LinkedList<>();
    private final TextView textView;
    private RoomIdentityEntity shownRoom;
    /**
     * True while the chain of posts runs; show starts showNext only when this is false, so two
     * chains never overlap.
     */
    private boolean showing;

    private final Runnable next = this::showNext;

    public MegaphoneHolder(Context context) {
        this(context, null);
    }

    public MegaphoneHolder(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC7B1FA2);
        background.setCornerRadius(padding * 3);
        textView.setBackground(background);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        setVisibility(GONE);
    }

    /** Shows the notice, or lets it wait for the one shown; one with nothing to tell is dropped. */
    public void show(@Nullable LiveMsgEntity msg, @Nullable RoomIdentityEntity roomSession) {
        CharSequence text = textOf(msg);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (waiting.size() >= MAX_WAITING) {
            waiting.pollFirst();
            // The room queue is trimmed along with the text queue so that the two stay in step.
            waitingRooms.pollFirst();
        }
        waitingRooms.addLast(roomSession);
        waiting.addLast(text);
        if (!showing) {
            showNext();
        }
    }

    /** The room the notice came from. */
    @Nullable
    public RoomIdentityEntity getShownRoom() {
        return shownRoom;
    }

    public CharSequence getShownText() {
        // Returns null while the banner is hidden, even though the TextView keeps its last text.
        return showing ? textView.getText() : null;
    }

    static CharSequence textOf(@Nullable LiveMsgEntity msg) {
        if (msg == null) {
            return null;
        }
        if (msg.content instanceof WorldGiftNty) {
            WorldGiftNty nty = (WorldGiftNty) msg.content;
            // A world gift names the sender, the receiver and the gift; a missing gift gives an
            // empty gift name.
            return ResourceUtils.getFormattedString(StringRes.string_megaphone_world_gift, nty.nickname,
                    nty.receiverNickname, nty.gift == null ? "" : nty.gift.name);
        }
        // Any other message shows only its sender's name; if there is none, show drops the
        // message.
        return msg.fromName;
    }

    private void showNext() {
        // For example, with three notices arriving at once, the first shows from 0 to 5s, the
        // second from 5 to 10s and the third from 10 to 15s, and at 15s the empty queue hides the
        // banner.
        CharSequence text = waiting.pollFirst();
        if (text == null) {
            showing = false;
            setVisibility(GONE);
            return;
        }
        showing = true;
        shownRoom = waitingRooms.pollFirst();
        textView.setText(text);
        setVisibility(VISIBLE);
        handler.postDelayed(next, SHOW_MS);
    }

    public void release() {
        // Stops the pending post, empties both queues and hides the banner, so the next call to
        // show starts a fresh chain.
        handler.removeCallbacks(next);
        waiting.clear();
        waitingRooms.clear();
        showing = false;
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (showing) {
            // Removing the post first keeps only one pending; the notice on screen then gets a
            // full SHOW_MS again.
            handler.removeCallbacks(next);
            handler.postDelayed(next, SHOW_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the chain while the view is off screen; the queue is kept, and onAttachedToWindow
        // restarts the chain.
        handler.removeCallbacks(next);
    }
}
