package libx.android.design.viewpager.tablayout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Sets a {@link LibxTabLayout} up: its slider, and the listener told of its tab selections. The tab
 * ids, in page order, map a page to its tab and back.
 */
public class TabLayoutBinder implements LibxTabLayout.OnTabSelectedListener {

    private final boolean sliderEnabled;
    private final int[] tabIds;
    @Nullable
    private LibxTabLayout.OnTabSelectedListener onTabSelectedListener;

    public TabLayoutBinder(boolean sliderEnabled, int... tabIds) {
        this.sliderEnabled = sliderEnabled;
        this.tabIds = tabIds == null ? new int[0] : tabIds;
    }

    public TabLayoutBinder setOnTabSelectedListener(@Nullable LibxTabLayout.OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
        return this;
    }

    public void setupWith(@Nullable LibxTabLayout tabLayout) {
        if (tabLayout == null) {
            return;
        }
        tabLayout.setSliderEnabled(sliderEnabled);
        tabLayout.setOnTabSelectedListener(this);
    }

    /** The tab id of the page at that position, -1 for none. */
    public int getTabId(int position) {
        return position >= 0 && position < tabIds.length ? tabIds[position] : -1;
    }

    /** The page position of the tab of that id, -1 for none. */
    public int getPageIndex(int tabId) {
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == tabId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onTabSelected(@NonNull View tab, int tabId, int lastTabId) {
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(tab, tabId, lastTabId);
        }
    }

    @Override
    public void onTabReselected(@NonNull View tab, int tabId) {
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabReselected(tab, tabId);
        }
    }
}
