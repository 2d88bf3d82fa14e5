/*
 * Covers the base room helper through a small subclass and a proxy that records its callbacks. One
 * test checks the per-name "in flight" marks and reset. The other checks that the helper passes
 * its page tag and the room's ready and torn-down events to the proxy, and that the bus delivers
 * events to it only until the room is destroyed.
 */
package com.live.service.arc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import com.lanvalix.event.bus.EventBus;

import event.bus.annotation.EventSubscribe;

/**
 * The rules every room helper rests on: one request of a kind in flight at a time, the proxy told
 * when the room is ready and torn down, and bus events heard only while the room lives.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLiveBizHelperTest {

    /**
     * Records each room callback as text, so the order of calls can be compared after the test.
     */
    static class Proxy implements LiveBizProxy {
        final List<String> calls = new ArrayList<>();

        @Override
        public String getPageTag() {
            return "room-page";
        }

        @Override
        public void onLiveRoomPrepared(boolean isResume) {
            calls.add("prepared:" + isResume);
        }

        @Override
        public void onLiveRoomDestroyed() {
            calls.add("destroyed");
        }
    }

    static class Helper extends BaseLiveBizHelperImpl<Proxy> {
        final List<String> heard = new ArrayList<>();

        Helper(Proxy proxy) {
            super(proxy);
        }

        /**
         * True only when no request of this name was in flight; the call through
         * isRequestingOrSend also marks the name as in flight, so a second send of it returns
         * false.
         */
        boolean send(String name) {
            return !isRequestingOrSend(name);
        }

        void done(String name) {
            setRequesting(name, false);
        }

        /**
         * Subscribes to every String posted on the bus while the helper is registered.
         */
        @EventSubscribe
        public void onText(String text) {
            heard.add(text);
        }
    }

    @Test
    public void requestsOfAKindWaitForTheOneInFlightUntilDoneOrReset() {
        Helper helper = new Helper(new Proxy());
        // Names are tracked apart: "enter" blocks a second "enter" but not "gift"; done clears one
        // name, and reset clears every name.
        assertTrue(helper.send("enter"));
        assertFalse(helper.send("enter"));
        assertTrue(helper.send("gift"));
        helper.done("enter");
        assertTrue(helper.send("enter"));
        helper.reset();
        assertTrue(helper.send("enter"));
        assertTrue(helper.send("gift"));
    }

    @Test
    public void theProxyHearsTheRoomAndTheHelperHearsTheBusUntilTheRoomIsDestroyed() {
        Proxy proxy = new Proxy();
        Helper helper = new Helper(proxy);
        assertEquals("room-page", helper.getPageTag());
        // Registered twice, yet one post below is heard once, so a second registration adds no
        // second delivery.
        helper.registerBus();
        helper.registerBus();

        // A resume with true marks the room prepared and reaches the proxy as "prepared:true".
        helper.onLiveRoomResumed(true);
        assertTrue(helper.getLiveRoomPrepared());
        EventBus.post("hello");
        assertEquals(1, helper.heard.size());

        // Destroying the room clears the prepared flag, stops bus delivery, so "bye" is not heard,
        // and tells the proxy.
        helper.onLiveRoomDestroyed();
        assertFalse(helper.getLiveRoomPrepared());
        EventBus.post("bye");
        assertEquals(1, helper.heard.size());
        assertEquals(List.of("prepared:true", "destroyed"), proxy.calls);
    }
}
