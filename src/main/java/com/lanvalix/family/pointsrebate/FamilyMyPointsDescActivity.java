/*
 * Shows the user's family point totals. On view creation it reads familyId from the intent,
 * defaulting to 0, and requests the summary tagged with this page. The result handler ignores
 * other pages' results and failures, then fills the labels from the returned items.
 */
package com.lanvalix.family.pointsrebate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.FamilyMyPointsDescHandler;
import base.okhttp.api.secure.biz.service.ApiFamilyService;
import base.widget.activity.BaseMixToolbarVBActivity;

import event.bus.annotation.EventSubscribe;

import java.util.List;

import lib.basement.databinding.ActivityFamilyMyPointsBinding;

import widget.nice.common.toolbar.TitleBarConfig;
import widget.ui.view.utils.TextViewUtils;

public class FamilyMyPointsDescActivity extends BaseMixToolbarVBActivity<ActivityFamilyMyPointsBinding> {

    @Override
    protected void onViewBindingCreated(@NonNull ActivityFamilyMyPointsBinding viewBinding, @Nullable Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        int familyId = getIntent().getIntExtra("familyId", 0);
        ApiFamilyService.requestMyPointsDesc(getPageTag(), familyId);
    }

    @EventSubscribe
    public void onFamilyDescDataResult(FamilyMyPointsDescHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        // A failed result is dropped silently; the labels keep their layout text.
        if (result.getFlag()) {
            renderPoints(result.getData());
        }
    }

    private void renderPoints(List<FamilyMyPointsDescHandler.PointItem> data) {
        // Returns early on an empty list or before the binding exists, leaving the labels as laid
        // out.
        if (ObjectUtils.isEmptyCollection(data) || getViewBinding() == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            FamilyMyPointsDescHandler.PointItem pointItem = data.get(i);
            // Type 1 fills the all-time total label and type 2 the monthly one. Other types are
            // skipped, and if a type repeats, the last item wins.
            if (pointItem.getType() == 1) {
                TextViewUtils.setText(getViewBinding().tvPointsAll, String.valueOf(pointItem.getScore()));
            } else if (pointItem.getType() == 2) {
                TextViewUtils.setText(getViewBinding().tvPointsMonth, String.valueOf(pointItem.getScore()));
            }
        }
    }

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = new TitleBarConfig.Builder();
        // Uses the default title bar with no custom options.
        builder.applyDefaults();
        return builder.build();
    }
}
