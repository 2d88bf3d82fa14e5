package com.live.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;

import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.room.LiveRoomEntity;
import core.app.config.AppConfig;

import com.live.common.old.task.LivePageSourceType;

/** Entering a room: a list's pick opens the audience room on that presenter's room. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomAudienceActivityTest {

    private static LiveRoomAudienceActivity openNext(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LiveRoomAudienceActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LiveRoomAudienceActivity.class, next).setup().get();
    }

    @Test
    public void aPickedRoomOrUidOpensItsRoomAndNoUidOpensNothing() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();

        LiveRoomEntity room = new LiveRoomEntity();
        room.identity = new RoomIdentityEntity(9001L, 42L);
        AppConfig.startLiveRoom(list, room, LivePageSourceType.LIVE_HOT_LIST, Collections.singletonList(room), 0, 2);
        LiveRoomAudienceActivity picked = openNext(list);
        assertEquals(9001L, picked.getRoomIdentity().roomId);
        assertEquals(42L, picked.getRoomIdentity().uin);
        assertEquals(LivePageSourceType.LIVE_HOT_LIST, picked.getPageSource());
        assertNotNull(picked.findViewById(com.zalmerio.android.R.id.id_live_room_root));

        AppConfig.startLiveRoom(list, 77L, LivePageSourceType.FAMILY_LIST, 24);
        LiveRoomAudienceActivity byUid = openNext(list);
        assertEquals(77L, byUid.getRoomIdentity().uin);
        assertEquals(24, byUid.getFrom());

        AppConfig.startLiveRoom(list, 0L, LivePageSourceType.FAMILY_LIST, 24);
        assertNull(Shadows.shadowOf(list).getNextStartedActivity());
    }
}
