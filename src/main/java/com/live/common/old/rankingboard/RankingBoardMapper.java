package com.live.common.old.rankingboard;

import lib.basement.R;

/**
 * The ranking boards' tabs and pages: a tab is known by its view id, a page by its place in the
 * pager; and what a board opens on (the intent's positions).
 */
public class RankingBoardMapper {

    /** The platform board's first tabs: diamonds, coins, followers; page i is tab PLATFORM_TABS[i]. */
    private static final int[] PLATFORM_TABS = {R.id.id_platform_rb_tab_diamonds, R.id.id_platform_rb_tab_coins, R.id.id_platform_rb_tab_followers};
    /** The platform board's second tabs: the hour, the day, the week. */
    private static final int[] PLATFORM_TIME_TABS = {R.id.id_rb_tab_hour, R.id.id_rb_tab_daily, R.id.id_rb_tab_weekly};
    /** A presenter's contribution board: the month, all time. */
    private static final int[] CONTRIBUTION_TABS = {R.id.id_rb_tab_monthly, R.id.id_rb_tab_total};
    /** The room board's first tabs: diamonds, hearts, shares. */
    private static final int[] ROOM_TABS = {R.id.id_room_rb_tab_diamonds, R.id.id_room_rb_tab_hearts, R.id.id_room_rb_tab_shares};
    /** The room board's second tabs: this live, the day, the month; the day and the month without this live. */
    private static final int[] ROOM_TIME_TABS = {R.id.id_room_rb_tab_thistime, R.id.id_room_rb_tab_daily, R.id.id_room_rb_tab_monthly};
    private static final int[] ROOM_TIME_TABS_IGNORE = {R.id.id_room_rb_tab_daily, R.id.id_room_rb_tab_monthly};

    /**
     * count positions (first tab, second tab...) from the given ones: a missing or negative one is
     * the first.
     */
    public static int[] normalizePositions(int[] positions, int count) {
        int[] normalized = new int[count];
        for (int i = 0; i < count && positions != null && i < positions.length; i++) {
            normalized[i] = Math.max(positions[i], 0);
        }
        return normalized;
    }

    /** The tab of a platform board's page; -1 for none. */
    public static int getPlatformTabId(int pagePosition) {
        return tabOf(PLATFORM_TABS, pagePosition);
    }

    /** The page of a platform board's tab; -1 for none. */
    public static int getPlatformPagePosition(int tabId) {
        return pageOf(PLATFORM_TABS, tabId);
    }

    /** The page of a platform board's time tab; -1 for none. */
    public static int toPagePosition(int tabId) {
        return pageOf(PLATFORM_TIME_TABS, tabId);
    }

    /** The time tab of a platform board's page; -1 for none. */
    public static int toTabPosition(int pagePosition) {
        return tabOf(PLATFORM_TIME_TABS, pagePosition);
    }

    /** The page of a contribution board's tab; -1 for none. */
    public static int getContributionPagePosition(int tabId) {
        return pageOf(CONTRIBUTION_TABS, tabId);
    }

    /** The tab of a contribution board's page; -1 for none. */
    public static int getContributionTabPosition(int pagePosition) {
        return tabOf(CONTRIBUTION_TABS, pagePosition);
    }

    /** The tab of a room board's page; -1 for none. */
    public static int toTabIndex(int pagePosition) {
        return tabOf(ROOM_TABS, pagePosition);
    }

    /** The page of a room board's tab; -1 for none. */
    public static int toPageIndex(int tabId) {
        return pageOf(ROOM_TABS, tabId);
    }

    /** The page of a room board's time tab (ignore: the board has no this-live page); -1 for none. */
    public static int mapPagePosition(int tabId, boolean ignore) {
        return pageOf(ignore ? ROOM_TIME_TABS_IGNORE : ROOM_TIME_TABS, tabId);
    }

    /** The time tab of a room board's page; -1 for none. */
    public static int mapTabPosition(int pagePosition, boolean ignore) {
        return tabOf(ignore ? ROOM_TIME_TABS_IGNORE : ROOM_TIME_TABS, pagePosition);
    }

    /** The Lottie file behind a platform board's page; none ship with the app. */
    public static String getBgAnimationFile(int pagePosition) {
        return null;
    }

    private static int tabOf(int[] tabs, int page) {
        return page >= 0 && page < tabs.length ? tabs[page] : -1;
    }

    private static int pageOf(int[] tabs, int tabId) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == tabId) {
                return i;
            }
        }
        return -1;
    }
}
