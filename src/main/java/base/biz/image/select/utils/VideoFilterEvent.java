/*
 * Carries no data; post() sends a new instance through AppEventBus for its subscribers.
 */
package base.biz.image.select.utils;

import base.app.AppEventBus;

import java.io.Serializable;

public class VideoFilterEvent implements Serializable {
    public static void post() {
        AppEventBus.post(new VideoFilterEvent());
    }
}
