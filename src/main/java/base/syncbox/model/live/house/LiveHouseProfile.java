package base.syncbox.model.live.house;

import base.syncbox.model.live.house.anchor.AnchorInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * A live house's page: its card and the anchors who go live in it.
 */
public class LiveHouseProfile extends LiveHouseCardInfo {

    public final List<LiveHouseAnchor> anchors = new ArrayList<>();

    /** An anchor of the house. */
    public static class LiveHouseAnchor extends AnchorInfo {
    }
}
