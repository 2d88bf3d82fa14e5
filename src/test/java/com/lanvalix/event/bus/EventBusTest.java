/*
 * Tests EventBus with a subscriber whose base class takes any BaseEvent, and whose subclass takes
 * Ping through Otto's @Subscribe and String through @EventSubscribe, so one Ping reaches two
 * methods. The first test shows that double registration still delivers once per method and that
 * unregistering stops delivery. The second shows that a post from another thread waits until the
 * main looper runs.
 */
package com.lanvalix.event.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import base.sys.utils.BaseEvent;
import event.bus.annotation.EventSubscribe;

/** Delivery by type, to both subscriber annotations, on the main thread, until unregistered. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    /**
     * The smallest BaseEvent, built with an empty string argument.
     */
    static class Ping extends BaseEvent {
        Ping() {
            super("");
        }
    }

    static class Base {
        final List<String> got = new ArrayList<>();
        /**
         * Records the thread of each onAny call, so the delivery thread can be checked.
         */
        final List<Thread> threads = new ArrayList<>();

        @EventSubscribe
        public void onAny(BaseEvent event) {
            got.add("any");
            threads.add(Thread.currentThread());
        }
    }

    static class Subscriber extends Base {
        @Subscribe
        public void onPing(Ping ping) {
            got.add("ping");
        }

        @EventSubscribe
        public void onText(String text) {
            got.add(text);
        }
    }

    /**
     * tearDown unregisters it after every test, which covers the second test, which never
     * unregisters.
     */
    private final Subscriber subscriber = new Subscriber();

    @After
    public void tearDown() {
        EventBus.unregister(subscriber);
    }

    @Test
    public void eventsReachTheMethodsTakingTheirTypeUntilUnregistered() {
        EventBus.register(subscriber);
        // Registering twice must not double delivery: Ping gives "any" and "ping" and the string
        // gives "hello", three entries in all.
        EventBus.register(subscriber);
        new Ping().post();
        EventBus.post("hello");
        assertEquals(3, subscriber.got.size());
        assertTrue(subscriber.got.containsAll(java.util.Arrays.asList("any", "ping", "hello")));

        EventBus.unregister(subscriber);
        new Ping().post();
        assertEquals(3, subscriber.got.size());
    }

    @Test
    public void eventsPostedOffTheMainThreadArriveOnIt() throws Exception {
        EventBus.register(subscriber);
        Thread poster = new Thread(() -> new Ping().post());
        poster.start();
        poster.join();
        // After join nothing has arrived yet, because delivery waits on the main looper.
        assertTrue(subscriber.got.isEmpty());
        ShadowLooper.idleMainLooper();
        // Two entries, "any" and "ping", once the looper has run.
        assertEquals(2, subscriber.got.size());
        assertEquals(Looper.getMainLooper().getThread(), subscriber.threads.get(0));
    }
}
