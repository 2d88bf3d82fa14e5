package com.live.common.old.rankingboard.platform;

/**
 * The platform board screen as its pages see it: the area whose ranking they show (0: the user's
 * region, 1: the world), which its area popup switches.
 */
public interface PlatformRankingHost {

    int getSelectedArea();

    /** The area the pages ask their ranking for; the selected one. */
    default int getRegionType() {
        return getSelectedArea();
    }
}
