package app.feed.listener;

import app.click.ProfileClickListener;
import base.widget.activity.BaseActivity;

import com.lanvalix.data.feed.model.MDFeedInfo;

/**
 * Feed 页面行为处理
 */
public class FeedListenerHolder {

    //Feed操作点击事件
    public FeedOperationListener operationListener;

    //评论点击事件
    public CommentClickListener commentListener;

    //个人页面点击事件
    public ProfileClickListener actionHelper;

    /**
     * Builds all three listeners for one feed; the operation and comment listeners share the same
     * proxy and activity.
     */
    public FeedListenerHolder(Object proxy, BaseActivity activity, MDFeedInfo feedInfo) {
        operationListener = new FeedOperationListener(proxy, activity, feedInfo);
        commentListener = new CommentClickListener(proxy, activity);
        actionHelper = new ProfileClickListener(activity);
    }
}
