package com.live.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import base.common.utils.StringUtils;

import com.live.util.LevelUtils;

/**
 * A text view that shows users' names cut to a few characters (the room's messages, for one).
 */
public class NameLimitTextView extends AppCompatTextView {

    /** A name shows at most this many characters, then an ellipsis. */
    static final int NAME_LIMIT = 10;

    public NameLimitTextView(Context context) {
        super(context);
    }

    public NameLimitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NameLimitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String limitName(String name) {
        return LevelUtils.truncate(StringUtils.nullToEmpty(name), NAME_LIMIT);
    }

    /** The name as a line shows it before its text. */
    public String formatDisplayName(String name) {
        return limitName(name);
    }
}
