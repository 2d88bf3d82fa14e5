package com.zalmerio.android.ui.feed.view;

import android.content.Context;

import com.zalmerio.android.data.model.region.RegionModel;

import java.util.ArrayList;

/** The list of all regions, page by page, with its loading, empty and network states. */
public interface RegionListView {
    void showRegions(ArrayList<RegionModel> regionModels);

    ArrayList<RegionModel> getRegions();

    void clearRegions();

    void showLoading();

    void showEmpty();

    void showNetworkError();

    void hideLoading();

    Context getViewContext();

    void showMessage(String message);
}
