package base.sys.link.main;

import android.content.Intent;
import android.view.View;

import libx.android.design.viewpager.tablayout.LibxTabLayout;

/** The tab a screen's intent asks to show first. */
public class MainLinkHelper {
    public static final String EXTRA_TAB_ID = "tabId";

    /** Selects the tab the intent names (EXTRA_TAB_ID); without one the selection stays. */
    public static void selectTabFromIntent(Intent intent, LibxTabLayout tabLayout) {
        if (intent != null && tabLayout != null) {
            int tabId = intent.getIntExtra(EXTRA_TAB_ID, View.NO_ID);
            if (tabId != View.NO_ID) {
                tabLayout.setSelectedTab(tabId);
            }
        }
    }
}
