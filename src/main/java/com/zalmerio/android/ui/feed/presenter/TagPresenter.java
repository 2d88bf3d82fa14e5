/*
 * Loads one page of tags of a given type from the context's data source on an IO thread and passes
 * the response, as it is, to the attached view on the main thread. A failure becomes a network
 * error on the view. attachView must come before loadTags, which calls showLoading on the view at
 * once. detachView drops the view and cancels pending loads.
 */
package com.zalmerio.android.ui.feed.presenter;

import android.content.Context;

import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.ui.feed.view.TagListView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Loads the tags of a kind (1: the lives' tags) a page at a time. */
public class TagPresenter {
    private final DataManager dataManager;
    private final CompositeSubscription requests = new CompositeSubscription();
    private TagListView view;

    @Inject
    public TagPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(TagListView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        // Cancelling here means no callbacks run after detach. The set stays usable for the next
        // attach.
        requests.clear();
    }

    public void loadTags(int type, int offset, int count, Context context) {
        view.showLoading();
        requests.add(dataManager.getDataSource(context).getTags(type, offset, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A load that finishes after detachView has nowhere to go and is ignored.
                    if (view != null) {
                        view.showTags(response);
                    }
                }, error -> {
                    if (view != null) {
                        view.showNetworkError();
                    }
                }));
    }
}
