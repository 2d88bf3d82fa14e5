/*
 * Drives a viewer's stream manager through playing streams into views, publishing once enabled,
 * switching quality and closing. A play-start listener on the chat sync manager records each
 * stream id as it starts playing and is unregistered at the end.
 */
package com.live.service.zego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import base.syncbox.packet.sync.ChatSyncManager;
import com.live.service.sdk.LiveServiceInit;

/** The room's streaming over the streaming SDK's stand-in engine. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamManagerTest {

    @Test
    public void playsIntoViewsAndAViewerPublishesOnlyOnceEnabled() {
        List<Object> started = new ArrayList<>();
        // Records the first argument of each play-start event, which is the stream id.
        ChatSyncManager.Listener listener = (eventType, args) -> started.add(args[0]);
        ChatSyncManager.getInstance().register(listener, ChatSyncManager.EVENT_STREAM_PLAY_START);
        LiveStreamManager viewer = new LiveStreamManager("1", false);
        LiveTextureView view = new LiveTextureView(RuntimeEnvironment.getApplication(), null, 0, "room");

        // A stream played into a view is shown as video; the one played with no view and false is
        // treated as audio only.
        viewer.startPlayStream("room_1", view, true);
        viewer.startPlayStream("peer_2", null, false);
        assertEquals(List.of("room_1", "peer_2"), started);
        assertFalse(viewer.isAudioOnly("room_1"));
        assertTrue(viewer.isAudioOnly("peer_2"));

        assertTrue(viewer.canPublish());
        // A viewer's publishing fails until it is enabled, even though canPublish is already true.
        assertFalse(viewer.startPublishStream("me_3", "{}", "link"));
        viewer.enablePublish(true);
        assertTrue(viewer.startPublishStream("me_3", "{}", "link"));
        assertTrue(viewer.isStreaming());
        // Once streaming, canPublish turns false, so a second publish is not offered.
        assertFalse(viewer.canPublish());

        viewer.toggleVideoQuality();
        // One quality toggle from the start leaves the frame rate at 25.
        assertEquals(25, LiveServiceInit.getVideoFps());
        viewer.closeStream();
        assertTrue(viewer.isIdle());
        ChatSyncManager.getInstance().unregister(listener, ChatSyncManager.EVENT_STREAM_PLAY_START);
    }
}
