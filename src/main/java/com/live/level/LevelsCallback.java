package com.live.level;

import com.lanvalix.data.user.model.UserInfoGradeNative;

/**
 * What the levels page gives its two level pages: the levels it fetched for them, a new fetch, and
 * how far a page has scrolled (the tabs pin themselves under the title bar).
 */
public interface LevelsCallback {

    /** The sender the page's level requests are made with. */
    Object getSender();

    /** The levels last fetched; null until the first answer. */
    UserInfoGradeNative getGradeInfo();

    void refreshData();

    /**
     * @param verticalOffset how far the page has scrolled
     * @param distanceY      the scroll at which the page's summary has left the tabs' place
     */
    void onOffsetChanged(int verticalOffset, int distanceY);
}
