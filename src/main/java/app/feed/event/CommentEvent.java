/*
 * Carries a target object, a comment and a boolean flag; post wraps them in a new instance and
 * sends it on AppEventBus.
 */
package app.feed.event;

import base.app.AppEventBus;

import com.lanvalix.data.feed.model.MDComment;

public class CommentEvent {

    public final Object target;
    public MDComment comment;
    public boolean flag;

    public CommentEvent(Object target, MDComment comment, boolean flag) {
        this.target = target;
        this.comment = comment;
        this.flag = flag;
    }

    public static void post(Object target, MDComment comment, boolean flag) {
        AppEventBus.post(new CommentEvent(target, comment, flag));
    }
}
