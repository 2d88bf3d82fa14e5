/*
 * Hands tab selection to TabBarHelper. This layout keeps only the listener and one click listener,
 * which its children get through getChildClickListener. Each child click goes to the helper
 * together with the listener current at that moment, so a listener set later still hears clicks on
 * children wired earlier.
 */
package widget.ui.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of tabs: each child with an id is a tab, and one tab at a time is selected.
 */
public class TabBarLinearLayout extends LinearLayout implements TabBarHelper.TabBarImpl {

    private final TabBarHelper helper = new TabBarHelper(this);
    private OnTabSelectedListener listener;
    /**
     * The lambda reads the listener field on each click rather than capturing its value, so
     * setOnTabClickListener can replace it at any time.
     */
    private final View.OnClickListener childClickListener = v -> helper.onChildClick(v, listener);

    public TabBarLinearLayout(Context context) {
        super(context);
    }

    public TabBarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabBarLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View.OnClickListener getChildClickListener() {
        return childClickListener;
    }

    @Override
    public View getSelectedTab() {
        return helper.getSelectedTab();
    }

    @Override
    public int getSelectedTabId() {
        return helper.getSelectedTabId();
    }

    @Override
    public View getTab(int index) {
        return helper.getTab(index);
    }

    @Override
    public void setSelectedTab(int index) {
        // Selecting by index tells the listener by default.
        setSelectedTab(index, true);
    }

    @Override
    public void setSelectedTab(int index, boolean notify) {
        // Passing null instead of the listener is how a selection is made without telling anyone.
        helper.setSelectedTab(index, notify ? listener : null);
    }

    public void clearSelected() {
        helper.clearSelected();
    }

    @Override
    public void setOnTabClickListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
}
