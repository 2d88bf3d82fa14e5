package libx.android.design.viewpager;

import androidx.viewpager.widget.ViewPager;

/** Page moves of a ViewPager that may not be there. */
public class ViewPagerUtils {

    public static void setCurrentItem(ViewPager viewPager, int item) {
        setCurrentItem(viewPager, item, true);
    }

    public static void setCurrentItem(ViewPager viewPager, int item, boolean smoothScroll) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item, smoothScroll);
        }
    }

    /** The page shown, or -1 without a pager. */
    public static int getCurrentItem(ViewPager viewPager) {
        return viewPager == null ? -1 : viewPager.getCurrentItem();
    }
}
