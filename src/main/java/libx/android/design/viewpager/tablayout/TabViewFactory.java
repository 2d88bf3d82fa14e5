package libx.android.design.viewpager.tablayout;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Lays out a tab layout's tabs (its children of the given ids, in the pages' order): with
 * equalWidth they share its width evenly.
 */
public class TabViewFactory {
    private final boolean equalWidth;
    private final int[] tabIds;

    public TabViewFactory(boolean equalWidth, int... tabIds) {
        this.equalWidth = equalWidth;
        this.tabIds = tabIds;
    }

    public void setupWith(LibxTabLayout tabLayout) {
        for (int tabId : tabIds) {
            View tab = tabLayout.getTabView(tabId);
            if (tab != null && equalWidth) {
                tab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            }
        }
    }
}
