package com.lanvalix.md.dialog;

import androidx.appcompat.app.AlertDialog;

import base.widget.activity.BaseActivity;

import com.lanvalix.biz.feed.event.FeedCommentShowEvent;
import com.lanvalix.data.feed.model.MDComment;
import com.lanvalix.event.bus.EventBus;
import com.lanvalix.md.dialog.utils.DialogResult;
import com.lanvalix.md.dialog.utils.DialogWhich;

import lib.basement.R;

/**
 * The feed screens' dialogs; each answers its screen's onDialogResult with its request code.
 */
public class FeedDialogUtils {
    private static final int DIALOG_FEED_DELETE = 211;
    private static final int DIALOG_FEED_FOLLOW_TIP = 215;
    private static final int DIALOG_COMMENT_OPTIONS = 337;
    private static final int ACTION_COMMENT_REPLY = 338;
    private static final int ACTION_COMMENT_DELETE = 339;

    /** Only followers see all of a user's feeds: asks to follow him; the answer comes back as request 215. */
    public static void showFollowTipDialog(BaseActivity activity) {
        DialogHelper.showAlert(activity, DIALOG_FEED_FOLLOW_TIP, activity.getString(R.string.string_feed_follow_tip), true, true);
    }

    /** Asks whether to delete the user's feed. */
    public static void showDeleteFeedDialog(BaseActivity activity) {
        DialogHelper.showAlert(activity, DIALOG_FEED_DELETE, activity.getString(R.string.string_feed_delete_confirm), true, true);
    }

    /**
     * A comment's options (the page's input closes while they show): answer it (canReply) or
     * delete it; the choice comes back with the comment.
     */
    public static void showCommentOptions(final BaseActivity activity, final MDComment comment, boolean canReply) {
        EventBus.post(new FeedCommentShowEvent());
        final int[] actions = canReply ? new int[]{ACTION_COMMENT_REPLY, ACTION_COMMENT_DELETE} : new int[]{ACTION_COMMENT_DELETE};
        String[] items = canReply
                ? new String[]{activity.getString(R.string.string_comment_reply), activity.getString(R.string.string_comment_delete)}
                : new String[]{activity.getString(R.string.string_comment_delete)};
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> activity.onDialogResult(DIALOG_COMMENT_OPTIONS,
                        new DialogResult(DialogWhich.DIALOG_POSITIVE.value(), actions[which], comment)))
                .show();
    }
}
