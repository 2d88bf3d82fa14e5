package com.live.service.arc;

import base.net.minisock.handler.LivePresenterCstmPushConfigHandler;
import base.syncbox.model.live.gift.LiveGiftEntity;
import base.syncbox.model.live.room.RoomConfig;

import com.live.msg.widget.MsgWidget;

/**
 * The presenter's room (the presenter's room activity), driven by PresenterBizHelper: the live's
 * life (pause, resume, end, leave), its audience and linked users, and the frame-rate readout.
 */
public interface PresenterProxy extends LiveBizProxy {

    void onResumeAction();

    void onPauseAction();

    void onStop();

    void onResumeCheck();

    void onRestore();

    void onRefresh();

    void onOpenPanel();

    void onPkAudienceUpdate();

    void onSytaToUser(long uin);

    /** The frame-rate readout: shown or not, the rate, its colour (red below the stream's target). */
    void showFpsInfo(boolean show, int fps, int color);

    void setMuted(boolean isMuted);

    void refreshAudience();

    void onLiveEnd();

    void showNotice(String noticeText);

    void onLeave();

    void onLinkDisconnect();

    void onRoomClosed();

    void onRoomConfigChanged(RoomConfig config);

    void sendGiftEntity(LiveGiftEntity liveGiftEntity);

    MsgWidget getMsgWidget();

    /** The toolbox's presenter actions (ToolboxBizHelper through PresenterBizHelper). */
    void switchCamera();

    void toggleMute();

    void toggleFilter();

    void togglePresenterMode();

    void toggleLight();

    void showStickers();

    void toggleGrid();

    void toggleSpeed();

    void toggleTimer();

    void toggleHdr();

    void toggleAutoFocus();

    void toggleFocus();

    void toggleExposure();

    void toggleZoom();

    /** A custom push may be written now: the presenter's screen opens its editor. */
    void applyCstmPushConfig(LivePresenterCstmPushConfigHandler.CstmPushConfig config);
}
