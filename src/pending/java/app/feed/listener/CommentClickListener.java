/*
 * Opens the comment screen for a clicked comment. It passes along the activity and the proxy
 * object held by the base class.
 */
package app.feed.listener;

import android.view.View;

import base.widget.activity.BaseActivity;

import com.lanvalix.data.feed.model.MDComment;

import feed.action.NavigationHelper;

/**
 * Feed 页面评论点击事件
 */
public class CommentClickListener extends FeedCommentListenerBase {

    CommentClickListener(Object proxy, BaseActivity activity) {
        super(proxy, activity);
    }

    @Override
    protected void handleCommentClick(View v, BaseActivity activity, MDComment comment) {
        NavigationHelper.openComment(activity, proxy, comment);
    }
}
