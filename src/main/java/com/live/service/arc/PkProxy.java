package com.live.service.arc;

import java.util.List;

import base.syncbox.model.live.pk.PkResultInfo;
import base.syncbox.model.live.pk.PkRoundInfo;
import base.syncbox.model.live.pk.PkUserInfo;
import base.syncbox.model.live.user.LinkMicUserInfo;

import com.live.event.LiveEvent;
import com.live.pk.listener.PkListener;
import com.live.pk.model.PkType;
import com.live.service.zego.LiveTextureView;

/**
 * The room's PK view (PkBaseFragment), driven by PkBaseBizHelper; it hears the PK's course as the
 * helper's {@link PkListener}. "my" is this room's side, "opposite" the other room's.
 */
public interface PkProxy extends LiveBizProxy, PkListener {

    LiveTextureView getMyTextureView();

    LiveTextureView getOppositeAnchorTextureView();

    LiveTextureView getMyAudienceTextureView();

    LiveTextureView getOppositeAudienceTextureView();

    void reset();

    void updateScores(long myScore, long oppositeScore);

    /** The PK's kind and both sides' assistants, at its start or when it is restored. */
    void onPkStart(PkType pkType, PkUserInfo myInfo, PkUserInfo oppositeInfo, String pkId);

    void updatePausedState(boolean isPaused, boolean isMyRoom);

    void updateConnectingState(boolean isConnecting, boolean isMyRoom);

    void loadCover(String streamId, boolean isMyRoom);

    void onPkStateChanged(boolean pk, PkType pkType);

    void updateWinCombo(int myWinningStreak, int oppositeWinningStreak);

    void updateLayout();

    void updateForeverExit();

    void hideResultView();

    void updateAssistants(PkUserInfo myInfo, PkUserInfo oppoInfo);

    void updateAudienceLayout(boolean isAudiencePk, boolean isMeInfo);

    void showOverpassCountdown(int timeLeft);

    void setOppositeAudienceVisible(boolean visible);

    void showFirstGift(String giftPrefix);

    void showMvp(String avatar, String svga);

    void showMyContributors(List<LinkMicUserInfo> contributors);

    void showOppositeContributors(List<LinkMicUserInfo> contributors);

    void handleGiftSendIndicatorShowEvent(LiveEvent event);

    void updateWinStreak(int pkResultStatus, int winStreak);

    void resetContributionTitle();

    void showPkTitle(String title);

    void onGiftPanelChanged();

    void updateDiamonds(int myDiamonds, int oppositeDiamonds);

    void updatePkState(int state);

    /** A side's anchor: its avatar (the room's LiveLinkState.getAnchorInfo, the begin notice's oppositeAnchorInfo). */
    void updateAnchorInfo(String avatar, boolean isOpposite);

    void showPkResult(PkResultInfo resultInfo);

    void showPkRound(PkRoundInfo roundInfo);
}
