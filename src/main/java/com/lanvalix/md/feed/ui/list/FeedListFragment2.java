package com.lanvalix.md.feed.ui.list;

import base.sys.location.service.LocateReqManager;

/**
 * A feed list around the user's location: a refresh asks for the location first, and the
 * subclass asks for the list when the location answers (LocationResponse).
 */
public abstract class FeedListFragment2 extends BaseFeedListFragment2 {

    @Override
    public void onRefresh() {
        LocateReqManager.sendRequestLocation(getPageTag());
    }
}
