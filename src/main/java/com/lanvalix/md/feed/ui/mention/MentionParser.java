package com.lanvalix.md.feed.ui.mention;

import widget.nice.common.MentionedEditText;

/** A feed's mention stands in its text as "@" and the user's name. */
public class MentionParser implements MentionedEditText.Parser {

    @Override
    public String toText(MentionedEditText.MentionSpan span) {
        return "@" + span.name;
    }
}
