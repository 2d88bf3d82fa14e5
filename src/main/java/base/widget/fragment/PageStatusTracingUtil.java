package base.widget.fragment;

import android.text.TextUtils;

/**
 * The names pages are traced under.
 */
public class PageStatusTracingUtil {

    /**
     * The page's class name, with "_" and the suffix when there is one (a list's code, say).
     */
    public static String buildTracingName(Object page, String suffix) {
        String name = page.getClass().getSimpleName();
        return TextUtils.isEmpty(suffix) ? name : name + "_" + suffix;
    }
}
