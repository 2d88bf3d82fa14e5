/*
 * Hosts the family points distribution and rebate screen: it reads the family id and owner uid
 * from the intent, adds a help action to the toolbar, and places a
 * FamilyCreditAssignFragmentMaster built from them into fl_container.
 */
package com.lanvalix.family.pointsrebate;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resource.IdRes2;

import base.syncbox.model.family.FamilyRole;
import base.widget.activity.BaseMixToolbarVBActivity;

import lib.basement.databinding.ActivityFamilyCreditAssignBinding;

import widget.nice.common.toolbar.TitleBarConfig;

/**
 * 家族积分分发与返利页面
 */
public class FamilyCreditAssignActivity extends BaseMixToolbarVBActivity<ActivityFamilyCreditAssignBinding> {

    private int familyId;

    private long owner;


    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = new TitleBarConfig.Builder();
        builder.showHelpAction();
        return builder.build();
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityFamilyCreditAssignBinding binding, @Nullable Bundle savedInstanceState) {

        initData(getIntent());
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate; the fields are still read first.
        if (savedInstanceState != null) {
            return;
        }
        getSupportFragmentManager().
                beginTransaction()
                .add(IdRes2.fl_container,
                        FamilyCreditAssignFragmentMaster.newInstance(familyId, owner))
                .commit();
    }

    private void initData(Intent intent) {

        familyId = intent.getIntExtra("familyId", 0);
        owner = intent.getLongExtra("owner", 0L);
        // The role is parsed from its extra but the result is discarded; absent extras leave
        // familyId and owner at 0.
        FamilyRole.valueOf(intent.getIntExtra("familyRole", 0));
    }
}
