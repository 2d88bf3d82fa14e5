/*
 * Both setters read the view's MarginLayoutParams and return early when the view is null, has no
 * margin params, or already has that margin; otherwise they change the params object in place.
 */
package widget.ui.view.utils;

import android.view.View;
import android.view.ViewGroup;

/** Sets one margin of a view that sits in a layout with margins; relayout: lay it out again now. */
public class ViewMarginUtils {

    public static void setRightMargin(View view, int margin, boolean relayout) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        if (params == null || params.rightMargin == margin) return;
        params.rightMargin = margin;
        // The end margin is set as well because relative margins, once set, take the place of the
        // right margin in a left-to-right layout.
        params.setMarginEnd(margin);
        apply(view, params, relayout);
    }

    public static void setBottomMargin(View view, int margin, boolean relayout) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        if (params == null || params.bottomMargin == margin) return;
        params.bottomMargin = margin;
        apply(view, params, relayout);
    }

    private static ViewGroup.MarginLayoutParams marginParams(View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return null;
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    private static void apply(View view, ViewGroup.MarginLayoutParams params, boolean relayout) {
        // Without relayout the new margin sits in the params object and takes effect only at the
        // view's next layout pass; setLayoutParams requests that layout now.
        if (relayout) view.setLayoutParams(params);
    }
}
