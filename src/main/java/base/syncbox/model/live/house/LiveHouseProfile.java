package base.syncbox.model.live.house;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A live house's page: its card and the anchors who go live in it.
 */
public class LiveHouseProfile extends LiveHouseCardInfo {

    public final List<LiveHouseAnchor> anchors = new ArrayList<>();

    /** An anchor of the house. */
    public static class LiveHouseAnchor implements Serializable {
        public long uid;
        public String name;
        public String avatar;
        public String description;
    }
}
