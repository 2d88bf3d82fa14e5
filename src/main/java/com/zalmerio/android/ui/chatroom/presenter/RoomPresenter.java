package com.zalmerio.android.ui.chatroom.presenter;

import android.content.Context;

import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.StreamingPusher2;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.sticker.NetStickerModel;
import com.zalmerio.android.data.model.sticker.StickerCategories;
import com.zalmerio.android.data.network.request.sticker.StickerSendRequest;
import com.zalmerio.android.function.widget.sticker.model.StickerModel;
import com.zalmerio.android.ui.chatroom.contract.RoomLiveCallback;

import java.util.ArrayList;

import core.common.log.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The broadcaster's room: the live it started (whose room it joins), the push coming up, the end of
 * the live with its statistics as the server counted them, its replay's deletion, the sticker
 * catalogue and the stickers placed on the live, and the live status overlay.
 */
public class RoomPresenter extends BaseRoomPresenter<RoomLiveCallback> {
    private static final String TAG = "RoomPresenter";

    private LiveModel live;
    private boolean liveStatusShown;

    public RoomPresenter(DataManager dataManager) {
        super(dataManager);
    }

    public void startLive(LiveModel live) {
        this.live = live;
        setLiveFinished(false);
        if (view != null) {
            joinRoom(view.getViewContext(), live.getLiveId());
        }
    }

    /** The stream reached the server: the room opens to its viewers. */
    public void onPushConnected() {
        if (view != null && live != null) {
            view.onPushStreamStarted("connected", live.getPublishUrl());
        }
    }

    /** Ends the live on the server, then shows its end numbers. */
    public void closeLive() {
        setLiveFinished(true);
        if (live == null || view == null) {
            return;
        }
        final LiveModel closing = live;
        dataManager.getDataSource(view.getViewContext()).closeLive(closing.getLiveId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> loadStatistic(closing.getUser() == null ? 0 : closing.getUser().getUserId(), closing.getLiveId()),
                        error -> Logger.info(TAG, "live not closed: " + error));
    }

    /** A forced stop: the live ends on the server too. */
    public void reportLiveStopped() {
        if (live == null || view == null) {
            return;
        }
        dataManager.getDataSource(view.getViewContext()).closeLive(live.getLiveId())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, error -> Logger.info(TAG, "live not closed: " + error));
    }

    /** The end screen's numbers for this live, as the server counted them (none when it can't be asked). */
    public void loadStatistic(int userId, int liveId) {
        if (view == null) {
            return;
        }
        dataManager.getDataSource(view.getViewContext()).getLiveStatistic(userId, liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(statistic -> {
                    if (view != null) {
                        view.onStatisticReceived(statistic);
                    }
                }, error -> {
                    if (view != null) {
                        view.onStatisticReceived(null);
                    }
                });
    }

    /** Deletes the replays of these lives: the room hears that they were deleted (registerImageObserver) or not. */
    public void deleteReplays(Context context, int[] liveIds) {
        StringBuilder ids = new StringBuilder();
        for (int liveId : liveIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(liveId);
        }
        dataManager.getDataSource(context).deleteReplays(ids.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.registerImageObserver();
                    }
                }, error -> {
                    if (view != null) {
                        view.unregisterImageObserver();
                    }
                });
    }

    /** The stickers of one kind (1 icons, 4 text frames) the host may place, of every category. */
    public void loadStickers(Context context, int type) {
        dataManager.getDataSource(context).getStickers(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ArrayList<NetStickerModel> stickers = new ArrayList<>();
                    if (response.getCategories() != null) {
                        for (StickerCategories category : response.getCategories()) {
                            stickers.addAll(category.getStickers());
                        }
                    }
                    if (view != null) {
                        view.showStickers(stickers, type);
                    }
                }, error -> Logger.info(TAG, "no stickers: " + error));
    }

    /** Places the host's stickers on the live for its viewers. */
    public void sendStickers(Context context, ArrayList<StickerModel> stickers, int liveId) {
        StickerSendRequest request = new StickerSendRequest();
        request.setStickers(stickers);
        request.setLiveId(liveId);
        dataManager.getDataSource(context).sendStickers(request)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, error -> Logger.info(TAG, "stickers not placed: " + error));
    }

    /** The hidden status overlay: what the pusher is doing now. */
    public void loadLiveStatus(int liveId, boolean show) {
        liveStatusShown = show;
        if (view != null && show) {
            StreamingPusher2 pusher = StreamingPusher2.getInstance();
            view.showLiveStatus("live " + liveId + "\npushing " + pusher.isPushing() + ", paused " + pusher.isPaused()
                    + "\ncamera " + pusher.getCameraId() + ", beauty " + pusher.isBeautyOn()
                    + "\nviewers " + viewerCount + ", likes " + likeCount);
        }
    }

    public void stopLiveStatus() {
        liveStatusShown = false;
    }
}
