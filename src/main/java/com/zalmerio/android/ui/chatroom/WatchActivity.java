/*
 * Reads a list of lives and a start position from its intent into the change-room layout, which
 * from then on supplies the current live. When the room's live data is ready it starts playback
 * and has the presenter load the users, join the room and fetch the host relation. Swiping to
 * another live releases the player, closes the user card, clears barrage and chat, and loads the
 * new live's data. The player and the surface appear apart, so whichever comes second hands the
 * surface to the player. The player pauses and restarts with the screen and is released on a
 * change and on destroy.
 */
package com.zalmerio.android.ui.chatroom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.squareup.otto.Subscribe;
import com.zalmerio.android.R;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.data.model.chatroom.BaseChatModel;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.user.SimpleUserModel;
import com.zalmerio.android.ui.chatroom.callback.RoomBarrageListener;
import com.zalmerio.android.ui.chatroom.presenter.BasePresenter;
import com.zalmerio.android.ui.chatroom.presenter.BaseRoomPresenter;
import com.zalmerio.android.ui.chatroom.widget.ChangeRoomLayout;
import com.zalmerio.android.ui.chatroom.widget.UserInfoView;
import com.zalmerio.android.ui.chatroom.widget.redpacket.RedPacketDialog;
import com.zalmerio.android.util.DialogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The viewer's live room: plays the live's stream under the room, and swipes to the next or
 * previous live of the list the viewer came from.
 */
public class WatchActivity extends RoomActivity implements ChangeRoomLayout.RoomChangeListener {
    /** A follow of the host is in progress (the users bar's follow button waits on it). */
    public static boolean isFollowing;

    SurfaceView mMediaPlayer;
    ChangeRoomLayout mChangeRoomLayout;
    ProgressBar mShareProgressBar;
    PercentRelativeLayout mCurrentRoomRl;
    TextView mTvLeaveOrCome;
    ImageView mImageWatermark;

    /**
     * Null when nothing plays; each play releases the old one first, so at most one exists.
     */
    private KSYMediaPlayer player;
    /** The player view's surface while it exists. */
    private Surface surface;
    /**
     * The presenter createPresenter returns, kept with its room type for the calls below.
     */
    private BaseRoomPresenter<RoomBarrageListener> roomPresenter;

    /**
     * A single live opened at position 0, with no source, a source type of -1 and no source id.
     */
    public static Intent createIntent(Context context, LiveModel liveModel) {
        ArrayList<LiveModel> lives = new ArrayList<>();
        lives.add(liveModel);
        return newIntent(context, lives, 0, null, -1, null);
    }

    /** The lives of a list (source, its type and id), opened at position. */
    public static Intent newIntent(Context context, ArrayList<LiveModel> lives, int position, String source, int sourceType, String sourceId) {
        return new Intent(context, WatchActivity.class)
                .putParcelableArrayListExtra("extra_lives", lives)
                .putExtra("extra_position", position)
                .putExtra("extra_source", source)
                .putExtra("extra_source_type", sourceType)
                .putExtra("extra_source_id", sourceId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch;
    }

    @Override
    protected void initRoomData() {
        super.initRoomData();
        ArrayList<LiveModel> lives = getIntent().getParcelableArrayListExtra("extra_lives");
        // A missing list becomes an empty one, so the layout always gets a list.
        mChangeRoomLayout.initLives(lives != null ? lives : new ArrayList<LiveModel>(),
                getIntent().getIntExtra("extra_position", 0), getIntent().getStringExtra("extra_source"),
                getIntent().getIntExtra("extra_source_type", -1), getIntent().getStringExtra("extra_source_id"));
        mChangeRoomLayout.setRoomChangedListener(this);
        // Whether the surface or the player comes first, the player ends up holding the surface.
        mMediaPlayer.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surface = holder.getSurface();
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Cleared so a later play does not give the new player a surface that is gone.
                surface = null;
                if (player != null) {
                    player.setSurface(null);
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        roomPresenter = new BaseRoomPresenter<>(dataManager);
        roomPresenter.attachView(this);
        return roomPresenter;
    }

    @Override
    public LiveModel getLiveModel() {
        // Read from the layout, so it follows each swipe.
        return mChangeRoomLayout.getLive();
    }

    @Override
    protected void onLiveDataReady() {
        mOperView.setOperLayout(1);
        // Playback starts first, so the stream loads while the users, the join and the host
        // relation are requested.
        play(liveModel);
        roomPresenter.loadLiveUsers(this, liveModel.getLiveId());
        roomPresenter.joinRoom(this, liveModel.getLiveId());
        mRoomUsersView.startRefresh();
        // The follow button shows only while the viewer does not follow the host.
        roomPresenter.loadHostRelation(this, liveModel.getUser().getUserId(), following -> {
            if (following) {
                mRoomUsersView.hideFollowButton();
            } else {
                mRoomUsersView.showFollowButton();
            }
        });
    }

    /** Plays the live's stream; the loading view stays up until it is ready. */
    private void play(LiveModel live) {
        // Released first so a change of live never leaves two players; with no live or no play URL
        // the room is left without one.
        releasePlayer();
        if (live == null || live.getPlayUrl() == null) {
            return;
        }
        player = new KSYMediaPlayer.Builder(this).build();
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                mLoadingView.hideLoading();
                // The field is null if the player was released before preparation ended.
                if (player != null) {
                    player.start();
                }
            }
        });
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                DialogUtils.showNetworkError(WatchActivity.this);
                return true;
            }
        });
        // May be null while there is no surface; surfaceCreated passes it on later.
        player.setSurface(surface);
        try {
            player.setDataSource(this, Uri.parse(live.getPlayUrl()));
            player.prepareAsync();
        } catch (IOException e) {
            // A bad data source shows the same network error as a playback failure.
            DialogUtils.showNetworkError(this);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void onRoomResume() {
        // With no player this does nothing; onResume calls it to restart playback.
        if (player != null) {
            player.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRoomResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released and the presenter detached before super finishes the screen.
        releasePlayer();
        roomPresenter.detachView();
        super.onDestroy();
    }

    @Subscribe
    @Override
    public <T extends BaseChatModel> void onNewChatMessage(T message) {
        super.onNewChatMessage(message);
    }

    /** Swiped to another live: the room starts over with it. */
    @Override
    public void onRoomChanged() {
        // Swiping is turned back on, and the old player, user card, barrage and chat go before the
        // new live loads, so nothing of the old room shows in the new one.
        mChangeRoomLayout.setChangeRoomEnable(true);
        releasePlayer();
        dismissUserInfo();
        clearBarrage();
        chatAdapter.clearMessages();
        loadLiveData();
    }

    @Override
    public void onPullDown() {
        // Pulling down asks the layout to refresh its list of lives.
        mChangeRoomLayout.refreshLives();
    }

    public void exitRoom(View v) {
        // Ignored while the room is finishing or destroyed.
        if (!isRoomLocked()) {
            finish();
        }
    }

    /** Opens the red packet panel, to send one to the room. */
    public void popRedPacketPanel(View v) {
        // Made once and reused; the isAdded check keeps a second tap from showing it twice.
        if (redPacketDialog == null) {
            redPacketDialog = new RedPacketDialog();
        }
        if (!redPacketDialog.isAdded()) {
            redPacketDialog.show(getSupportFragmentManager(), RedPacketDialog.class.getName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open user card; only with none does the key go to the room's own
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && userInfoView != null && userInfoView.getParent() != null) {
            dismissUserInfo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The user card over the room: tag 0 the viewer himself, others anyone else. */
    @Override
    protected void openUserFragment(SimpleUserModel user, int tag) {
        // An earlier card is taken off first, so one card at most is on screen.
        if (userInfoView != null && userInfoView.getParent() != null) {
            ((ViewGroup) userInfoView.getParent()).removeView(userInfoView);
        }
        // Tag 0 becomes mode 0, and every other tag mode 2.
        userInfoView = new UserInfoView(this, user, tag == 0 ? 0 : 2);
        userInfoView.setLiveModel(liveModel);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Below the room's top bar: the creator avatar size plus 10dp.
        params.topMargin = (int) getResources().getDimension(R.dimen.room_usernums_creator_size) + DensityUtils.dp(10);
        mCurrentRoomRl.addView(userInfoView, params);
        userInfoView.show();
    }

    @Override
    protected void onImageChanged(Uri uri) {
        shareHelper.shareImageUri(uri, liveModel, "viewer", this);
    }

    @Override
    public void onOperItemClick(View view) {
        // Every branch needs a live, so with none a tap on the bar does nothing; the chat button
        // refreshes the chat and opens its input with the keyboard and without the emoji panel.
        if (hasLiveModel() && view.getId() == R.id.img_chat) {
            refreshPubChat();
            mChatView.reset();
            mChatView.showEmoji(false);
            mChatView.setInputVisibility(View.VISIBLE);
            showInputMethod(mChatView.getEditText());
        } else if (hasLiveModel() && (view.getId() == R.id.img_room_creator || view.getId() == R.id.ll_hostname_container)) {
            onUserClicked(liveModel.getUser());
        } else if (hasLiveModel() && view.getId() == R.id.tv_live_follow) {
            isFollowing = true;
            // isFollowing is set before the request starts.
            roomPresenter.follow(this, eventBus, liveModel.getUser().getUserId());
        }
    }

    @Override
    public void onSettingPopupShown(PopupWindow window) {
    }

    @Override
    public void onPubChatShareClick(View v) {
        if (hasLiveModel()) {
            shareHelper.showShareDialog(this, liveModel, "viewer", "live_share", this);
        }
    }

    @Override
    public void onImageFileSelected(int from, String shareTip, String shareContent, File imgFile) {
        shareHelper.shareFile(liveModel, from, shareTip, shareContent, imgFile);
    }

    @Override
    public void onImageBitmapSelected(int from, String shareTip, String shareContent, Bitmap bitmap) {
        shareHelper.shareBitmap(from, shareTip, shareContent, bitmap, liveModel);
    }

    @Override
    public void onNoop() {
    }

    @Override
    public void onScreenshotTaken(boolean connected) {
        shareHelper.onScreenshotResult(connected, isPaused);
    }

    @Override
    public void onMoonsChanged(boolean selfShot) {
    }
}
