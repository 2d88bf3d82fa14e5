package base.syncbox.model.live.house.anchor;

import java.io.Serializable;

/**
 * An anchor of a live house.
 */
public class AnchorInfo implements Serializable {
    public long uid;
    public String name;
    public String avatar;
    public String description;
}
