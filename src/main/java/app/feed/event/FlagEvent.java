/*
 * Posts one boolean on AppEventBus inside a new FlagEvent.
 */
package app.feed.event;

import base.app.AppEventBus;

public class FlagEvent {

    public boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }

    public static void post(boolean flag) {
        AppEventBus.post(new FlagEvent(flag));
    }
}
