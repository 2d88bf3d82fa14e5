/*
 * Tracks whether the signed-in user follows a replay's host and sends follows for the replay
 * screen. Every request reaches the data source through the attached view's Context, so nothing is
 * sent while no view is attached. Subscriptions go into one CompositeSubscription that release
 * empties. A follow the server accepts with code 1 is posted on the event bus as a FollowEvent, so
 * any subscribed screen learns of it, even after the view has gone.
 */
package com.zalmerio.android.ui.chatroom.presenter;

import com.squareup.otto.Bus;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.network.request.user.UserFollowRequest;
import com.zalmerio.android.event.FollowEvent;
import com.zalmerio.android.ui.chatroom.view.ChatRoomView2;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The replay screen: whether the signed-in user follows the replay's host, and following him over
 * the API; a follow that the server took is told to the app's screens (FollowEvent on the bus).
 */
public class ReplayPresenter {
    private final DataManager dataManager;
    private final Bus eventBus;
    /**
     * Collects every request in flight so that release can cancel them all together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ChatRoomView2 view;

    @Inject
    public ReplayPresenter(DataManager dataManager, Bus eventBus) {
        this.dataManager = dataManager;
        this.eventBus = eventBus;
    }

    public void attach(ChatRoomView2 view) {
        this.view = view;
    }

    public void release() {
        // clear unsubscribes everything but leaves the composite usable, so the presenter can be
        // attached again and make new requests.
        subscriptions.clear();
        view = null;
    }

    public void fetchRelation(int userId) {
        // A view Context is needed to reach the data source, so nothing is requested while
        // detached.
        if (view == null) {
            return;
        }
        Subscription s = dataManager.getDataSource(view.getViewContext()).getRelation(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.onRelationLoaded(response);
                    }
                }, error -> {
                    if (view != null) {
                        view.onMessage(error.getMessage());
                    }
                });
        subscriptions.add(s);
    }

    /** The host's follow button. */
    public void follow(final int userId) {
        if (view == null) {
            return;
        }
        Subscription s = dataManager.getDataSource(view.getViewContext()).follow(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The event is posted only on code 1. Any other code goes unreported, and this
                    // branch does not need the view.
                    if (response.getCode() == 1) {
                        eventBus.post(new FollowEvent(userId, true));
                    }
                }, error -> {
                    if (view != null) {
                        view.onMessage(error.getMessage());
                    }
                });
        subscriptions.add(s);
    }

    /** A follow from a user card over the replay. */
    public void followUser(UserFollowRequest request) {
        // Only the user id of the request is used; it goes through the same path as the host's
        // button.
        follow(request.getUserId());
    }
}
