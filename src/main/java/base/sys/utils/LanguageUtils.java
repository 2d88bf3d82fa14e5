/*
 * Turns the current language code into a Language entry and a Locale, caches the Locale in a
 * static field, and applies it to a Context's configuration. resetConfiguration clears the cache
 * first, so the next lookup reads the current language again. The Language enum pairs each
 * language code with a display name, an emoji key, a web path and a numeric code, and both lookups
 * fall back to ENGLISH.
 */
package base.sys.utils;

import android.content.Context;
import android.os.Build;

import base.sys.app.AppInfoUtils;

import core.common.log.Logger;

import java.util.Locale;

import libx.android.common.LocaleUtilsKt;

/**
 * @apiNote 语言设置工具类
 */
public class LanguageUtils {
    /**
     * Null until the first getUserLocale call. Only resetConfiguration clears it, so a language
     * change is not picked up before that.
     */
    private static Locale cachedLocale;

    private static Locale getUserLocale() {
        if (cachedLocale == null) {
            Language language = Language.geByCurrentLanguage();
            Locale tempLocal;
            // The two Chinese entries use predefined locales that include a country. Every other
            // language gets a language-only Locale; for example PORTUGUESE yields new
            // Locale("pt").
            if (Language.CHINA == language) {
                tempLocal = Locale.SIMPLIFIED_CHINESE;
            } else if (Language.TAIWAN == language) {
                tempLocal = Locale.TRADITIONAL_CHINESE;
            } else {
                tempLocal = new Locale(language.getLanguage());
            }
            cachedLocale = tempLocal;
            Logger.d("getUserLocale tempLocale:" + cachedLocale);
        }
        return cachedLocale;
    }

    public static String getCurrentWebUri() {
        return Language.geByCurrentLanguage().getWebUri();
    }

    public static boolean isNougatOrAbove() {
        // M is API 23, so this is true from API 24 upward.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
    }

    public static void resetConfiguration() {
        cachedLocale = null;
        // The cache is cleared first so that getUserLocale recomputes the Locale instead of
        // returning the old one.
        LocaleUtilsKt.updateConfigurationLocale(AppInfoUtils.getAppContext(), getUserLocale(), "resetConfiguration");
    }

    public static Context applyLocale(Context context, String from) {
        LocaleUtilsKt.updateConfigurationLocale(context, getUserLocale(), from);
        return context;
    }

    public static Context wrapContext(Context context, String from) {
        // Returns the same Context unchanged; the locale is applied only through applyLocale.
        return context;
    }



    /**
     * The numeric codes do not follow declaration order, and both lookups scan linearly, so the
     * order of entries does not affect results.
     */
    public enum Language {
        ARABIC("العربية", "ar",  "arabic", "ar", 1),
        ENGLISH("English", "en", "english", "en", 2),
        SPANISH("Español", "es", "spanish", "es", 3),
        FRENCH("Français", "fr", "french", "fr", 4),
        INDIA_HI("हिन्दी", "hi", "hindi", "hi", 13),
        INDONESIA("Bahasa Indonesia", "in", "indonesia", "id", 5),
        JAPAN("日本語", "ja", "english", "ja", 14),
        KOREAN("한국어", "ko", "korean", "ko", 16),
        MALAYSIA("Bahasa Melayu", "ms", "malaysia", "ms", 6),
        PORTUGUESE("Português", "pt", "portuguese", "pt", 7),
        RUSSIAN("русский язык", "ru", "russian", "ru", 15),
        THAILAND("ประเทศไทย", "th", "thailand", "th", 8),
        TURKISH("Türkçe", "tr", "turkish", "tr", 9),
        VIETNAM("Tiếng Việt", "vi", "vietnam", "vi", 10),
        CHINA("简体中文", "zh_CN", "chinese", "zh", 11),
        TAIWAN("繁體中文", "zh_TW", "traditional-chinese", "zh-TW", 12);

        private final String name;
        private final String language;
        private final String emojiUri;
        private final String webUri;
        private final int code;

        Language(String name, String language, String emojiUri, String webUri, int code) {
            this.name = name;
            this.language = language;
            this.emojiUri = emojiUri;
            this.webUri = webUri;
            this.code = code;
        }

        /**
         * Uses a case-sensitive exact match on the language field, returning the first hit. A null
         * or unknown code gives ENGLISH, since equals never matches null.
         */
        public static Language geByCurrentLanguage() {
            String language = LocaleUtils.getCurrentLanguage();
            for (Language value : Language.values()) {
                if (value.getLanguage().equals(language)) {
                    return value;
                }
            }
            return LanguageUtils.Language.ENGLISH;
        }

        /**
         * For example, 13 returns INDIA_HI, and 0 or any unlisted code returns ENGLISH.
         */
        public static Language getLanguageCode(int code) {
            for (Language language : Language.values()) {
                if (language.getCode() == code) {
                    return language;
                }
            }
            return ENGLISH;
        }

        public int getCode() {
            return code;
        }

        public String getEmojiUri() {
            return emojiUri;
        }

        public String getLanguage() {
            return language;
        }

        public String getName() {
            return name;
        }

        public String getWebUri() {
            return webUri;
        }
    }
}
