package core.common.config;

import base.sys.config.api.ConfigManager;

/**
 * What this build of the app is: the Kitty brand, without night mode or visit-invisible, talking
 * to the test environment when it was started in debug.
 */
public enum AppBrand {
    INSTANCE;

    public static boolean isKitty() {
        return true;
    }

    public static boolean isVisitInvisibleEnabled() {
        return false;
    }

    public boolean isNightMode() {
        return false;
    }

    public static final class RuntimeConfig {

        private RuntimeConfig() {
        }

        /** Started against the test environment (ConfigManager's debug flag). */
        public static boolean isTestEnv() {
            return ConfigManager.isDebug();
        }

        public static boolean isTranslateDisabled() {
            return false;
        }
    }
}
