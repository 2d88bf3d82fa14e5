package base.sys.utils;

import com.lanvalix.event.bus.EventBus;

/**
 * An event on the app's {@link EventBus}; the sender is the tag of whoever asked for it.
 */
public class BaseEvent {

    protected final Object sender;

    public BaseEvent(Object sender) {
        this.sender = sender;
    }

    public void post() {
        EventBus.post(this);
    }
}
