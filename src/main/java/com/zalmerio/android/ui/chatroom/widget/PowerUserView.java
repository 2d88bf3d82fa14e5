/*
 * Shows queued user-entry banners one after another by sliding a single text view across. show
 * queues a user and starts only when the showing flag is false. showNext slides the banner in from
 * the right, holds it, slides it off to the left, and then calls itself from the end action until
 * the queue is empty. clear cancels the animation, resets the start delay and hides the banner.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.user.SimpleUserModel;

import java.util.LinkedList;

/** Announces the room's power users (high levels) as they enter, one at a time, sliding across. */
public class PowerUserView extends FrameLayout {
    private final LinkedList<SimpleUserModel> queue = new LinkedList<>();
    private final TextView banner;
    /**
     * True from the start of one banner until the queue runs dry or clear is called.
     */
    private boolean showing;

    public PowerUserView(Context context) {
        this(context, null);
    }

    public PowerUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        banner = new TextView(context);
        banner.setTextColor(getResources().getColor(android.R.color.white));
        banner.setBackgroundResource(R.drawable.bg_power_user);
        banner.setVisibility(INVISIBLE);
        addView(banner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    public void show(SimpleUserModel user) {
        queue.offer(user);
        // While a banner is moving, the user only waits in the queue, and the chain will reach it.
        if (!showing) {
            showNext();
        }
    }

    public void clear() {
        queue.clear();
        showing = false;
        banner.animate().cancel();
        // After a cancel the animator could keep the 1500 ms delay, and the next banner would
        // start late.
        banner.animate().setStartDelay(0);
        banner.setVisibility(INVISIBLE);
    }

    private void showNext() {
        SimpleUserModel user = queue.poll();
        if (user == null) {
            showing = false;
            banner.setVisibility(INVISIBLE);
            return;
        }
        showing = true;
        banner.setText(getResources().getString(R.string.room_power_user_enter, user.getNickname()));
        banner.setVisibility(VISIBLE);
        // Before layout the width is 0, so the screen width is used to start the banner off-screen
        // on the right.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        banner.setTranslationX(width);
        // Slides in over 500 ms, holds 1500 ms, and slides out over 500 ms, 2.5 s per user.
        banner.animate().translationX(0).setDuration(500).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Moving by the banner's own negative width puts its right edge at the left
                // border, just out of view.
                banner.animate().translationX(-banner.getWidth()).setStartDelay(1500).setDuration(500).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        banner.animate().setStartDelay(0);
                        showNext();
                    }
                }).start();
            }
        }).start();
    }
}
