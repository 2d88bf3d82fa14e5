/*
 * Polls for banners on a handler bound to the main thread's looper. startTimer registers this
 * object on the event bus and runs the request at once, and the request reposts itself after each
 * interval until stopTimer removes it. Replies arrive as bus events and are matched by this
 * instance's tag, so two helpers do not take each other's results.
 */
package com.live.common.old.main.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.syncbox.model.live.game.LiveGameH5Entry;
import base.syncbox.model.live.opt.LiveOpBannerItem;

import com.lanvalix.event.bus.EventBus;

import event.bus.annotation.EventSubscribe;

/**
 * Keeps the game list's header current: its banners and web games, asked for when the timer
 * starts and again every minute until it stops.
 */
public class LiveListHelper {

    /** The game list's banner position (its list type). */
    private static final int GAME_LIST = 3;
    private static final long REFRESH_INTERVAL_MS = 60_000L;

    public interface Callback {
        void updateBanners(List<LiveOpBannerItem> bannerItems, List<LiveGameH5Entry> gameItemList);

        void loadMore();
    }

    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The identity hash makes each instance's tag unique, for example "LiveListHelper@1b2c3d",
     * which is how onBannerResult tells its own replies apart.
     */
    private final String tag = "LiveListHelper@" + Integer.toHexString(System.identityHashCode(this));
    private final Runnable request = new Runnable() {
        @Override
        public void run() {
            ApiLiveService.requestBanners(tag, GAME_LIST);
            handler.postDelayed(this, REFRESH_INTERVAL_MS);
        }
    };
    private boolean started;

    public LiveListHelper(Callback callback) {
        this.callback = callback;
    }

    public void startTimer() {
        // Stopping first drops any pending repost and any earlier bus registration, so a second
        // startTimer call does not register twice or run two request chains.
        stopTimer();
        started = true;
        EventBus.register(this);
        request.run();
    }

    public void stopTimer() {
        handler.removeCallbacks(request);
        if (started) {
            started = false;
            EventBus.unregister(this);
        }
    }

    @EventSubscribe
    public void onBannerResult(ApiLiveService.BannerResult result) {
        if (result.isSenderEqualTo(tag) && result.getFlag()) {
            callback.updateBanners(result.getBannerList1(), result.getGames());
        }
    }
}
