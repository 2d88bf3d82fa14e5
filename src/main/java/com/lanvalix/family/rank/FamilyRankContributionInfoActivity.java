/*
 * Contribution-info screen built on the toolbar base activity with view binding.
 */
package com.lanvalix.family.rank;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.widget.activity.BaseMixToolbarVBActivity;

import lib.basement.databinding.ActivityFamilyRankContributionInfoBinding;

public class FamilyRankContributionInfoActivity extends BaseMixToolbarVBActivity<ActivityFamilyRankContributionInfoBinding> {

    /**
     * Left empty: no view in the binding is set up by code.
     */
    @Override
    protected void onViewBindingCreated(@NonNull ActivityFamilyRankContributionInfoBinding viewBinding, @Nullable Bundle savedInstanceState) {

    }
}
