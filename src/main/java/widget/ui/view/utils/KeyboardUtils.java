package widget.ui.view.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard.
 */
public final class KeyboardUtils {

    static final long OPEN_DELAY_MILLIS = 300L;

    private KeyboardUtils() {
    }

    private static InputMethodManager manager(Context context) {
        return context == null ? null
                : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Closes the keyboard of the activity's focused view. */
    public static void closeSoftKeyboard(Activity activity) {
        if (activity != null) {
            closeSoftKeyboard(activity, activity.getCurrentFocus());
        }
    }

    public static void closeSoftKeyboard(Context context, View view) {
        InputMethodManager manager = manager(context);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Focuses the view and opens the keyboard for it. */
    public static void openSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager manager = manager(view.getContext());
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Opens the keyboard once the screen has laid the view out. */
    public static void openSoftKeyboardDelay(final View view) {
        if (view == null) {
            return;
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                openSoftKeyboard(view);
            }
        }, OPEN_DELAY_MILLIS);
    }
}
