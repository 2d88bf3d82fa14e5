package com.lanvalix.md.dialog;

import base.widget.activity.BaseActivity;

/** The share sheet's dialogs. */
public class ShareDialogs {

    /** More for one's own feed: its delete, asked for first (211). */
    public static void showMoreOptions(BaseActivity activity) {
        FeedDialogUtils.showDeleteFeedDialog(activity);
    }
}
