/*
 * Gives a tab row the pager's pages, each tab's title taken from its page and a view id for each
 * tab. The ids are made once, in the constructor, so each position keeps its id while the adapter
 * lives.
 */
package base.widget.fragment.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.widget.fragment.TitledPage;
import base.widget.fragment.adapter.SimpleFragmentPagerAdapter;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

/**
 * The medal pages of a pager; each page's tab shows its title (TitledPage).
 */
public class MedalPagerAdapter extends SimpleFragmentPagerAdapter implements LibxTabLayout.TabViewProvider {
    private final int[] tabIds;

    public MedalPagerAdapter(FragmentManager fm, Fragment... fragments) {
        super(fm, fragments);
        // One id per page, by position; getTabId throws for a position outside the pages.
        tabIds = new int[fragments.length];
        for (int i = 0; i < tabIds.length; i++) {
            tabIds[i] = View.generateViewId();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Fragment page = getItem(position);
        // A page that isn't a TitledPage gets a null title.
        return page instanceof TitledPage ? ((TitledPage) page).getTitle() : null;
    }

    @Override
    public void onTabCreated(@NonNull View tabView, int position) {
    }

    @Override
    public int getTabId(int position) {
        return tabIds[position];
    }
}
