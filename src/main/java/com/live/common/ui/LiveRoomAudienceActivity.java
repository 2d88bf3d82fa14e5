/*
 * Runs the audience side of a live room by registering itself with the LiveRoomService singleton
 * as the proxy that its helpers call back. onCreate hands the room entity and a fresh stream
 * manager to the service. The first onLiveRoomPrepared adds the fragments and waits for three
 * asynchronous ones before requesting entry. The event-bus answer to that request binds the top
 * panel and starts playback into the video view. Gift sends are subscribed asynchronously and
 * update coin balances or open a recharge dialog. A real finish releases the room in onPause,
 * while switchToRoom releases it and recreates the screen for another uid.
 */
package com.live.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalmerio.android.ProfileActivity;
import com.zalmerio.android.R;

import base.net.minisock.handler.LiveEnterRoomHandler;
import base.syncbox.model.live.LiveEnterRoomRsp;
import base.sys.link.LinkOpener;
import base.syncbox.model.live.gift.GiftDetail;
import base.syncbox.model.live.gift.GiftInfo;
import base.syncbox.model.live.goods.GoodsRetCode;
import base.syncbox.model.live.msg.LiveMsgEntity;
import base.syncbox.model.live.opt.LiveOptInfo;
import base.syncbox.model.live.pk.PkUserInfo;
import base.syncbox.model.live.room.LiveRoomActivityModel;
import base.syncbox.model.live.treasure.TreasureChest;

import app.live.activity.LiveActivityDisplayHelper;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.sys.share.model.ShareSource;
import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.activity.BaseActivity;
import base.widget.dialog.core.RetainsDialogFragment;
import event.bus.annotation.EventSubscribe;

import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.md.dialog.DialogHelper;
import com.lanvalix.md.dialog.RechargeDialogs;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.model.protobuf.PbLiveBroadcast;
import com.live.bottommenu.BottomBarAudienceFragment;
import com.live.bottommenu.BottomBarBaseBizHelper;
import com.live.bottommenu.giftpanel.AbsLiveGiftPanel;
import com.live.bottommenu.giftpanel.LiveAudienceGiftPanel;
import com.live.bottommenu.giftpanel.LiveGiftPanelImpl;
import com.live.bottommenu.giftpanel.gift.callback.DrawnGiftSendCallback;
import com.live.common.roomslide.ui.LiveRoomSlideSwitcher;
import com.live.common.widget.LiveCarJoinAnimationView;
import com.live.fgrecharge.FirstlyRechargeRepository;
import com.live.fgrecharge.FirstlyRechargingGiftsDialog;
import com.live.gift.LiveGiftFragment;
import com.live.inputpanel.LiveInputPanel;
import com.live.linkmic.LinkAudienceBizHelper;
import com.live.linkmic.LinkAudienceFragment;
import com.live.linkmic.gamelink.GameLinkProxy;
import com.live.linkmic.gamelink.GameLinkUser;
import com.live.msg.LiveMsgFactory;
import com.live.msg.LiveMsgFragment;
import com.live.msg.MsgBizHelper;
import com.live.pk.PkAudienceFragment;
import com.live.service.LiveLinkState;
import com.live.service.LiveRoomModule;
import com.live.service.LiveRoomService;
import com.live.service.arc.AudienceRoomProxies;
import com.live.service.arc.CommonBizHelper;
import com.live.service.arc.HeartGiftProxy;
import com.live.service.zego.LiveStreamManager;
import com.live.service.zego.LiveTextureView;
import com.live.sliderecommend.SlideRecommendFragment;
import com.live.toppanel.TopPanelFragment;
import com.live.treasurechest.TreasureChestListener;
import com.live.treasurechest.TreasureChestService;

import rx.Observable;

/**
 * The audience's live room: opened from the live lists, profiles and links
 * ({@code AppConfig.startLiveRoom}). It starts the room's service over itself (the room screen that
 * the service's helpers drive), plays the room's streams into its video view, adds the room's
 * fragments (top panel, messages, gifts, bottom bar, PK, link, slide recommend), enters the room and
 * sends what the input panel gives as room messages.
 */
public class LiveRoomAudienceActivity extends BaseRoomActivity
        implements AudienceRoomProxies, HeartGiftProxy, LiveInputPanel.LiveInputPanelListener, LiveGiftPanelImpl.Callback,
        TreasureChestListener {

    /**
     * Bound to the main looper, so work that helpers post through getHandler runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LiveRoomSlideSwitcher slideSwitcher;
    private LiveTextureView videoView;
    private ViewGroup panelContainer;
    private ViewGroup overlayContainer;
    private LiveCarJoinAnimationView carJoinView;
    private View waitingView;
    /**
     * Created lazily by getGiftPanel; closeGiftPanel nulls it so that the next request builds a
     * new panel.
     */
    private LiveAudienceGiftPanel giftPanel;
    private LiveInputPanel inputPanel;
    /**
     * Set on the first onLiveRoomPrepared and also serves as the flag that the fragments were
     * added; onEnterRoomResult dereferences it, and the enter request is only sent after it is
     * assigned.
     */
    private TopPanelFragment topPanel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_audience);
        slideSwitcher = findViewById(R.id.id_live_room_root);
        videoView = findViewById(R.id.id_live_room_video);
        panelContainer = findViewById(R.id.id_live_room_panels);
        overlayContainer = findViewById(R.id.id_live_room_overlay);
        carJoinView = findViewById(R.id.id_live_room_car_join);
        waitingView = findViewById(R.id.id_live_room_waiting);

        // The activity is passed to initService both as the screen and as its proxy; the lifecycle
        // observer lets the service follow this activity's lifecycle.
        LiveRoomService service = LiveRoomService.INSTANCE;
        service.initService(this, false, this);
        getLifecycle().addObserver(service);
        // Runs after initService, so the room entity, presenter uid and stream manager go into the
        // initialised service, and the audience helper read next comes from it.
        setRoom();
        service.getAudienceHelper().setPageSourceType(getPageSource());
    }

    /**
     * The room is ready on its first resume (the service has inflated the room's bindings): the room's
     * fragments are added, once; each makes its own helper. The link, gift and bottom bar fragments
     * make theirs once their views are inflated (in the background): the room is entered when they
     * are there, so that each helper hears it (the bottom bar is made then).
     */
    @Override
    public void onLiveRoomPrepared(boolean isResume) {
        // A later resume returns here because topPanel is already set, so no fragment is added
        // twice; a finishing activity adds none.
        if (topPanel != null || isFinishing()) {
            return;
        }
        topPanel = new TopPanelFragment(R.id.id_live_room_top, this);
        new LiveMsgFragment(R.id.id_live_room_msg, this);
        new PkAudienceFragment(R.id.id_live_room_pk, this);
        new SlideRecommendFragment(R.id.id_live_room_slide, this);
        // A one-element array lets the lambda change the counter. If each of the three
        // asynchronous fragments calls helperMade once, the count goes 3 → 2 → 1 → 0 and only the
        // third call sends the enter request.
        int[] waiting = {3};
        Runnable helperMade = () -> {
            if (--waiting[0] == 0) {
                LiveRoomService service = LiveRoomService.INSTANCE;
                // The page tag sent here is what onEnterRoomResult compares against, so that
                // answers meant for other pages are ignored.
                service.requestEnterRoom(service.getPageTag(), getRoomIdentity(), getFrom());
            }
        };
        new LinkAudienceFragment(R.id.id_live_room_link, this).setInitAsyncCallback(helperMade);
        new LiveGiftFragment(R.id.id_live_room_gift, this).setInitAsyncCallback(helperMade);
        new BottomBarAudienceFragment(R.id.id_live_room_bottom, this).setInitAsyncCallback(helperMade);
    }

    /** The room shown becomes the service's room; its streams play here once the server lets the user in. */
    private void setRoom() {
        LiveRoomService service = LiveRoomService.INSTANCE;
        // room and its identity must be non-null, since uin and roomId are read from them
        // directly.
        LiveRoomEntity room = getRoom();
        service.setRoomEntity(room);
        service.setPresenterUid(room.identity.uin);
        // Keyed by the room id as text, e.g. room 1024 gives "1024"; it replaces whatever manager
        // the service held before.
        service.streamManager = new LiveStreamManager(String.valueOf(room.identity.roomId), false);
    }

    @EventSubscribe
    public void onEnterRoomResult(LiveEnterRoomHandler.Result result) {
        LiveRoomService service = LiveRoomService.INSTANCE;
        // Answers arrive over the event bus; only the one whose sender matches this page's tag is
        // handled.
        if (!result.isSenderEqualTo(service.getPageTag())) {
            return;
        }
        // Hidden before the outcome is checked, so the waiting view goes away on failure as well
        // as on success.
        hideWaitingView();
        // Either a false flag or a missing response counts as a room that cannot be watched, and
        // the ended dialog is shown instead.
        if (!result.flag || result.enterRoomRsp == null) {
            showLiveEndDialog();
            return;
        }
        // The service takes the response first; the top panel is then bound from the same
        // response.
        service.enterRoom(result.enterRoomRsp);
        // The top panel shows the presenter the answer names (his card, the follow), the viewers and the house.
        LiveEnterRoomRsp rsp = result.enterRoomRsp;
        topPanel.setupLiveRoom(rsp.roomIdentity.uin, rsp.currentAnchorAvatar, rsp.currentAnchorName, rsp.vjPrivilegeAvatarInfo,
                rsp.liveHouseInfo, rsp.vjNobleTitle, null);
        topPanel.bindEnterRoom(rsp);
        LiveRoomModule streamManager = service.getStreamManager();
        String streamId = LiveLinkState.INSTANCE.getStreamId();
        // Playback starts only when both a stream manager and a stream id exist; otherwise the
        // video view stays empty here.
        if (streamManager != null && streamId != null) {
            streamManager.startPlayStream(streamId, videoView, true);
        }
    }

    /**
     * The presenter's invite to link (the tag: the viewer's uid): OK takes it, else it is declined.
     * The world message's confirmation goes to the showing input panel, which sends it.
     */
    @Override
    public void onDialogResult(int requestCode, DialogWhich which, String tag) {
        super.onDialogResult(requestCode, which, tag);
        if (requestCode == DialogHelper.DIALOG_LINK_APPLY) {
            LinkAudienceBizHelper linkHelper = LiveRoomService.INSTANCE.getLinkAudienceHelper();
            if (linkHelper != null) {
                linkHelper.respondLinkInvite(which == DialogWhich.DIALOG_POSITIVE, false);
            }
        } else if (requestCode == DialogHelper.DIALOG_WORLD_MESSAGE && inputPanel != null && inputPanel.isAdded()) {
            inputPanel.onInputDialogResult(which, tag);
        }
    }

    /** The user's own message goes to the room's message list. */
    @Override
    public void addLiveMsg(LiveMsgEntity msg, boolean independent) {
        MsgBizHelper msgHelper = LiveRoomService.INSTANCE.getMsgHelper();
        // A helper is null until the service has made it; the message is then dropped.
        if (msgHelper != null) {
            msgHelper.sendMsgToProxy(msg, independent);
        }
    }

    // ToolboxProxy: the room screen.

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public ViewGroup getPanelContainer() {
        return panelContainer;
    }

    @Override
    public ViewGroup getOverlayContainer() {
        return overlayContainer;
    }

    @Override
    public TextureView getTextureView() {
        return videoView;
    }

    @Override
    public LiveTextureView getLiveTextureView() {
        return videoView;
    }

    @Override
    public LiveCarJoinAnimationView getCarJoinView() {
        return carJoinView;
    }

    @Override
    public AbsLiveGiftPanel getGiftPanel() {
        if (giftPanel == null) {
            giftPanel = new LiveAudienceGiftPanel();
        }
        return giftPanel;
    }

    @Override
    public LiveInputPanel getInputPanel() {
        // The same panel instance is reused across shows; closeAllPanels only dismisses it and
        // keeps the reference.
        if (inputPanel == null) {
            inputPanel = new LiveInputPanel();
        }
        return inputPanel;
    }

    @Override
    public void openActivityUrl(int interactionType, String url, LiveRoomActivityModel.UrlType urlType) {
        LiveActivityDisplayHelper.INSTANCE.show(this, interactionType, url, urlType, 0);
    }

    @Override
    public void sendLiveMsg(LiveMsgEntity liveMsgEntity) {
        if (liveMsgEntity != null) {
            LiveRoomService.INSTANCE.sendLiveMsg(liveMsgEntity);
        }
    }

    @Override
    public boolean sendLiveCommand(int command, String content, boolean isCommentsIncluded) {
        // While the room is closed no command goes out, and false tells the caller it was not
        // sent.
        if (LiveLinkState.INSTANCE.isRoomClosed()) {
            return false;
        }
        LiveRoomService.INSTANCE.sendCustomMsg(command, content, false);
        return true;
    }

    @Override
    public void closeAllPanels() {
        // hideGiftPanel also clears the service's showing flag; the panel container's views are
        // removed after both dialogs are closed.
        hideGiftPanel();
        if (inputPanel != null && inputPanel.isAdded()) {
            inputPanel.dismiss();
        }
        panelContainer.removeAllViews();
    }

    @Override
    public void dismissDialogs() {
        // Closes each dialog fragment attached to the activity's fragment manager;
        // dismissAllowingStateLoss lets this run even after the state has been saved.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            } else if (fragment instanceof RetainsDialogFragment) {
                ((RetainsDialogFragment) fragment).dismiss();
            }
        }
    }

    @Override
    public boolean isViewShowing(View view) {
        // isShown is true only if the view is attached and it and every ancestor are VISIBLE.
        return view != null && view.isShown();
    }

    @Override
    public Observable<GiftDetail> fetchGiftDetail(GiftInfo gift) {
        // Makes no lookup: the detail is built from the gift and its own name, and a null gift
        // gives an empty stream that emits nothing.
        return gift == null ? Observable.empty() : Observable.just(new GiftDetail(gift, gift.name));
    }

    @Override
    public void hideGiftPanel() {
        if (giftPanel != null && giftPanel.isAdded()) {
            giftPanel.dismiss();
        }
        // The flag is cleared even when the panel was never added.
        LiveRoomService.INSTANCE.setGiftPanelShowing(false);
    }

    @Override
    public void closeGiftPanel() {
        hideGiftPanel();
        // Dropping the reference makes getGiftPanel build a fresh panel next time.
        giftPanel = null;
    }

    // LiveGiftPanelImpl.Callback: the gift panel's sends.

    /** The panel's send: the gift goes to the room (command 1799); the balance it leaves shows in the panel. */
    @Override
    public boolean performGiftsend(@NonNull GiftInfo info, int sendCount, boolean isFreeGiftsItem) {
        return sendGift(info, sendCount, null);
    }

    /** A drawn gift goes the same way: as many as were drawn, with the drawing. */
    @Override
    public boolean onDrawnGiftSend(GiftInfo info, int grabTreasureId, DrawnGiftSendCallback callback) {
        // callback must be non-null, because its drawn data is read before the send.
        return sendGift(info, grabTreasureId, callback.getDrawnData());
    }

    private boolean sendGift(GiftInfo info, int count, String drawnData) {
        // A closed room sends nothing, and false goes back to the panel.
        if (LiveLinkState.INSTANCE.isRoomClosed()) {
            return false;
        }
        // Without a panel the send target is 0.
        int sendTarget = giftPanel != null ? giftPanel.getSendTarget(info) : 0;
        LiveRoomService.INSTANCE.sendGift(LiveLinkState.INSTANCE.getRoomIdentity(), sendTarget, info, count,
                GiftInfo.isSilverGift(info), drawnData).subscribe(result -> {
            // The not-enough-coins case is checked before the general failure return, so it opens
            // a recharge dialog and then stops at the next check.
            if (result != null && !result.isSuccess() && result.error.code == GoodsRetCode.kNotEnoughCoins.code) {
                onNotEnoughCoins(GiftInfo.isSilverGift(info));
            }
            if (result == null || !result.isSuccess()) {
                return;
            }
            // The remaining balance goes to the silver store or the regular coin store, depending
            // on which coins the server says were spent.
            if (result.useSilverCoins) {
                MedalEventReporter.setSilverCoin(result.remainCoins);
            } else {
                MedalEventReporter.updateCoin(result.remainCoins);
            }
            if (giftPanel != null) {
                // The panel re-reads the balance after the store has been updated.
                giftPanel.updateCoinBalance();
            }
        });
        return true;
    }

    /**
     * Too few coins for a gift: the first-recharge offer's variant for it while the offer stands,
     * else the recharge of the coins (or silver coins) that ran short.
     */
    private void onNotEnoughCoins(boolean silver) {
        // Order matters: silver shortages always go to the silver recharge, and only regular coins
        // can get the first-recharge offer.
        if (silver) {
            RechargeDialogs.showSilverRecharge(this);
        } else if (FirstlyRechargeRepository.getGifts() != null) {
            FirstlyRechargingGiftsDialog.show(this);
        } else {
            RechargeDialogs.showCoinRecharge(this, 3);
        }
    }

    /** The send animation's end asks nothing more of the room. */
    @Override
    public void onGiftsendClose(@Nullable GiftInfo info) {
    }

    /** The send-to bar's ranking: the linked user's contribution board. */
    @Override
    public void onMenuContributionListLinkUser(boolean isAnchor, boolean isMicroSwitch, long targetUid) {
        LinkAudienceBizHelper linkHelper = LiveRoomService.INSTANCE.getLinkAudienceHelper();
        if (linkHelper != null) {
            linkHelper.showContributionBoard(targetUid);
        }
    }

    /** The send-to bar's user: his card. */
    @Override
    public void onMenuSendGiftToLinkUserInfo(long targetUid) {
        CommonBizHelper commonHelper = LiveRoomService.INSTANCE.getCommonHelper();
        if (commonHelper != null) {
            commonHelper.showUserCard(targetUid);
        }
    }

    // TreasureChestListener: a treasure chest rain over the room (its view takes the room as its listener).

    @Override
    public void onChestClicked(TreasureChest chest) {
        // The click and the end both hand the chest to the same service call, and the last flag
        // tells them apart; the activity is passed twice, once as context and once as listener.
        TreasureChestService.INSTANCE.onChestDone(this, this, chest, true);
    }

    @Override
    public void onChestEnded(TreasureChest chest) {
        TreasureChestService.INSTANCE.onChestDone(this, this, chest, false);
    }

    /** The reward dialog's go: the reward's link. */
    @Override
    public void onRewardGo(String target) {
        LinkOpener.open(this, target);
    }

    /** The room's guide tip over the bottom bar: how to use a PK while one runs. */
    @Override
    public void showGuideTips() {
        BottomBarBaseBizHelper<?> bottomBarHelper = LiveRoomService.INSTANCE.getBottomBarHelper();
        // The tip shows only during a PK and only once the bottom bar helper exists.
        if (bottomBarHelper != null && LiveLinkState.INSTANCE.isPking()) {
            bottomBarHelper.showGuideTips("TAG_LIVE_PK_USAGE_TIP");
        }
    }

    @Override
    public void clearRoomState() {
        // Removes the overlay views and closes the stream; the stream manager itself stays in the
        // service.
        overlayContainer.removeAllViews();
        LiveRoomModule streamManager = LiveRoomService.INSTANCE.getStreamManager();
        if (streamManager != null) {
            streamManager.closeStream();
        }
    }

    @Override
    public void syncRoomState() {
        refreshRoomViews();
    }

    @Override
    public void updateLiveId(long liveId) {
        // The service keeps the live id as text, e.g. 5012 becomes "5012".
        LiveRoomService.INSTANCE.setLiveId(String.valueOf(liveId));
    }

    @Override
    public void setLiveStatus(int status) {
        // Forwarded with reason 0, so the check in notifyRoomStatus decides.
        notifyRoomStatus(status, 0);
    }

    /** A closed room (the room status's value 2 or above is no longer live) ends the screen's room. */
    @Override
    public void notifyRoomStatus(int liveState, int reason) {
        // The dialog shows only when LiveLinkState says the room is no longer active while the
        // user is still in it, and reason is not 4.
        if (!LiveLinkState.INSTANCE.isLiveActive() && LiveLinkState.INSTANCE.isInLiveRoom() && reason != 4) {
            showLiveEndDialog();
        }
    }

    @Override
    public void resetRoomUi() {
        // The waiting view shown here stays visible until hideWaitingView runs, as
        // onEnterRoomResult does.
        closeAllPanels();
        overlayContainer.removeAllViews();
        waitingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearUi() {
        // Toggles: a VISIBLE overlay makes all three views INVISIBLE, and any other overlay state
        // makes them VISIBLE. Because the overlay alone decides, the three stay in step.
        int visibility = overlayContainer.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
        overlayContainer.setVisibility(visibility);
        findViewById(R.id.id_live_room_msg).setVisibility(visibility);
        findViewById(R.id.id_live_room_top).setVisibility(visibility);
    }

    @Override
    public void refreshRoomInfo() {
        // Repeats the enter request for the current room with both option flags true, reusing the
        // page tag so the answer still reaches onEnterRoomResult.
        LiveRoomService.INSTANCE.requestEnterRoomWithOptions(LiveRoomService.INSTANCE.getPageTag(),
                LiveLinkState.INSTANCE.getRoomIdentity(), true, true, getFrom());
    }

    @Override
    public void refreshRoomViews() {
        slideSwitcher.requestLayout();
    }

    @Override
    public void updateLayout(boolean force) {
        // Without force nothing is laid out again.
        if (force) {
            slideSwitcher.requestLayout();
        }
    }

    @Override
    public void updateTopBar() {
        findViewById(R.id.id_live_room_top).invalidate();
    }

    @Override
    public void updatePkUsers(PbLiveBroadcast.LiveCloudPKUser leftUser, PbLiveBroadcast.LiveCloudPKUser rightUser) {
        refreshRoomViews();
    }

    @Override
    public void showLiveEndDialog() {
        DialogHelper.showContent(this, getString(R.string.string_live_ended));
    }

    @Override
    public boolean canOpenProfile(long uid, ProfileSourceType type) {
        // Refuses a uid of 0 and refuses while the activity is finishing.
        return uid != 0L && !isFinishing();
    }

    @Override
    public void showUserCard(long targetUid) {
        if (canOpenProfile(targetUid, ProfileSourceType.LIVE_AVATAR_DIALOG)) {
            ProfileActivity.openProfile(this, targetUid, ProfileSourceType.LIVE_AVATAR_DIALOG);
        }
    }

    @Override
    public void setUserMuted(long uid, boolean isUnMute) {
        // Only the presenter's mute changes the played stream's voice; mutes for other uids do
        // nothing here.
        if (uid == getRoomIdentity().uin) {
            LiveRoomService.INSTANCE.setStreamVoice(LiveLinkState.INSTANCE.getStreamId(), isUnMute);
        }
    }

    @Override
    public void showGuardDialog() {
        if (topPanel != null) {
            topPanel.showGuardianList();
        }
    }

    @Override
    public void setMicEnabled(boolean isEnabled) {
        LiveRoomModule streamManager = LiveRoomService.INSTANCE.getStreamManager();
        if (streamManager != null) {
            streamManager.setMicMuted(!isEnabled);
        }
    }

    @Override
    public void setSpeakerOn(boolean isSpeakerOn) {
        // Speaker on means not silent, so both paths end in setStreamVoice on the current stream.
        setSilent(!isSpeakerOn);
    }

    /** Shares the room's link (the presenter's uid) through the apps that take text. */
    @Override
    public void shareLive(ShareSource shareSource) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "/live/pub?uid=" + getRoomIdentity().uin);
        startActivity(Intent.createChooser(send, getString(R.string.string_live_room_share)));
    }

    @Override
    public void hideWaitingView() {
        waitingView.setVisibility(View.GONE);
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        int visibility = fullscreen ? View.GONE : View.VISIBLE;
        // Fullscreen hides the bottom bar and the slide recommend; showPanels undoes this.
        findViewById(R.id.id_live_room_bottom).setVisibility(visibility);
        findViewById(R.id.id_live_room_slide).setVisibility(visibility);
    }

    /** Leaving the room (back): the server is told that the viewer left it (0x0703). */
    @Override
    public void onPause() {
        super.onPause();
        // Only a real finish releases the room; a pause for another screen keeps it.
        if (isFinishing()) {
            LiveRoomService.INSTANCE.releaseRoom();
        }
    }

    /** The toolbox's panels: 4 the daily tasks. */
    @Override
    public void showPanel(int type) {
        // Other panel types are ignored.
        if (type == 4) {
            LiveRoomService.INSTANCE.getCommonHelper().showDailyTask(0);
        }
    }

    @Override
    public void showPanels() {
        setFullscreen(false);
        overlayContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void openRedEnvelope(long envelopeId) {
        // The envelope id goes into the link's query, e.g. 42 gives "/live/red_envelope?id=42".
        LinkOpener.open(this, "/live/red_envelope?id=" + envelopeId);
    }

    @Override
    public void showNoticeMsg(LiveMsgEntity msg) {
        // A notice takes the same path as the user's own messages, marked as independent.
        addLiveMsg(msg, true);
    }

    // GameLinkProxy: the audience room shows no game-link seats of its own.

    @Override
    public VideoView getGameLinkVideoView(GameLinkUser user) {
        return null;
    }

    @Override
    public boolean checkGameLinkUser(GameLinkUser user) {
        return false;
    }

    @Override
    public void removeGameLinkUser(long uin) {
    }

    @Override
    public void notifyStreamState(boolean isRecreate, String liveId) {
    }

    @Override
    public void applyLiveOption(LiveOptInfo option) {
    }

    // AudienceBizProxy.

    @Override
    public void pause() {
        LiveRoomModule streamManager = LiveRoomService.INSTANCE.getStreamManager();
        if (streamManager != null) {
            // Stops the current stream id; resume plays the same id into the same video view
            // again.
            streamManager.stopPlayStream(LiveLinkState.INSTANCE.getStreamId());
        }
    }

    @Override
    public void resume() {
        LiveRoomModule streamManager = LiveRoomService.INSTANCE.getStreamManager();
        if (streamManager != null) {
            streamManager.startPlayStream(LiveLinkState.INSTANCE.getStreamId(), videoView, true);
        }
    }

    @Override
    public void refreshView() {
        refreshRoomViews();
    }

    @Override
    public void refreshPage() {
        refreshRoomInfo();
    }

    @Override
    public void clearPage() {
        resetRoomUi();
    }

    @Override
    public void showInviteEntry() {
        LiveRoomService.INSTANCE.getAudienceHelper().setInviteEnabled(true);
    }

    /** A new view over the room for the recruit gift's effect (its helper removes it once played). */
    @Override
    public SimpleDraweeView getRecruitGiftView() {
        // Each call adds another view, square at the dimension resource's size and centred in the
        // overlay; dismissOverlay, clearRoomState and resetRoomUi remove it along with the rest.
        SimpleDraweeView view = new SimpleDraweeView(this);
        int size = getResources().getDimensionPixelSize(R.dimen.live_room_recruit_gift_size);
        overlayContainer.addView(view, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return view;
    }

    @Override
    public void dismissOverlay() {
        overlayContainer.removeAllViews();
    }

    @Override
    public void bindUser(UserInfo userInfo, PkUserInfo audience) {
        if (userInfo != null) {
            setTitle(userInfo.getDisplayName());
        }
    }

    @Override
    public void setAudioEnabled(boolean enabled) {
        // With audio enabled the video view becomes INVISIBLE, which keeps its place in the
        // layout; otherwise it is VISIBLE.
        videoView.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setSilent(boolean silent) {
        // silent true turns the current stream's voice off.
        LiveRoomService.INSTANCE.setStreamVoice(LiveLinkState.INSTANCE.getStreamId(), !silent);
    }

    @Override
    public boolean isRoomOwner(long roomId) {
        return LiveRoomService.INSTANCE.isRoomOwner(roomId);
    }

    /** Another room of the list: this screen shows it. */
    @Override
    public void switchToRoom(long roomId) {
        // The old room is released first. The current intent then gets the new id under EXTRA_UID
        // and loses EXTRA_ROOM, and recreate runs onCreate again with that intent.
        LiveRoomService.INSTANCE.releaseRoom();
        getIntent().putExtra(EXTRA_UID, roomId).removeExtra(EXTRA_ROOM);
        recreate();
    }

    @Override
    public LiveRoomSlideSwitcher getNextPageRooms() {
        return slideSwitcher;
    }

    // HeartGiftProxy.

    @Override
    public void notifyRoomReset() {
        resetRoomUi();
    }

    // LiveInputPanel's sends: the room's messages (socket command 1793).

    @Override
    public void onPanelHidden() {
        showPanels();
    }

    @Override
    public void onSendMessage(String content, boolean isBarrage, boolean isWorldMessage, boolean isTxtSuperMessage) {
        // Barrage and world messages are built as one barrage message for the current room and
        // sent as a live message; plain text goes through sendTextMessage.
        if (isBarrage || isWorldMessage) {
            LiveRoomService.INSTANCE.sendLiveMsg(LiveMsgFactory.get().buildBarrageMsg(LiveLinkState.INSTANCE.getRoomId(), content,
                    isBarrage, isWorldMessage, false, getSenderInfo()));
        } else {
            LiveRoomService.INSTANCE.sendTextMessage(content, false);
        }
    }

    @Override
    public void onSendText(String content, long replyId, String replyContent) {
        // A reply carries the id and the text of the message it answers.
        LiveRoomService.INSTANCE.sendUserMsg(content, replyId, replyContent, true);
    }

    @Override
    public void onSendModeChanged(int sendMode) {
    }
}
