/*
 * Shows the live rooms of one country or region. It reads the name and code from the launching
 * intent, uses the name as the toolbar title and hosts a RegionLiveListFragment for the code under
 * the tag RegionLiveList. Without a code the activity closes. On recreation the restored fragment
 * is reattached rather than a second one added.
 */
package com.live.common.old.main.region;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.common.utils.ObjectUtils;
import base.widget.activity.BaseMixToolbarActivity;
import base.widget.toolbar.ToolbarUtils;

import com.live.common.old.main.ui.BaseLiveListFragment;

import app.res.IdRes2;
import app.res.LayoutRes2;

public class RegionLiveListActivity extends BaseMixToolbarActivity {

    private String country;
    private String countryCode;

    private void readIntentExtras(Intent intent) {
        country = intent.getStringExtra("country");
        countryCode = intent.getStringExtra("countryCode");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_region_live_list);
        readIntentExtras(getIntent());
        // The title is set before the code check, so it is applied even on the path that finishes
        // right away.
        ToolbarUtils.setTitle(fixedToolbar, country);
        if (ObjectUtils.isEmptyString(countryCode)) {
            // 区域信息错误，或未指定区域
            finish();
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        BaseLiveListFragment fragment = null;
        boolean isCreated = false;
        if (ObjectUtils.isAllNotNull(savedInstanceState)) {
            fragment = (RegionLiveListFragment) fm.findFragmentByTag("RegionLiveList");
        }
        if (!(isCreated = (fragment != null))) {
            fragment =  RegionLiveListFragment.newInstance(countryCode);
            // newInstance has already set an arguments bundle, so false writes lazy_oad true. The
            // list then waits for onLazyLoad to refresh instead of refreshing in onViewCreated.
            fragment.disableLazyOad(false);
        }

        FragmentTransaction ft = fm.beginTransaction();
        if (isCreated) {
            ft.attach(fragment);
        } else {
            ft.add(IdRes2.id_fragment_container, fragment, "RegionLiveList");
        }
        ft.commitNowAllowingStateLoss();
    }
}
