/*
 * Mutable holder of an icon, a selected icon and a layout resource id. The no-argument constructor
 * leaves each field at the int default.
 */
package feed.action;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

public class ActionResources {
    @DrawableRes
    public int iconRes;
    @DrawableRes
    public int selectedIconRes;
    @LayoutRes
    public int layoutRes;

    public ActionResources() {}

    public ActionResources(int iconRes, int selectedIconRes, int layoutRes) {
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.layoutRes = layoutRes;
    }
}
