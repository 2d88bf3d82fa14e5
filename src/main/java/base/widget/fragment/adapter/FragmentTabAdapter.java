package base.widget.fragment.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The pages behind a row of tabs, in the tabs' order.
 */
public class FragmentTabAdapter extends SimpleFragmentPagerAdapter {

    public FragmentTabAdapter(FragmentManager fm, Fragment... fragments) {
        super(fm, fragments);
    }

    /** The page at that position; null outside the pages. */
    @Nullable
    public Fragment getFragment(int position) {
        return position >= 0 && position < getCount() ? getItem(position) : null;
    }
}
