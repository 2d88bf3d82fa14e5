package base.sys.utils;

/**
 * Undoes what the debug pages changed for a test: the text test page switches the resources'
 * language for each translation, and this puts the user's language back.
 */
public final class TestStateCleaner {

    private TestStateCleaner() {
    }

    public static void clean() {
        LanguageUtils.resetConfiguration();
    }
}
