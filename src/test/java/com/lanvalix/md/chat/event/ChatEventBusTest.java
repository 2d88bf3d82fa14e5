/*
 * Drives ChatEventBus under Robolectric. A method reference that collects each ChattingEvent into
 * a list is wrapped in a ChattingListener and registered with the application. Posted events are
 * then delivered through the main looper, and once unregistered, a further post adds nothing.
 */
package com.lanvalix.md.chat.event;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import base.sys.app.AppInfoUtils;

/** Chat changes reach a registered screen through its ChattingEventReceiver, and stop after it unregisters. */
@RunWith(RobolectricTestRunner.class)
public class ChatEventBusTest {

    @Test
    public void registeredScreenHearsChatChangesUntilItUnregisters() {
        Application app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        List<ChattingEvent> heard = new ArrayList<>();
        ChattingEventListener screen = heard::add;
        ChattingEventReceiver receiver = ChatEventBus.register(app, new ChattingListener(screen));

        ChatEventBus.postMsgUpdate(5L, 9L);
        ChatEventBus.postEvent(ChattingEventType.SET_ZERO);
        // Idling the main looper runs any queued deliveries before the list is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, heard.size());
        assertEquals(ChattingEventType.MSG_UPDATE, heard.get(0).type);
        // The events arrive in posting order, and postMsgUpdate(5L, 9L) carries 9 as the event's
        // msgId.
        assertEquals(9L, heard.get(0).msgId);
        assertEquals(ChattingEventType.SET_ZERO, heard.get(1).type);

        ChatEventBus.unregister(app, receiver);
        ChatEventBus.postCoinUpdate(5L, 10L);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The size stays 2 because the coin update posted after unregister reached no listener.
        assertEquals(2, heard.size());
    }
}
