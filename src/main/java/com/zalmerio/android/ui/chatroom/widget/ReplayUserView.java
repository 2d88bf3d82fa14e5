/*
 * The replay host bar, whose follow button is its child tv_live_follow, found after inflation.
 * showFollowed pulses the button, disables it, and hides it one second later; showFollowButton
 * enables and shows it again.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalmerio.android.R;

/** The replay's host bar: avatar, name, audience and the follow button (its child tv_live_follow). */
public class ReplayUserView extends LinearLayout {
    /**
     * Found only in onFinishInflate, so it is set only when the bar is inflated from a layout.
     */
    private FollowView followView;

    public ReplayUserView(Context context) {
        super(context);
    }

    public ReplayUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        followView = findViewById(R.id.tv_live_follow);
    }

    /** The follow went out: the button pulses, then goes. */
    public void showFollowed() {
        // Disabling stops further taps while the pulse plays.
        followView.playFollowAnimation();
        followView.setEnabled(false);
        // After 1000 ms, hideFollowButton clears the pulse and removes the button from the layout.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                hideFollowButton();
            }
        }, 1000);
    }

    public void showFollowButton() {
        followView.setEnabled(true);
        followView.setVisibility(VISIBLE);
    }

    public void hideFollowButton() {
        followView.stopFollowAnimation();
        followView.setVisibility(GONE);
    }
}
