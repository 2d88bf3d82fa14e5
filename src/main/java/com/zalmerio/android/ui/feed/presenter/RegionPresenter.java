/*
 * Loads one page of regions from the context's data source and hands it to the attached view. The
 * request runs on an IO thread and its result arrives on the main thread. When appending, the
 * regions the view already shows are merged with the new page. attachView must come before
 * loadRegions, which calls showLoading on the view straight away. detachView drops the view and
 * cancels pending requests, so late results go nowhere.
 */
package com.zalmerio.android.ui.feed.presenter;

import android.content.Context;

import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.region.RegionModel;
import com.zalmerio.android.ui.feed.view.RegionListView;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Loads the regions a page at a time: mode 1 loads the list again from its start, mode 0 adds the next page. */
public class RegionPresenter {
    private final DataManager dataManager;
    /**
     * Holds every in-flight request so detachView can cancel them together; clear() leaves it open
     * for later loads.
     */
    private final CompositeSubscription requests = new CompositeSubscription();
    private RegionListView view;

    @Inject
    public RegionPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(RegionListView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        requests.clear();
    }

    public void loadRegions(int offset, int count, Context context, final int mode) {
        view.showLoading();
        requests.add(dataManager.getDataSource(context).getRegions(offset, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The view may have been detached while the request ran; its result is then
                    // dropped.
                    if (view == null) {
                        return;
                    }
                    ArrayList<RegionModel> regions = new ArrayList<>();
                    // For example, mode 0 with 20 regions shown and 20 returned gives 40; any
                    // other mode gives just the 20 returned. A null list on either side adds
                    // nothing.
                    if (mode == 0 && view.getRegions() != null) {
                        regions.addAll(view.getRegions());
                    }
                    if (response.getRegionModels() != null) {
                        regions.addAll(response.getRegionModels());
                    }
                    view.hideLoading();
                    view.showRegions(regions);
                    // The empty state comes after showRegions has been given the empty list, and
                    // only when nothing was returned and nothing was kept.
                    if (regions.isEmpty()) {
                        view.showEmpty();
                    }
                }, error -> {
                    if (view != null) {
                        view.hideLoading();
                        view.showNetworkError();
                    }
                }));
    }
}
