package base.syncbox.model.live.room;

import java.io.Serializable;

/**
 * One of the room's activities (operation entries): its icon, the page it opens and how that page
 * shows over the room.
 */
public class LiveRoomActivityModel implements Serializable {

    /** How an activity's page shows: a full web page, a popup in the middle, a sheet at the bottom. */
    public enum UrlType {
        H5(0),
        CENTER(1),
        BOTTOM(2);

        public final int value;

        UrlType(int value) {
            this.value = value;
        }

        /** Any unlisted value gives H5. */
        public static UrlType valueOf(int value) {
            for (UrlType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return H5;
        }
    }

    public String icon;
    public int iconType;
    public int interactionType;
    public String url;
    public UrlType urlType = UrlType.H5;
    /** How its banner shows: 2 a web page, any other its picture (url). */
    public int type;
}
