package libx.android.design.viewpager.tablayout;

import androidx.annotation.Nullable;

/**
 * Sets a {@link LibxTabLayout} up (its slider); the subclass tells a tab's page and a page's tab.
 */
public abstract class TabPageMapper {

    private final boolean sliderEnabled;

    public TabPageMapper(boolean sliderEnabled) {
        this.sliderEnabled = sliderEnabled;
    }

    protected abstract int getPageIndex(int tabResId);

    protected abstract int getTabId(int pageIndex);

    public void setupWith(@Nullable LibxTabLayout tabLayout) {
        if (tabLayout != null) {
            tabLayout.setSliderEnabled(sliderEnabled);
        }
    }
}
