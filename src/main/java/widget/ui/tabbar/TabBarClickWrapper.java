package widget.ui.tabbar;

/**
 * A tab bar child that wraps its tab: the child with this id is the tab, or -1 for none.
 */
public interface TabBarClickWrapper {

    int getClickId();
}
