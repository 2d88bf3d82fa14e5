package app.statusbar;

import android.view.Window;

/**
 * One implementation is chosen by API level in StatusBarUtils and used for every window.
 */
interface StatusBarSetter {
    void setStatusBarColor(Window window, int color);
}
