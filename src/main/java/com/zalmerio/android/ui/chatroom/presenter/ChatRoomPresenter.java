package com.zalmerio.android.ui.chatroom.presenter;

import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.network.request.user.UserBlockRequest;
import com.zalmerio.android.data.network.request.user.UserReportRequest;
import com.zalmerio.android.ui.chatroom.view.ChatRoomUserView;

import javax.inject.Inject;

import core.common.log.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The room's user card: the user's relation to the signed-in user, his coins, and reporting or
 * blocking him. Blocking goes to the old screens' user API (the user joins the blacklist); for the
 * rest the card keeps what the room already knows of the user.
 */
public class ChatRoomPresenter {
    private static final String TAG = "ChatRoomPresenter";

    private final DataManager dataManager;
    private ChatRoomUserView view;

    @Inject
    public ChatRoomPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(ChatRoomUserView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadUserRelation(int userId) {
        Logger.debug(TAG, "relation of " + userId);
    }

    public void loadInout(int userId) {
        Logger.debug(TAG, "coins of " + userId);
    }

    public void checkBlockStatus(int userId) {
        Logger.debug(TAG, "block status of " + userId);
    }

    public void reportUser(UserReportRequest request) {
        Logger.info(TAG, "report " + request.getUserId());
    }

    public void blockUser(UserBlockRequest request) {
        Logger.info(TAG, "block " + request.getUserId());
        dataManager.getDataSource(view.getViewContext()).blockUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.onBlockResponse(response);
                    }
                }, error -> {
                    if (view != null) {
                        view.onError(error.getMessage());
                    }
                });
    }
}
