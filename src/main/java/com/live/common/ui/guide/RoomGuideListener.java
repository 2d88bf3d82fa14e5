package com.live.common.ui.guide;

import android.view.View;

import base.syncbox.model.live.room.LiveRoomActivityModel;

/** Hears a tap on one of the room's activity banners (ActivitiesGuideView). */
public interface RoomGuideListener {

    void onGuideClick(View view, LiveRoomActivityModel model);
}
