package base.app;

import com.lanvalix.event.bus.EventBus;

/**
 * The app's event bus under the name the feed, live and image code post to: one bus with
 * {@link EventBus}, so a subscriber registered on either gets the events posted on either.
 */
public final class AppEventBus {

    private AppEventBus() {
    }

    /** Called once by the Application; the bus is ready without setup, so there is nothing to do. */
    public static void init() {
    }

    public static void register(Object subscriber) {
        EventBus.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.post(event);
    }
}
