package com.zalmerio.android.ui.feed.listener;

import com.zalmerio.android.data.model.feed.TagModel;
import com.zalmerio.android.data.model.region.RegionModel;

/** Taps on a live list's headers: a region or a tag, or their "more". */
public interface HeaderItemClickListener {
    void onRegionMoreClick();

    void onRegionItemClick(int position, RegionModel region);

    void onTagMoreClick();

    void onTagItemClick(int position, TagModel tag);
}
