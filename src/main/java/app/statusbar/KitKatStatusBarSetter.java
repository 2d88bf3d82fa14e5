/*
 * Colours the status bar on KitKat by making the bar translucent, so the window draws under it,
 * and laying a view of the colour, one bar high, at the top of the decor view.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * KitKat has no status bar colour: the bar is made translucent and a view of the colour is laid
 * under it.
 */
class KitKatStatusBarSetter implements StatusBarSetter {

    private static final String TAG_STATUS_BAR_VIEW = "statusBarColorView";

    @TargetApi(19)
    @Override
    public void setStatusBarColor(Window window, int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        // The tag finds the view an earlier call added, so repeated calls recolour one view
        // instead of stacking new ones.
        View statusBarView = decorView.findViewWithTag(TAG_STATUS_BAR_VIEW);
        if (statusBarView == null) {
            statusBarView = new View(window.getContext());
            statusBarView.setTag(TAG_STATUS_BAR_VIEW);
            decorView.addView(statusBarView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(window.getContext().getResources())));
        }
        statusBarView.setBackgroundColor(color);
    }

    private static int getStatusBarHeight(Resources resources) {
        // The bar's height is looked up by name in the platform's resources; when it is missing
        // the height is 0 and the coloured view takes no space.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
