package base.sys.strategy;

/**
 * What the tab config asks of the main screen.
 */
public class StrategyUtils {

    /** The section of the config's "startPage" (user, live or moment page), or null when unset. */
    public static TabMainType getMainTabType() {
        FuncTabType startPage = TabStrategy.getTab("startPage");
        if (startPage == null) {
            return null;
        }
        String name = startPage.name();
        if (name.startsWith("moment")) {
            return TabMainType.FEED;
        }
        return name.startsWith("user") ? TabMainType.USER : TabMainType.LIVE;
    }
}
