/*
 * Lists the countries or regions passed in the launching intent's country extra and opens a
 * country's room list when its row is clicked. Each row's view tag carries its
 * CountryListCfgElement, which the click listener reads back.
 */
package com.live.common.old.main.region;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ObjectUtils;
import base.syncbox.model.live.room.CountryListCfgElement;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.live.common.old.main.region.adapter.CountryListAdapter;
import com.lanvalix.router.MedalRouter;

import core.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

import lib.basement.databinding.ActivityRegionSelectedListBinding;

/**
 * 展示可选择的国家/地区列表
 */
public class RegionSelectedListActivity extends BaseMixToolbarVBActivity<ActivityRegionSelectedListBinding> {

    @Override
    protected void onViewBindingCreated(@NonNull ActivityRegionSelectedListBinding binding,
                                @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = binding.idRecyclerView;
        // A single-column vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        // The list comes ready-made from the caller; nothing here fetches, sorts or filters it.
        ArrayList<CountryListCfgElement> list = intent.getParcelableArrayListExtra("country");
        BaseRecyclerAdapter adapter = new CountryListAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                // Rows whose tag is missing or of another type are ignored.
                if (ObjectUtils.isAllNotNull(tag) && tag instanceof CountryListCfgElement) {
                    CountryListCfgElement item = (CountryListCfgElement) tag;
                    // The item's countryName and country are passed straight to
                    // MedalRouter.showCountryRooms.
                    MedalRouter.showCountryRooms(RegionSelectedListActivity.this, item.countryName, item.country);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // The list is handed over once, after the adapter is attached; this screen never reloads
        // it.
        adapter.updateDatas(list, false);
    }
}
