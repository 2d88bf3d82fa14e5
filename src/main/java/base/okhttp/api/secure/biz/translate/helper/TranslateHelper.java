package base.okhttp.api.secure.biz.translate.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * The translations the app has received, by original text; translate gives the stored one, or an
 * empty text when the text has none yet (callers then show the original).
 */
public class TranslateHelper {
    private static final Map<String, String> translations = new HashMap<>();

    public static synchronized void save(String text, String translated) {
        if (text != null && translated != null) {
            translations.put(text, translated);
        }
    }

    public static synchronized String translate(String text) {
        String translated = text == null ? null : translations.get(text);
        return translated == null ? "" : translated;
    }
}
