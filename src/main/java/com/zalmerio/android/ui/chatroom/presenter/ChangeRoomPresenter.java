/*
 * Fetches a page of lives for a source and source id on an io thread, then hands the page to the
 * attached view on the main thread, or the error's message if the request fails.
 */
package com.zalmerio.android.ui.chatroom.presenter;

import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.ui.chatroom.view.ChatRoomView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the lives a viewer can swipe to, from the list he came from (source, its type and id):
 * the list's type and key of live/list.
 */
public class ChangeRoomPresenter {
    private final DataManager dataManager;
    private ChatRoomView view;

    @Inject
    public ChangeRoomPresenter(DataManager dataManager, ChatRoomView view) {
        this.dataManager = dataManager;
        this.view = view;
    }

    public void attachView(ChatRoomView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * offset and count choose the page; from is not sent but is passed back with the result, so
     * the view can tell which load it answers.
     */
    public void loadLives(int from, String source, int sourceType, String sourceId, int offset, int count) {
        if (view == null) {
            return;
        }
        dataManager.getDataSource(view.getViewContext()).getLives(source, sourceId, offset, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Checked again because the view may be detached while the request runs.
                    if (view != null) {
                        view.onLiveListLoaded(from, response);
                    }
                }, error -> {
                    if (view != null) {
                        view.showError(error.getMessage());
                    }
                });
    }
}
