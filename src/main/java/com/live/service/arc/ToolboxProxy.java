package com.live.service.arc;

import android.content.Context;
import android.os.Handler;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import base.syncbox.model.live.gift.GiftDetail;
import base.syncbox.model.live.gift.GiftInfo;
import base.syncbox.model.live.msg.LiveMsgEntity;
import base.syncbox.model.live.room.LiveRoomActivityModel;
import base.sys.share.model.ShareSource;
import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.activity.BaseActivity;

import com.lanvalix.model.protobuf.PbLiveBroadcast;
import com.live.bottommenu.giftpanel.AbsLiveGiftPanel;
import com.live.common.widget.LiveCarJoinAnimationView;
import com.live.inputpanel.LiveInputPanel;
import com.live.service.zego.LiveTextureView;

import rx.Observable;

/**
 * The room screen as CommonBizHelper and ToolboxBizHelper drive it (the room activity, {@link
 * LiveRoomProxies}): its containers, panels and dialogs, the room's state on screen, and what the
 * user does there.
 */
public interface ToolboxProxy extends LiveBizProxy {

    BaseActivity getActivity();

    Context getContext();

    Handler getHandler();

    /** The screen's fragments (a FragmentActivity's own). */
    FragmentManager getSupportFragmentManager();

    ViewGroup getPanelContainer();

    ViewGroup getOverlayContainer();

    TextureView getTextureView();

    LiveTextureView getLiveTextureView();

    LiveCarJoinAnimationView getCarJoinView();

    AbsLiveGiftPanel getGiftPanel();

    LiveInputPanel getInputPanel();

    void openActivityUrl(int waterMelonBox, String waterMelonBoxCheckSum, LiveRoomActivityModel.UrlType phpJumpUrl);

    void sendLiveMsg(LiveMsgEntity liveMsgEntity);

    /** Sends a room command (with the comments when included); false when it can't be sent. */
    boolean sendLiveCommand(int command, String content, boolean isCommentsIncluded);

    void closeAllPanels();

    void dismissDialogs();

    boolean isViewShowing(View view);

    Observable<GiftDetail> fetchGiftDetail(GiftInfo gift);

    void hideGiftPanel();

    void closeGiftPanel();

    void showGuideTips();

    void clearRoomState();

    void syncRoomState();

    void updateLiveId(long liveId);

    void setLiveStatus(int status);

    void notifyRoomStatus(int liveState, int reason);

    void resetRoomUi();

    void clearUi();

    void refreshRoomInfo();

    void refreshRoomViews();

    /** Lays the room out again after the PK views changed. */
    void updateLayout(boolean force);

    void updateTopBar();

    void updatePkUsers(PbLiveBroadcast.LiveCloudPKUser leftUser, PbLiveBroadcast.LiveCloudPKUser rightUser);

    void showLiveEndDialog();

    boolean canOpenProfile(long uid, ProfileSourceType type);

    void showUserCard(long targetUid);

    void setUserMuted(long uid, boolean isUnMute);

    void showGuardDialog();

    void setMicEnabled(boolean isEnabled);

    void setSpeakerOn(boolean isSpeakerOn);

    void shareLive(ShareSource shareSource);

    void hideWaitingView();

    void setFullscreen(boolean fullscreen);

    void onPause();

    /** One of the room's panels, by the toolbox's panel number. */
    void showPanel(int type);

    /** The room's panels again (after a tap on a message's user). */
    void showPanels();

    void openRedEnvelope(long envelopeId);

    /** A common notice among the room's texts. */
    void showNoticeMsg(LiveMsgEntity msg);
}
