/*
 * Checks TabBarLinearLayout's click handling and its quiet selection. Clicking a first tab selects
 * it, clicking another reports the old tab's id, clicking the selected tab reports a reselect, and
 * setSelectedTab with false moves the selection without calling the listener. Tabs are told apart
 * by their view ids.
 */
package widget.ui.tabbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabBarLinearLayoutTest {

    @Test
    public void clicksSelectReselectAndQuietSelection() {
        Context context = RuntimeEnvironment.getApplication();
        TabBarLinearLayout tabBar = new TabBarLinearLayout(context);
        View home = new View(context);
        home.setId(1);
        View me = new View(context);
        me.setId(2);
        tabBar.addView(home);
        tabBar.addView(me);
        // A third child with no id is added beside the two tabs; no click is made on it.
        tabBar.addView(new View(context));

        List<String> events = new ArrayList<>();
        tabBar.setOnTabClickListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(View tabView, int tabId, int oldTabId) {
                events.add("selected " + tabId + " from " + oldTabId);
            }

            @Override
            public void onTabReselected(View tabView, int tabId) {
                events.add("reselected " + tabId);
            }
        });

        home.performClick();
        me.performClick();
        me.performClick();
        // Before any selection the old tab id is reported as -1, and only the second click on the
        // same tab counts as a reselect.
        assertEquals(List.of("selected 1 from -1", "selected 2 from 1", "reselected 2"), events);
        assertTrue(me.isSelected());
        assertFalse(home.isSelected());

        // Passing false is expected to keep the listener quiet, so the event count stays at 3
        // while the selection moves back to id 1 and its view becomes selected.
        tabBar.setSelectedTab(1, false);
        assertEquals(3, events.size());
        assertEquals(1, tabBar.getSelectedTabId());
        assertTrue(home.isSelected());
    }
}
