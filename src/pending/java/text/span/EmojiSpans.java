/*
 * Builds SpannableStrings with emoji and, for linked text, clickable url spans. Results are kept
 * in SpanCache when a non-empty cache key is given. getEmojiSpan uses the plain-text cache, while
 * buildLinkedSpan uses the spanned cache and adds a link through setClickSpan for each parsed link
 * that AppSettings allows. Any Throwable is logged and turns into a null result.
 */
package text.span;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.config.RuntimeConfig;
import core.common.log.AppLog;
import base.sys.link.LinkRouter;
import base.sys.settings.AppSettings;
import base.sys.utils.TextUtils2;
import base.sys.utils.ValueUtils;
import emoji.style.EmojiStyle;
import widget.emoji.model.EmojiSpanBuilder;

import java.lang.ref.WeakReference;
import java.util.List;

public class EmojiSpans {

    /**
     * Appended to the text before a linked span is built. Because it is a public mutable field,
     * changing it changes all later builds.
     */
    public static String separator = " ";

    // Emoji text, cached by key
    public static SpannableString getEmojiSpan(String text, String cacheKey) {
        try {
            String key = String.valueOf(cacheKey);
            if (!ValueUtils.isEmptyText(cacheKey)) {
                // On a hit the cached object itself is returned, so every caller with this key
                // shares one instance and the text argument is ignored.
                SpannableString str = SpanCache.getTextCache(key);
                if (!ValueUtils.isNull(str)) {
                    return str;
                }
            }

            SpannableString str = EmojiSpanBuilder.build(
                    RuntimeConfig.getContext(),
                    text,
                    EmojiStyle.of(0));
            if (!ValueUtils.isEmptyText(cacheKey)) {
                SpanCache.putTextCache(key, str);
            }
            return str;
        } catch (Throwable e) {
            AppLog.logError(e);
        }
        return null;
    }

    // Emoji text with clickable links, cached by key
    public static SpannableString buildLinkedSpan(
            Activity activity,
            String text,
            String cacheKey,
            int clearColor) {

        try {
            if (ValueUtils.isEmptyText(text)) {
                return null;
            }
            // The cache is only read or written when cacheKey is not empty; otherwise the span is
            // rebuilt on every call. Links open through the activity of the clicked view.
            SpannableString str = ValueUtils.isEmptyText(cacheKey)
                    ? null : SpanCache.getSpannedCache(cacheKey);
            if (ValueUtils.isNull(str)) {
                // Links are parsed from the built span, after emoji replacement, so each link's
                // start and end index that span rather than the raw text.
                str = EmojiSpanBuilder.build(activity, text + separator, EmojiStyle.of(1));
                List<LinkParser.Link> result = LinkParser.parse(str);
                if (!ValueUtils.isEmptyList(result)) {
                    for (LinkParser.Link t : result) {
                        // Links that AppSettings.isLinkEnabled rejects stay plain text.
                        if (AppSettings.isLinkEnabled(t.url)) {
                            setClickSpan(activity, str, t.url, "", t.start, t.end, clearColor);
                        }
                    }
                }
                if (!ValueUtils.isEmptyText(cacheKey)) {
                    SpanCache.putSpannedCache(cacheKey, str);
                }
            }
            return str;
        } catch (Throwable e) {
            AppLog.logError(e);
        }
        return null;
    }

    public static void setClickSpan(
            final Activity activity,
            SpannableString str,
            final String url,
            final String text,
            int start,
            int end,
            int clearColor) {

        if (ValueUtils.isNull(str) || ValueUtils.isEmptyText(url)) {
            return;
        }
        // Only a weak reference is captured, so a span kept in the cache does not keep the
        // activity alive. onClick prefers the clicked view's own context when it is an Activity,
        // and skips the link when neither is available.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Context context = widget.getContext();
                Activity target = context instanceof Activity
                        ? (Activity) context : activityRef.get();
                if (target != null) {
                    LinkRouter.open(target, url, text);
                }
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The color span covers the same range. EXCLUSIVE_EXCLUSIVE keeps text typed at either
        // edge out of both spans.
        str.setSpan(new ForegroundColorSpan(TextUtils2.getColor(clearColor)), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
