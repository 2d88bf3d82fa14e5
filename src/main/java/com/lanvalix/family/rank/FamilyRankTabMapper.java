package com.lanvalix.family.rank;

import lib.basement.R;

/**
 * The ranking's first-level tabs, in the pager's order: contribution, giving, receiving, payment
 * (FamilyRankFirstPagerAdapter's pages).
 */
public class FamilyRankTabMapper {

    static final int[] TAB_IDS = {
            R.id.id_family_rb_tab_contribute,
            R.id.id_family_rb_tab_give,
            R.id.id_family_rb_tab_receive,
            R.id.id_family_rb_tab_payment,
    };

    /** The page of the tab of that id, -1 for a tab without one. */
    public static int getPageIndex(int tabId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == tabId) {
                return i;
            }
        }
        return -1;
    }
}
