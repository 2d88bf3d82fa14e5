package lib.biz.share.widget.utils;

import android.view.View;

/** The share buttons of a page. */
public class ShareButtonUtils {

    /** Hides the buttons (a null one is skipped). */
    public static void setGone(View... buttons) {
        for (View button : buttons) {
            if (button != null) {
                button.setVisibility(View.GONE);
            }
        }
    }
}
