package com.live.common.old.main.widget.userid;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import widget.ui.textview.MicoTextView;

/**
 * A user's id as others see it, after "ID:"; a gold id stands out in gold.
 */
public class LiveUserIdView extends MicoTextView {

    private static final int COLOR_GOLD = 0xFFFFB300;

    private final int normalColor;

    public LiveUserIdView(Context context) {
        this(context, null);
    }

    public LiveUserIdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        normalColor = getCurrentTextColor();
    }

    /** The id after its prefix; no id shows nothing. */
    public void setShowUserIdSuitablyWithPre(String userId, boolean goldId) {
        boolean empty = userId == null || userId.isEmpty();
        setText(empty ? "" : "ID:" + userId);
        setTextColor(goldId ? COLOR_GOLD : normalColor);
    }
}
