package app.statusbar;

import android.annotation.TargetApi;
import android.view.Window;
import android.view.WindowManager;

/**
 * From Marshmallow the status bar takes any colour, white included: its icons turn dark instead
 * (WindowFitsHelper).
 */
class MarshmallowStatusBarSetter implements StatusBarSetter {

    @TargetApi(23)
    @Override
    public void setStatusBarColor(Window window, int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
