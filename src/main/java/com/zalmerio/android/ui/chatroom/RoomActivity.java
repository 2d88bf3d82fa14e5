/*
 * Abstract base screen for a live room that a concrete room screen extends. It binds the room
 * widgets, registers itself as the listener for each of them, and gets its presenter from
 * createPresenter inside setupRoomViews; the presenter is used throughout afterwards. Incoming
 * chat models arrive at onNewChatMessage, which routes them by type to the chat list, barrage
 * overlay, gift views, heart layout or sticker layer. Delayed work runs through handler messages:
 * 3 fades the public chat, 4 slides the activity guide in, and 5 posts notification 4096. The
 * screen is observed for new media-store images from onStart to onStop.
 */
package com.zalmerio.android.ui.chatroom;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.squareup.otto.Bus;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.base.image.glide.GlideConfig;
import com.zalmerio.android.base.util.KeyboardUtils;
import com.zalmerio.android.base.util.TimeUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.chatroom.BarrageChatModel;
import com.zalmerio.android.data.model.chatroom.BaseChatModel;
import com.zalmerio.android.data.model.chatroom.GiftChatModel;
import com.zalmerio.android.data.model.chatroom.LikeChatModel;
import com.zalmerio.android.data.model.chatroom.PubChatModel;
import com.zalmerio.android.data.model.chatroom.RedPacketBarrageChatModel;
import com.zalmerio.android.data.model.chatroom.StickerChatModel;
import com.zalmerio.android.data.model.chatroom.SysChatModel;
import com.zalmerio.android.data.model.guide.ActivityGuideModel;
import com.zalmerio.android.data.model.like.LikeImageModel;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.user.SimpleUserModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.barrage.BarrageResponse;
import com.zalmerio.android.data.network.response.like.LikedImageResponse;
import com.zalmerio.android.data.network.response.live.LiveUsersResponse;
import com.zalmerio.android.event.GuideDialog;
import com.zalmerio.android.function.analytics.AnalyticsTracker;
import com.zalmerio.android.function.auth.AuthContract;
import com.zalmerio.android.function.widget.sticker.model.StickerModel;
import com.zalmerio.android.ui.chatroom.adapter.ChatMessageAdapter;
import com.zalmerio.android.ui.chatroom.adapter.RoomUserAdapter;
import com.zalmerio.android.ui.chatroom.callback.RoomBarrageListener;
import com.zalmerio.android.ui.chatroom.listener.BarrageItemClickListener;
import com.zalmerio.android.ui.chatroom.listener.GuideItemListener;
import com.zalmerio.android.ui.chatroom.listener.ItemClickListener;
import com.zalmerio.android.ui.chatroom.listener.RoomGuideListener;
import com.zalmerio.android.ui.chatroom.listener.RoomOperListener;
import com.zalmerio.android.ui.chatroom.presenter.BasePresenter;
import com.zalmerio.android.ui.chatroom.widget.ActivitiesGuideView;
import com.zalmerio.android.ui.chatroom.widget.BarrageItemView;
import com.zalmerio.android.ui.chatroom.widget.BarrageView;
import com.zalmerio.android.ui.chatroom.widget.GiftAnimationView;
import com.zalmerio.android.ui.chatroom.widget.LiveStatusView;
import com.zalmerio.android.ui.chatroom.widget.LoadingView;
import com.zalmerio.android.ui.chatroom.widget.PowerUserView;
import com.zalmerio.android.ui.chatroom.widget.RoomEditChatView;
import com.zalmerio.android.ui.chatroom.widget.RoomOperateView;
import com.zalmerio.android.ui.chatroom.widget.RoomPubchatView;
import com.zalmerio.android.ui.chatroom.widget.RoomUsersRecyclerView;
import com.zalmerio.android.ui.chatroom.widget.RoomUsersView;
import com.zalmerio.android.ui.chatroom.widget.SerialGiftContainerView;
import com.zalmerio.android.ui.chatroom.widget.SpaceItemDecoration;
import com.zalmerio.android.ui.chatroom.widget.UserInfoView;
import com.zalmerio.android.ui.chatroom.widget.WrapperLinearLayoutManager;
import com.zalmerio.android.ui.chatroom.widget.heartlike.HeartLayout;
import com.zalmerio.android.ui.chatroom.widget.heartlike.HeartLikeCache;
import com.zalmerio.android.ui.chatroom.widget.redpacket.RedPacketCountsView;
import com.zalmerio.android.ui.chatroom.widget.redpacket.RedPacketDialog;
import com.zalmerio.android.ui.chatroom.widget.redpacket.RedPacketFragment;
import com.zalmerio.android.ui.chatroom.widget.redpacket.RedPacketImageView;
import com.zalmerio.android.ui.chatroom.widget.redpacket.RubyRedPacketView;
import com.zalmerio.android.ui.chatroom.widget.sticker.StickerView;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.widget.popup.PopupView;
import com.zalmerio.android.ui.widget.share.ShareHelper;
import com.zalmerio.android.ui.widget.share.listener.ShareListener;
import com.zalmerio.android.ui.widget.share.listener.ShareResultListener;
import com.zalmerio.android.util.IntentUtil;
import com.zalmerio.android.util.Navigator;
import com.zalmerio.android.util.RoomCacheUtil;
import com.zalmerio.android.util.effect.GiftEffect;
import com.zalmerio.android.util.effect.GiftEffectFactory;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Subclasses supply the presenter, the live model and the reactions to live data, image changes
 * and user-profile requests; this class implements the listener interfaces that its widgets and
 * presenter call back into.
 */
public abstract class RoomActivity extends BaseActivity implements AuthContract.AuthListener,
        BarrageItemClickListener, RoomGuideListener,
        ItemClickListener, RoomOperListener, GuideItemListener, RoomBarrageListener,
        PopupView.PopupClickListener, ShareListener, ShareResultListener {

    @BindView(R.id.operate_container)
    RoomOperateView mOperView;
    @BindView(R.id.public_chat_container)
    RoomPubchatView mRoomPubchatView;
    @BindView(R.id.edit_chat_view)
    RoomEditChatView mChatView;
    @BindView(R.id.barrage_container)
    BarrageView mBarrageView;
    @BindView(R.id.gift_anim_view)
    GiftAnimationView mGiftAnimationView;
    @BindView(R.id.click_view)
    View mMaskView;
    @BindView(R.id.users_container)
    RoomUsersView mRoomUsersView;
    @BindView(R.id.recycleview_users)
    RoomUsersRecyclerView mRoomUsersRV;
    @BindView(R.id.continue_gift_container)
    SerialGiftContainerView mSerialGiftCV;
    @BindView(R.id.heart_view)
    HeartLayout mHeartLayout;
    @BindView(R.id.layout_loading)
    LoadingView mLoadingView;
    @BindView(R.id.tv_live_status)
    TextView mLiveStatusView;
    @BindView(R.id.live_finish_container)
    LiveStatusView mFinishContainer;
    @BindView(R.id.messageEditText)
    EditText mMessageEditText;
    @BindView(R.id.fl_sticker_container)
    FrameLayout mStickerContainerFlyt;
    @BindView(R.id.ll_live_coins)
    LinearLayout mLiveCoinsLayout;
    @BindView(R.id.img_room_close)
    ImageView mCloseRoomBtn;
    @BindView(R.id.activities_guide_view)
    ActivitiesGuideView mActivitiesGuideView;
    @BindView(R.id.powerUserView)
    PowerUserView mPowerUserView;
    /**
     * Protected, like the next two red packet views, so subclasses can reach them; they are also
     * handed out through getRedPacketCountsView and getRubyRedPacketView.
     */
    @BindView(R.id.red_packet_view)
    protected RubyRedPacketView mRubyRedPacketView;
    @BindView(R.id.red_packet_counts_container)
    protected RedPacketCountsView mRedPacketCountsView;
    @BindView(R.id.iv_red_packet)
    protected RedPacketImageView mRedPacketPopIv;

    @Inject
    DataManager dataManager;
    @Inject
    AccountDataManager userSession;
    @Inject
    Bus eventBus;
    @Inject
    RoomUserAdapter userAdapter;
    /**
     * Built in setupRoomViews and cleared in releaseResources; every chat line goes through
     * addChatMessage or addSysChat into this adapter.
     */
    protected ChatMessageAdapter chatAdapter;
    protected UserInfoView userInfoView;
    protected LiveModel liveModel;
    /**
     * Read from the data manager in initRoomData; isSelf and the sender checks in onNewChatMessage
     * compare user ids against it.
     */
    protected UserModel currentUser;
    /**
     * Assigned only in setupRoomViews, so onRestart, the message routing and the send paths rely
     * on setupRoomViews having run first.
     */
    private BasePresenter roomPresenter;
    /**
     * Raised only in onRedPacketSent when a packet is not paid in moons.
     */
    protected int rubyCount;
    /**
     * Shown in the users header. onMoonsChanged replaces it, while sent packets and host red
     * packet barrages add to it; e.g. 120 plus a 30 packet shows 150.
     */
    protected int moonsCount;
    /**
     * True while the chat input is open and for one second after it closes; while true, local
     * heart taps and incoming likes from others are ignored.
     */
    protected boolean isInputBlocked;
    protected PopupView popupView;
    protected ActivityGuideModel guideModel;
    protected ShareHelper shareHelper;
    protected StickerView stickerView;
    /**
     * When true, barrages, power-user banners, activity guides and image-change callbacks are all
     * skipped.
     */
    protected boolean isPaused = false;
    protected boolean isLoaded = false;
    protected long pendingTime = -1L;
    /**
     * Replaced by each liked-images response; its bitmaps are cached by image id in
     * HeartLikeCache.
     */
    private ArrayList<LikeImageModel> likedImages = new ArrayList<>();
    protected boolean isEnabled = true;
    protected boolean isFrozen = false;
    protected boolean isMuted = false;

    protected RedPacketDialog redPacketDialog;
    /**
     * Created lazily and reused for both sent and received packets, so each show sets its receive
     * flag and count again.
     */
    protected RedPacketFragment redPacketFragment;

    protected int scrollOffset;

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so media-store changes are watched only while the
        // screen is started.
        registerImageObserver();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mHeartLayout != null) {
            mHeartLayout.clearAnimation();
        }
        // On return, the guide is hidden, room info is refreshed, and any pending guide slide-in
        // (4) and notification (5) are dropped. Cancelling 4096 removes a notification already
        // shown, so returning within the one-second delay set in onStop shows none.
        mActivitiesGuideView.setVisibility(View.GONE);
        roomPresenter.refreshRoomInfo();
        removeMessages(4);
        removeMessages(5);
        cancelNotification(4096);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterImageObserver();
        // message 5 shows the background notification
        sendEmptyMessageDelayed(5, 1000L);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus it joined in initRoomData, then detaches this activity as
        // listener from the views wired in setupRoomViews and clears their pending image loads
        // before super runs.
        eventBus.unregister(this);
        releaseResources();
        mGiftAnimationView.setOnRoomPerListener(null);
        mSerialGiftCV.setOnRoomPerListener(null);
        mRoomUsersView.setOnRoomPerListener(null);
        mActivitiesGuideView.setOnRoomGuideListener(null);
        ImageLoader.getInstance().clear(mRoomUsersView.getHostHeadView());
        if (mLoadingView.getHostIv() != null) {
            ImageLoader.getInstance().clear(mLoadingView.getHostIv());
        }
        // Room cache, share helper and the finish view's share bitmap are released here as well;
        // notification 4096 is cancelled in case message 5 already fired.
        RoomCacheUtil.clear();
        RoomCacheUtil.release();
        shareHelper.release();
        if (mFinishContainer != null) {
            mFinishContainer.recycleShareBitmap();
        }
        cancelNotification(4096);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Clears the barrage overlay and resets the in-live-room flag set in initRoomData; an
        // exception from any of these steps, including super.finish, is caught and ignored.
        try {
            mBarrageView.clear();
            dataManager.getPreferencesHelper().setInLiveRoom(false);
            super.finish();
        } catch (Exception e) {
            // squash
        }
    }

    @Override
    protected void initRoomData() {
        // Registers on the bus and loads currentUser; the flag set here is reset in finish.
        eventBus.register(this);
        popupView = new PopupView(this);
        shareHelper = new ShareHelper(this, this, dataManager);
        currentUser = dataManager.getCurrentUser();
        dataManager.getPreferencesHelper().setInLiveRoom(true);
    }

    @Override
    protected void initLayout() {
        // Views and presenter are set up before the live model is bound, so bindLiveModel and
        // onLiveDataReady find adapters and presenter in place.
        setupRoomViews();
        loadLiveData();
    }

    @Override
    public void attachPresenter() {
        getActivityComponent().inject(this);
    }

    @Override
    public void setUserNums(String nums) {
        mRoomUsersView.setUserNums(nums);
    }

    public void onRoomClosed() {
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 3:
                mRoomPubchatView.fadeOutChat();
                break;
            case 4:
                mActivitiesGuideView.slideIn();
                break;
            case 5:
                showNotification(4096);
                break;
            default:
                break;
        }
    }

    protected abstract BasePresenter createPresenter();

    public abstract void onRoomResume();

    public abstract LiveModel getLiveModel();

    @OnClick(R.id.tv_heart)
    public void bubbleLoveHeart(View v) {
        // Heart taps are ignored while the input is open or just closed. The presenter may return
        // null, in which case nothing happens; otherwise a heart always floats, and a chat line is
        // added only when the like is not already marked liked.
        if (!isInputBlocked) {
            LikeChatModel likeChatModel = roomPresenter.createLikeMessage();
            if (likeChatModel != null) {
                mHeartLayout.addHeart(likeChatModel);
                if (!likeChatModel.isLiked()) {
                    addChatMessage(likeChatModel);
                }
            }
        }
    }

    @OnClick(R.id.ll_live_coins)
    public void clickLiveCoins(View view) {
        // Opens the coins screen with the current moon count and the host's id; analytics record
        // whether the host or a viewer tapped.
        if (!isActivityDestroyed() && hasLiveModel()) {
            Navigator.openLiveCoins(this, moonsCount, liveModel.getUser().getUserId(), currentUser);
            if (isSelf(liveModel.getUser())) {
                AnalyticsTracker.trackHostClickCoins(this);
            } else {
                AnalyticsTracker.trackViewerClickCoins(this);
            }
        }
    }

    protected abstract void onImageChanged(Uri uri);

    @Override
    public void onMoonsChanged(int newMoons) {
        moonsCount = newMoons;
        mRoomUsersView.setMoonsNums(String.valueOf(moonsCount));
    }

    @Override
    public void onRedPacketSent(int redPacketCounts, boolean isMoons) {
        // Moon packets raise the shown moon count; other packets only raise rubyCount.
        if (isMoons) {
            moonsCount += redPacketCounts;
            mRoomUsersView.setMoonsNums(String.valueOf(moonsCount));
        } else {
            rubyCount += redPacketCounts;
        }
        FragmentManager fm = getSupportFragmentManager();
        if (redPacketFragment == null) {
            redPacketFragment = RedPacketFragment.newInstance();
        }
        redPacketFragment.setReceive(false).setCount(redPacketCounts).setMoons(isMoons);
        // Commits are asynchronous, so pending ones are run first; without this, isAdded could
        // still be false after an earlier add and the reused fragment would be added twice.
        fm.executePendingTransactions();
        if (!redPacketFragment.isAdded()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(redPacketFragment, RedPacketFragment.class.getName());
            // Allowing state loss lets the add go through even after the activity state was saved.
            ft.commitAllowingStateLoss();
        }
        mRubyRedPacketView.setVisibility(View.INVISIBLE);
    }

    protected abstract void openUserFragment(SimpleUserModel user, int tag);

    public void hideActivitiesGuide() {
        // Hides the guide and the popup but leaves any pending message 4, which can still slide
        // the guide back in.
        mActivitiesGuideView.setVisibility(View.GONE);
        popupView.hide();
    }

    private void setupRoomViews() {
        // Each room widget reports to this activity; onDestroy clears most of these listeners
        // again.
        mOperView.setOnRoomPerListener(this);
        mChatView.setOnRoomPerListener(this);
        mRoomUsersView.setOnRoomPerListener(this);
        mSerialGiftCV.setOnRoomPerListener(this);
        mGiftAnimationView.setOnRoomPerListener(this);
        mBarrageView.setOnBarrageItemClickListener(this);
        mActivitiesGuideView.setOnRoomGuideListener(this);
        // Reverse layout makes the chat list fill from the bottom upward, and the null item
        // animator turns off change animations.
        LinearLayoutManager chatLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        mRoomPubchatView.getChatRecyclerView().setLayoutManager(chatLayoutManager);
        mRoomPubchatView.getChatRecyclerView().setItemAnimator(null);
        mRoomPubchatView.getChatRecyclerView().addItemDecoration(new SpaceItemDecoration(this, LinearLayoutManager.VERTICAL, 0));
        chatAdapter = new ChatMessageAdapter(this);
        chatAdapter.setItemClickListener(this);
        mRoomPubchatView.getChatRecyclerView().setAdapter(chatAdapter);
        mRoomPubchatView.getChatRecyclerView().setChatMessage(chatAdapter.getMessages());
        mRoomPubchatView.getChatRecyclerView().setupAutoScroll(0, 10000L);
        WrapperLinearLayoutManager uesrLayoutManager = new WrapperLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRoomUsersRV.configureAutoScroll(0, 5000L, true);
        mRoomUsersRV.setLayoutManager(uesrLayoutManager);
        mRoomUsersRV.addItemDecoration(new SpaceItemDecoration(this, LinearLayoutManager.HORIZONTAL, 3));
        mRoomUsersRV.setHasFixedSize(true);
        userAdapter.setItemClickListener(this);
        mRoomUsersRV.setAdapter(userAdapter);
        // Created only after both adapters are attached, since presenter callbacks such as
        // showLiveUsers and updateLiveUsers push data into them.
        roomPresenter = createPresenter();
        roomPresenter.refreshRoomInfo();
        roomPresenter.initRoom();
        // Any touch on the chat list counts as chat activity: refreshPubChat restores the chat and
        // restarts its fade timer. Returning false leaves the touch to the list itself, so
        // scrolling still works.
        mRoomPubchatView.getChatRecyclerView().addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                refreshPubChat();
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    protected void loadLiveData() {
        // Shows the loading view, then binds whatever model the subclass returns.
        mLoadingView.showLoading();
        bindLiveModel(getLiveModel());
    }

    protected void bindLiveModel(LiveModel liveModel) {
        // A null model is stored as-is; no images load and onLiveDataReady is not called, so
        // hasLiveModel stays false.
        this.liveModel = liveModel;
        if (hasLiveModel()) {
            mRoomUsersView.setHostMark(this.liveModel.getUser());
            mRoomUsersView.setHostName(this.liveModel.getUser().getNickname());
            ImageLoader.with(this)
                    .load(AvatarUrlHelper.getAvatarUrl(this.liveModel.getUser(), 4))
                    .placeholder(R.drawable.profile_avatar_default)
                    .into(mRoomUsersView.getHostHeadView());
            ImageLoader.with(this)
                    .load(AvatarUrlHelper.getCoverUrl(this.liveModel, 1))
                    .placeholder(R.drawable.live_cover_default)
                    .priority(GlideConfig.Priority.HIGH)
                    .dontAnimate()
                    .into(mLoadingView.getHostIv());
            // Called only after the host header and cover image requests are set, and only for a
            // non-null model.
            onLiveDataReady();
        }
    }

    protected abstract void onLiveDataReady();

    public <T extends BaseChatModel> void onNewChatMessage(T baseChatModel) {
        try {
            // Routes by message type. Any exception, such as a cast failing on a model whose type
            // code does not match its class, or a null user in a sender check, is caught and the
            // message is dropped.
            switch (baseChatModel.getType()) {
                case 100:
                    addSysChat((SysChatModel) baseChatModel);
                    refreshPubChat();
                    break;
                case 200:
                    // Messages whose sender id equals the current user's are not added, but the
                    // chat fade timer is still reset.
                    if (baseChatModel.getUser().getUserId() != currentUser.getUserId()) {
                        addChatMessage(baseChatModel);
                    }
                    refreshPubChat();
                    break;
                case 400:
                    if (baseChatModel.getUser().getUserId() != currentUser.getUserId()) {
                        showGiftChat((GiftChatModel) baseChatModel);
                    }
                    refreshPubChat();
                    break;
                case 500:
                    addChatMessage(baseChatModel);
                    refreshPubChat();
                    break;
                case 600:
                    // Stickers are shown only while the presenter reports the live as not ended.
                    if (!roomPresenter.isLiveEnded()) {
                        showStickers((((StickerChatModel) baseChatModel).getStickerListModel()));
                    }
                    break;
                case 700:
                    // While paused, all barrage messages are dropped, not queued.
                    if (!isPaused) {
                        BarrageChatModel barrageChatModel = (BarrageChatModel) baseChatModel;
                        switch (barrageChatModel.getBarrageType()) {
                            case 1:
                                // Barrage type 1 goes only to the flying overlay, type 3 only to
                                // the chat list, and type 4 and any other type to both.
                                mBarrageView.addBarrage(barrageChatModel);
                                break;
                            case 3:
                                addChatMessage(barrageChatModel);
                                refreshPubChat();
                                break;
                            case 4:
                                if (!roomPresenter.isLiveEnded()) {
                                    RedPacketBarrageChatModel redPacketBarrageChatModel = (RedPacketBarrageChatModel) barrageChatModel;
                                    // For a host red packet in a live that has not ended, its
                                    // count is added to the shown moons; e.g. 200 plus 50 shows
                                    // 250.
                                    if (redPacketBarrageChatModel.isHost()) {
                                        moonsCount += redPacketBarrageChatModel.getRedPacketCounts();
                                        mRoomUsersView.setMoonsNums(String.valueOf(moonsCount));
                                    }
                                }
                                addChatMessage(barrageChatModel);
                                refreshPubChat();
                                mBarrageView.addBarrage(barrageChatModel);
                                break;
                            default:
                                addChatMessage(barrageChatModel);
                                refreshPubChat();
                                mBarrageView.addBarrage(barrageChatModel);
                                break;
                        }
                    }
                    break;
                case 300:
                    // Likes from others are handled only while input is not blocked. A heart
                    // floats only when the like carries a color, and a chat line is added only
                    // when it is not already marked liked.
                    if (baseChatModel.getUser().getUserId() != currentUser.getUserId()
                            && !isInputBlocked) {
                        LikeChatModel likeChatModel = (LikeChatModel) baseChatModel;
                        if (!TextUtils.isEmpty(likeChatModel.getColor())) {
                            mHeartLayout.addHeart(likeChatModel);
                        }
                        if (!likeChatModel.isLiked()) {
                            addChatMessage(baseChatModel);
                            refreshPubChat();
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            //squash
        }
    }

    protected void dismissUserInfo() {
        // The view is released only when it is still attached to a parent; the share view is
        // dismissed in either case.
        if (userInfoView != null && userInfoView.getParent() != null) {
            userInfoView.release();
            userInfoView = null;
        }
        shareHelper.dismissShareView();
    }

    @Override
    public void showPowerUser(SimpleUserModel simpleUserModel) {
        // Skipped while paused, so a power-user banner arriving then is never shown.
        if (!isPaused)
            mPowerUserView.show(simpleUserModel);
    }

    @Override
    public void onBarrageResponse(BarrageResponse response) {
        // Only code 3002 leads anywhere, to the recharge flow in onNotEnoughBalance; other codes
        // are ignored.
        switch (response.getCode()) {
            case 3002:
                onNotEnoughBalance();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBarrageItemClick(View v) {
        if (!isActivityDestroyed()) {
            BarrageItemView barrageItemView = (BarrageItemView) v;
            // Opens the profile of the barrage sender; the view is assumed to be a
            // BarrageItemView.
            if (barrageItemView.getBarrageChatModel() != null) {
                showUserFragment(barrageItemView.getBarrageChatModel().getUser());
            }
        }
    }

    @Override
    public void onImageChangedLikes(LikedImageResponse response) {
        // Each liked image is loaded as a bitmap asynchronously and cached under its id when
        // ready; a failed load leaves no cache entry.
        likedImages = response.getLikedImageList();
        for (final LikeImageModel likeImage : likedImages) {
            ImageLoader.with(this).load(likeImage.getLikedImageUrl())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            HeartLikeCache.getInstance().put(likeImage.getLikedImageId(), resource);
                        }
                    });
        }

    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLiveUsers(LiveUsersResponse response) {
        // Replaces the adapter's data and redraws the whole list; updateLiveUsers below instead
        // hands the response to the list view's own update.
        if (response != null) {
            userAdapter.setResponse(response);
            userAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateLiveUsers(LiveUsersResponse response) {
        if (response != null) {
            mRoomUsersRV.updateUsers(response);
        }
    }

    protected void showStickers(ArrayList<StickerModel> stickers) {
        // One StickerView is created on first use, added once to the container, and reused for all
        // later batches.
        if (stickerView == null) {
            stickerView = new StickerView(this);
            mStickerContainerFlyt.addView(stickerView);
        }
        stickerView.addStickers(stickers);
    }

    protected void showGiftChat(GiftChatModel giftChatModel) {
        // When the sequence exceeds the count, the gift is shown once as is. Otherwise the gift is
        // cloned count times with sequences 1 to count; e.g. count 3 gives three clones numbered
        // 1, 2 and 3, and so three gift displays and three chat lines. A clone that comes back
        // null is skipped without using a number.
        int sequence = 0;
        if (giftChatModel.getSequence() > giftChatModel.getCount()) {
            showGift(giftChatModel);
        } else {
            for (int i = 0; i < giftChatModel.getCount(); i++) {
                GiftChatModel clone = giftChatModel.clone();
                if (clone != null) {
                    sequence++;
                    clone.setSequence(sequence);
                    showGift(clone);
                }
            }
        }
    }

    protected void showGift(GiftChatModel giftChatModel) {
        // Type 1 goes to the serial gift container. Type 2 animates only if its effect is
        // available; otherwise the presenter is asked to download the effect and this gift gets no
        // animation. Other types show no gift view.
        int type = giftChatModel.getGift().getGiftType();
        if (type == 1) {
            mSerialGiftCV.addGift(giftChatModel);
        } else if (type == 2) {
            GiftEffect effect = GiftEffectFactory.create(giftChatModel.getGift());
            if (effect.isAvailable()) {
                giftChatModel.setGiftAnimEffect(effect.getAnimEffect());
                mGiftAnimationView.addGift(giftChatModel);
            } else {
                roomPresenter.downloadGiftEffect(giftChatModel.getGift().getEffect());
            }
        }
        // Every gift, whatever its type or effect state, also becomes a chat line.
        addChatMessage(giftChatModel);
    }

    private void addSysChat(final SysChatModel sysChatModel) {
        SpannableString spannableString = sysChatModel.getSendableString(getApplicationContext());
        // System types 102 to 104 make their text clickable and open the user's profile. The span
        // covers the nickname length plus two characters, so a three-letter nickname covers
        // characters 0 to 4.
        switch (sysChatModel.getSysType()) {
            case 102:
            case 103:
            case 104:
                if (spannableString != null) {
                    spannableString.setSpan(new ClickableSpan() {
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                        }

                        public void onClick(View view) {
                            if (!isActivityDestroyed()) {
                                onUserClicked(sysChatModel.getUser());
                            }
                        }
                    }, 0, sysChatModel.getUser().getNickname().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            default:
                break;
        }
        // Unlike addChatMessage, a system message is added even when its string is null.
        chatAdapter.addSysMessage(sysChatModel);
        mRoomPubchatView.getChatRecyclerView().scrollToLatest();
    }

    private <T extends BaseChatModel> void addChatMessage(final T chatModel) {
        SpannableString spannableString = chatModel.getSendableString(getApplicationContext());
        if (spannableString != null) {
            // The span covers the nickname length plus two characters; a four-letter nickname
            // covers characters 0 to 5. A click opens the sender unless the activity is destroyed.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    if (!isActivityDestroyed()) {
                        onUserClicked(chatModel.getUser());
                    }
                }
            }, 0, chatModel.getUser().getNickname().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Added only when the model produced a string, so a null string drops the message
            // entirely.
            chatAdapter.addMessage(chatModel);
            mRoomPubchatView.getChatRecyclerView().scrollToLatest();
        }

    }

    @Override
    public void onRefreshUsers() {
        // Does nothing before a live model is bound.
        if (hasLiveModel()) {
            roomPresenter.refreshLiveUsers(this, liveModel.getLiveId());
        }
    }

    @Override
    public void onUserClicked(SimpleUserModel item) {
        // The current user's own entry opens the self view, and anyone else opens the regular
        // profile.
        if (isSelf(item)) {
            showMyselfFragment(item);
        } else {
            showUserFragment(item);
        }
    }

    public void checkRedPacketGuide() {
        if (userSession != null) {
            // If the guide was never shown, it appears when enabled and its stored time is before
            // today. Once shown, it appears again only when enabled and at least 7 days have
            // passed; e.g. 8 days shows it, 6 does not.
            if (!userSession.isGuideShown()) {
                if (userSession.isGuideEnabled() && TimeUtils.isBeforeToday(userSession.getGuideTime())) {
                    showGuideDialog();
                }
            } else {
                if (TimeUtils.getDaysSince(userSession.getGuideTime()) >= 7L && userSession.isGuideEnabled()) {
                    showGuideDialog();
                }
            }
        }
    }

    public void showGuideDialog() {
        GuideDialog guideDialog = new GuideDialog();
        // The dialog is not shown here; it is posted on the bus for a subscriber to display.
        eventBus.post(guideDialog);
    }

    @Override
    public void showActivityGuide(ActivityGuideModel guide) {
        long currentTime = System.currentTimeMillis();
        // The guide is shown only while the live is running, the current time lies in the window
        // from start inclusive to end exclusive, status is 1 and the screen is not paused.
        if (!roomPresenter.isLiveEnded() && currentTime >= guide.getStartTime() && currentTime < guide.getEndTime()
                && guide.getStatus() == 1 && !isPaused) {
            guideModel = guide;
            mActivitiesGuideView.setupView(guideModel);
            mActivitiesGuideView.setVisibility(View.VISIBLE);
            // Message 4 slides the guide in five seconds after it becomes visible.
            sendEmptyMessageDelayed(4, 5000L);
            AnalyticsTracker.trackActivityGuideShow(RoomActivity.this);
        }
    }

    @Override
    public void onGuideItemClick(View v) {
        if (!isActivityDestroyed()) {
            switch (v.getId()) {
                // The guide image opens the guide's url through an intent set up by IntentUtil,
                // and the second image slides the guide out and schedules it to slide back in
                // after five seconds.
                case R.id.iv_activities_guide:
                    if (guideModel != null) {
                        Intent intent = new Intent();
                        String url = guideModel.getUrl();
                        intent.setData(Uri.parse(url));
                        IntentUtil.setupIntent(intent, url);
                        startActivity(intent);
                        AnalyticsTracker.trackActivityGuideClick(RoomActivity.this);
                    }
                    break;
                case R.id.iv_kitty_guide:
                    mActivitiesGuideView.slideOut();
                    sendEmptyMessageDelayed(4, 5000L);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSendMessage(String message, boolean isBarrageMessage) {
        // Null or empty text is ignored. Barrages go only to the presenter, with no local chat
        // line, while public chat is added locally when the presenter returns a model.
        if (!TextUtils.isEmpty(message)) {
            if (isBarrageMessage) {
                roomPresenter.sendBarrage(message);
                AnalyticsTracker.trackSendBarrage(RoomActivity.this);
            } else {
                PubChatModel pubChatModel = roomPresenter.createPubChat(message);
                if (pubChatModel != null) {
                    addChatMessage(pubChatModel);
                }
                if (hasLiveModel()) {
                    if (isSelf(liveModel.getUser())) {
                        AnalyticsTracker.trackHostSendMessage(RoomActivity.this);
                    } else {
                        AnalyticsTracker.trackViewerSendMessage(RoomActivity.this);
                    }
                }
            }
        }
    }

    @Override
    public void onChatInputOpened() {
        // Hiding the users header and blocking input stay paired with onChatInputClosed.
        mChatView.requestFocus();
        mRoomUsersView.slideOut();
        isInputBlocked = true;
    }

    @Override
    public void onChatInputClosed() {
        mRoomUsersView.slideIn();
        // Input stays blocked for one more second after the input closes, so taps during that
        // second still do not add hearts.
        postDelayed(new Runnable() {

            @Override
            public void run() {
                isInputBlocked = false;
            }
        }, 1000L);
    }

    @Override
    public void onUserItemClick(View v, int position) {
        if (!isActivityDestroyed()) {
            switch (v.getId()) {
                case R.id.user_item:
                    // Position indexes the adapter's current user list, and the analytics event
                    // depends on whether the viewer is the host.
                    onUserClicked(userAdapter.getUsers().get(position));
                    if (isSelf(liveModel.getUser())) {
                        AnalyticsTracker.trackHostClickUser(RoomActivity.this);
                    } else {
                        AnalyticsTracker.trackViewerClickUser(RoomActivity.this);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    protected void showUserFragment(SimpleUserModel user) {
        // Nothing opens for a null user or while the soft keyboard is showing. Display is handed
        // to openUserFragment with 2, where the self view uses 0.
        if (user != null && !KeyboardUtils.isSoftInputShown(this)) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment prev = fm.findFragmentByTag("user");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            openUserFragment(user, 2);
        }
    }

    protected void showMyselfFragment(SimpleUserModel user) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("myself");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        openUserFragment(user, 0);
    }

    protected void showInputMethod(EditText editText) {
        // The keyboard is requested while the window is set not to adjust, then the mode becomes
        // pan with the keyboard hidden on later focus, so the layout is not resized when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        KeyboardUtils.showSoftInput(editText, this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    protected void releaseResources() {
        // Pending message 2 and the notification message 5 are dropped, and both adapters are
        // emptied.
        removeMessages(2);
        removeMessages(5);
        chatAdapter.clearMessages();
        userAdapter.clearUsers();
    }

    protected boolean isSelf(SimpleUserModel user) {
        // A null user is never self; otherwise ids are compared, so two models of the same account
        // match even as distinct objects.
        if (user != null && user.getUserId() == currentUser.getUserId()) {
            return true;
        }
        return false;
    }

    public void refreshPubChat() {
        // Applies only when a viewer, not the host, is watching; the host's chat never fades.
        if (liveModel != null && liveModel.getUser() != null && currentUser != null && liveModel.getUser().getUserId() != currentUser.getUserId() ) {
            // message 3 fades the public chat out after a quiet period
            removeMessages(3);
            // Each call removes the pending fade and schedules a new one, so the chat fades 10
            // seconds after the last activity; calls at 0 s and 4 s fade it at 14 s.
            sendEmptyMessageDelayed(3, 10000L);
            mRoomPubchatView.restoreChat();
        }
    }

    private void onNotEnoughBalance() {
        if (!isActivityDestroyed()) {
            // Hides the keyboard first, then opens recharge and shows the balance toast.
            KeyboardUtils.hideSoftInput(mMessageEditText, this);
            Navigator.openRecharge(this, "0");
            Toast.makeText(this, R.string.dialog_balance_content, Toast.LENGTH_SHORT).show();
        }
    }

    protected boolean hasLiveModel() {
        if (liveModel != null) {
            return true;
        }
        return false;
    }

    protected void clearBarrage() {
        if (mBarrageView != null) {
            // Clears the barrage queue and then removes any item views still on screen.
            mBarrageView.clear();
            mBarrageView.removeAllViews();
        }
    }

    protected void hideRoomViews() {
        // Hides every room control and empties the gift and power-user queues, leaving only the
        // host background.
        mLoadingView.showHostBg();
        mOperView.setVisibility(View.INVISIBLE);
        mRoomUsersView.setVisibility(View.INVISIBLE);
        mRoomPubchatView.setVisibility(View.INVISIBLE);
        mLiveStatusView.setVisibility(View.INVISIBLE);
        mSerialGiftCV.clearGifts();
        mGiftAnimationView.clear();
        mPowerUserView.clear();
        mCloseRoomBtn.setVisibility(View.INVISIBLE);
        mRedPacketCountsView.setVisibility(View.INVISIBLE);
        mRedPacketPopIv.setVisibility(View.GONE);
        mRubyRedPacketView.hideRedPacket();
    }

    public void hideRoomControls() {
        mOperView.hideAllControls();
        mRedPacketPopIv.setVisibility(View.GONE);
        mRoomPubchatView.setVisibility(View.INVISIBLE);
    }

    public void showRoomControls() {
        mOperView.showAllControls();
        // The red packet icon is shown only to viewers, and only when the presenter reports a
        // packet; for the host it keeps its current state.
        if (!isSelf(liveModel.getUser())) {
            mRedPacketPopIv.setVisible(roomPresenter.hasRedPacket());
        }
        mRoomPubchatView.setVisibility(View.VISIBLE);
    }

    public void showToastOnUi(final int messageRes) {
        // Shows the toast later via post, for LENGTH_LONG rather than the short length showToast
        // uses.
        post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RoomActivity.this, messageRes, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public RedPacketCountsView getRedPacketCountsView() {
        return mRedPacketCountsView;
    }

    @Override
    public RubyRedPacketView getRubyRedPacketView() {
        return mRubyRedPacketView;
    }

    @Override
    public void onRedPacketError(int code) {
        // Code 3002 opens recharge; every other code shows a generic send-failure toast.
        switch (code) {
            case 3002:
                onNotEnoughBalance();
                break;
            default:
                Toast.makeText(this, getString(R.string.text_redpacket_send_failed), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void showRedPacketDialog(String rewardCount) {
        if (redPacketFragment == null) {
            redPacketFragment = RedPacketFragment.newInstance();
        }
        // Reuses the same fragment as onRedPacketSent but in receive mode; pending transactions
        // run first so isAdded is accurate.
        redPacketFragment.setReceive(true).setCount(rewardCount);
        FragmentManager fm = getSupportFragmentManager();
        fm.executePendingTransactions();
        if (!redPacketFragment.isAdded()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(redPacketFragment, RedPacketFragment.class.getName());
            ft.commitAllowingStateLoss();
        }
        mRubyRedPacketView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void dismissRedPacketDialogs(int dismissType) {
        // Each dialog is dismissed only if currently added, and state loss is allowed so this
        // works after the state is saved.
        if (redPacketFragment != null && redPacketFragment.isAdded()) {
            redPacketFragment.dismissAllowingStateLoss();
        }
        if (redPacketDialog != null && redPacketDialog.isAdded()) {
            redPacketDialog.dismissAllowingStateLoss();
        }
    }

    public void showNotification(int notificationId) {
        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            // Tapping brings back this activity's concrete class through a MAIN/LAUNCHER intent.
            // FLAG_UPDATE_CURRENT with request code 0 lets repeated calls reuse one pending
            // intent, and auto-cancel removes the notification once tapped.
            Intent intent = new Intent(this, getClass());
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
            mBuilder.setContentIntent(contentIntent)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(getResources().getString(R.string.status_notifacation_status))
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setSmallIcon(R.drawable.ic_logo_notify)
                    .setAutoCancel(true)
                    .setColor(getResources().getColor(R.color.primary));
            // Callers use id 4096, which cancelNotification also uses to remove it.
            mNotificationManager.notify(notificationId, mBuilder.build());
        }
    }

    public void cancelNotification(int notificationId) {
        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            mNotificationManager.cancel(notificationId);
        }
    }

    private void registerImageObserver() {
        try {
            // Watches all external images, including descendant URIs; a registration exception is
            // ignored.
            getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver);
        } catch (Exception e) {
//squash
        }
    }

    private void unregisterImageObserver() {
        try {
            getContentResolver().unregisterContentObserver(contentObserver);
        } catch (Exception e) {
//squash
        }
    }

    /**
     * Built with a null handler, so onChange runs on the thread delivering the change rather than
     * the main thread; onImageChanged has to allow for that.
     */
    ContentObserver contentObserver = new ContentObserver(null) {

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // The URI form reports the changed image to the subclass unless paused, while the form
            // without a URI does nothing beyond super.
            if (!isPaused){
                onImageChanged(uri);
            }
        }

    };

}
