package com.lanvalix.md.feed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalix.data.feed.model.FeedPostInfo;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.feed.service.FeedPostEvent;
import com.lanvalix.data.feed.service.FeedPostService;

import lib.basement.R;

/** Above the user's own feeds: one row for each of his posts still on its way (FeedPostService). */
public class FeedPostProgressHeaderView extends LinearLayout {

    public interface FeedPostCallBack {
        void onPostStateChanged();

        /** A post went out: the list shows it at its top. */
        void onFeedPosted(MDFeedInfo feed);
    }

    private FeedPostCallBack callBack;

    public FeedPostProgressHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setFeedPostCallBack(FeedPostCallBack callBack) {
        this.callBack = callBack;
    }

    /** A row for each post on its way. */
    public void showPosting() {
        removeAllViews();
        for (FeedPostInfo info : FeedPostService.getPostingTasks()) {
            TextView row = new TextView(getContext());
            row.setText(getContext().getString(R.string.string_feed_posting, info.text == null ? "" : info.text));
            addView(row);
        }
    }

    public void onPostEvent(FeedPostEvent event) {
        showPosting();
        if (callBack != null) {
            if (event.feedInfo != null) {
                callBack.onFeedPosted(event.feedInfo);
            }
            callBack.onPostStateChanged();
        }
    }
}
