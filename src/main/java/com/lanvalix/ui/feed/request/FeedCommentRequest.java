package com.lanvalix.ui.feed.request;

import base.widget.activity.BaseActivity;

import com.lanvalix.biz.feed.event.FeedCommentReplyEvent;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.data.feed.model.MDComment;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.md.dialog.FeedDialogUtils;

/**
 * What a feed page's comments ask for: a tap on another's comment answers it; on one's own
 * comment, or any comment on one's own feed, it offers to answer or delete it (dialog 337).
 */
public class FeedCommentRequest {
    public final Object pageTag;
    public final BaseActivity activity;
    public final MDFeedInfo feedInfo;

    public FeedCommentRequest(Object pageTag, BaseActivity activity, MDFeedInfo feedInfo) {
        this.pageTag = pageTag;
        this.activity = activity;
        this.feedInfo = feedInfo;
    }

    public void onCommentClick(MDComment comment) {
        if (comment.getUserInfo() == null) {
            return;
        }
        boolean mine = ProfileSourceHelper.isMe(comment.getUserInfo().getUid());
        boolean myFeed = feedInfo != null && feedInfo.getUserInfo() != null
                && ProfileSourceHelper.isMe(feedInfo.getUserInfo().getUid());
        if (mine || myFeed) {
            FeedDialogUtils.showCommentOptions(activity, comment, !mine);
        } else {
            FeedCommentReplyEvent.post(pageTag, comment, false);
        }
    }
}
