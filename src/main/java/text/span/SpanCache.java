/*
 * Process-wide caches of built spans, one for plain emoji text and one for linked text. Each is an
 * LruCache holding at most 60 entries, since each entry's default size is 1.
 */
package text.span;

import android.text.SpannableString;

import androidx.collection.LruCache;

public class SpanCache {

    private static LruCache<String, SpannableString> textCache = new LruCache<>(60);
    private static LruCache<String, SpannableString> spannedCache = new LruCache<>(60);

    /**
     * Only the linked-text cache can be emptied from here.
     */
    public static void clearSpannedCache() {
        spannedCache.evictAll();
    }

    public static SpannableString getSpannedCache(String key) {
        return spannedCache.get(key);
    }

    public static SpannableString getTextCache(String text) {
        return textCache.get(text);
    }

    public static void putSpannedCache(String key, SpannableString spannableString) {
        spannedCache.put(key, spannableString);
    }

    public static void putTextCache(String text, SpannableString spannableString) {
        textCache.put(text, spannableString);
    }

}
