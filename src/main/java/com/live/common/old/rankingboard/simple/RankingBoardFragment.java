/*
 * Keeps a tab bar, a view pager and a sliding indicator in step for a ranking board. Subclasses
 * set viewPager, tabBar and indicatorContainer before onViewBindingCreated runs, which uses them
 * directly. Subclasses also map between tab and page indexes. The starting page is stored under
 * "default_position" by setDefaultPosition and read back in onAttach. Page scrolls move the
 * indicator, page selection highlights the matching tab, and tab taps switch the pager.
 */
package com.live.common.old.rankingboard.simple;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.widget.fragment.BaseViewBindingFragment;
import base.widget.fragment.LayoutDirectionUtils;
import base.widget.fragment.pager.BaseFragmentPagerAdapter;

import com.live.common.old.rankingboard.simple.adapter.RankingPagerAdapter;

import libx.android.design.viewpager.LibxViewPager;

import widget.ui.tabbar.OnTabSelectedListener;
import widget.ui.tabbar.TabBarLinearLayout;

public abstract class RankingBoardFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB>
        implements OnTabSelectedListener, ViewPager.OnPageChangeListener {

    protected LibxViewPager viewPager;
    protected TabBarLinearLayout tabBar;
    protected View indicatorContainer;

    /**
     * 默认选中的位置
     */
    protected int defaultPosition;
    /**
     * Read once in onAttach; it decides the sign of the indicator scroll.
     */
    private boolean isRtl; // 是否为RTL布局

    public abstract int getTabCount();

    /**
     * 根据页面值，获取TabBar位置
     */
    protected abstract int getTabPosition(int pagePosition);

    /**
     * 根据TabBar位置，获取页面值
     */
    protected abstract int getPagePosition(int tabPosition);

    protected abstract RankingPagerAdapter createPagerAdapter();

    private void scrollIndicator(int position, float positionOffset) {
        // Assumes equal-width tabs. It needs at least one child, or the integer division throws
        // ArithmeticException.
        int tabWidth = tabBar.getWidth() / tabBar.getChildCount();
        int tabLeft = position * tabWidth;
        // Interpolates between this tab and the next. With 300px width, 3 tabs, position 1 and
        // offset 0.5: tabWidth 100, tabLeft 100, scrollLeft 100 + round(100 * 0.5) = 150.
        int scrollLeft = positionOffset > 0 ? tabLeft + Math.round((tabWidth * (position + 1) - tabLeft) * positionOffset) : tabLeft;
        // Centres a 14dp span inside the tab. At 3x density that is (100 - 42) / 2 = 29, so the
        // example above becomes 179.
        int offsetRemind = (tabWidth - ResourceUtils.dpToPx(14.0F)) / 2;
        scrollLeft = scrollLeft + offsetRemind;
        // A negative scrollTo x shifts content right, so LTR uses -179 to move the indicator
        // rightwards. RTL keeps the value positive to move it left from the mirrored start.
        scrollLeft = isRtl ? scrollLeft : -scrollLeft;
        indicatorContainer.scrollTo(scrollLeft, 0);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        isRtl = LayoutDirectionUtils.isRtl(context);

        Bundle args = getArguments();
        if (ObjectUtils.isNotNull(args)) {
            // A missing key reads as 0. Out-of-range values are clamped later in
            // onViewBindingCreated.
            defaultPosition = args.getInt("default_position");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollIndicator(position, positionOffset);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps the pager index back to its tab so swipes keep the tab bar highlight in sync.
        int tabPosition = getTabPosition(position);
        tabBar.setSelectedTab(tabPosition, true);
    }

    @Override
    public void onTabSelected(View view, int position, int lastSelectedPosition) {
        int pagePosition = getPagePosition(position);
        // A negative page means the tab has no page, so the pager is left alone.
        if (pagePosition < 0) {
            return;
        }

        // The second argument is false only when lastSelectedPosition is -1, meaning no tab was
        // selected before.
        viewPager.setCurrentPage(pagePosition, lastSelectedPosition != -1);
    }

    @Override
    public void onTabReselected(View view, int position) {

    }

    @Override
    protected void onViewBindingCreated(@NonNull VB binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        tabBar.setOnTabClickListener(this);
        viewPager.addOnPageChangeListener(this);
        BaseFragmentPagerAdapter pagerAdapter = createPagerAdapter();

        // For example, a default of 5 with 3 pages falls back to page 0.
        if (defaultPosition < 0 || defaultPosition >= pagerAdapter.getCount()) {
            defaultPosition = 0;
        }

        // Freezes the clamped value for the listener below.
        int initialPosition = defaultPosition;
        // Before layout, tabBar has zero width. Waiting for the first pre-draw places the
        // indicator once real sizes are known.
        tabBar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tabBar.getViewTreeObserver().removeOnPreDrawListener(this);
                scrollIndicator(initialPosition, 0.0F);
                // Returning false cancels this one draw pass. The listener is already removed, so
                // the next pass draws with the indicator in place.
                return false;
            }
        });

        int tabPosition = getTabPosition(defaultPosition);
        // The adapter is attached before the tab is selected, so a page switch caused by the
        // selection has pages to move to.
        viewPager.setAdapter(pagerAdapter);
        tabBar.setSelectedTab(tabPosition);
    }

    /**
     * Only onAttach reads this value, so it takes effect only if called before the fragment
     * attaches.
     */
    public void setDefaultPosition(int position) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }

        args.putInt("default_position", position);
    }
}
