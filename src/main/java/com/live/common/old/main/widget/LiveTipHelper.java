package com.live.common.old.main.widget;

import androidx.fragment.app.Fragment;

import com.live.common.old.main.ui.BaseLiveListFragment;
import com.live.common.old.main.ui.host.LiveListTipHost;

import java.util.List;

import base.syncbox.model.live.room.LiveRoomEntity;
import core.net.api.live.RoomListApi;

import app.res.StringRes;
import base.common.utils.ResourceUtils;

/**
 * A live list's tips, shown by the page that hosts the list: the end-of-list tip shows once until
 * the list refreshes. Also the rooms that the home page's guide to the rooms living now shows.
 */
public class LiveTipHelper {

    private boolean endTipShown;

    public static void showEndTip(LiveTipHelper helper, LiveListTipHost host) {
        if (host == null || helper.endTipShown) {
            return;
        }
        helper.endTipShown = true;
        host.showListTip(ResourceUtils.getString(StringRes.string_live_list_end_tip));
    }

    public static void dismissTip(LiveTipHelper helper, LiveListTipHost host) {
        helper.endTipShown = false;
        if (host != null) {
            host.dismissListTip();
        }
    }

    /** A page that lists live rooms. */
    public static boolean isLivingFragment(Fragment fragment) {
        return fragment instanceof BaseLiveListFragment;
    }

    /** The newest rooms living now (the first page); the reply comes as a LiveListRoomHandler.Result for the page tag. */
    public static void requestLivingRooms(Object pageTag) {
        RoomListApi.fetchRoomList(pageTag, 0, 20, 2, true, null);
    }

    public static void fillLivingRooms(List<LiveRoomEntity> cache, List<LiveRoomEntity> rooms) {
        cache.addAll(rooms);
    }
}
