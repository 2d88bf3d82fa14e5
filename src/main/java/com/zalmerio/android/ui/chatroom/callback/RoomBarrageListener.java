/*
 * Callbacks through which a room's presenter drives its screen; BasePresenter and
 * BaseRoomPresenter make them on the main thread and only while a view is attached.
 */
package com.zalmerio.android.ui.chatroom.callback;

import com.zalmerio.android.data.model.user.SimpleUserModel;
import com.zalmerio.android.data.network.response.barrage.BarrageResponse;
import com.zalmerio.android.data.network.response.like.LikedImageResponse;
import com.zalmerio.android.data.network.response.live.LiveUsersResponse;
import com.zalmerio.android.ui.chatroom.widget.redpacket.RedPacketCountsView;
import com.zalmerio.android.ui.chatroom.widget.redpacket.RubyRedPacketView;

/**
 * What the room presenter tells every room screen: viewers, coins, barrages, liked images, power
 * users and red packets.
 */
public interface RoomBarrageListener {
    /**
     * Gets the viewer count as text, String.valueOf of the presenter's count, after each load or
     * refresh of the live's users.
     */
    void setUserNums(String nums);

    void onMoonsChanged(int newMoons);

    void onRedPacketSent(int redPacketCounts, boolean isMoons);

    void showPowerUser(SimpleUserModel simpleUserModel);

    void onBarrageResponse(BarrageResponse response);

    void onImageChangedLikes(LikedImageResponse response);

    void showToast(int resId);

    /**
     * Called after the one-off load of the live's users; updateLiveUsers gets the same kind of
     * response every 5 s while the refresh runs.
     */
    void showLiveUsers(LiveUsersResponse response);

    void updateLiveUsers(LiveUsersResponse response);

    RedPacketCountsView getRedPacketCountsView();

    RubyRedPacketView getRubyRedPacketView();

    void onRedPacketError(int code);

    void showRedPacketDialog(String rewardCount);

    void dismissRedPacketDialogs(int dismissType);
}
