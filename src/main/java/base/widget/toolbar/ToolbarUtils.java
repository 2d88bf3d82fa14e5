package base.widget.toolbar;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import base.widget.activity.BaseActivity;

/**
 * The calls the screens make on their title bar; each takes a toolbar that may be null.
 */
public final class ToolbarUtils {

    private ToolbarUtils() {
    }

    /**
     * The toolbar's back button goes to the screen's onNavigationBackClick.
     */
    public static void setupToolbar(final BaseActivity activity, Toolbar toolbar) {
        if (activity == null || toolbar == null) {
            return;
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onNavigationBackClick();
            }
        });
    }

    public static void setTitle(Toolbar toolbar, CharSequence title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    /**
     * The title of a paged screen, such as "2/5".
     */
    public static void setPageTitle(Toolbar toolbar, CharSequence title) {
        setTitle(toolbar, title);
    }

    public static void setToolbarColor(Toolbar toolbar, int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    /**
     * Shows or hides the toolbar's action menu, leaving the title and back button.
     */
    public static void setActionMenuVisible(LiveFixedToolbar toolbar, boolean visible) {
        if (toolbar != null) {
            toolbar.setActionMenuViewVisible(visible);
        }
    }

    /**
     * 0 over an opaque bar (dark icons), 1 over a picture (white icons).
     */
    public static void setFixedToolbarState(LiveFixedToolbar toolbar, int state) {
        if (toolbar != null) {
            toolbar.setThemeMode(state);
        }
    }

    /**
     * Moves the toolbar's content below a status bar that the page draws under.
     */
    public static void applyStatusBarPadding(View toolbar, int statusBarHeight) {
        if (toolbar == null) {
            return;
        }
        // A fixed height grows by the padding, so that the content keeps its room; applying it
        // again changes nothing.
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight - toolbar.getPaddingTop();
            toolbar.setLayoutParams(params);
        }
        toolbar.setPadding(toolbar.getPaddingLeft(), statusBarHeight, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }
}
