/*
 * Serves one pager page per GuardianPrivilege, in list order, and getCount is the list's size.
 * Each page is a new GuardianPrivilegeFragment that gets its level's items as a parcelable list
 * under "privilegeList". The list is kept as passed, not copied, so later changes to it show in
 * getCount.
 */
package com.live.guardian.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.widget.fragment.pager.BaseFragmentPagerAdapter;

import com.live.guardian.GuardianPrivilegeFragment;
import com.live.guardian.model.GuardLevelPrivilegeItem;
import com.live.guardian.model.GuardianPrivilege;

import java.util.ArrayList;
import java.util.List;

/** The guard levels' privileges, a page each (GuardianPrivilegeFragment, its list as "privilegeList"). */
public class GuardianPagerAdapter extends BaseFragmentPagerAdapter {

    private final List<GuardianPrivilege> privileges;

    public GuardianPagerAdapter(FragmentManager fm, List<GuardianPrivilege> privileges) {
        super(fm);
        this.privileges = privileges;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position runs from 0 to getCount() - 1, so the get stays in range.
        List<GuardLevelPrivilegeItem> items = privileges.get(position).items;
        Bundle args = new Bundle();
        // A null items list becomes an empty ArrayList, so the fragment always finds the argument.
        // A non-null list is copied into an ArrayList because putParcelableArrayList takes only
        // that type.
        args.putParcelableArrayList("privilegeList", items == null ? new ArrayList<GuardLevelPrivilegeItem>() : new ArrayList<>(items));
        GuardianPrivilegeFragment fragment = new GuardianPrivilegeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return privileges.size();
    }
}
