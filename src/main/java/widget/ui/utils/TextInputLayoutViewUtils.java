package widget.ui.utils;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Sets a TextInputLayout's error and hint; a null layout is left alone.
 */
public class TextInputLayoutViewUtils {

    /** Shows the error under the field. */
    public static void setTextInputError(TextInputLayout layout, CharSequence error) {
        if (layout != null) {
            layout.setErrorEnabled(true);
            layout.setError(error);
        }
    }

    /** Takes a shown error away. */
    public static void resetTextInputError(TextInputLayout layout) {
        if (layout != null && layout.getError() != null) {
            layout.setError(null);
            layout.setErrorEnabled(false);
        }
    }

    public static void setHint(TextInputLayout layout, CharSequence hint) {
        if (layout != null) {
            layout.setHint(hint);
        }
    }
}
