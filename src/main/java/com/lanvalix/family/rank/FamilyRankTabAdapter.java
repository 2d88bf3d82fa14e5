/*
 * Gives a first-level ranking's inner pager one page per time span, each a second-level fragment
 * for this family and ranked kind. TAGS and TITLES run side by side, so page i gets TAGS[i]'s span
 * and TITLES[i]'s title. Each tab gets a view id made once in the constructor, and the two lookups
 * turn a tab id, or a time's value, back into a page index.
 */
package com.lanvalix.family.rank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanvalix.family.model.FamilyRankFirstLevelType;
import com.lanvalix.family.model.FamilyRankTagType;

import base.common.utils.ResourceUtils;
import lib.basement.R;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

/**
 * A first-level ranking's pages by time: the day, the week, the month and all time. The tab
 * layout makes a tab a page, titled by it.
 */
public class FamilyRankTabAdapter extends FragmentPagerAdapter implements LibxTabLayout.TabViewProvider {

    private static final FamilyRankTagType[] TAGS = {
            FamilyRankTagType.DAILY,
            FamilyRankTagType.WEEKLY,
            FamilyRankTagType.MONTHLY,
            FamilyRankTagType.TOTAL,
    };
    /**
     * Must keep the same length and order as TAGS, because getPageTitle indexes it by the same
     * position.
     */
    private static final int[] TITLES = {
            R.string.string_family_rank_daily,
            R.string.string_family_rank_weekly,
            R.string.string_family_rank_monthly,
            R.string.string_family_rank_total,
    };

    private final int familyId;
    private final FamilyRankFirstLevelType firstLevelType;
    /**
     * The ids are generated once per adapter, so they differ between adapters and stay the same
     * for as long as this one lives.
     */
    private final int[] tabIds = new int[TAGS.length];

    public FamilyRankTabAdapter(FragmentManager fm, int familyId, FamilyRankFirstLevelType firstLevelType) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.familyId = familyId;
        this.firstLevelType = firstLevelType;
        for (int i = 0; i < tabIds.length; i++) {
            tabIds[i] = View.generateViewId();
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return FamilyRankFragmentSecond.newInstance(TAGS[position], familyId, firstLevelType);
    }

    @Override
    public int getCount() {
        return TAGS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ResourceUtils.getString(TITLES[position]);
    }

    @Override
    public void onTabCreated(@NonNull View tabView, int position) {
    }

    @Override
    public int getTabId(int position) {
        // A position outside the pages gets View.NO_ID instead of an exception.
        return position >= 0 && position < tabIds.length ? tabIds[position] : View.NO_ID;
    }

    /** The page of the tab of that id, -1 for none. */
    public int getPageIndex(int tabId) {
        // A linear search over the tab ids; an id from another adapter gives -1.
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == tabId) {
                return i;
            }
        }
        return -1;
    }

    /** The page of the time whose FamilyRankTagType value is key, -1 for none. */
    public int findPageIndex(int key) {
        // Example: a key equal to WEEKLY's value returns 1.
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].value() == key) {
                return i;
            }
        }
        return -1;
    }
}
