package com.zalmerio.android.ui.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalmerio.android.R;
import com.zalmerio.android.ui.feed.FeedList;

/**
 * The main screen's pages, one live list per tab: following, hot, new.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    public static final int[] titles = {R.string.main_tab_following, R.string.main_tab_hot, R.string.main_tab_new};

    private final FeedList[] pages = new FeedList[titles.length];
    private FeedList.FeedItemListener listener;
    private int theme;

    public MainPagerAdapter(FragmentManager fm, Context context, TabLayout tabLayout) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        for (int i = 0; i < pages.length; i++) {
            pages[i] = FeedList.newInstance(i);
        }
    }

    public void setListener(FeedList.FeedItemListener listener) {
        this.listener = listener;
        for (FeedList page : pages) {
            page.setListener(listener);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // the pager may hand back the fragment it kept; the listener and the list are that one's
        FeedList page = (FeedList) super.instantiateItem(container, position);
        page.setListener(listener);
        pages[position] = page;
        return page;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        for (FeedList page : pages) {
            page.setPrimary(page == object);
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /** The list of the page at this position, null before it is shown. */
    public RecyclerView getPageView(int position) {
        return pages[position].getRecyclerView();
    }

    /** The broadcast theme the user chose (0 the classic one, 1 the new one). */
    public void setTheme(int theme) {
        this.theme = theme;
    }

    public void onTabSelected(int position) {
    }

    /** Tapping the tab on show again takes its list back to the top. */
    public void onTabReselected(int position) {
        pages[position].scrollToTop();
    }
}
