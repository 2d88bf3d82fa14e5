/*
 * Shows the room header: host name, host avatar with badge, viewer count, coin count and a follow
 * button, all taken from its own layout once inflation finishes. Clicks on the follow button, host
 * avatar and host-name row go to a RoomOperListener. A follow click also disables the button and
 * plays its animation. 2000 ms later, the button is animated out and a spacer takes its place.
 * showFollowButton and detaching from the window both cancel that pending timeout.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.chatroom.WatchActivity;
import com.zalmerio.android.ui.chatroom.anim.FollowAnimator;
import com.zalmerio.android.ui.chatroom.listener.RoomOperListener;
import com.zalmerio.android.ui.widget.MarkedImageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 房间人数&关注
 */
@NBSInstrumented
public class RoomUsersView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = RoomUsersView.class.getSimpleName();

    @BindView(R.id.tv_usernums)    TextView mRoomNumsTv;
    @BindView(R.id.txt_coins_num)  TextView mCoinsNumsTv;
    @BindView(R.id.tv_live_follow) FollowView mFollowView;
    @BindView(R.id.tv_hostname)    TextView  mHostNameTv;
    @BindView(R.id.space_margin)   View      mSpaceView;
    @BindView(R.id.img_room_creator)
    MarkedImageView  mHostHeadView;
    @BindView(R.id.ll_hostname_container)
    LinearLayout     mHostNameContainer;

    private RoomOperListener operListener;
    private FollowAnimator   mFollowAnimator;

    public RoomUsersView(Context context) {
        this(context, null);
    }

    public RoomUsersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomUsersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_room_users, this, true);
        ButterKnife.bind(this, this);
        mFollowView.setOnClickListener(this);
        mHostHeadView.setOnClickListener(this);
        mHostNameContainer.setOnClickListener(this);
        // Created here because onFollowTimeout and onFollowReset both drive the follow view
        // through it.
        mFollowAnimator = new FollowAnimator(mFollowView, 350);
        mFollowAnimator.setInterpolator(new AccelerateInterpolator());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A timeout still queued after detaching would otherwise run against a view that is no
        // longer on screen.
        removeCallbacks(mFollowTimeoutTask);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The listener sees every registered click (follow, avatar, host-name row) before the
        // follow-specific step below.
        if (null != operListener)
            operListener.onOperItemClick(v);

        switch (v.getId()) {
            // 关注
            case R.id.tv_live_follow:
                // Removing first keeps at most one timeout queued, so a new click restarts the
                // 2000 ms window instead of stacking a second one.
                removeCallbacks(mFollowTimeoutTask);
                startFollowCooldown();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setHostName(String name) {
        mHostNameTv.setText(name);
    }

    public void setUserNums(String userNums) {
        mRoomNumsTv.setText(userNums);
    }

    public void setMoonsNums(String moons) {
        mCoinsNumsTv.setText(moons);
    }

    public View getFollowTv() {
        return mFollowView;
    }

    public void setOnRoomPerListener(RoomOperListener operListener) {
        this.operListener = operListener;
    }

    /**
     * A disabled view gets no more clicks, so the button stays inert until showFollowButton
     * enables it again.
     */
    public void startFollowCooldown() {
        mFollowView.setEnabled(false);
        mFollowView.playFollowAnimation();
        postDelayed(mFollowTimeoutTask, 2000);
    }

    /** Starts the room's refresh of its viewers (their row and count) while the live runs. */
    public void startRefresh() {
        if (null != operListener)
            operListener.onRefreshUsers();
    }

    public void hideFollowButton() {
        mFollowView.setVisibility(GONE);
        mFollowView.stopFollowAnimation();
        mSpaceView.setVisibility(VISIBLE);
    }

    /**
     * Cancelling the queued timeout last stops it from hiding the button again right after it was
     * shown.
     */
    public void showFollowButton() {
        mFollowView.setVisibility(VISIBLE);
        mFollowView.getFollowIv().setImageResource(R.drawable.ic_live_follow);
        mFollowView.setEnabled(true);
        requestLayout();
        onFollowReset();
        removeCallbacks(mFollowTimeoutTask);
    }

    /**
     * Runs 2000 ms after a follow click. Besides the animation and spacer, it clears the static
     * WatchActivity.isFollowing flag.
     */
    private void onFollowTimeout() {
        mFollowAnimator.animateShow(false);
        mSpaceView.setVisibility(VISIBLE);
        WatchActivity.isFollowing = false;
    }

    private void onFollowReset() {
        mFollowAnimator.animateShow(true);
        mSpaceView.setVisibility(GONE);
    }

    public void slideOut() {
        // getHeight() is read at call time; before layout it is 0, and the slide then moves
        // nothing.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0, -getHeight());
        animator.start();
    }

    public void slideIn() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", -getHeight(), 0);
        animator.start();
    }

    /** 用户的徽章 */
    public void setHostMark(UserModel author) {
        if (author != null) {
            mHostHeadView.setUserBadge(getContext(), author);
        }
    }

    public MarkedImageView getHostHeadView() {
        return mHostHeadView;
    }

    /**
     * One final instance, so removeCallbacks matches exactly what postDelayed queued.
     */
    private final Runnable mFollowTimeoutTask = new Runnable() {
        public void run() {
            onFollowTimeout();
        }
    };


}
