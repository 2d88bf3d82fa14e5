/*
 * A follow button made in code as a centred icon. It can run an endless pulse on the icon and stop
 * it again; the icon is exposed for callers that need it.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalmerio.android.R;

/** The room's follow button: its icon pulses while following is in progress. */
public class FollowView extends FrameLayout {
    private final ImageView followIv;

    public FollowView(Context context) {
        this(context, null);
    }

    public FollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        followIv = new ImageView(context);
        followIv.setImageResource(R.drawable.ic_live_follow);
        addView(followIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public ImageView getFollowIv() {
        return followIv;
    }

    public void playFollowAnimation() {
        // Scales from 1 to 1.2 about the icon's centre, since both pivots are half its own size.
        // With a 300 ms duration, infinite repeats and reverse mode, it grows for 300 ms and
        // shrinks for 300 ms, one pulse every 600 ms until stopFollowAnimation clears it.
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(300);
        pulse.setRepeatCount(Animation.INFINITE);
        pulse.setRepeatMode(Animation.REVERSE);
        followIv.startAnimation(pulse);
    }

    public void stopFollowAnimation() {
        followIv.clearAnimation();
    }
}
