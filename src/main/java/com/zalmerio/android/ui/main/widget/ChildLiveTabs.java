package com.zalmerio.android.ui.main.widget;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmerio.android.R;

import java.util.ArrayList;
import java.util.List;

import libx.android.design.viewpager.tablayout.LibxTabLayout;

/**
 * The home page's live list tabs, in the pages' order: following, hot, then the game, party hall,
 * celebrity and rising star lists where the tab config turns them on.
 */
public class ChildLiveTabs {

    private final List<Integer> tabIds = new ArrayList<>();
    private final List<Integer> titles = new ArrayList<>();

    public ChildLiveTabs(boolean celebOn, boolean risingStarOn, boolean gameOn, boolean partyHallOn) {
        add(R.id.live_tab_type_following, R.string.string_live_tab_following);
        add(R.id.live_tab_type_hot, R.string.string_live_tab_hot);
        if (gameOn) {
            add(R.id.live_tab_type_game, R.string.string_live_tab_game);
        }
        if (partyHallOn) {
            add(R.id.live_tab_type_party, R.string.string_live_tab_party);
        }
        if (celebOn) {
            add(R.id.live_tab_type_celeb, R.string.string_live_tab_celeb);
        }
        if (risingStarOn) {
            add(R.id.live_tab_type_rising_star, R.string.string_live_tab_rising_star);
        }
    }

    private void add(int tabId, int title) {
        tabIds.add(tabId);
        titles.add(title);
    }

    /** The tab ids, one a page. */
    public List<Integer> getTabIds() {
        return tabIds;
    }

    /** Puts the tabs in the layout, one text a tab under its id. */
    public void setupWith(LibxTabLayout tabLayout) {
        tabLayout.removeAllViews();
        for (int i = 0; i < tabIds.size(); i++) {
            TextView tab = new TextView(tabLayout.getContext());
            tab.setId(tabIds.get(i));
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            int padding = tabLayout.getResources().getDimensionPixelSize(R.dimen.live_tab_padding);
            tab.setPadding(padding, 0, padding, 0);
            tabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
