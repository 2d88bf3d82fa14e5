package com.lanvalix.md.feed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.res.IdRes2;
import app.res.StringRes;

/**
 * The comment input bar of a feed's page (avatar, text, emoji and send buttons). It takes input
 * only once the feed is there (setActionEnable), and none while the feed's comments are closed
 * (setViewStatus).
 */
public class FeedShowKeyboardActionView extends LinearLayout {
    private boolean actionEnable = true;
    private boolean commentClosed;

    public FeedShowKeyboardActionView(Context context) {
        super(context);
    }

    public FeedShowKeyboardActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActionEnable(boolean enable) {
        actionEnable = enable;
        update();
    }

    /** closed: the feed takes no comments; the bar says so. */
    public void setViewStatus(boolean closed) {
        commentClosed = closed;
        update();
    }

    private void update() {
        boolean enabled = actionEnable && !commentClosed;
        EditText editText = findViewById(IdRes2.id_input_edit_text);
        if (editText != null) {
            editText.setEnabled(enabled);
            editText.setHint(commentClosed ? StringRes.string_feed_comment_closed : StringRes.feed_create_input_hint);
        }
        setViewEnabled(IdRes2.id_input_emoji_keyboard_msiv, enabled);
        if (!enabled) {
            setViewEnabled(IdRes2.id_input_send_iv, false);
        }
    }

    private void setViewEnabled(int id, boolean enabled) {
        if (findViewById(id) != null) {
            findViewById(id).setEnabled(enabled);
        }
    }
}
