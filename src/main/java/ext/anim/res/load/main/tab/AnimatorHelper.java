package ext.anim.res.load.main.tab;

import core.common.log.Logger;

/**
 * The main tabs' icon animations. The app ships none and downloads none, so nothing is loading
 * and nothing gets loaded: the tabs keep their still icons.
 */
public class AnimatorHelper {

    public static boolean isPending() {
        return false;
    }

    public static boolean isLoaded() {
        return false;
    }

    public static void log(String message) {
        Logger.d("AnimatorHelper", message);
    }
}
