package base.sys.utils;

import com.lanvalix.event.bus.EventBus;

/**
 * A picked preset image (its id, such as a family background's), posted on the bus for the page
 * whose tag it carries.
 */
public class MDImageSelectEvent {

    private final String imageId;
    private final String tag;

    public MDImageSelectEvent(String imageId, String tag) {
        this.imageId = imageId;
        this.tag = tag;
    }

    public String getImageId() {
        return imageId;
    }

    public static void post(String imageId, String tag) {
        EventBus.post(new MDImageSelectEvent(imageId, tag));
    }

    public static boolean isMatch(MDImageSelectEvent event, String tag) {
        return event != null && tag != null && tag.equals(event.tag);
    }
}
