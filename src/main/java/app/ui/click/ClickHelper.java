package app.ui.click;

import android.view.View;

/**
 * Hands a click on to its listener with the view's id.
 */
public class ClickHelper {

    public static void dispatchClick(ClickListener listener, View view) {
        if (listener == null || view == null) {
            return;
        }
        listener.onClick(view, view.getId());
    }
}
