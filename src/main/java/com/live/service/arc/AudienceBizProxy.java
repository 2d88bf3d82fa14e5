package com.live.service.arc;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvalix.data.user.model.UserInfo;
import com.live.common.roomslide.ui.LiveRoomSlideSwitcher;

import base.syncbox.model.live.pk.PkUserInfo;

/**
 * The audience's room (the audience room activity), driven by AudienceBizHelper: the room's
 * playback, the rooms to slide to and the family recruit entry.
 */
public interface AudienceBizProxy extends LiveBizProxy {

    void pause();

    void resume();

    void refreshView();

    void refreshPage();

    void clearPage();

    void showInviteEntry();

    SimpleDraweeView getRecruitGiftView();

    void dismissOverlay();

    /** Shows the presenter (or a PK side's assistant) on the room's cover. */
    void bindUser(UserInfo userInfo, PkUserInfo audience);

    void setAudioEnabled(boolean enabled);

    void setSilent(boolean silent);

    boolean isRoomOwner(long roomId);

    void switchToRoom(long roomId);

    LiveRoomSlideSwitcher getNextPageRooms();
}
