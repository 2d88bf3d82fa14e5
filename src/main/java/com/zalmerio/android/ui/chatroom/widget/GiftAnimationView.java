/*
 * Plays queued gift effects one at a time in a 200 dp square centred in the view. addGift queues a
 * gift and starts playback only when nothing is playing; current is null exactly while idle. Each
 * run scales the image up, waits, fades it out, then calls showNext from its end action, which
 * chains to the next gift until the queue is empty. clear empties the queue and cancels the
 * running animation, which also stops the chain.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.model.chatroom.GiftChatModel;
import com.zalmerio.android.ui.chatroom.listener.RoomOperListener;

import java.util.LinkedList;

/**
 * The room's full-screen gifts, one after another: each gift's effect image grows in the middle of
 * the room and fades out; a tap on it opens the sender.
 */
public class GiftAnimationView extends FrameLayout {
    private static final long SHOW_MS = 2500;

    /**
     * Gifts waiting to play, in arrival order.
     */
    private final LinkedList<GiftChatModel> queue = new LinkedList<>();
    private final ImageView effectIv;
    private RoomOperListener listener;
    /**
     * The gift on screen, which a tap reports. It is null when nothing plays, so taps are ignored
     * then.
     */
    private GiftChatModel current;

    public GiftAnimationView(Context context) {
        this(context, null);
    }

    public GiftAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        effectIv = new ImageView(context);
        effectIv.setVisibility(GONE);
        // Converts 200 dp to pixels; at density 2.0 that is 400 px, and at 1.5 it is 300 px.
        int size = Math.round(200 * getResources().getDisplayMetrics().density);
        addView(effectIv, new LayoutParams(size, size, Gravity.CENTER));
        effectIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null && current != null) {
                    listener.onUserClicked(current.getUser());
                }
            }
        });
    }

    public void setOnRoomPerListener(RoomOperListener listener) {
        this.listener = listener;
    }

    public void addGift(GiftChatModel gift) {
        queue.offer(gift);
        // A gift that arrives during playback only waits in the queue, and the running chain will
        // reach it.
        if (current == null) {
            showNext();
        }
    }

    public void clear() {
        queue.clear();
        current = null;
        // A cancelled ViewPropertyAnimator does not run its end action, so showNext is not called
        // again.
        effectIv.animate().cancel();
        effectIv.setVisibility(GONE);
    }

    private void showNext() {
        current = queue.poll();
        if (current == null) {
            effectIv.setVisibility(GONE);
            return;
        }
        // The gift's animation effect is used when present, otherwise its plain image.
        Object effect = current.getGiftAnimEffect() != null ? current.getGiftAnimEffect() : current.getGift().getImage();
        ImageLoader.with(getContext()).load(effect).dontAnimate().into(effectIv);
        effectIv.setVisibility(VISIBLE);
        effectIv.setAlpha(1f);
        effectIv.setScaleX(0.3f);
        effectIv.setScaleY(0.3f);
        // SHOW_MS / 3 is 833 ms in long division. The scale from 0.3 to 1 takes 833 ms, then the
        // image waits 833 ms and fades over 833 ms, about 2.5 s per gift.
        effectIv.animate().scaleX(1f).scaleY(1f).setStartDelay(0).setDuration(SHOW_MS / 3).withEndAction(new Runnable() {
            @Override
            public void run() {
                effectIv.animate().alpha(0f).setStartDelay(SHOW_MS / 3).setDuration(SHOW_MS / 3).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The animator keeps its start delay for later animations, so it is reset
                        // to 0 before the next gift's scale-up.
                        effectIv.animate().setStartDelay(0);
                        showNext();
                    }
                }).start();
            }
        }).start();
    }
}
