/*
 * Loads what another user's page shows (his info, coins received and given, follow and block
 * state, and live status) and sends follow, unfollow, block and unblock requests. Every call goes
 * through request(), which subscribes on the io scheduler, answers on the main thread, passes the
 * answer on while a view is attached, and turns any failure into a network-error toast. The
 * blocked flag is shared: loadBlockState sets it from the blacklist, block and unblock set it
 * before their requests, and isInvisible reads it. A view must be attached before any call, since
 * each one reads its context.
 */
package com.zalmerio.android.ui.user.presenter;

import android.content.Context;

import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.request.user.UserBlockRequest;
import com.zalmerio.android.ui.user.view.OtherProfileView;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Another user's page: who he is, the coins he received and gave, whether the signed-in user
 * follows or blocked him, and his live; following and blocking him. A blocked user's live stays
 * hidden (isInvisible).
 */
public class OtherProfilePresenter {
    private final DataManager dataManager;
    private OtherProfileView view;
    private final CompositeSubscription requests = new CompositeSubscription();
    /**
     * Whether the shown user is on the signed-in user's blacklist, as last loaded or last set by
     * block or unblock; it is false until then.
     */
    private boolean blocked;

    @Inject
    public OtherProfilePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(OtherProfileView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        requests.clear();
    }

    public void loadUserInfo(int userId) {
        request(api().getUserInfo(userId), response -> view.showUserInfo(response.getUserModel()));
    }

    public void loadInoutInfo(int userId) {
        request(api().getInout(userId), view::showInoutInfo);
    }

    public void loadFollowState(int userId) {
        request(api().getRelation(userId), response -> view.setFollowState(response.isFollowing()));
    }

    public void loadBlockState(final int userId) {
        // The whole blacklist is fetched as one page (offset 0, count Integer.MAX_VALUE) and
        // searched here for the user.
        request(api().getBlacklist(0, Integer.MAX_VALUE), response -> {
            blocked = false;
            for (UserModel each : response.getBlacklist()) {
                // OR-ing keeps the flag true once a match is found. For example, a blacklist of
                // users 5 and 9 with userId 9 ends true, and an empty list leaves it false.
                blocked |= each.getUserId() == userId;
            }
            view.setBlockState(blocked);
        });
    }

    public void loadLiveStatus(int userId) {
        request(api().getLiveStatus(userId), response -> view.showLiveStatus(response.getLiveModel()));
    }

    public boolean isInvisible() {
        return blocked;
    }

    public void follow(int userId) {
        // Nothing is shown on success; only a failure reaches the view, as a toast.
        request(api().follow(userId), response -> {
        });
    }

    public void unfollow(int userId) {
        request(api().unfollow(userId), response -> {
        });
    }

    public void block(int userId) {
        // The flag changes before the request, so isInvisible answers true at once, even if the
        // request later fails.
        blocked = true;
        request(api().blockUser(blockRequest(userId)), response -> {
        });
    }

    public void unblock(int userId) {
        blocked = false;
        request(api().unblockUser(blockRequest(userId)), response -> {
        });
    }

    private static UserBlockRequest blockRequest(int userId) {
        UserBlockRequest request = new UserBlockRequest();
        request.setUserId(userId);
        return request;
    }

    private com.zalmerio.android.data.network.ApiService api() {
        return dataManager.getDataSource(view.getViewContext());
    }

    /** Runs the request; its answer goes to the view while one is attached, a failure as a toast. */
    private <T> void request(Observable<T> observable, final Action1<T> onAnswer) {
        // The context is taken from the view when the request starts, and the failure branch uses
        // it to build the toast text.
        final Context context = view.getViewContext();
        requests.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        // onAnswer runs only while a view is attached, so the lambdas passed in
                        // may call view methods without checking for null.
                        onAnswer.call(response);
                    }
                }, error -> {
                    if (view != null) {
                        view.showToast(context.getString(R.string.global_network_error));
                    }
                }));
    }
}
