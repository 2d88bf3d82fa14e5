package widget.ui.tabbar;

import android.view.View;

/**
 * Told when a tab of a tab bar is selected, or clicked again while selected.
 */
public interface OnTabSelectedListener {

    void onTabSelected(View tabView, int tabId, int oldTabId);

    void onTabReselected(View tabView, int tabId);
}
