package com.zalmerio.android.ui.chatroom.contract;

import android.content.Context;

import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.sticker.NetStickerModel;
import com.zalmerio.android.data.network.response.live.LiveStatisticResponse;
import com.zalmerio.android.ui.chatroom.callback.RoomBarrageListener;

import java.util.ArrayList;

/**
 * The broadcaster's room as its presenter (RoomPresenter) sees it: the stream's progress, the end
 * of the live and its statistics, stickers, the live status overlay and replay deletion
 * (registerImageObserver: deleted, unregisterImageObserver: failed).
 */
public interface RoomLiveCallback extends RoomBarrageListener {
    Context getViewContext();

    void showToast(String msg);

    void onPushStreamStarted(String streamStatus, String streamInfo);

    void onStreamStateChanged(boolean status);

    void onStreamBufferEmpty();

    void onStatisticReceived(LiveStatisticResponse result);

    void showEndMessage(String message);

    void showStickers(ArrayList<NetStickerModel> data, int pos);

    void scheduleNetworkCheck(long delayInMillis);

    void onNotEnoughBalance();

    void registerImageObserver();

    void unregisterImageObserver();

    void showLiveStatus(String data);
}
