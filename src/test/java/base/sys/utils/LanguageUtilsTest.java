/*
 * Checks the locale the app applies at start for several device locales. Each case sets the JVM
 * default, calls resetConfiguration and reads the first locale of the app's resource
 * configuration. Taiwan and mainland China map to traditional and simplified Chinese, and
 * Brazilian Portuguese keeps only its language. The default is captured when the test object is
 * built and restored after each test.
 */
package base.sys.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import base.sys.app.AppInfoUtils;

/** The app's language at start: the device's language, Chinese by region, others without one. */
@RunWith(RobolectricTestRunner.class)
public class LanguageUtilsTest {
    private final Locale deviceLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(deviceLocale);
    }

    /**
     * The default is set before the reset so the reset sees the new device locale; the result is
     * the app configuration's first locale, not the default.
     */
    private Locale appLocaleFor(Locale device) {
        Context app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        Locale.setDefault(device);
        LanguageUtils.resetConfiguration();
        return app.getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void chineseKeepsItsScriptByRegionOthersLoseTheirRegionUnknownIsEnglish() {
        assertEquals(Locale.TRADITIONAL_CHINESE, appLocaleFor(Locale.TAIWAN));
        assertEquals(Locale.SIMPLIFIED_CHINESE, appLocaleFor(Locale.CHINA));
        assertEquals(new Locale("pt"), appLocaleFor(new Locale("pt", "BR")));
        // A language the app lacks falls back to English.
        assertEquals(new Locale("en"), appLocaleFor(new Locale("sw", "KE")));
    }
}
