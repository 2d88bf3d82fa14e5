/*
 * Posts a new, data-free RefreshEvent on AppEventBus.
 */
package app.feed.event;

import base.app.AppEventBus;

public class RefreshEvent {

    public static void post() {
        AppEventBus.post(new RefreshEvent());
    }
}
