package com.zalmerio.android.ui.feed.listener;

import com.zalmerio.android.data.model.region.RegionModel;

/** Taps on a live list's header: a region, or its "more". */
public interface HeaderItemClickListener {
    void onRegionMoreClick();

    void onRegionItemClick(int position, RegionModel region);
}
