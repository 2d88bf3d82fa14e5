/*
 * Makes one page for each privilege in the given list, building each page from its index alone.
 * getPrivilegeAt gives the privilege at an index, or null for an index outside the list.
 */
package com.lanvalix.md.noble.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanvalix.md.noble.fragment.NoblePrivilegeImagesFragment;
import com.lanvalix.md.noble.model.NoblePrivilege;

import java.util.List;

/**
 * One page a privilege, showing its images.
 */
public class NoblePrivilegePagerAdapter extends FragmentPagerAdapter {

    private final List<NoblePrivilege> privileges;

    public NoblePrivilegePagerAdapter(@NonNull FragmentManager fm, List<NoblePrivilege> privileges) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.privileges = privileges;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Only the index goes into the page; the privilege itself is not passed to it.
        return NoblePrivilegeImagesFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // The count follows the list held here, so it changes whenever that list changes.
        return privileges.size();
    }

    @Nullable
    public NoblePrivilege getPrivilegeAt(int index) {
        return index >= 0 && index < privileges.size() ? privileges.get(index) : null;
    }
}
