/*
 * Posts a comment or a like user on AppEventBus at most once per object. Each post method logs the
 * item's new flag and acts only when it is set, clearing the flag before posting.
 */
package app.feed.event;

import base.app.AppEventBus;

import com.lanvalix.data.feed.model.MDComment;
import com.lanvalix.data.feed.model.MDLikeUser;
import com.biz.user.data.event.EventLog;

public class CommentLikeEvent {

    /**
     * Exactly one of these two fields is set, depending on the private constructor used.
     */
    public MDComment comment;
    public MDLikeUser likeUser;

    public static void postComment(MDComment mdComment) {
        EventLog.INSTANCE.d("MDFeedNotifyClickEvent post:" + mdComment.isNew());
        if (mdComment.isNew()) {
            mdComment.setNew(false);
            AppEventBus.post(new CommentLikeEvent(mdComment));
        }
    }

    public static void postLikeUser(MDLikeUser mdLikeUser) {
        EventLog.INSTANCE.d("MDFeedNotifyClickEvent post:" + mdLikeUser.isNew());
        if (mdLikeUser.isNew()) {
            mdLikeUser.setNew(false);
            AppEventBus.post(new CommentLikeEvent(mdLikeUser));
        }
    }


    private CommentLikeEvent(MDComment comment) {
        this.comment = comment;
    }

    private CommentLikeEvent(MDLikeUser likeUser) {
        this.likeUser = likeUser;
    }
}
