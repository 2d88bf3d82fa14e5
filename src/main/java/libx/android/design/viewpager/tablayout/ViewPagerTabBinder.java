package libx.android.design.viewpager.tablayout;

/**
 * A {@link TabLayoutBinder} whose tabs are a pager's pages: the pager's adapter tells each page's tab
 * id and each tab's page.
 */
public abstract class ViewPagerTabBinder extends TabLayoutBinder {

    public ViewPagerTabBinder(boolean sliderEnabled) {
        super(sliderEnabled);
    }

    @Override
    public abstract int getTabId(int position);

    @Override
    public abstract int getPageIndex(int tabId);
}
