package libx.android.design.viewpager.tablayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Follows the pages of a {@link LibxTabLayout} bound to a pager: a tab selected (by a tap or by
 * turning the pager) is told as the page of its position, when the tab id is that page's.
 */
public abstract class TabPageChangeHelper implements LibxTabLayout.OnTabSelectedListener {

    private final boolean sliderEnabled;

    public TabPageChangeHelper(boolean sliderEnabled) {
        this.sliderEnabled = sliderEnabled;
    }

    /** The tab id of the page at that position, -1 for none. */
    protected abstract int getTabId(int position);

    public void onPageSelected(int position) {
    }

    public void setupWith(LibxTabLayout tabLayout) {
        if (tabLayout == null) {
            return;
        }
        tabLayout.setSliderEnabled(sliderEnabled);
        tabLayout.setOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(@NonNull View tab, int tabId, int lastTabId) {
        // tab i stands for page i
        int position = tab.getParent() instanceof ViewGroup ? ((ViewGroup) tab.getParent()).indexOfChild(tab) : -1;
        if (position >= 0 && getTabId(position) == tabId) {
            onPageSelected(position);
        }
    }

    @Override
    public void onTabReselected(@NonNull View tab, int tabId) {
    }
}
