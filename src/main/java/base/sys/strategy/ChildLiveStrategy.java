package base.sys.strategy;

/**
 * The live list that the home page opens on: the config's "liveFT" (liveGame, liveHot...), hot
 * when it names none.
 */
public class ChildLiveStrategy {

    public static TabChildLiveType getChildLiveType() {
        FuncTabType liveTab = TabStrategy.getTab("liveFT");
        if (liveTab != null && liveTab.name().startsWith("live")) {
            String kind = liveTab.name().substring(4).toUpperCase();
            for (TabChildLiveType type : TabChildLiveType.values()) {
                if (type.name().equals(kind)) {
                    return type;
                }
            }
        }
        return TabChildLiveType.HOT;
    }
}
