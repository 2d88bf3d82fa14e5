package base.widget.fragment;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Locale;

/**
 * Right-to-left layout checks and mirroring, and the lookups a fragment makes of the fragments
 * and activity around it.
 */
public final class LayoutDirectionUtils {

    private LayoutDirectionUtils() {
    }

    // direction
    public static boolean isRtl(Context context) {
        if (context == null) {
            return isRtl();
        }
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * From the default locale.
     */
    public static boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Flips the view left to right in a right-to-left layout, for arrows and other art that points
     * a way.
     */
    public static void mirrorIfRtl(Context context, View view) {
        if (view != null) {
            view.setScaleX(isRtl(context) ? -1f : 1f);
        }
    }

    public static void mirrorForRtl(Context context, View view) {
        mirrorIfRtl(context, view);
    }

    public static void adaptRtl(Context context, View view) {
        mirrorIfRtl(context, view);
    }

    public static void applyLayoutDirection(Context context, View view) {
        mirrorIfRtl(context, view);
    }

    /**
     * Lets an overflow menu show its items' icons beside their titles.
     */
    @SuppressWarnings("RestrictedApi")
    public static void adjustMenu(Menu menu) {
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static <T extends ViewGroup.LayoutParams> T castLayoutParams(ViewGroup.LayoutParams params, Class<T> type) {
        return type.isInstance(params) ? type.cast(params) : null;
    }

    // lookups
    /**
     * The nearest enclosing fragment of that class.
     */
    public static <T> T findParent(Fragment fragment, Class<T> type) {
        Fragment parent = fragment == null ? null : fragment.getParentFragment();
        while (parent != null) {
            if (type.isInstance(parent)) {
                return type.cast(parent);
            }
            parent = parent.getParentFragment();
        }
        return null;
    }

    public static <T> T findParentHost(Fragment fragment, Class<T> type) {
        return findParent(fragment, type);
    }

    /**
     * The nearest enclosing fragment of that type, else the activity if it is one.
     */
    public static <T> T findHost(Fragment fragment, Class<T> type) {
        T host = findParent(fragment, type);
        return host != null ? host : findCallbackFromHost(fragment, type);
    }

    public static <T> T findCallback(Fragment fragment, Class<T> type) {
        return findHost(fragment, type);
    }

    /**
     * The fragment's activity, if it is of that type.
     */
    public static <T> T findCallbackFromHost(Fragment fragment, Class<T> type) {
        Object activity = fragment == null ? null : fragment.getActivity();
        return type.isInstance(activity) ? type.cast(activity) : null;
    }

    /**
     * The context, or a context that it wraps, of that type.
     */
    public static <T> T getCallback(Context context, Class<T> type) {
        while (context != null) {
            if (type.isInstance(context)) {
                return type.cast(context);
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    /**
     * The view model that the fragment shares with the pages beside it: its parent fragment's,
     * or its activity's.
     */
    public static <VM extends ViewModel> VM getViewModel(Fragment fragment, Class<VM> type) {
        Fragment parent = fragment.getParentFragment();
        ViewModelStoreOwner owner = parent != null ? parent : fragment.requireActivity();
        return new ViewModelProvider(owner).get(type);
    }

    /**
     * The page data that the fragment's enclosing fragment or activity serves as that type.
     */
    public static <T> T obtainViewModel(Fragment fragment, Class<T> type) {
        return findHost(fragment, type);
    }
}
