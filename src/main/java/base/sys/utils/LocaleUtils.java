package base.sys.utils;

import java.util.Locale;

public class LocaleUtils {

    /**
     * The current language as LanguageUtils.Language codes it: the language alone, except Chinese,
     * which keeps its region ("zh_CN", "zh_TW").
     */
    public static String getCurrentLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            String country = locale.getCountry();
            return "TW".equals(country) || "HK".equals(country) ? "zh_TW" : "zh_CN";
        }
        return language;
    }

    /** The user's language alone ("en", "zh"), as a region's first part. */
    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    /** The user's language alone, as getLanguageCode (the family ranking's name for it). */
    public static String getLanguage() {
        return getLanguageCode();
    }

    /** A text in language (its code, e.g. "en", "zh_CN") is translated when that is not the user's language. */
    public static boolean needTranslate(String language) {
        if (language == null || language.isEmpty()) {
            return false;
        }
        return !getCurrentLanguage().split("_")[0].equals(language.split("[_-]")[0]);
    }
}
