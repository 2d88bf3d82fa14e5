package com.live.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a text piece by piece, each piece with its own spans (colour, size...). Made with
 * {@link #of}, the pieces are the arguments of a format template instead ("%s" or "%1$s"...),
 * each put in its place with its spans when the text is built.
 */
public final class SpanTextBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final String template;
    private final List<CharSequence> args = new ArrayList<>();

    private SpanTextBuilder() {
        this(null);
    }

    private SpanTextBuilder(String template) {
        this.template = template;
    }

    /** A builder whose pieces fill the template's placeholders, in order. */
    public static SpanTextBuilder of(String template) {
        return new SpanTextBuilder(template == null ? "" : template);
    }

    /** A plain piece. */
    public SpanTextBuilder setReplacement(CharSequence text) {
        return append(text);
    }

    /** A piece that is one character shown by the span (an image span). */
    public SpanTextBuilder addSpan(Object span) {
        return append(" ", span);
    }

    public static SpanTextBuilder create(CharSequence text) {
        return new SpanTextBuilder().append(text);
    }

    public SpanTextBuilder append(CharSequence text, Object... spans) {
        if (text != null) {
            if (template != null) {
                SpannableStringBuilder piece = new SpannableStringBuilder(text);
                for (Object span : spans) {
                    piece.setSpan(span, 0, piece.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                args.add(piece);
                return this;
            }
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
        if (template != null) {
            fillTemplate();
            if (end != null) {
                builder.append(end);
            }
            return builder;
        }
        return append(end).builder;
    }

    /** Puts the template with each "%s"/"%n$s" replaced by its piece ("%%" is a "%") in builder. */
    private void fillTemplate() {
        builder.clear();
        int next = 0;
        int i = 0;
        while (i < template.length()) {
            char c = template.charAt(i);
            if (c == '%' && i + 1 < template.length()) {
                int j = i + 1;
                if (template.charAt(j) == '%') {
                    builder.append('%');
                    i = j + 1;
                    continue;
                }
                int index = -1;
                while (j < template.length() && Character.isDigit(template.charAt(j))) {
                    j++;
                }
                if (j > i + 1 && j < template.length() && template.charAt(j) == '$') {
                    index = Integer.parseInt(template.substring(i + 1, j)) - 1;
                    j++;
                }
                if (j < template.length() && (template.charAt(j) == 's' || template.charAt(j) == 'd')) {
                    if (index < 0) {
                        index = next++;
                    }
                    if (index < args.size()) {
                        builder.append(args.get(index));
                    }
                    i = j + 1;
                    continue;
                }
            }
            builder.append(c);
            i++;
        }
        args.clear();
    }
}
