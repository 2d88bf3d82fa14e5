package com.zalmerio.android.ui.chatroom.presenter;

import com.google.gson.Gson;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.model.user.UserRelationModel;
import com.zalmerio.android.data.network.request.user.UserBlockRequest;
import com.zalmerio.android.data.network.request.user.UserReportRequest;
import com.zalmerio.android.ui.chatroom.view.ChatRoomUserView;

import javax.inject.Inject;

import base.biz.report.model.ReportType;
import base.okhttp.api.secure.upload.ReportUploader;
import core.common.log.Logger;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The room's user card: the user with his counts and whether the signed-in user follows him
 * (user/info, user/relation), his coins in and out (user/inout), whether he is blocked (the
 * blacklist), blocking him (user/block) and reporting him (the report API, ReportUploader).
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
        request(Observable.zip(api().getUserInfo(userId), api().getRelation(userId), (info, relation) -> {
            UserRelationModel model = new UserRelationModel();
            model.setUser(info.getUserModel());
            model.setRelation(relation.isFollowing() ? UserRelationModel.FOLLOWING : UserRelationModel.STRANGER);
            return model;
        }), model -> view.onRelationLoaded(model));
    }

    public void loadInout(int userId) {
        request(api().getInout(userId), response -> view.onInoutLoaded(response));
    }

    public void checkBlockStatus(final int userId) {
        request(api().getBlacklist(0, Integer.MAX_VALUE), response -> {
            boolean blocked = false;
            for (UserModel each : response.getBlacklist()) {
                blocked |= each.getUserId() == userId;
            }
            view.onBlockStatus(blocked);
        });
    }

    /** The report names the user, its reason and the live (the request's own fields, as the report's extra). */
    public void reportUser(UserReportRequest request) {
        Logger.info(TAG, "report " + request.getUserId());
        ReportUploader.uploadReport(TAG, ReportType.LIVE_ROOM.value(), 0, "", null, new Gson().toJson(request));
    }

    public void blockUser(UserBlockRequest request) {
        Logger.info(TAG, "block " + request.getUserId());
        request(api().blockUser(request), response -> view.onBlockResponse(response));
    }

    private com.zalmerio.android.data.network.ApiService api() {
        return dataManager.getDataSource(view.getViewContext());
    }

    /** Runs the request; its answer goes to the card while it is attached, a failure as its error. */
    private <T> void request(Observable<T> observable, final Action1<T> onAnswer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        onAnswer.call(response);
                    }
                }, error -> {
                    if (view != null) {
                        view.onError(error.getMessage());
                    }
                });
    }
}
