package widget.nice.common;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * An edit box that holds mentions of users: each is its text (the parser's, such as "@name") marked
 * with the user it names, and stays a mention while that text is left whole.
 */
public class MentionedEditText extends AppCompatEditText {

    /** Writes a mention as it stands in the text. */
    public interface Parser {
        String toText(MentionSpan span);
    }

    /** A mentioned user: uid and the name shown. */
    public static class MentionSpan {
        public final long uid;
        public final String name;

        public MentionSpan(long uid, String name) {
            this.uid = uid;
            this.name = name;
        }
    }

    public MentionedEditText(Context context) {
        super(context);
    }

    public MentionedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The mentions in text order; onlyWhole: only those whose text is still the parser's (a mention
     * partly deleted or typed into is then left out).
     */
    public List<MentionSpan> getMentions(Parser parser, boolean onlyWhole) {
        List<MentionSpan> mentions = new ArrayList<>();
        final Editable text = getText();
        if (text == null) {
            return mentions;
        }
        MentionSpan[] spans = text.getSpans(0, text.length(), MentionSpan.class);
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        for (MentionSpan span : spans) {
            String shown = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            if (!onlyWhole || shown.equals(parser.toText(span))) {
                mentions.add(span);
            }
        }
        return mentions;
    }

    /**
     * Writes "@name" at the cursor as a mention of the user. withSpace: a space follows it;
     * typedAtMissing false: the "@" the user typed just before the cursor becomes the mention's.
     */
    public void insertMention(MentionSpan span, boolean withSpace, boolean typedAtMissing) {
        Editable text = getText();
        if (text == null || span == null) {
            return;
        }
        int cursor = Math.max(getSelectionStart(), 0);
        int start = cursor;
        if (!typedAtMissing && cursor > 0 && text.charAt(cursor - 1) == '@') {
            start = cursor - 1;
        }
        String mention = "@" + span.name;
        text.replace(start, cursor, mention);
        text.setSpan(span, start, start + mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int end = start + mention.length();
        if (withSpace) {
            text.insert(end, " ");
            end++;
        }
        setSelection(end);
    }
}
