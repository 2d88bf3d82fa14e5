package com.zalmerio.android.function.content.format;

/** Makes user text fit one chat line: line breaks and tabs become spaces (the length stays). */
public class ContentFormatter {
    private static final ContentFormatter INSTANCE = new ContentFormatter();

    public static ContentFormatter getInstance() {
        return INSTANCE;
    }

    /** The formatted text, or null for null. */
    public String format(String content) {
        return content == null ? null : content.replace('\n', ' ').replace('\r', ' ').replace('\t', ' ');
    }
}
