/*
 * Plays back a recorded broadcast. The launching intent supplies a list of lives and a start
 * index; the screen shows the selected host's name, avatar, cover and online count, and feeds the
 * record URL to a media player that draws onto a surface view. Once the player is prepared, a
 * once-per-second progress loop runs: updateProgress refreshes the seek bar and time label and
 * posts message 0 through a handler, and that message calls updateProgress again. Playback state
 * is held in the paused, completed and hasError flags, which the play button, the completion,
 * error and info listeners and both room-switch paths share. Follow state arrives from the
 * presenter and the event bus, and a user info panel can be laid over the main layout.
 */
package com.zalmerio.android.ui.chatroom;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zalmerio.android.R;
import com.zalmerio.android.event.FollowEvent;
import core.common.log.Logger;
import com.zalmerio.android.base.util.KeyboardUtils;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.base.image.glide.GlideConfig;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.user.SimpleUserModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.request.user.UserFollowRequest;
import com.zalmerio.android.data.network.response.user.UserRelationResponse;
import com.zalmerio.android.function.analytics.AnalyticsTracker;
import com.zalmerio.android.function.auth.AuthContract;
import com.zalmerio.android.injection.BaseActivity;
import com.zalmerio.android.ui.chatroom.listener.ChatRoomListener;
import com.zalmerio.android.ui.chatroom.view.ChatRoomView2;
import com.zalmerio.android.ui.chatroom.presenter.ReplayPresenter;
import com.zalmerio.android.utils.TimeFormat;
import com.zalmerio.android.ui.chatroom.widget.ChangeRoomLayoutReplay;
import com.zalmerio.android.ui.chatroom.widget.LoadingView;
import com.zalmerio.android.ui.chatroom.widget.ReplayUserView;
import com.zalmerio.android.ui.chatroom.widget.UserInfoView;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.widget.MarkedImageView;
import com.zalmerio.android.ui.widget.share.ShareHelper;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Of the view callbacks, only onRelationLoaded and getViewContext do anything; onMessage,
 * onEmptyData, onLoadingChanged and onSwipeUp are empty.
 */
@NBSInstrumented
public class ReplayActivity extends BaseActivity implements AuthContract.AuthListener,
        ChatRoomView2, ChangeRoomLayoutReplay.RoomChangedListener,TraceFieldInterface {

    /**
     * These three fields are filled by getActivityComponent().inject in attachPresenter; initData
     * reads dataManager and registers eventBus, and onDestroy unregisters it.
     */
    @Inject
    DataManager dataManager;
    @Inject
    Bus eventBus;
    @Inject
    ReplayPresenter presenter;

    @BindView(R.id.room_usernums_container)
    ReplayUserView mReplayUserView;
    @BindView(R.id.tv_replay_audience)
    TextView mFollowNums;

    @BindView(R.id.player_view)
    SurfaceView mMediaPlayer;
    @BindView(R.id.seekbar_replay)
    SeekBar mPlayerSeekbar;
    @BindView(R.id.img_replay_control)
    ImageView mPlaypause;
    @BindView(R.id.tv_play_status_time)
    TextView mPlayStatusTime;
    @BindView(R.id.layout_loading)
    LoadingView mLoadingView;//host cover
    @BindView(R.id.tv_player_name)
    TextView mPlayerName;
    @BindView(R.id.img_replay_creator)
    MarkedImageView mPlayerAvatar;
    @BindView(R.id.current_room_layout)
    PercentRelativeLayout mReplayMain;
    @BindView(R.id.rl_bottom_contain)
    View mBottomContain;
    /**
     * Every path that changes this flag also swaps the play button image: replay_play while
     * paused, replay_stop while playing.
     */
    private boolean paused;//运行状态
    /**
     * Set by onPlaybackCompleted after the progress loop stops; playPause clears it once it
     * restarts the loop.
     */
    private boolean completed;//播放是否完成
    /**
     * Set by the error listener. While it is true, the completion listener ignores end of stream.
     * It is cleared in onPrepared or when the info listener gets code 50001.
     */
    private boolean hasError;
    /**
     * Created at the end of loadIntentData, before initPlayer runs, so onPrepared can post to it;
     * updateProgress still checks it for null.
     */
    private ReplayHandler handler;
    /**
     * The live currently on screen; showLive replaces it, and its record URL is the source for
     * every prepare and reload.
     */
    LiveModel live;

    private KSYMediaPlayer mediaPlayer;
    /**
     * Stays 0 until onPrepared records the real size, so the size-changed listener ignores changes
     * reported before then.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Last value the user dragged the seek bar to, in the player's position units, since the bar's
     * max is set to the player's duration.
     */
    private int seekPosition = 0;
    /**
     * Position up to which the stream is buffered, derived from the buffering percent; offline
     * seeks are limited to positions below it.
     */
    private int bufferedPosition = 0;
    /**
     * Kept so the room-switch paths can reattach the display after resetting the player.
     */
    private SurfaceHolder surfaceHolder = null;

    @BindView(R.id.change_room_layout)
    ChangeRoomLayoutReplay mChangeRoomLayout;

    private ShareHelper shareHelper;

    /**
     * At most one panel is attached to mReplayMain at a time; showUserInfoView and the back key
     * both drop it.
     */
    private UserInfoView userInfoView;

    ArrayList<LiveModel> liveList = new ArrayList<>();
    private UserModel currentUser;
    private final String tag = ReplayActivity.class.getSimpleName();


    /**
     * Holds the activity weakly, so a pending delayed progress message does not keep a finished
     * activity reachable; once the activity is collected, messages are dropped.
     */
    private static class ReplayHandler extends Handler {

        private WeakReference<ReplayActivity> activityRef;

        public ReplayHandler(ReplayActivity activity) {
            this.activityRef = new WeakReference<ReplayActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ReplayActivity activity = activityRef.get();
            if (activity != null)
                activity.handleProgressMessage(msg);
        }
    }

    /**
     * Wraps the single live in a one-element list at position 0, with type "popular".
     */
    public static Intent newIntent(Context context, LiveModel live) {
        ArrayList<LiveModel> liveModelArrayList = new ArrayList<>();
        liveModelArrayList.add(live);
        return newIntentWithPosition(context, liveModelArrayList, 0, "popular");
    }

    /**
     * Same as newIntentWithTagId with a tag of -1.
     */
    public static Intent newIntentWithPosition(Context context, ArrayList<LiveModel> liveModels, int
            position, String type) {
        return newIntentWithTagId(context, liveModels, position, type, -1);

    }

    /**
     * loadIntentData calls get(position) on the list, so position must be a valid index into
     * liveModels.
     */
    public static Intent newIntentWithTagId(Context context, ArrayList<LiveModel> liveModels, int
            position, String type,int tag) {
        Intent intent = new Intent(context, ReplayActivity.class);
        intent.putExtra("extra_live_type", type);
        intent.putParcelableArrayListExtra("extra_live_model", liveModels);
        intent.putExtra("tag_id",tag);
        intent.putExtra("extra_live_model_position", position);
        return intent;

    }

    /**
     * Needs live to be set, which is why initViews calls loadIntentData first. The surface
     * callback is registered, the player is built with every listener, and playback begins only
     * when onPrepared fires after prepareAsync.
     */
    public void initPlayer() {
        surfaceHolder = mMediaPlayer.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        mediaPlayer = new KSYMediaPlayer.Builder(this).build();
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnInfoListener(onInfoListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setBufferTimeMax(3.0f);
        mediaPlayer.setTimeout(20, 100);
        try {
            // If setDataSource throws IOException, the stack trace is printed and prepareAsync is
            // never reached.
            mediaPlayer.setDataSource(live.getRecordUrl());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ties the player's display to the surface's lifetime: set on creation, cleared on
     * destruction. The scaling mode is reapplied on size changes only while playing.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (mediaPlayer != null && mediaPlayer.isPlaying())
                mediaPlayer.setVideoScalingMode(2);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mediaPlayer != null)
                mediaPlayer.setDisplay(holder);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mediaPlayer != null)
                mediaPlayer.setDisplay(null);
        }
    };

    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // The size recorded here turns on the checks in the size-changed listener.
            videoWidth = mediaPlayer.getVideoWidth();
            videoHeight = mediaPlayer.getVideoHeight();
            mediaPlayer.setVideoScalingMode(2);
            mediaPlayer.start();
            // Clearing the error flag here lets the completion listener treat the next end of
            // stream as a real finish.
            hasError = false;
            // The loading cover is hidden 200 ms after start rather than at once.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLoadingView.hideLoading();
                }
            }, 200);
            // Passing 0 makes updateProgress read the player's current position, and this call
            // starts the one-second loop.
            updateProgress(0);
        }
    };

    private IMediaPlayer.OnBufferingUpdateListener bufferingListener = new IMediaPlayer.OnBufferingUpdateListener() {

        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            // Example: duration 120000 and percent 25 give 120000 * 25 / 100 = 30000. The
            // multiplication is done in long before dividing, so the product cannot overflow an
            // int and no precision is lost.
            long duration = mediaPlayer.getDuration();
            long newPosition = (duration * percent) / 100L;
            bufferedPosition = (int) newPosition;
        }
    };

    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
                                       int sarNum, int sarDen) {
            // Reacts only after a real size is known and the reported size differs. The new size
            // is then read back from the player, not from the callback arguments.
            if (videoWidth > 0 && videoHeight > 0)
                if (width != videoWidth || height != videoHeight) {
                    videoWidth = mp.getVideoWidth();
                    videoHeight = mp.getVideoHeight();
                    if (mediaPlayer != null)
                        mediaPlayer.setVideoScalingMode(2);
                }
        }
    };

    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {

        }
    };

    /**
     * With a network and no error pending, end of stream counts as finished. Without a network it
     * only marks the state paused and stops the loop, keeping the position. With a network and
     * hasError set, nothing happens here.
     */
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (NetworkUtils.isNetworkConnected(ReplayActivity.this)) {
                if (!hasError) {
                    onPlaybackCompleted();
                }
            } else {
                onPlaybackPaused();
            }
        }
    };

    /**
     * Every error code falls to default: hasError is set before the reload, so the completion
     * listener skips onPlaybackCompleted until the flag is cleared.
     */
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            switch (what) {
                default:
                    hasError = true;
                    if (mediaPlayer != null) {
                        mediaPlayer.reload(live.getRecordUrl(), false);
                    }
                    break;
            }
            return false;

        }
    };

    public IMediaPlayer.OnInfoListener onInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            switch (what) {
                // 缓冲结束
                case 702:
                    mLoadingView.hideLoading();
                    break;

                // 需要重新加载
                case 40020:
                    if (mediaPlayer != null) {
                        mediaPlayer.reload(live.getRecordUrl(), false);
                    }
                    break;

                // When recovering from an error, this restores the playing state and button and
                // clears hasError. In every case it hides the loading cover and restarts the
                // progress loop.
                case 50001:
                    if (hasError) {
                        paused = false;
                        mPlaypause.setImageResource(paused ? R.drawable.replay_play : R.drawable.replay_stop);
                        hasError = false;
                    }

                    mLoadingView.hideLoading();
                    updateProgress(0);
                    break;

                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Programmatic updates from updateProgress arrive with fromUser false and are ignored. Online,
     * any drag is kept. Offline, only values below bufferedPosition are kept: with 30000 buffered,
     * dragging to 20000 and then to 45000 leaves seekPosition at 20000.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (NetworkUtils.isNetworkConnected(ReplayActivity.this)) {
                if (fromUser)
                    seekPosition = progress;
            } else {
                if (fromUser && progress < bufferedPosition)
                    seekPosition = progress;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek is applied on release, not while dragging.
            if (NetworkUtils.isNetworkConnected(ReplayActivity.this)) {
                mediaPlayer.seekTo(seekPosition);
                // Passing seekPosition makes the bar and label show the target at once instead of
                // the player's position, which may still be the old one; a seekPosition of 0
                // instead reads the current position. Each call also schedules another tick.
                updateProgress(seekPosition);
            } else {
                // 如果拖动进度位置小于已经缓冲的位置，则直接放行
                if (seekPosition < bufferedPosition) {
                    mediaPlayer.seekTo(seekPosition);
                    updateProgress(seekPosition);
                }
            }


        }
    };

    ChatRoomListener chatRoomListener = new ChatRoomListener() {
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replay;
    }

    @Override
    protected void initData() {
        // Registering here lets onFollowUser and followUserEvent receive bus posts; onDestroy
        // unregisters.
        eventBus.register(this);
        currentUser = dataManager.getCurrentUser();
        shareHelper = new ShareHelper(this, this, dataManager);
        AnalyticsTracker.trackReplayView(this);
        
    }

    @Override
    protected void initViews() {
        mPlayerSeekbar.setOnSeekBarChangeListener(seekBarListener);
        mPlayerSeekbar.setEnabled(true);
        mChangeRoomLayout.setRoomChangedListener(this);

        // Must come before initPlayer, which reads live's record URL and relies on the handler
        // this creates.
        loadIntentData();
        initPlayer();

    }

    @Override
    protected void onViewReady() {
        // Reads live, so it depends on loadIntentData having run in initViews.
        checkFollowState();
    }

    /**
     * Replaces liveList with the intent's list and hands it and the position to the change-room
     * layout. It then shows the loading cover and the selected live. The position defaults to 0
     * when the extra is missing.
     */
    public void loadIntentData() {
        liveList.clear();
        liveList = getIntent().getParcelableArrayListExtra("extra_live_model");
        int position = getIntent().getIntExtra("extra_live_model_position", 0);
        mChangeRoomLayout.loadLives(liveList, position);
        mLoadingView.showLoading();//相当于fresco中 placeholder
        showLive(liveList.get(position));
        handler = new ReplayHandler(this);

    }

    /**
     * live is assigned first, so the player and follow code that run afterwards use the new room.
     * The cover goes into the loading view's host image, so it shows while the video loads.
     */
    private void showLive(LiveModel live) {
        this.live = live;
        mPlayerName.setText(live.getUser().getNickname());
        mFollowNums.setText(String.valueOf(live.getOnlineCount()));

        ImageLoader.with(this)
                .load(AvatarUrlHelper.getAvatarUrl(live.getUser(), 4))
                .placeholder(R.drawable.profile_avatar_default)
                .into(mPlayerAvatar);
        ImageLoader.with(this)
                .load(AvatarUrlHelper.getCoverUrl(live, 1))
                .placeholder(R.drawable.live_cover_default)
                .priority(GlideConfig.Priority.HIGH).noAnimation()
                .into(mLoadingView.getHostIv());

        mPlayerAvatar.setUserBadge(this, live.getUser());

    }

    /**
     * Shows the new live and marks the state playing, then swaps the player's source on a new
     * thread. Devices matched by isSpecialDevice reload in place; others reset, set the source,
     * prepare and reattach the surface. Any exception is caught and dropped. Unlike
     * onRoomSwitched, this path does not refetch the follow relation.
     */
    public void changeRoom(ArrayList<LiveModel> liveModels, int position) {
        mChangeRoomLayout.loadLives(liveModels, position);
        mLoadingView.showLoading();
        showLive(liveModels.get(position));
        paused = false;
        mPlaypause.setImageResource(paused ? R.drawable.replay_play : R.drawable.replay_stop);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (live != null) {
                        if (isSpecialDevice()) {
                            Logger.d(tag, "reload");
                            mediaPlayer.reload(live.getRecordUrl(), false);
                        } else {
                            Logger.d(tag, "reset");
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(live.getRecordUrl());
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setDisplay(surfaceHolder);
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
        ).start();
    }

    /**
     * Runs releasePlayer on a new thread; onDestroy uses it.
     */
    private void releasePlayerAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                releasePlayer();
            }
        }).start();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field is what makes updateProgress return -1 and the surface and size
            // callbacks skip the player.
            mediaPlayer = null;
        }
    }

    /**
     * Returns -1 when there is no player. A positive progress is used as the position; otherwise
     * the player's current position is read. Example: progress 0, current 65000, duration 180000
     * give a bar max of 180000 and a progress of 65000. After 1000 ms, message 0 reaches
     * handleProgressMessage, which calls this again.
     */
    public int updateProgress(int progress) {
        if (mediaPlayer == null)
            return -1;
        long position = progress > 0 ? progress : mediaPlayer.getCurrentPosition();
        long duration = mediaPlayer.getDuration();
        mPlayerSeekbar.setMax((int) duration);
        mPlayerSeekbar.setProgress((int) position);
        Message msg = new Message();
        msg.what = 0;
        // A negative position skips the label update, but the bar is still set and the next tick
        // is still scheduled.
        if (position >= 0) {
            String mPlayStatusTimeText = TimeFormat.formatDuration(position) + " / " +
                    TimeFormat.formatDuration(duration);
            mPlayStatusTime.setText(mPlayStatusTimeText);
        }
        if (handler != null)
            handler.sendMessageDelayed(msg, 1000);

        return (int) position;
    }

    //播放结束回调方法
    public void onPlaybackCompleted() {
        completed = true;//置位完成
        // Removing message 0 stops the loop. The completed flag set above makes the next playPause
        // restart it.
        handler.removeMessages(0);
        mPlayerSeekbar.setProgress(0);
        mediaPlayer.seekTo(0);
        // After a normal run paused is false, so the toggle pauses the player at position 0 and
        // shows the play button.
        togglePlayPause();

    }

    @OnClick(R.id.player_view)
    public void onPlayerViewClick(View view) {
    }

    /**
     * 暂停或者播放
     *
     * @param view
     */

    @OnClick(R.id.img_replay_control)
    public void playPause(View view) {
        paused = !paused;
        mPlaypause.setImageResource(paused ? R.drawable.replay_play : R.drawable.replay_stop);
        if (paused)
            mediaPlayer.pause();
        else
            mediaPlayer.start();
        // The loop was stopped on completion, so it is restarted once here and the flag is
        // cleared.
        if (completed) {
            updateProgress(0);
            completed = false;
        }
    }

    /**
     * Same flip as playPause but without the completed handling, so it never restarts the progress
     * loop.
     */
    public void togglePlayPause() {
        paused = !paused;
        mPlaypause.setImageResource(paused ? R.drawable.replay_play : R.drawable.replay_stop);
        if (paused)
            mediaPlayer.pause();
        else
            mediaPlayer.start();
    }

    /**
     * Only updates the flag, the button and the loop; the player is not told to pause. A later
     * playPause sets paused to false and calls start.
     */
    public void onPlaybackPaused() {
        paused = true;
        mPlaypause.setImageResource(paused ? R.drawable.replay_play : R.drawable.replay_stop);
        handler.removeMessages(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the UI is blocked, every key is consumed. Otherwise back with an attached info
        // panel releases the panel and consumes the key, and anything else goes to the superclass.
        if (!isUiBlocked()) {
            if (keyCode == KeyEvent.KEYCODE_BACK && userInfoView != null && userInfoView.getParent
                    () != null) {
                userInfoView.release();
                userInfoView = null;
            }else
                return super.onKeyDown(keyCode, event);

        }
        return true;
    }

    @OnClick(R.id.tv_replay_audience)
    public void followHost(View view) {
        // The followed state is shown before the presenter's request runs; the request is skipped
        // when there is no live or host.
        mReplayUserView.showFollowed();
        if (live != null && live.getUser() != null)
            presenter.follow(live.getUser().getUserId());
    }

    @OnClick(R.id.tv_exit_replay)
    public void exitReplay(View view) {
        finish();
    }

    @OnClick(R.id.tv_share)
    public void rePlayShare(View view) {

        // The share UI is anchored to the bottom bar container.
        shareHelper.share(live, mBottomContain);
    }

    @OnClick(R.id.room_usernums_container)
    public void clickUserNums(View view) {
        if (!isUiBlocked() && live != null) {
            showUserInfo(live.getUser());
        }
    }

    protected void showUserDialog(SimpleUserModel user) {
        // Does nothing for a null user or while the soft keyboard is shown.
        if (user == null || KeyboardUtils.isSoftInputShown(this))
            return;
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        Fragment prev = supportFragmentManager.findFragmentByTag("user");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        fragmentTransaction.addToBackStack(null);
        // What the user sees is the info view with type 2, added by showUserInfoView.
        showUserInfoView(user, 2);
    }

    /**
     * Same as showUserDialog but with the "myself" tag and type 0, and without the null or
     * keyboard check.
     */
    protected void showMyselfDialog(SimpleUserModel user) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        Fragment prev = supportFragmentManager.findFragmentByTag("myself");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        fragmentTransaction.addToBackStack(null);
        showUserInfoView(user, 0);
    }

    //判断用户并处理
    public void showUserInfo(SimpleUserModel user) {
        if (isSelf(user)) {
            showMyselfDialog(user);
        } else {
            showUserDialog(user);
        }

    }

    protected boolean isSelf(SimpleUserModel user) {
        // False when either user is missing.
        return user != null && currentUser != null && user.getUserId() == currentUser.getUserId();
    }


    protected void showUserInfoView(SimpleUserModel user, int type) {

        // Removes a panel that is still attached, so the layout never holds two.
        if (userInfoView != null && userInfoView.getParent() != null) {
            ((ViewGroup) userInfoView.getParent()).removeView(userInfoView);
            userInfoView = null;
        }
        // Type 0 passes 0 to the view; any other type passes 2.
        if (type == 0) {
            userInfoView = new UserInfoView(this, user, 0);
        } else {
            userInfoView = new UserInfoView(this, user, 2);
        }
        userInfoView.setLiveModel(live);
        mReplayMain.addView(userInfoView);
        userInfoView.show();

    }

    @Subscribe
    public void onFollowUser(UserFollowRequest userFollowRequest) {
        // Forwards follow requests posted on the bus to the presenter.
        presenter.followUser(userFollowRequest);
    }

    @Subscribe
    public void followUserEvent(FollowEvent followEvent) {
        // Only events for the current host change the button; other users are ignored.
        if (followEvent.userId == live.getUser().getUserId()) {
            if (followEvent.following) {
                mReplayUserView.showFollowed();
            } else {
                mReplayUserView.showFollowButton();
            }
        }
    }

    private void checkFollowState() {
        // Skips the fetch for the viewer's own broadcast; the result arrives in onRelationLoaded.
        if (!isSelf(live.getUser()))
            presenter.fetchRelation(live.getUser().getUserId());
    }

    /**
     * Called by the change-room layout after a switch. It re-enables switching and reads the new
     * live from the layout. The follow button stays hidden until the relation is refetched.
     * Playing state is restored and the player source is swapped on a worker thread, the same way
     * changeRoom does it.
     */
    @Override
    public void onRoomSwitched() {
        mChangeRoomLayout.setChangeRoomEnable(true);
        mLoadingView.showLoading();
        showLive(mChangeRoomLayout.getLive());
        mReplayUserView.hideFollowButton();
        if (!isSelf(live.getUser()))
            presenter.fetchRelation(live.getUser().getUserId());
        paused = false;
        mPlaypause.setImageResource(paused ? R.drawable.replay_play : R.drawable.replay_stop);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (live != null) {
                        if (isSpecialDevice()) {
                            Logger.d(tag, "reload");
                            mediaPlayer.reload(live.getRecordUrl(), false);
                        } else {
                            Logger.d(tag, "reset");
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(live.getRecordUrl());
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setDisplay(surfaceHolder);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }).start();

    }

    /**
     * True when Build.MODEL contains the fixed model string; those devices reload the source
     * instead of resetting and preparing.
     */
    private boolean isSpecialDevice() {
        return Build.MODEL.contains("GT-N7100");
    }

    @Override
    public void onSwipeUp() {

    }

    @Override
    public void onRelationLoaded(UserRelationResponse response) {
        // Code 1 is handled as success: following hides the button and not following shows it. Any
        // other code hides it.
        if (response.getCode() == 1) {

            if (response.isFollowing()) {
                mReplayUserView.hideFollowButton();
            } else {
                mReplayUserView.showFollowButton();
            }

        } else {
            mReplayUserView.hideFollowButton();
        }

    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onEmptyData() {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * Only what 0 is handled; updateProgress posts the next message itself, which keeps the loop
     * going.
     */
    private void handleProgressMessage(Message message) {
        switch (message.what) {
            case 0:
                updateProgress(0);
                break;
            default:
                break;
        }
    }


    @Override
    public void attachPresenter() {
        // Injection runs first, so presenter is non-null when attached.
        getActivityComponent().inject(this);
        presenter.attach(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so share flows started by shareHelper receive them.
        shareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released on a worker thread, then the share helper and presenter are
        // released and the bus listener is removed.
        releasePlayerAsync();
        shareHelper.release();

        presenter.release();
        eventBus.unregister(this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();

    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }
}
