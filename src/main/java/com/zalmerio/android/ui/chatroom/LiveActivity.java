/*
 * Runs the host side of a live broadcast. It sets up a camera stream pusher and a preparation
 * fragment, starts pushing once a prepared live model arrives, and ends the live on a path that
 * picks its end screen from a result code. Lifecycle callbacks pause and resume both the pusher
 * and the room presenter, and location updates are reverse-geocoded into the preparation fragment.
 * The pusher listener and the handler messages 514, 515 and 516 drive the network hints and the
 * retry loop. The isPaused and isLiveFinished flags are shared by these paths, and each teardown
 * checks and sets isPaused first, so a second call does nothing.
 */
package com.zalmerio.android.ui.chatroom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.event.ChatRoomRefreshEvent;
import com.zalmerio.android.event.CoverEvent;
import core.common.log.Logger;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.base.image.glide.GlideConfig;
import com.zalmerio.android.util.AnimUtils;
import com.zalmerio.android.util.CachePaths;
import com.zalmerio.android.util.Navigator;
import com.zalmerio.android.util.SettingHintHelper;
import com.zalmerio.android.util.DialogUtils;
import com.zalmerio.android.data.StreamingPusher2;
import com.zalmerio.android.function.analytics.AnalyticsTracker;
import com.zalmerio.android.function.location.LocationHelper;
import com.zalmerio.android.ui.chatroom.callback.RoomChatCallback;
import com.zalmerio.android.ui.chatroom.contract.RoomLiveCallback;
import com.zalmerio.android.ui.chatroom.presenter.BaseRoomPresenter;
import com.zalmerio.android.ui.chatroom.presenter.RoomPresenter;
import com.zalmerio.android.ui.chatroom.widget.LiveStatusView;
import com.zalmerio.android.ui.chatroom.widget.LoadingView;
import com.zalmerio.android.ui.chatroom.widget.UserInfoView;
import com.zalmerio.android.ui.chatroom.widget.sticker.StickerView2;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.data.model.chatroom.BaseChatModel;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.setting.SettingActionModel;
import com.zalmerio.android.data.model.sticker.NetStickerModel;
import com.zalmerio.android.data.model.user.SimpleUserModel;
import com.zalmerio.android.data.network.response.live.LivePrepareResponse;
import com.zalmerio.android.data.network.response.live.LiveStatisticResponse;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.OnReverseGeocodingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter callbacks, the chat callbacks, the loading view's countdown callbacks
 * and location updates. The shared views and state it uses without declaring them, such as
 * mLoadingView, mFinishContainer, mOperView, liveModel and isPaused, come from RoomActivity.
 */
@NBSInstrumented
public class LiveActivity extends RoomActivity implements RoomLiveCallback, RoomChatCallback,
        LoadingView.CountDownListener, OnLocationUpdatedListener {
    private static final String TAG = "LiveActivity";

    /**
     * Hidden in initLayout and shown in onLiveDataReady. It is hidden again while the sticker
     * editor is open and restored on cancel or done. It is also the anchor for the
     * unstable-network top tip.
     */
    @BindView(R.id.fl_live_container)
    View mLiveContainerView;
    /**
     * Set to the mask drawable when the Mai mode setting equals 1 and set to GONE otherwise.
     * onPushStreamStarted fades it out once the stream is up.
     */
    @BindView(R.id.img_mai_mask)
    ImageView mMaiMaskIv;

    /**
     * Typed reference to the presenter built in createPresenter. onDestroy detaches it, and
     * onStart and onStop check it for null before using it.
     */
    private RoomPresenter roomPresenter;
    /**
     * Built from the launch intent's extras. Location and cover updates are later pushed into it.
     */
    private PrepareFragment prepareFragment;

    /**
     * Singleton from StreamingPusher2.getInstance(). initStreamingPusher gives it its listener and
     * the preview surface, and finish() releases it.
     */
    private StreamingPusher2 streamingPusher;

    /**
     * Set once the first push has started, so that onResume knows a countdown may be restarted.
     */
    private boolean streamStarted;
    /**
     * Set when the live is ended or the countdown finishes. Once set, onResume and
     * onStreamBufferEmpty no longer start the countdown.
     */
    private boolean isLiveFinished = false;
    /**
     * Holds the last settings popup fetched from mOperView so that dismissUserInfo can close it.
     */
    private PopupWindow settingPopWindow;

    /**
     * Filled by onPublishUrlSaved and handed to resumePush in onResume.
     */
    private String publishUrl;

    /**
     * Non-null only after the user confirms switching to another live. onDestroy then opens a
     * watch screen for it.
     */
    private LiveModel pendingLiveModel;
    /**
     * Created lazily on the first decoration tap and reused after that. Callers check it for null
     * before use.
     */
    private StickerView2 stickerView2;
    /**
     * Shared by the unstable and timeout callbacks, so one suppresses the other for 60 s. For
     * example, an unstable report at 0 ms shows the tip, a timeout at 30 000 ms is skipped, and a
     * timeout at 61 000 ms is shown.
     */
    private long lastNetworkToastTime;
    @BindView(R.id.img_watermark)
    ImageView mImageWatermark;
    @BindView(R.id.tv_network_error)
    TextView mLiveNetworkView;
    /**
     * Camera preview surface passed to the pusher's init.
     */
    @BindView(R.id.record_view)
    GLSurfaceView mGLSurfaceView;
    /**
     * Root layout handed to the screenshot helper.
     */
    @BindView(R.id.rl_main_container)
    PercentRelativeLayout rlMainContainer;
    /**
     * Parent that openUserFragment adds the user info card to.
     */
    @BindView(R.id.current_room_layout)
    PercentRelativeLayout mCurrentRoomRl;

    /**
     * Carries no extras, so initPrepareFragment falls back to a null title and 0 for both resource
     * values.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, LiveActivity.class);
    }

    public static Intent createTitledIntent(Context context, String title) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * The cast selects the Parcelable overload of putExtra. onNewIntent reads the same
     * "extra_live_model" key to offer a switch.
     */
    public static Intent createLiveModelIntent(Context context, LiveModel liveModel) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("extra_live_model", (Parcelable) liveModel);
        return intent;
    }

    /**
     * initPrepareFragment reads these three extras back, with 0 as the default for both ints.
     */
    public static Intent createResourceIntent(Context context, String title, int resId, int resType) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("res_id", resId);
        intent.putExtra("res_type", resType);
        return intent;
    }

    /**
     * The countdown restarts only after a stream has started and before the live has finished. The
     * pusher is asked to resume on every resume, and a refresh event is posted on the bus.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (streamStarted && !isLiveFinished) {
            mLoadingView.startCountDown();
        }
        streamingPusher.resumePush(publishUrl);
        eventBus.post(new ChatRoomRefreshEvent());
    }

    /**
     * Tracing is reported before super. The presenter is resumed only when the room is not paused
     * and a live model exists, that is, after preparation has produced one.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LiveActivity.this.getClass().getName());
        super.onStart();
        if (!isPaused && roomPresenter != null && liveModel != null) {
            roomPresenter.resume();
        }
    }

    /**
     * Paired with resumePush in onResume, so the push stops while the activity is not in the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        streamingPusher.pausePush();
    }

    /**
     * Stops the location updates started in initRoomData. The presenter pause mirrors the guarded
     * resume in onStart.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LiveActivity.this.getClass().getName());
        super.onStop();
        LocationHelper.stopLocation(LiveApplication.getAppContext(LiveActivity.this));
        if (!isPaused && liveModel != null && roomPresenter != null) {
            roomPresenter.pause();
        }
    }

    /**
     * The pending redirect runs first, while the activity can still start another screen. Queued
     * 515 and 516 messages are dropped next, and then the room is released and the presenter
     * detached before super.
     */
    @Override
    protected void onDestroy() {
        redirectToPendingLive();
        removeMessages(515);
        removeMessages(516);
        releaseRoom();
        roomPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Replaces the stored intent so later getIntent calls see the new one. An intent carrying a
     * live model opens the switch confirmation, and any other intent is only stored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
            LiveModel liveModel = intent.getParcelableExtra("extra_live_model");
            if (null != liveModel) {
                confirmSwitchLive(liveModel);
            }
        }
    }

    /**
     * shareHelper sees every result first. Request 20 with RESULT_OK crops the cached camera
     * image, and request 21 crops the Uri returned by the picker; both pass 3 to cropImage and
     * record an analytics event.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareHelper.onActivityResult(requestCode, resultCode, data);
        Logger.debug(TAG, "requestCode = " + requestCode + " resultCode = " + resultCode);
        if (requestCode == 20 && resultCode == RESULT_OK) {
            String avatarUrl = "file:" + CachePaths.getCameraImagePath();
            if (!TextUtils.isEmpty(avatarUrl)) {
                AvatarUrlHelper.cropImage(this, Uri.parse(avatarUrl), 3);
                AnalyticsTracker.trackCameraCaptured(LiveActivity.this);
            }
        } else if (requestCode == 21 && resultCode == RESULT_OK) {
            AvatarUrlHelper.cropImage(this, data.getData(), 3);
            AnalyticsTracker.trackGalleryPicked(LiveActivity.this);
        }
    }

    /**
     * While the room is locked every key is swallowed by returning true. Otherwise Back is handled
     * in priority order: the red packet view, the user info card, the sticker view, and finally
     * the close dialog when the room is not paused.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsume = false;
        if (!isRoomLocked()) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mRubyRedPacketView.isShown()) {
                    mRubyRedPacketView.hideRedPacket();
                    isConsume = true;
                } else if (userInfoView != null && userInfoView.getParent() != null) {
                    // Releasing the card and nulling the field lets the next Back fall through to
                    // the next check.
                    userInfoView.release();
                    userInfoView = null;
                    isConsume = true;
                } else if (stickerView2 != null && stickerView2.handleBack()) {
                    isConsume = true;
                } else if (!isPaused) {
                    showCloseConfirmDialog(getString(R.string.room_live_close_dialog_host));
                    isConsume = true;
                }
            }
            // Other keys, and a Back that no branch handled, go to the default handling.
            if (!isConsume) {
                isConsume = super.onKeyDown(keyCode, event);
            }
            return isConsume;
        }
        return true;
    }

    /**
     * Every exit path passes through here, including the buttons on the end screens, so the pusher
     * is released before the activity finishes.
     */
    @Override
    public void finish() {
        Logger.info(TAG, "finish will onPushStreamRelease...");
        streamingPusher.release();
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    /**
     * Registers this activity as the location listener. Results arrive in onLocationUpdated and
     * stop in onStop.
     */
    @Override
    protected void initRoomData() {
        super.initRoomData();
        LocationHelper.startLocation(LiveApplication.getAppContext(LiveActivity.this), this);
    }

    /**
     * The live container stays invisible until onLiveDataReady. The prepare fragment and the
     * pusher are both set up during layout.
     */
    @Override
    protected void initLayout() {
        super.initLayout();
        mLiveContainerView.setVisibility(View.INVISIBLE);
        initPrepareFragment();
        Logger.info(TAG, " setupView will initStreamingPusher");
        initStreamingPusher();
        if (isMaiEnabled()) {
            mMaiMaskIv.setImageResource(R.drawable.mai_bg_mask);
        } else {
            mMaiMaskIv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void reportBroadcastEvent() {
        shareHelper.logShareEvent("host", "broadcast");
    }

    /**
     * Missing extras leave title null and both ints 0. The fragment reports back through this
     * activity as its callback.
     */
    private void initPrepareFragment() {
        String title = null;
        int resId = 0;
        int resType = 0;
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            resId = getIntent().getIntExtra("res_id", 0);
            resType = getIntent().getIntExtra("res_type", 0);
        }
        prepareFragment = Navigator.createPrepareFragment(LiveActivity.this, title, resId, resType);
        prepareFragment.setCallback(this);
    }

    /**
     * Hardware encoding defaults to false when the settings hold no action model. The listener is
     * attached before init so that no callback is missed.
     */
    private void initStreamingPusher() {
        streamingPusher = StreamingPusher2.getInstance();
        SettingActionModel settingActionModel = dataManager.getSettings().getSettingActionModel();
        boolean enableHardCode = false;
        if (settingActionModel != null) {
            enableHardCode = settingActionModel.isEnableHardcode();
        }
        streamingPusher.setListener(new StreamingPusher2.StreamingPusherListener() {
            @Override
            public void onPushPrepared() {
            }

            @Override
            public void onPushConnected() {
                // Forwards the connection to the presenter. This relies on createPresenter having
                // already set roomPresenter.
                roomPresenter.onPushConnected();
            }

            @Override
            public void onNetworkStateChanged(boolean isStable) {
                // A stable report schedules message 515 after 10 s, and an unstable report cancels
                // it. So 515 fires only if no unstable report follows within those 10 s.
                if (isStable) {
                    sendDelayedMessage(515, 10000L);
                } else {
                    removeMessages(515);
                }
            }

            @Override
            public void onNetworkUnstable(int code) {
                // Show the network hint at most once a minute
                if (System.currentTimeMillis() - lastNetworkToastTime > 60000) {
                    lastNetworkToastTime = System.currentTimeMillis();
                    // Hides the persistent error text a timeout may have shown, then starts the
                    // loading animation and shows a 4 s top tip instead.
                    mLiveNetworkView.setVisibility(View.GONE);
                    mLoadingView.startLoadingAnim();
                    DialogUtils.showTopTip(LiveActivity.this, mLiveContainerView,
                            getString(R.string.network_unstable_top), 4000);
                }
            }

            // Replaces any top tip with the persistent error text. Message 516 hides that text 4 s
            // later, and this shares the 60 s throttle with onNetworkUnstable.
            @Override
            public void onNetworkTimeout(int code) {
                if (System.currentTimeMillis() - lastNetworkToastTime > 60000) {
                    lastNetworkToastTime = System.currentTimeMillis();
                    DialogUtils.dismissTopTip();
                    mLoadingView.startLoadingAnim();
                    mLiveNetworkView.setVisibility(View.VISIBLE);
                    sendDelayedMessage(516, 4000L);
                }
            }

            // Not throttled: any recovery clears the loading animation, the error text and the top
            // tip.
            @Override
            public void onNetworkRecovered(int code) {
                mLoadingView.stopLoadingAnim();
                mLiveNetworkView.setVisibility(View.GONE);
                DialogUtils.dismissTopTip();
            }
        });
        Logger.info(TAG, "will onPushStreamInit new StreamingPusher ...");
        streamingPusher.init(LiveApplication.getAppContext(LiveActivity.this), mGLSurfaceView, enableHardCode);
    }

    /**
     * Called from onDestroy. It opens a watch screen only when confirmSwitchLive has stored a
     * pending model.
     */
    private void redirectToPendingLive() {
        if (pendingLiveModel != null) {
            startActivity(WatchActivity.createIntent(this, pendingLiveModel));
        }
        Logger.info(TAG, "onStreamerDestroy Finish ...");
    }

    /**
     * Message 514 either records a stream retry when the network is connected or re-posts itself
     * every 3 s until it is. Message 1 runs setupRoomViews, and 516 hides the network error text.
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 514:
                if (NetworkUtils.isNetworkConnected(LiveActivity.this)) {
                    AnalyticsTracker.trackStreamRetry(LiveActivity.this);
                } else {
                    sendDelayedMessage(514, 3000L);
                }
                break;
            case 1:
                setupRoomViews();
                break;
            case 516:
                mLiveNetworkView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Keeps the typed presenter in roomPresenter and attaches this view before handing it to the
     * base class.
     */
    @Override
    protected BaseRoomPresenter createPresenter() {
        roomPresenter = new RoomPresenter(dataManager);
        roomPresenter.attachView(this);
        return roomPresenter;
    }

    @Override
    public LiveModel getLiveModel() {
        return liveModel;
    }

    /**
     * Runs when the room data is ready. It puts the operation bar in layout mode 2, shows the live
     * container, starts the user list refresh without a follow button, and hides the loading view
     * while listening to its countdown.
     */
    @Override
    protected void onLiveDataReady() {
        mOperView.setOperLayout(2);
        mOperView.bindSettings(dataManager.getSettings());
        mLiveContainerView.setVisibility(View.VISIBLE);
        mRoomUsersView.startRefresh();
        mRoomUsersView.hideFollowButton();
        mLoadingView.hideLoading();
        mLoadingView.setCountDownListener(this);
    }

    /**
     * Reached through message 1. On its first call while not paused, it stops the push and shows
     * the network error screen without its flag. Its back and close buttons finish the activity.
     */
    public void setupRoomViews() {
        if (!isPaused) {
            isPaused = true;

            streamingPusher.stopPush();
            mFinishContainer.showNetworkError(false);
            mFinishContainer.setOnBtnClickListener(new LiveStatusView.OnBtnClickListener() {
                @Override
                public void onButtonClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_back:
                        case R.id.img_live_network_close:
                            LiveActivity.this.finish();
                            break;
                    }
                }
            });
            // Loads the host avatar, centre-cropped, into the loading view's host image, with a
            // default cover placeholder and source-level disk caching.
            ImageLoader.with(this).load(AvatarUrlHelper
                    .getAvatarUrl(liveModel, 4))
                    .placeholder(R.drawable.live_cover_default).diskCache(GlideConfig.DiskCachePolicy.SOURCE)
                    .centerCrop().into(mLoadingView.getHostIv());


            hideRoomViews();
        }
    }

    /**
     * Confirming calls onLeaveRoom, which ends the live with code 1001 once a model exists. The
     * button colours are set after show() because the dialog's buttons are fetched only after it
     * is shown.
     */
    private void showCloseConfirmDialog(String confirmMsg) {
        AlertDialog confirmDialog = DialogUtils.createDialog(this, null, confirmMsg, getString(R.string.global_confirm),
                getString(R.string.global_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onLeaveRoom();
                        AnalyticsTracker.trackLeaveConfirm(LiveActivity.this);
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AnalyticsTracker.trackLeaveCancel(LiveActivity.this);
                        dialog.dismiss();
                    }
                }, -1);
        confirmDialog.show();
        confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(getResources().getColor(R.color.primary));
        confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(getResources().getColor(R.color.text_primary));
    }

    /**
     * Clears the room overlays, guides, barrage and user info before an end screen is shown.
     */
    private void resetLiveState() {
        hideRoomViews();
        hideActivitiesGuide();
        clearBarrage();
        dismissUserInfo();
    }

    /**
     * pendingTime was recorded when the live started in onLiveModelPrepared, and the finish screen
     * uses it together with the statistics.
     */
    @Override
    public void onStatisticReceived(LiveStatisticResponse result) {
        mFinishContainer.updateStatistics(result, pendingTime);
    }

    /**
     * Ends the live. After super, only the first call while not paused runs the shared steps: it
     * marks the room paused and finished, tells the presenter, resets the views and stops the
     * push. The end screen then depends on the code; for example, onLeaveRoom passes 1001, which
     * closes the live through the presenter and shows the finish screen with share and delete.
     * Codes other than 1001 to 1005 get only the shared steps.
     */
    @Override
    public void dismissRedPacketDialogs(int resultCode) {
        super.dismissRedPacketDialogs(resultCode);
        try {
            if (!isPaused) {
                isPaused = true;
                isLiveFinished = true;
                roomPresenter.setLiveFinished(true);
                resetLiveState();
                streamingPusher.stopPush();
                switch (resultCode) {
                    case 1001:
                        roomPresenter.closeLive();
                        mFinishContainer.showLiveFinish(true, liveModel, currentUser);
                        showEndOptions(1001);
                        break;
                    case 1002:
                        // Requests statistics for the host's user id and this live id. The result
                        // comes back through onStatisticReceived.
                        mFinishContainer.showLiveFinish(true, liveModel, currentUser);
                        roomPresenter.loadStatistic(liveModel.getUser().getUserId(), liveModel.getLiveId());
                        showEndOptions(1002);
                        break;
                    case 1003:
                        mFinishContainer.showNetworkError(true);
                        showEndOptions(1003);
                        break;
                    case 1004:
                        // 1004 and 1005 show the same force-stop screen, but only 1004 reports the
                        // stop to the presenter.
                        mFinishContainer.showForceStop();
                        roomPresenter.reportLiveStopped();
                        showEndOptions(1004);
                        break;
                    case 1005:
                        mFinishContainer.showForceStop();
                        showEndOptions(1005);
                        break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Installs the button handler that matches the screen just shown: full end options for 1001
     * and 1002, network close for 1003, and force-stop close for 1004 and 1005. Any other code
     * leaves the previous handler in place.
     */
    private void showEndOptions(int resultCode) {
        switch (resultCode) {
            case 1001:
            case 1002:
                mFinishContainer.setOnBtnClickListener(new LiveStatusView.OnBtnClickListener() {
                    @Override
                    public void onButtonClick(View v) {
                        switch (v.getId()) {
                            // Deleting a replay needs an unlocked room and goes through a
                            // confirmation dialog.
                            case R.id.tv_delete_replay:
                                if (!isRoomLocked()) {
                                    confirmDelete(getString(R.string.sure_delete));
                                    AnalyticsTracker.trackDeleteReplay(LiveActivity.this);
                                }
                                break;
                            case R.id.btn_back:
                            case R.id.img_live_end_close:
                                LiveActivity.this.finish();
                                break;
                            case R.id.iv_live_end_facebook:
                                // Uses share text 1 and passes the live's share URL both as a Uri
                                // and as a plain string.
                                shareHelper.shareToFacebook("host", "close_share",
                                        mFinishContainer.getShareText(1), Uri.parse(liveModel.getShareUrl()), liveModel.getShareUrl());
                                AnalyticsTracker.trackShareFacebook(LiveActivity.this);
                                break;
                            case R.id.iv_live_end_twitter:
                                // Passes target 2 with a share path built from the host's kitty
                                // id. The Instagram branch below passes 3 and its own path.
                                shareHelper.shareToPlatform("host", "close_share", 2,
                                        CachePaths.getTwitterSharePath(liveModel.getUser().getKittyId()),
                                        mFinishContainer.getShareText(2), liveModel);
                                AnalyticsTracker.trackShareTwitter(LiveActivity.this);
                                break;
                            case R.id.iv_live_end_instagram:
                                shareHelper.shareToPlatform("host", "close_share",
                                        3, CachePaths.getInstagramSharePath(),
                                        mFinishContainer.getShareText(3), liveModel);
                                AnalyticsTracker.trackShareInstagram(LiveActivity.this);
                                break;
                        }
                    }
                });
                break;
            case 1003:
                mFinishContainer.setOnBtnClickListener(new LiveStatusView.OnBtnClickListener() {
                    @Override
                    public void onButtonClick(View v) {
                        switch (v.getId()) {
                            case R.id.btn_back:
                            case R.id.img_live_network_close:
                                LiveActivity.this.finish();
                                break;
                        }
                    }
                });
                break;
            case 1004:
            case 1005:
                mFinishContainer.setOnBtnClickListener(new LiveStatusView.OnBtnClickListener() {
                    @Override
                    public void onButtonClick(View v) {
                        switch (v.getId()) {
                            case R.id.img_live_end_close:
                            case R.id.rl_back:
                                LiveActivity.this.finish();
                                break;
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void showEndMessage(String message) {
        if (message != null) {
            mFinishContainer.showForceBlockTime(message);
        }
    }

    @Override
    public void onLeaveRoom() {
        Logger.debug(TAG, "onLeaveRoom");
        mLoadingView.cancelCountDown();
        if (liveModel != null) {
            dismissRedPacketDialogs(1001);
        } else {
            finish();
        }
    }

    @Override
    protected void dismissUserInfo() {
        super.dismissUserInfo();
        if (null != settingPopWindow) {
            settingPopWindow.dismiss();
        }
    }

    @Override
    public void onRoomReady() {

    }

    @Override
    public void onCountdownTick(int count) {

    }

    /**
     * An existing card is detached first so that only one is ever attached. Type 0 is passed
     * through and any other type becomes 1. The card sits at the top, offset by the creator-size
     * dimension plus 10 dp.
     */
    @Override
    protected void openUserFragment(SimpleUserModel currentUser, int type) {
        popupView.show();
        if (userInfoView != null && userInfoView.getParent() != null) {
            ((ViewGroup) userInfoView.getParent()).removeView(userInfoView);
        }
        if (type == 0) {
            userInfoView = new UserInfoView(this, currentUser, type);
        } else {
            userInfoView = new UserInfoView(this, currentUser, 1);
        }
        userInfoView.setLiveModel(liveModel);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.topMargin = (int) getResources().getDimension(R.dimen.room_usernums_creator_size) + (DensityUtils.dp(10));
        mCurrentRoomRl.addView(userInfoView, params);
        userInfoView.show();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only a false status reacts, by showing the network error dialog.
     */
    @Override
    public void onStreamStateChanged(boolean status) {
        if (!status) {
            DialogUtils.showNetworkError(this);
        }
    }

    /**
     * Stickers that arrive before the sticker view exists are dropped.
     */
    @Override
    public void showStickers(ArrayList<NetStickerModel> data, int pos) {
        if (stickerView2 != null) {
            stickerView2.setStickers(data, pos);
        }
    }

    @Override
    public void onVisibilityChanged(boolean show) {

    }

    /**
     * Starts the 514 loop that handleMessage keeps re-posting while offline.
     */
    @Override
    public void scheduleNetworkCheck(long delayInMillis) {
        sendDelayedMessage(514, delayInMillis);
    }

    @Override
    public void onNotEnoughBalance() {
        removeMessages(514);
    }

    /**
     * Reports a successful replay deletion by hiding the delete option and showing a toast.
     * Nothing happens if the finish container is null.
     */
    @Override
    public void registerImageObserver() {
        if (mFinishContainer != null) {
            mFinishContainer.hideDeleteReplay();
            showToast(getString(R.string.delete_success));
        }
    }

    @Override
    public void unregisterImageObserver() {
        showToast(getString(R.string.delete_failed));
    }

    /**
     * The model is stored even while paused, but only an unpaused room starts the live. That start
     * also stamps pendingTime for the end statistics and begins pushing to the model's publish
     * URL.
     */
    @Override
    public void onLiveModelPrepared(LiveModel liveModel) {
        this.liveModel = liveModel;
        Logger.info(TAG, "onPrepareData Enter...");
        CachePaths.log("LiveActivity::onPrepareData mLiveModel=" + this.liveModel.toString());
        if (!isPaused) {
            roomPresenter.startLive(this.liveModel);
            pendingTime = System.currentTimeMillis();
            Logger.info(TAG, "onPrepareData will startPush...");
            streamingPusher.setPublishUrl(this.liveModel.getPublishUrl());
            streamingPusher.setPaused(false);
            streamingPusher.startPush(true);
        }
    }

    /**
     * Ignored until a live model exists. It fades the mask over 500 ms when Mai mode is on and
     * binds the model. Setting streamStarted lets onResume restart the countdown later.
     */
    @Override
    public void onPushStreamStarted(String streamStatus, String streamInfo) {
        if (liveModel != null) {
            if (isMaiEnabled()) {
                AnimUtils.fadeOut(mMaiMaskIv, 500);
            }
            bindLiveModel(liveModel);
            shareHelper.onStreamStarted(streamStatus, streamInfo, mLoadingView);
            streamStarted = true;
            AnalyticsTracker.trackLiveStarted(LiveActivity.this);
        }
    }

    @Override
    public void onRoomResume() {
        if (!isRoomLocked()) {
            streamingPusher.switchCamera();
        }
    }

    @Override
    public void onPublishUrlSaved(LivePrepareResponse liveResponse) {
        if (liveResponse != null) {
            publishUrl = liveResponse.getPublishUrl();
        }
    }

    @Override
    public void onCountDownStart() {
        if (mRoomUsersView.isShown()) {
            mOperView.setVisibility(View.INVISIBLE);
            mRoomUsersView.setVisibility(View.INVISIBLE);
            mRoomPubchatView.setVisibility(View.INVISIBLE);
            mCloseRoomBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCountDownFinish() {
        isLiveFinished = true;
        AnimUtils.fadeIn(mCloseRoomBtn, 0);
        mRoomUsersView.slideIn();
        mOperView.playEnterAnim();
        mRoomPubchatView.playEnterAnim();
        mOperView.setVisibility(View.VISIBLE);
        mRoomUsersView.setVisibility(View.VISIBLE);
        mRoomPubchatView.setVisibility(View.VISIBLE);
        mCloseRoomBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Only the first geocoded address is used. An empty list, an empty formatted string or a
     * missing fragment leaves the fragment unchanged.
     */
    @Override
    public void onLocationUpdated(Location location) {
        LocationHelper.reverseGeocode(LiveApplication.getAppContext(LiveActivity.this), location,
                new OnReverseGeocodingListener() {
            @Override
            public void onAddressResolved(Location location, List<Address> list) {
                if (list.size() > 0) {
                    String address = LocationHelper.formatAddress(list.get(0));
                    if (!TextUtils.isEmpty(address)) {
                        if (prepareFragment != null) {
                            prepareFragment.setLocationEnabled(true);
                            prepareFragment.setLocation(address);
                        }
                    }
                }
            }
        });
    }

    @Subscribe
    @Override
    public <T extends BaseChatModel> void onNewChatMessage(T message) {
        super.onNewChatMessage(message);
    }

    /**
     * Bus event carrying a new cover for the preparation fragment.
     */
    @Subscribe
    public void coverEvent(CoverEvent coverEvent) {
        prepareFragment.setCover(coverEvent.cover);
    }

    /**
     * The close button shows the same confirmation as Back, unless the room is locked.
     */
    @OnClick(R.id.img_room_close)
    public void exitRoom(View v) {
        if (!isRoomLocked()) {
            showCloseConfirmDialog(getString(R.string.room_live_close_dialog_host));
            AnalyticsTracker.trackExitRoomClick(LiveActivity.this);
        }
    }

    /**
     * Taps are ignored until a live model is present.
     */
    @Override
    public void onOperItemClick(View view) {
        if (hasLiveModel()) {
            switch (view.getId()) {
                case R.id.img_chat:
                    refreshPubChat();
                    mChatView.reset();
                    mChatView.showEmoji(false);
                    mChatView.setInputVisibility(View.VISIBLE);
                    showInputMethod(mChatView.getEditText());
                    break;
                case R.id.btn_mute: {
                    // Only clears the mute image's selection and closes the settings popup.
                    View btnView = view.findViewById(R.id.img_mute);
                    btnView.setSelected(false);
                    settingPopWindow = mOperView.getSettingPopWindow();
                    if (settingPopWindow != null) {
                        settingPopWindow.dismiss();
                    }
                }
                break;
                case R.id.btn_switchcamera:
                    if (!isRoomLocked()) {
                        settingPopWindow = mOperView.getSettingPopWindow();
                        if (settingPopWindow != null) {
                            settingPopWindow.dismiss();
                            SettingHintHelper.hideHint(mOperView.getSettingView());
                        }
                        // After a switch, camera id 0 clears the flashlight image's selection in
                        // the open popup.
                        streamingPusher.switchCamera();
                        if (streamingPusher.getCameraId() == 0 && settingPopWindow != null) {
                            View imageView = settingPopWindow.getContentView()
                                    .findViewById(R.id.img_flashlight);
                            imageView.setSelected(false);
                        }
                    }
                    break;
                case R.id.btn_flashlight:
                    if (!isRoomLocked()) {
                        settingPopWindow = mOperView.getSettingPopWindow();
                        if (settingPopWindow != null) {
                            settingPopWindow.dismiss();
                            SettingHintHelper.hideHint(mOperView.getSettingView());
                        }
                        View btnView = view.findViewById(R.id.img_flashlight);
                        // Only flips the button's selected state. No pusher call is made here.
                        boolean powerOff = btnView.isSelected();
                        if (powerOff) {
                            btnView.setSelected(false);
                        } else {
                            btnView.setSelected(true);
                        }
                    }
                    break;
                case R.id.ll_hostname_container:
                    if (!isRoomLocked()) {
                        onUserClicked(liveModel.getUser());
                        AnalyticsTracker.trackHostInfoClick(LiveActivity.this);
                    }
                    break;
                case R.id.img_room_creator:
                    // Every 20th tap toggles the live status overlay, other taps open the host card
                    if (scrollOffset++ == 19) {
                        if (mLiveStatusView.getVisibility() == View.GONE) {
                            roomPresenter.loadLiveStatus(liveModel.getLiveId(), true);
                            isMuted = true;
                        } else if (mLiveStatusView.getVisibility() == View.VISIBLE) {
                            mLiveStatusView.setVisibility(View.GONE);
                            roomPresenter.stopLiveStatus();
                            isMuted = false;
                        }
                        scrollOffset = 0;
                    } else if (!isRoomLocked()) {
                        onUserClicked(liveModel.getUser());
                        AnalyticsTracker.trackHostInfoClick(LiveActivity.this);
                    }
                    break;
                case R.id.btn_switch_beauty: {

                    // The beauty image's selection mirrors the pusher state after the toggle.
                    streamingPusher.switchBeauty();
                    if (streamingPusher.isBeautyOn()) {
                        view.findViewById(R.id.img_switch_beauty).setSelected(true);
                    } else {
                        view.findViewById(R.id.img_switch_beauty).setSelected(false);
                    }
                }

                break;
                case R.id.btn_live_share:
                    if (!isRoomLocked()) {
                        settingPopWindow = mOperView.getSettingPopWindow();
                        if (settingPopWindow != null) {
                            settingPopWindow.dismiss();
                        }
                        shareLive();
                        AnalyticsTracker.trackLiveShare(LiveActivity.this);
                    }
                    break;
                case R.id.img_host_screen_shot:
                    shareHelper.takeScreenshot(streamingPusher, rlMainContainer, liveModel, this);
                    break;
                case R.id.img_host_decoration:
                    // The first tap creates the sticker view and loads kinds 1 and 4, while later
                    // taps re-show the same view. The live container is hidden while editing.
                    mOperView.hideOperLayout();
                    if (stickerView2 == null) {
                        stickerView2 = new StickerView2(this);
                        stickerView2.setOnRoomPerListener(this);
                        mStickerContainerFlyt.addView(stickerView2);
                        roomPresenter.loadStickers(this, 1);
                        roomPresenter.loadStickers(this, 4);
                    } else {
                        stickerView2.show();
                    }
                    mLiveContainerView.setVisibility(View.GONE);
                    AnalyticsTracker.trackStickerOpen(LiveActivity.this);
                    break;
                case R.id.tv_sticker_cancel:
                    mLiveContainerView.setVisibility(View.VISIBLE);
                    break;
                case R.id.tv_sticker_done:
                    // Sends the sticker view's parameters for this live and restores the live
                    // container, unless the room is locked.
                    if (!isRoomLocked()) {
                        mLiveContainerView.setVisibility(View.VISIBLE);
                        roomPresenter.sendStickers(this, stickerView2.getStickerParams(), liveModel.getLiveId());
                    }
                    break;
                case R.id.iv_sticker_text:
                    // The text tab loads kind 4 and the icon tab below loads kind 1, matching the
                    // two loads done on first open.
                    roomPresenter.loadStickers(this, 4);
                    break;
                case R.id.iv_sticker_icon:
                    roomPresenter.loadStickers(this, 1);
                    break;
            }
        }
    }

    @Override
    public void showLiveStatus(String data) {
        mLiveStatusView.setVisibility(View.VISIBLE);
        mLiveStatusView.setMovementMethod(new ScrollingMovementMethod());
        mLiveStatusView.setText(data);
    }

    @Override
    public void onImageChanged(Uri uri) {
        shareHelper.shareImageUri(uri, liveModel, "host", this);
    }

    private void shareLive() {
        shareHelper.showShareDialog(this, liveModel, "host", "live_share", this);
    }

    @Override
    public void onImageFileSelected(int from, String shareTip, String shareContent, File imgFile) {
        shareHelper.shareFile(liveModel, from, shareTip, shareContent, imgFile);
    }

    @Override
    public void onNoop() {

    }

    @Override
    public void onImageBitmapSelected(int from, String shareTip, String shareContent, Bitmap bitmap) {
        shareHelper.shareBitmap(from, shareTip, shareContent, bitmap, liveModel);
    }

    /**
     * Restarts the countdown on an empty buffer unless the live has finished.
     */
    @Override
    public void onStreamBufferEmpty() {
        if (!isLiveFinished) {
            mLoadingView.startCountDown();
        }
    }

    @Override
    public void onScreenshotTaken(boolean connected) {
        shareHelper.onScreenshotResult(connected, isPaused);
    }

    @Override
    public void onSettingPopupShown(PopupWindow window) {
        updateFlashlightState(window);
    }

    // The flashlight controls are only enabled for camera 0
    private void updateFlashlightState(PopupWindow window) {
        // The flashlight image, label and button are always enabled or disabled together.
        if (streamingPusher.getCameraId() == 0) {
            window.getContentView().findViewById(R.id.img_flashlight).setEnabled(true);
            window.getContentView().findViewById(R.id.txt_flashlight).setEnabled(true);
            window.getContentView().findViewById(R.id.btn_flashlight).setEnabled(true);
        } else {
            window.getContentView().findViewById(R.id.img_flashlight).setEnabled(false);
            window.getContentView().findViewById(R.id.txt_flashlight).setEnabled(false);
            window.getContentView().findViewById(R.id.btn_flashlight).setEnabled(false);
        }
    }

    /**
     * Confirming stores the new model, ends this live through onLeaveRoom and finishes. onDestroy
     * then opens the watch screen. With no cancel listener, Cancel only dismisses the dialog.
     */
    private void confirmSwitchLive(final LiveModel newLiveModel) {
        AlertDialog confirmDialog = DialogUtils.createDialog(this, null, getString(R.string.live_open_other_live),
                getString(R.string.global_confirm),
                getString(R.string.global_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        pendingLiveModel = newLiveModel;
                        onLeaveRoom();
                        LiveActivity.this.finish();
                    }
                }, null, -1);
        confirmDialog.show();
        confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(getResources().getColor(R.color.primary));
        confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(getResources().getColor(R.color.text_primary));
    }

    /**
     * Mai mode is on only when the settings value equals 1.
     */
    private boolean isMaiEnabled() {
        return dataManager.getSettings().getMaiMode() == 1;
    }

    /**
     * Confirming deletes just the current live's replay by passing an array holding its one id.
     */
    protected void confirmDelete(String confirmMsg) {
        AlertDialog confirmDialog = DialogUtils.createDialog(this, null, confirmMsg, getString(R.string.delete),
                getString(R.string.global_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        int[] liveIds = {liveModel.getLiveId()};
                        roomPresenter.deleteReplays(LiveActivity.this, liveIds);
                        AnalyticsTracker.trackDeleteConfirm(LiveActivity.this);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, -1);
        confirmDialog.show();
        confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(getResources().getColor(R.color.primary));
        confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(getResources().getColor(R.color.text_primary));
    }

    @Override
    public void onLiveToggled(View view, int position, boolean isLiving) {

    }

    @Override
    public void onPubChatShareClick(View v) {
        shareLive();
        AnalyticsTracker.trackPubChatShare(LiveActivity.this);
    }

    /**
     * Acts only for a self shot while isEnabled is true. It shakes the screenshot button for 840
     * ms, then again at 1840 ms, which is 1000 ms after the first shake ends. It then clears
     * isEnabled, so repeat calls do nothing while it stays false.
     */
    @Override
    public void onMoonsChanged(boolean selfShot) {
        if (selfShot) {
            if (isEnabled) {
                AnimUtils.shake(mOperView.getHostScreenShot(), 840).start();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AnimUtils.shake(mOperView.getHostScreenShot(), 840).start();
                    }
                }, 1840L);
                isEnabled = false;
                AnalyticsTracker.trackShareScreenshot(LiveActivity.this);
            }
        }
    }

    /**
     * Tracing for this activity starts after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(LiveActivity.this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(LiveActivity.this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(LiveActivity.this.getClass().getName());
        super.onPostResume();
    }


}
