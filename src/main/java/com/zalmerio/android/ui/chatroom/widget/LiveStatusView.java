/*
 * Swaps the contents of one full-screen overlay among four pages of a live room: the end screen, a
 * forced-stop notice, a network error or ban notice, and a network retry prompt. Each show method
 * clears the children, inflates its layout into this view and wires its buttons to onClick.
 * onClick passes every click to one OnBtnClickListener and also drives the follow button's
 * cooldown. The end screen's live, user and statistics are kept in fields, so later calls can fill
 * the numbers, render an off-screen share image with createShareBitmap and build share text.
 * recycleShareBitmap frees that image.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.ScreenUtils;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.utils.TimeFormat;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.live.LiveStatisticResponse;
import com.zalmerio.android.ui.chatroom.anim.FollowAnimator;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Live 状态view
 * 1. host/audience 结束
 * 2. force stop
 * 3. network error
 */
@NBSInstrumented
public class LiveStatusView extends RelativeLayout implements View.OnClickListener {
    private LayoutInflater inflater;
    /**
     * Set by showLiveFinish and read by updateStatistics to decide whether the delete-replay
     * action may appear.
     */
    private boolean replayMode;
    private View finishShareView;
    /**
     * Inflating with attachToRoot true returns the root, so finishView, forceStopView and
     * networkErrorView all refer to this view itself, not to the inflated layout.
     */
    private View finishView;
    private View forceStopView;
    private TextView deleteReplayTv;//删除回放按钮
    private FollowView followBtn;
    private FollowAnimator followAnimator;
    private OnBtnClickListener btnClickListener;
    private View networkErrorView;
    private LiveModel liveModel;//用于填充finish页面的信息
    private UserModel userModel;//当前用户，用于分享图水印的国别
    private LiveStatisticResponse statisticResponse;//结束页面的统计信息
    private ImageView facebookIv, instagramIv, twitterIv, portraitShareIv;
    /**
     * Drawing cache of the share layout returned by createShareBitmap; it is released in
     * recycleShareBitmap.
     */
    private Bitmap shareBitmap;

    /**
     * Posted by startFollowCooldown to collapse the follow button after the delay; it is removed
     * before onClick reposts it and when the button is shown again.
     */
    private final Runnable hideFollowRunnable = new Runnable() {
        @Override
        public void run() {
            hideFollowAnim();
        }
    };

    public LiveStatusView(Context context) {
        this(context, null);
    }


    public LiveStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflater();
    }


    private void initInflater() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 直播结束page
     *
     * @param replayMode true:回放
     */
    public void showLiveFinish(boolean replayMode, LiveModel liveModel, UserModel userModel) {
        // State is stored before inflating so that bindFinishView, updateStatistics,
        // createShareBitmap and getShareText all read the same live and user.
        this.replayMode = replayMode;
        this.liveModel = liveModel;
        this.userModel = userModel;
        // Each page replaces whatever page was showing; without this the layouts would stack
        // inside the overlay.
        removeAllViews();
        finishView = inflater.inflate(R.layout.layout_live_finish, this, true);
        facebookIv = (ImageView) finishView.findViewById(R.id.iv_live_end_facebook);
        instagramIv = (ImageView) finishView.findViewById(R.id.iv_live_end_instagram);
        twitterIv = (ImageView) finishView.findViewById(R.id.iv_live_end_twitter);
        // The Instagram icon becomes visible only when that app is installed; otherwise it keeps
        // the visibility the layout gives it.
        if (ScreenUtils.isAppInstalled(getContext(), "com.instagram.android")) {
            instagramIv.setVisibility(VISIBLE);
        }
        facebookIv.setOnClickListener(this);
        instagramIv.setOnClickListener(this);
        twitterIv.setOnClickListener(this);
        finishView.setOnTouchListener(new OnTouchListener() {//防止穿透
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        bindFinishView(replayMode, liveModel);
    }

    /**
     * In replay mode the back button reads as home and the follow button is hidden, and only then
     * does the delete-replay text get a click listener. A null liveModel leaves the name, badge
     * and portrait as the layout defines them.
     */
    private void bindFinishView(boolean isReplay, LiveModel liveModel) {
        Button backBtn = (Button) finishView.findViewById(R.id.btn_back);
        backBtn.setOnClickListener(this);
        followBtn = (FollowView) finishView.findViewById(R.id.btn_follow);
        followBtn.setOnClickListener(this);
        deleteReplayTv = (TextView) finishView.findViewById(R.id.tv_delete_replay);
        // The animator is rebuilt on every showLiveFinish because followBtn is looked up again in
        // the newly inflated layout.
        followAnimator = new FollowAnimator(followBtn, 350);
        followAnimator.setInterpolator(new AccelerateInterpolator());
        if (isReplay) {
            //播放结束
            backBtn.setText(getResources().getString(R.string.global_home));
            //hide follow btn
            followBtn.setVisibility(GONE);
            //delete btn click
            deleteReplayTv.setOnClickListener(this);
        }
        finishView.findViewById(R.id.img_live_end_close).setOnClickListener(this);
        portraitShareIv = (ImageView) finishView.findViewById(R.id.img_portrait_share);
        TextView txtLiveNickname = (TextView) finishView.findViewById(R.id.txt_live_username);
        ImageView ivEndAuth = (ImageView) finishView.findViewById(R.id.iv_live_end_auth);
        if (liveModel != null) {
            txtLiveNickname.setText(liveModel.getUser().getNickname());
            if (liveModel.getUser().isVerifiedAccount()) {
                ivEndAuth.setVisibility(VISIBLE);
            } else {
                ivEndAuth.setVisibility(GONE);
            }
            // This image view also supplies the bitmap that createShareBitmap copies, so it must
            // hold a BitmapDrawable by the time a share image is built.
            ImageLoader.with(getContext()).load(AvatarUrlHelper.getAvatarUrl(liveModel.getUser(), 3)).applyDefaults().into(portraitShareIv);
        }
    }

    /**
     * Both the back area and the close icon report through onClick; showForceBlockTime reads
     * forceStopView and so depends on this having run first.
     */
    public void showForceStop() {
        removeAllViews();
        forceStopView = inflater.inflate(R.layout.layout_live_force_stop, this, true);
        // Returning true consumes every touch so taps don't fall through to the room beneath.
        forceStopView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        forceStopView.findViewById(R.id.rl_back).setOnClickListener(this);
        forceStopView.findViewById(R.id.img_live_end_close).setOnClickListener(this);
    }

    public void showForceBlockTime(String blockTime) {
        // blockTime must parse as a decimal int, or Integer.valueOf throws NumberFormatException;
        // null or values above 72 leave the line hidden, e.g. "24" shows it and "100" does not.
        if (blockTime != null && Integer.valueOf(blockTime) <= 72) {
            TextView blockTimeTv = (TextView) forceStopView.findViewById(R.id.tv_force_block_time);
            blockTimeTv.setVisibility(VISIBLE);
            blockTimeTv.setText(getResources().getString(R.string.live_force_end_tips, blockTime));
        }
    }

    /**
     * 直播中网络错误的提示页面
     *
     * @param isBanned 因为被Ban
     */
    public void showNetworkError(boolean isBanned) {
        removeAllViews();
        networkErrorView = inflater.inflate(R.layout.layout_live_network_error, this, true);
        networkErrorView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Close and back are the only wired buttons here; refresh and retry become INVISIBLE,
        // which unlike GONE keeps their space in the layout.
        networkErrorView.findViewById(R.id.img_live_network_close).setOnClickListener(this);
        networkErrorView.findViewById(R.id.btn_back).setOnClickListener(this);
        networkErrorView.findViewById(R.id.btn_network_fresh).setVisibility(INVISIBLE);
        networkErrorView.findViewById(R.id.btn_retry).setVisibility(INVISIBLE);
        TextView textView = (TextView) networkErrorView.findViewById(R.id.tv_network_error);
        textView.setTextColor(getResources().getColor(R.color.text_icon));
        ImageView imgView = (ImageView) networkErrorView.findViewById(R.id.img_network_error_live);
        // A ban swaps both icon and message; otherwise the layout's own message stays, shown with
        // a white network-error icon.
        if (isBanned) {
            imgView.setImageResource(R.drawable.live_banned);
            textView.setText(getResources().getText(R.string.isbanded));
        } else {
            imgView.setImageResource(R.drawable.network_error_white);
        }
    }

    /**
     * 直播网络抖动,重新响应页面
     */
    public void showNetworkRetry() {
        // Reuses the network-error layout but wires retry and close instead, leaving back and
        // refresh without listeners from this view.
        removeAllViews();
        networkErrorView = inflater.inflate(R.layout.layout_live_network_error, this, true);
        networkErrorView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        networkErrorView.findViewById(R.id.btn_retry).setOnClickListener(this);
        networkErrorView.findViewById(R.id.img_live_network_close).setOnClickListener(this);
        TextView textView = (TextView) networkErrorView.findViewById(R.id.tv_network_error);
        textView.setTextColor(getResources().getColor(R.color.text_icon));
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.btnClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Every click, follow included, goes to the listener first; with no listener set, only the
        // follow cooldown still runs.
        if (btnClickListener != null) {
            btnClickListener.onButtonClick(view);
        }
        switch (view.getId()) {
            case R.id.btn_follow:
                // Dropping the pending hide before reposting means the button collapses 2000 ms
                // after this latest click, not after an earlier one.
                removeCallbacks(hideFollowRunnable);
                startFollowCooldown();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 获取直播数据
     */
    public LiveStatisticResponse getLiveStatisticResponse() {
        return statisticResponse;
    }

    /**
     * 结束页面观看:赞:关注:金币:时长的展示
     *
     * @param statistic 统计
     * @param startTime 开始时间，用于数据未加载时候展示
     */
    public void updateStatistics(LiveStatisticResponse statistic, long startTime) {
        // Stored even when no end screen exists, so getLiveStatisticResponse and createShareBitmap
        // see the latest value.
        this.statisticResponse = statistic;
        // finishView stays non-null after a later page replaces the end screen, and because it is
        // this view, lookups can then return null; hence the check on every widget.
        if (finishView != null) {
            TextView usersNumTv = (TextView) finishView.findViewById(R.id.txt_users_num);
            TextView usersLikeTv = (TextView) finishView.findViewById(R.id.txt_users_like);
            TextView tvLiveDuration = (TextView) finishView.findViewById(R.id.txt_live_duration);
            TextView tvFollowersNum = (TextView) finishView.findViewById(R.id.tv_followers_num);
            TextView tvMoonNum = (TextView) finishView.findViewById(R.id.tv_moon_num);
            ProgressBar progressBar = (ProgressBar) finishView.findViewById(R.id.pb_finish_loading);
            // The spinner is hidden on every call, even with a null statistic, so a failed load
            // shows zeros instead of loading forever.
            if (progressBar != null) {
                progressBar.setVisibility(GONE);
                progressBar.clearAnimation();
            }
            if (usersNumTv != null) {
                usersNumTv.setText(String.valueOf(statistic == null ? 0 : statistic.getViewedCount()));
            }
            if (usersLikeTv != null) {
                usersLikeTv.setText(String.valueOf(statistic == null ? 0 : statistic.getLikeCount()));
            }
            if (tvFollowersNum != null) {
                tvFollowersNum.setText(String.valueOf(statistic == null ? 0 : statistic.getFollowerCount()));
            }
            if (tvMoonNum != null) {
                tvMoonNum.setText(String.valueOf(statistic == null ? 0 : statistic.getCoinCount()));
            }
            // With a null statistic the delete action keeps its current visibility; otherwise it
            // shows only in replay mode when isDisplay is true.
            if (deleteReplayTv != null && statistic != null) {
                deleteReplayTv.setVisibility(replayMode && statistic.isDisplay() ? VISIBLE : GONE);
            }
            if (tvLiveDuration != null) {
                String format = getResources().getString(R.string.live_duration_format);
                // Duration arrives in seconds and is scaled to milliseconds, e.g. 95 becomes
                // 95000; without statistics the time since startTime is shown, and if startTime is
                // not positive the format string itself is displayed.
                if (statistic != null) {
                    format = TimeFormat.formatDuration(statistic.getDuration() * 1000L);
                } else if (startTime > 0) {
                    format = TimeFormat.formatDuration(System.currentTimeMillis() - startTime);
                }
                tvLiveDuration.setVisibility(VISIBLE);
                tvLiveDuration.setText(format);
            }
        }
    }

    public void hideDeleteReplay() {
        if (deleteReplayTv != null) {
            deleteReplayTv.setVisibility(GONE);
        }
    }

    /**
     * hide follow button
     */
    public void hideFollowButton() {
        // followBtn is assigned only in bindFinishView, so calling this or showFollowButton before
        // showLiveFinish throws NullPointerException.
        followBtn.setVisibility(GONE);
        followBtn.stopFollowAnimation();
    }

    public void showFollowButton() {
        followBtn.setVisibility(VISIBLE);
        followBtn.getFollowIv().setImageResource(R.drawable.ic_live_follow);
        followBtn.setEnabled(true);
        requestLayout();
        showFollowAnim();
        // Cancels a hide left over from an earlier cooldown so it cannot collapse the button just
        // shown.
        removeCallbacks(hideFollowRunnable);
    }

    private void hideFollowAnim() {
        followAnimator.animateShow(false);
    }

    private void showFollowAnim() {
        followAnimator.animateShow(true);
    }

    /**
     * Disabling the button stops it from taking further clicks during the cooldown; the button is
     * collapsed 2000 ms later through hideFollowRunnable.
     */
    public void startFollowCooldown() {
        followBtn.setEnabled(false);
        followBtn.playFollowAnimation();
        postDelayed(hideFollowRunnable, 2000);
    }

    public interface OnBtnClickListener {
        void onButtonClick(View view);
    }

    /**
     * 截取直播结束页面的信息
     *
     * @param scale 为1时隐藏数据和水印
     */
    public Bitmap createShareBitmap(int scale) {
        // Requires showLiveFinish first: liveModel, userModel and portraitShareIv are read without
        // checks. Any resulting exception, a portrait that is not a BitmapDrawable, or running out
        // of memory all end in a null return.
        try {
            // Attaching to a fresh RelativeLayout returns that wrapper, so finishShareView is the
            // wrapper and never enters this view's hierarchy.
            finishShareView = inflater.inflate(R.layout.layout_live_finish_share, new RelativeLayout(getContext()), true);
            finishShareView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            LinearLayout llNumContainer = (LinearLayout) finishShareView.findViewById(R.id.ll_live_share_finish_num_container);
            ImageView ivPortrait = (ImageView) finishShareView.findViewById(R.id.iv_live_finish_share);
            TextView tvName = (TextView) finishShareView.findViewById(R.id.tv_live_finish_name);
            TextView tvId = (TextView) finishShareView.findViewById(R.id.tv_live_finish_id);
            TextView tvUsersNum = (TextView) finishShareView.findViewById(R.id.tv_users_num_share);
            TextView tvUsersLike = (TextView) finishShareView.findViewById(R.id.tv_users_like_share);
            TextView tvFollowers = (TextView) finishShareView.findViewById(R.id.tv_followers_num_share);
            TextView tvMoon = (TextView) finishShareView.findViewById(R.id.tv_moon_num_share);
            ImageView ivWaterIns = (ImageView) finishShareView.findViewById(R.id.iv_live_end_water_ins);
            ImageView ivEndAuth = (ImageView) finishShareView.findViewById(R.id.iv_live_end_share_auth);
            // A scale of 1 hides the numbers and the watermark with INVISIBLE, so the image keeps
            // the same dimensions.
            if (1 == scale) {
                llNumContainer.setVisibility(View.INVISIBLE);
                ivWaterIns.setVisibility(View.INVISIBLE);
            }
            if (liveModel.getUser().isVerifiedAccount()) {
                ivEndAuth.setVisibility(VISIBLE);
            } else {
                ivEndAuth.setVisibility(GONE);
            }
            //国别
            if ("TH".equals(userModel.getCountry())) {
                //show instagram water thailand
                ivWaterIns.setImageDrawable(getContext().getResources().getDrawable(R.drawable.instagram_watermark_th));
            } else if ("ID".equals(userModel.getCountry())) {
                //show instagram water indonesia
                ivWaterIns.setImageDrawable(getContext().getResources().getDrawable(R.drawable.instagram_watermark_id));
            } else {
                // Only ID selects its own watermark; TH and any other or null country code all get
                // the same drawable.
                ivWaterIns.setImageDrawable(getContext().getResources().getDrawable(R.drawable.instagram_watermark_th));
            }
            // The portrait is copied from the end screen's image view instead of being loaded
            // again, so it shows whatever that view holds at this moment.
            ivPortrait.setImageBitmap(((BitmapDrawable) portraitShareIv.getDrawable()).getBitmap());
            if (tvName != null) {
                tvName.setText(liveModel.getUser().getNickname());
            }
            if (tvId != null) {
                tvId.setText(String.valueOf(liveModel.getUser().getKittyId()));
            }
            if (tvUsersNum != null) {
                // Missing statistics render as 0, matching updateStatistics.
                tvUsersNum.setText(String.valueOf(statisticResponse == null ? 0 : statisticResponse.getViewedCount()));
            }
            if (tvUsersLike != null) {
                tvUsersLike.setText(String.valueOf(statisticResponse == null ? 0 : statisticResponse.getLikeCount()));
            }
            if (tvFollowers != null) {
                tvFollowers.setText(String.valueOf(statisticResponse == null ? 0 : statisticResponse.getFollowerCount()));
            }
            if (tvMoon != null) {
                tvMoon.setText(String.valueOf(statisticResponse == null ? 0 : statisticResponse.getCoinCount()));
            }
            // Measuring with UNSPECIFIED lets the detached layout take its natural size, and
            // layout must follow so the drawing cache captures non-zero bounds.
            finishShareView.setDrawingCacheEnabled(true);
            //construct the view will be drawn as view cache
            finishShareView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            finishShareView.layout(0, 0, finishShareView.getMeasuredWidth(), finishShareView.getMeasuredHeight());
            // The bitmap belongs to finishShareView's drawing cache and is recycled by
            // recycleShareBitmap, so callers must not use it after that.
            shareBitmap = finishShareView.getDrawingCache();
            return shareBitmap;
        } catch (Exception | OutOfMemoryError e) {
            // 截图失败时返回null
        }
        return null;
    }

    /**
     * Each step checks for null, so calling this before any share image exists, or twice, skips
     * the parts that have nothing to release.
     */
    public void recycleShareBitmap() {
        //free the resource
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        if (finishShareView != null) {
            finishShareView.destroyDrawingCache();
            finishShareView.setDrawingCacheEnabled(false);
        }
        if (followBtn != null) {
            followBtn.stopFollowAnimation();
        }
    }

    /**
     * The text shared from the end screen to a platform (1 Facebook, 2 Twitter, 3 Instagram): the
     * host's name and the live's page.
     */
    public String getShareText(int platform) {
        // Without live data there is no name or URL to share.
        if (liveModel == null) {
            return "";
        }
        String text = getResources().getString(R.string.live_share_text, liveModel.getUser().getNickname());
        // Instagram (3) or a missing URL gets only the name text; e.g. platform 1 with a URL gives
        // the text, a space, then the URL.
        return platform == 3 || liveModel.getShareUrl() == null ? text : text + " " + liveModel.getShareUrl();
    }
}
