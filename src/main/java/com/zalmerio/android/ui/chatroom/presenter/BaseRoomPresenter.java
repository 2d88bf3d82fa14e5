package com.zalmerio.android.ui.chatroom.presenter;

import android.content.Context;

import com.squareup.otto.Bus;
import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.event.FollowEvent;
import com.zalmerio.android.ui.chatroom.callback.RoomBarrageListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/** The presenter of a room that shows a live (the viewer's, and the broadcaster's base): it pauses with its screen. */
public class BaseRoomPresenter<V extends RoomBarrageListener> extends BasePresenter<V> {
    private boolean paused;

    public BaseRoomPresenter(DataManager dataManager) {
        super(dataManager);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    /** The users in the live: the room lists them and counts them. */
    public void loadLiveUsers(Context context, int liveId) {
        dataManager.getDataSource(context).getLiveUsers(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        viewerCount = response.getTotal();
                        view.showLiveUsers(response);
                        refreshRoomInfo();
                    }
                }, error -> {
                });
    }

    /** Whether the signed-in user follows the live's host (false when that can't be had). */
    public void loadHostRelation(Context context, int userId, Action1<Boolean> onRelation) {
        dataManager.getDataSource(context).getRelation(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        onRelation.call(response.isFollowing());
                    }
                }, error -> {
                });
    }

    /** Follows the live's host; the app hears it on the bus. */
    public void follow(Context context, Bus eventBus, int userId) {
        dataManager.getDataSource(context).follow(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 1) {
                        eventBus.post(new FollowEvent(userId, true));
                    }
                }, error -> {
                    if (view != null) {
                        view.showToast(R.string.global_network_error);
                    }
                });
    }
}
