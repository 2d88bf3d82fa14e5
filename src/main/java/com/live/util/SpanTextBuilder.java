package com.live.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Builds a text piece by piece, each piece with its own spans (colour, size...).
 */
public final class SpanTextBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    private SpanTextBuilder() {
    }

    public static SpanTextBuilder create(CharSequence text) {
        return new SpanTextBuilder().append(text);
    }

    public SpanTextBuilder append(CharSequence text, Object... spans) {
        if (text != null) {
            int start = builder.length();
            builder.append(text);
            for (Object span : spans) {
                builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    /** The text, with end put after it. */
    public CharSequence build(CharSequence end) {
        return append(end).builder;
    }
}
