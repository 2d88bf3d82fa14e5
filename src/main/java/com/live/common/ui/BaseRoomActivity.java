package com.live.common.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.msg.LiveMsgEntity;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.widget.activity.BaseActivity;

import com.lanvalix.dao.cache.user.UserCache;
import com.lanvalix.event.bus.EventBus;
import com.lanvalix.md.dialog.GoodsDialogs;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.data.user.model.UserInfo;
import com.live.common.old.task.LivePageSourceType;
import com.live.event.BackPackVehicleStatusEvent;

/**
 * A live room screen: the room it shows (its presenter's uid, or the room picked from a list) and
 * where it was opened from. The room's fragments and panels are added into it.
 */
public abstract class BaseRoomActivity extends BaseActivity {

    /** The presenter's uid (the deep link's "uid" parameter). */
    public static final String EXTRA_UID = "uid";
    /** The room picked from a list ({@link LiveRoomEntity}). */
    public static final String EXTRA_ROOM = "room";
    /** Where the room was opened from ({@link LivePageSourceType}). */
    public static final String EXTRA_SOURCE = "source";
    /** The number that the opening list reports. */
    public static final String EXTRA_FROM = "from";

    private LiveRoomEntity room;
    private RoomIdentityEntity roomIdentity;
    private LivePageSourceType pageSource;
    private int from;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readRoom(getIntent());
    }

    private void readRoom(Intent intent) {
        room = (LiveRoomEntity) intent.getSerializableExtra(EXTRA_ROOM);
        if (room != null && room.identity != null) {
            roomIdentity = room.identity;
        } else {
            roomIdentity = new RoomIdentityEntity(0L, intent.getLongExtra(EXTRA_UID, 0L));
            room = new LiveRoomEntity();
            room.identity = roomIdentity;
        }
        pageSource = (LivePageSourceType) intent.getSerializableExtra(EXTRA_SOURCE);
        from = intent.getIntExtra(EXTRA_FROM, 0);
    }

    /** The room shown as the list gave it (its kind: a game live...), or only its presenter's. */
    public LiveRoomEntity getRoom() {
        return room;
    }

    /** The room shown: the presenter's uin, and the room id once known (0 before). */
    public RoomIdentityEntity getRoomIdentity() {
        return roomIdentity;
    }

    public LivePageSourceType getPageSource() {
        return pageSource;
    }

    public int getFrom() {
        return from;
    }

    /** The signed-in user as the room's messages show him (a barrage he sends). */
    public UserInfo getSenderInfo() {
        return UserCache.getMe();
    }

    /**
     * A message of the user's own to add to the room's message list (independent: on its own line);
     * the room screen that shows messages adds it.
     */
    public void addLiveMsg(LiveMsgEntity msg, boolean independent) {
    }

    /** The backpack's confirmations are answered to its page (BackPackVehicleStatusEvent). */
    @Override
    public void onDialogResult(int requestCode, DialogWhich which, String tag) {
        super.onDialogResult(requestCode, which, tag);
        if (GoodsDialogs.isBackpackDialog(requestCode)) {
            EventBus.post(new BackPackVehicleStatusEvent(requestCode, which));
        }
    }

    /**
     * Whether the room keeps the user from an action that leaves it (a recharge page...), showing
     * why when showTips; a room whose state forbids leaving overrides it. Nothing stops it here.
     */
    public boolean isActionIntercepted(boolean showTips) {
        return false;
    }
}
