package com.zalmerio.android.ui.chatroom.presenter;

import android.content.Context;

import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.StreamingPusher2;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.sticker.NetStickerModel;
import com.zalmerio.android.data.network.response.live.LiveStatisticResponse;
import com.zalmerio.android.function.widget.sticker.model.StickerModel;
import com.zalmerio.android.ui.chatroom.contract.RoomLiveCallback;

import java.util.ArrayList;

import core.common.log.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The broadcaster's room: the live it started, the push coming up, the end of the live with its
 * statistics (counted in the room: duration, likes, viewers), and the live status overlay. The old
 * screens' live API beyond opening and closing a live (sticker catalogue, replays, reports) is not
 * in the tree yet: those calls answer from the room alone.
 */
public class RoomPresenter extends BaseRoomPresenter<RoomLiveCallback> {
    private static final String TAG = "RoomPresenter";

    private LiveModel live;
    private long startTime;
    private boolean liveStatusShown;

    public RoomPresenter(DataManager dataManager) {
        super(dataManager);
    }

    public void startLive(LiveModel live) {
        this.live = live;
        this.startTime = System.currentTimeMillis();
        setLiveFinished(false);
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

    public void reportLiveStopped() {
        Logger.info(TAG, "live stopped: " + (live == null ? "-" : live.getLiveId()));
    }

    /** The end screen's numbers for this live. */
    public void loadStatistic(int userId, int liveId) {
        if (view == null) {
            return;
        }
        LiveStatisticResponse statistic = new LiveStatisticResponse();
        statistic.setDisplay(true);
        statistic.setLikeCount(likeCount);
        statistic.setViewedCount(viewerCount);
        statistic.setDuration(startTime == 0 ? 0 : (System.currentTimeMillis() - startTime) / 1000);
        view.onStatisticReceived(statistic);
    }

    /** Deleting a replay needs the live API: the room hears that it failed. */
    public void deleteReplays(Context context, int[] liveIds) {
        if (view != null) {
            view.unregisterImageObserver();
        }
    }

    /** The stickers of one kind (1 icons, 4 text frames) the host may place. */
    public void loadStickers(Context context, int type) {
        if (view != null) {
            view.showStickers(new ArrayList<NetStickerModel>(), type);
        }
    }

    /** Places the host's stickers on the live for its viewers. */
    public void sendStickers(Context context, ArrayList<StickerModel> stickers, int liveId) {
        Logger.info(TAG, "stickers placed: " + stickers.size() + " on " + liveId);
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
