package base.syncbox.model.live.opt;

/**
 * The top panel's star gathering entry: the presenter's star level, its line and icon, and the
 * activity page it opens (how: interactionType).
 */
public class StarGatheringInfo {

    private final int level;
    private final String desc;
    private final String icon;
    private final String url;
    private final int interactionType;

    public StarGatheringInfo(int level, String desc, String icon, String url, int interactionType) {
        this.level = level;
        this.desc = desc;
        this.icon = icon;
        this.url = url;
        this.interactionType = interactionType;
    }

    public int getLevel() {
        return level;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public int getInteractionType() {
        return interactionType;
    }
}
