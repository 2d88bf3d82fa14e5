package base.sys.strategy;

/**
 * One tab of the hot lives: its name and the category code of its rooms.
 */
public class TabChildLiveHot {

    private final String tabName;
    private final int tabCode;

    public TabChildLiveHot(String tabName, int tabCode) {
        this.tabName = tabName;
        this.tabCode = tabCode;
    }

    public String getTabName() {
        return tabName;
    }

    public int getTabCode() {
        return tabCode;
    }
}
