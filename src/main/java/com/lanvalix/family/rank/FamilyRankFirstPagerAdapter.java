/*
 * Gives the ranking's first-level pager one page per score kind, each a first-level fragment for
 * this family. The behavior passed to the base class resumes only the page on screen.
 */
package com.lanvalix.family.rank;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanvalix.family.model.FamilyRankFirstLevelType;

/**
 * The ranking's first-level pages, one a ranked score, in FamilyRankTabMapper's tab order.
 */
public class FamilyRankFirstPagerAdapter extends FragmentPagerAdapter {

    /**
     * Position i opens TYPES[i]; FamilyRankTabMapper's TAB_IDS list the tabs in this same order.
     */
    private static final FamilyRankFirstLevelType[] TYPES = {
            FamilyRankFirstLevelType.CONTRIBUTE,
            FamilyRankFirstLevelType.CONSUME,
            FamilyRankFirstLevelType.RECEIVE,
            FamilyRankFirstLevelType.PAYMENT,
    };

    private final int familyId;

    public FamilyRankFirstPagerAdapter(FragmentManager fm, int familyId) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.familyId = familyId;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return FamilyRankFragmentFirst.newInstance(TYPES[position], familyId);
    }

    @Override
    public int getCount() {
        return TYPES.length;
    }
}
