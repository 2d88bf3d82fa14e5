package base.sys.link.delay;

import base.sys.utils.BaseEvent;

/**
 * A link that came while no screen could open it, posted for the main screen to open.
 */
public class LinkDelayEvent extends BaseEvent {

    public final String link;

    public LinkDelayEvent(String link) {
        super("");
        this.link = link;
    }
}
