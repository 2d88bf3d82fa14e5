/*
 * Requests go through the data manager's source on the io scheduler and answer on the main thread
 * to the attached RegionLiveView. Each load adds its subscription to one composite, which
 * detachView clears together with the view.
 */
package com.zalmerio.android.ui.feed.presenter;

import android.content.Context;

import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.ui.feed.view.RegionLiveView;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the lives of a list (its type, such as "region", and its key) a page at a time: mode 1
 * loads the list again from its start, mode 0 adds the next page; a short page is the last.
 */
public class RegionLivePresenter {
    private final DataManager dataManager;
    private final CompositeSubscription requests = new CompositeSubscription();
    /**
     * Null until attachView and again after detachView; responses only reach it while it is set.
     */
    private RegionLiveView view;

    @Inject
    public RegionLivePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(RegionLiveView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        requests.clear();
    }

    public void loadLives(String type, String key, int offset, final int count, Context context, final int mode) {
        requests.add(dataManager.getDataSource(context).getLives(type, key, offset, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A response that arrives with no view attached is dropped.
                    if (view == null) {
                        return;
                    }
                    // A null list counts as empty, so it also ends paging.
                    ArrayList<LiveModel> lives = response.getLiveModels() != null ? response.getLiveModels() : new ArrayList<>();
                    // Any mode other than 1 appends.
                    if (mode == 1) {
                        view.showData(lives);
                    } else {
                        view.appendData(lives);
                    }
                    // For example, with count 21, getting 15 lives back means this was the last
                    // page, while exactly 21 leaves paging open.
                    if (lives.size() < count) {
                        view.notifyDataRefresh();
                    }
                    // Runs after showing or appending, whether or not the end was reached.
                    view.onLoadFinished();
                }, error -> {
                    if (view != null) {
                        // On failure nothing is shown or appended; the load ends and the view
                        // shows its data state.
                        view.onLoadFinished();
                        view.showDataState();
                    }
                }));
    }
}
