package core.res.compat;

import android.content.Context;

import androidx.annotation.LayoutRes;

/**
 * The resource to use for a screen: the app has one variant of each layout, the one named.
 */
public class ResCompat {

    @LayoutRes
    public static int getLayout(Context context, @LayoutRes int layoutId) {
        return layoutId;
    }
}
