package app.statusbar;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import app.resources.ColorRes;
import base.sys.utils.TextUtils2;

/**
 * Lollipop-style colouring of the status bar.
 */
class LollipopStatusBarSetter implements StatusBarSetter {

    @TargetApi(21)
    @Override
    public void setStatusBarColor(Window window, int color) {
        //5.0+
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor has effect only with the translucent flag cleared and system bar
        // backgrounds drawn by the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Below API 23 pure white is replaced by the compat colour, because status bar icons
        // cannot be made dark there.
        if (Color.WHITE == color) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(color);
            } else {
                window.setStatusBarColor(TextUtils2.getColor(ColorRes.status_bar_compat));
            }
        } else {
            window.setStatusBarColor(color);
        }
    }
}
