/*
 * Measures the soft keyboard from the gap below the window's visible frame, and shows or hides it
 * through the input method service.
 */
package com.zalmerio.android.base.util;

import android.app.Activity;
import android.graphics.Rect;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The soft keyboard as the old screens measure it.
 */
public class KeyboardUtils {

    /** The height the soft keyboard takes from the bottom of the activity's window, 0 when hidden. */
    public static int getKeyboardHeight(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Anything that covers the bottom of the window counts here: with a 2000 px root and a
        // visible frame ending at 1200, this is 800.
        int height = root.getHeight() - visible.bottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsets insets = root.getRootWindowInsets();
            if (insets != null) {
                // From Android M the stable bottom inset, such as the navigation bar, is taken
                // off. With 100 there, the 800 becomes 700, and a hidden keyboard (frame ending at
                // 1900) gives 0.
                height -= insets.getStableInsetBottom();
            }
        }
        return Math.max(0, height);
    }

    /** The keyboard takes part of the window now. */
    public static boolean isSoftInputShown(Activity activity) {
        return getKeyboardHeight(activity) > 0;
    }

    public static void showSoftInput(EditText editText, Context context) {
        // Focus comes first, so the input method has a focused field to show the keyboard for.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags of 0 hide the keyboard whether it was shown implicitly or on request.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(EditText editText, Context context) {
        hideSoftInput(editText, context);
    }
}
