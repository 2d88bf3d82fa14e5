package app.statusbar;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * After the status bar colour is set: the content keeps clear of the bar, and on a light bar
 * (lightBar) the bar's icons turn dark where Android allows it.
 */
final class WindowFitsHelper {

    private WindowFitsHelper() {
    }

    static void apply(Window window, boolean lightBar) {
        StatusBarUtils.setRootFitsSystemWindows(window, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            flags = lightBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }
}
