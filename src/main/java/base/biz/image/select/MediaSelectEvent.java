/*
 * An event with no payload, built with an empty string passed to the base event.
 */
package base.biz.image.select;

import base.sys.utils.BaseEvent;

public final class MediaSelectEvent extends BaseEvent {
    public MediaSelectEvent() {
        super("");
    }
}
