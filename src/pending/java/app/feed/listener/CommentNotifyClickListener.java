/*
 * Wires a comment-notification view so that a click opens the feed details focused on that
 * comment. setFeedNotifyCommentClickListener stores the feed and the comment as view tags.
 * handleFeedClick later reads the comment tag back, opens the details, and posts a comment event.
 */
package app.feed.listener;

import android.view.View;

import app.feed.nav.FeedNavigator;
import app.feed.event.CommentLikeEvent;
import app.resources.IdRes;
import base.sys.utils.ValueUtils;
import base.widget.activity.BaseActivity;

import core.common.log.AppLog;

import com.lanvalix.data.feed.model.MDComment;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.user.model.UserInfo;
import com.biz.user.data.service.UserSessionService;

/**
 * Feed 页面消息通知评论处理
 */
public class CommentNotifyClickListener extends FeedItemListenerBase {

    CommentNotifyClickListener(BaseActivity activity) {
        super(activity);
    }

    public static void setFeedNotifyCommentClickListener(View view, MDFeedInfo feedDetailInfo, MDComment comment, CommentNotifyClickListener listener) {
        AppLog.info("setFeedNotifyCommentClickListener:" + (feedDetailInfo == null ? null : feedDetailInfo.getFeedId()) + "," + view);
        // If any argument is null, the view is left untouched, with no tags and no listener.
        if (!ValueUtils.allNotNull(view, comment, feedDetailInfo, listener)) {
            return;
        }
        view.setClickable(true);
        view.setTag(IdRes.tag_feed_info, feedDetailInfo);
        view.setTag(IdRes.tag_comment, comment);
        view.setOnClickListener(listener);
    }

    @Override
    protected void handleFeedClick(View v, BaseActivity activity, MDFeedInfo feedInfo) {
        // The comment comes from the tag set by the static setter. A view wired any other way has
        // no such tag, and its click is ignored.
        MDComment comment = (MDComment) v.getTag(IdRes.tag_comment);
        if (ValueUtils.allNotNull(comment) && ValueUtils.allNotNull(comment.getUserInfo())) {
            // True when someone other than the signed-in user wrote the comment. If the feed has
            // no author, receiver uid 0 is passed.
            boolean commentNotMine = !UserSessionService.isCurrentUser(comment.getUserInfo().getUid());
            UserInfo userProfileVO = feedInfo.getUserInfo();
            FeedNavigator.openFeedDetailsWithComment(activity, feedInfo,
                    commentNotMine, comment,
                    ValueUtils.allNotNull(userProfileVO) ? userProfileVO.getUid() : 0L);

            CommentLikeEvent.postComment(comment);
        }
    }
}
