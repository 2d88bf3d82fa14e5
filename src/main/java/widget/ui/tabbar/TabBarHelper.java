/*
 * Tracks which child of a tab bar is selected, keyed by view id, and keeps each child's selected
 * flag in step with that. As the root's hierarchy listener it records each added child in
 * childArray, or the inner view that a TabBarClickWrapper names. When the parent is a TabBarImpl
 * it also gives that view the parent's click listener. Clicks then come back through onChildClick,
 * and setSelectedTab does the same work from code. currentTabId is the one piece of state that
 * every method shares.
 */
package widget.ui.tabbar;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import module.res.BuildFlags;

class TabBarHelper implements ViewGroup.OnHierarchyChangeListener {

    private static final int INVALID_INDEX = -1;

    /**
     * 记录tabId和tab View的对应关系
     */
    private SparseArray<View> childArray = new SparseArray<>();
    /**
     * 记录当前选中的tab
     */
    private int currentTabId = INVALID_INDEX;

    TabBarHelper(ViewGroup root) {
        // A ViewGroup holds one hierarchy listener, so this replaces any listener set before.
        // Children already in root are not reported, so they never enter childArray.
        root.setOnHierarchyChangeListener(this);
    }

    private static void setTabSelected(View tab, boolean selected) {
        if (tab != null) {
            tab.setSelected(selected);
        }
    }

    private static void print(String text) {
        if (BuildFlags.debug) {
            Log.d("TabBarHelper", text);
        }
    }

    void setSelectedTab(int tabId, OnTabSelectedListener listener) {
        // Selecting the current tab again from code does nothing and fires no reselect callback,
        // unlike onChildClick. -1 is refused because it marks that no tab is selected.
        if (tabId == INVALID_INDEX || tabId == currentTabId) {
            print("tabId error!");
            return;
        }
        View tab = childArray.get(tabId);
        if (tab == null) {
            print("no child with this tabId!");
            return;
        }
        // previous is taken before the update so the old tab can be cleared and passed to the
        // listener. When it is -1, the lookup finds no view, and the View overload of
        // setTabSelected skips it.
        final int previous = currentTabId;
        currentTabId = tabId;

        setTabSelected(previous, false);
        setTabSelected(tab, true);

        print("onTabSelected,tabId = " + tabId);
        if (listener != null) {
            listener.onTabSelected(tab, tabId, previous);
        }
    }

    /**
     * Clears the selection without calling any listener.
     */
    void clearSelected() {
        final int previous = getSelectedTabId();
        currentTabId = INVALID_INDEX;
        setTabSelected(previous, false);
    }

    void onChildClick(View child, OnTabSelectedListener listener) {
        final int clickId = child.getId();
        // Clicking the selected tab again only reports a reselect. The selected flags stay as they
        // are.
        if (currentTabId == clickId) {
            print("onTabReselected,tabId = " + clickId);
            if (listener != null) {
                listener.onTabReselected(child, clickId);
            }
        } else {
            final int previous = currentTabId;
            currentTabId = clickId;

            setTabSelected(previous, false);
            // clickId is the clicked view's own id, the same key that onChildViewAdded stored.
            setTabSelected(clickId, true);

            print("onTabSelected,tabId = " + clickId);

            if (listener != null) {
                listener.onTabSelected(child, clickId, previous);
            }
        }
    }

    private void setTabSelected(int tabId, boolean selected) {
        setTabSelected(childArray.get(tabId), selected);
    }

    View getTab(int tabId) {
        return childArray.get(tabId);
    }

    View getSelectedTab() {
        return childArray.get(currentTabId);
    }

    int getSelectedTabId() {
        return currentTabId;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        final int clickId;
        // For a wrapper, the stored and wired view is its descendant with the wrapper's click id,
        // not the wrapper itself.
        if (child instanceof TabBarClickWrapper) {
            clickId = ((TabBarClickWrapper) child).getClickId();
            if (clickId == INVALID_INDEX) {
                return;
            }
            child = child.findViewById(clickId);
        } else {
            clickId = child.getId();
            // Views without an id (-1) are not tracked as tabs.
            if (clickId == INVALID_INDEX) {
                return;
            }
        }
        childArray.put(clickId, child);
        if (parent instanceof TabBarImpl) {
            child.setOnClickListener(((TabBarImpl) parent).getChildClickListener());
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (child instanceof TabBarClickWrapper) {
            final int clickId = ((TabBarClickWrapper) child).getClickId();
            if (clickId == INVALID_INDEX) {
                return;
            }
            child = child.findViewById(clickId);
        }
        // The inner view's id equals the wrapper's click id, so this undoes the put from
        // onChildViewAdded and detaches the click listener.
        childArray.remove(child.getId());
        child.setOnClickListener(null);
    }

    /**
     * Only getChildClickListener is called here, when a child is wired.
     */
    interface TabBarImpl {

        View.OnClickListener getChildClickListener();

        View getSelectedTab();

        int getSelectedTabId();

        View getTab(int index);

        void setSelectedTab(int index);

        void setSelectedTab(int index, boolean notify);

        void setOnTabClickListener(OnTabSelectedListener listener);

    }
}
