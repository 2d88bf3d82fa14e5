package com.zalmerio.android.base.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * The soft keyboard as the old screens measure it.
 */
public class KeyboardUtils {

    /** The height the soft keyboard takes from the bottom of the activity's window, 0 when hidden. */
    public static int getKeyboardHeight(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        return Math.max(0, root.getHeight() - visible.bottom);
    }
}
