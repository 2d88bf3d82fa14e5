/*
 * Stand-in for the app's backend server: the live screens outside the room (the bills of a user's
 * coins, their filters) and a broadcaster's lives (prepared with the address its stream is pushed
 * to, then closed), worked out from the stand-in's state.
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import backend.http.BackendState.Bill;
import backend.http.BackendState.User;

import java.util.ArrayList;
import java.util.List;

final class LiveRoutes {
    static final int BILLS_ALL = 0;
    static final int BILLS_IN = 1;
    static final int BILLS_OUT = 2;

    /** Lives prepared so far, and the ones still open (live id -> host uid). */
    private static final java.util.concurrent.atomic.AtomicInteger lastLiveId = new java.util.concurrent.atomic.AtomicInteger();
    private static final java.util.Map<Integer, Long> openLives = new java.util.concurrent.ConcurrentHashMap<>();

    private LiveRoutes() {
    }

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/api/live/payment/record/filters", r -> map("filters", List.of(
                map("type", 0, "billType", BILLS_ALL, "name", "All"),
                map("type", 1, "billType", BILLS_IN, "name", "Coins in"),
                map("type", 2, "billType", BILLS_OUT, "name", "Coins out"))));
        backend.route("/live/prepare", r -> {
            User host = state.user(r.uid);
            int liveId = lastLiveId.incrementAndGet();
            openLives.put(liveId, r.uid);
            String publishUrl = "rtmp://127.0.0.1/live/" + liveId;
            return map("code", 1, "publish_url", publishUrl, "live", map("live_id", liveId,
                    "title", r.get("title"), "cover_url", r.get("cover_url"), "status", 2001,
                    "publish_url", publishUrl, "share_url", "http://127.0.0.1/live/" + liveId,
                    "user", UserRoutes.userJson(host)));
        });
        backend.route("/live/close", r -> {
            Long host = openLives.get(r.getInt("live_id"));
            if (host == null || host != r.uid) {
                throw new HttpBackend.ApiError(2101, "no such open live of yours");
            }
            openLives.remove(r.getInt("live_id"));
            return map("code", 1);
        });
        backend.route("/api/live/payment/records", r -> {
            User user = state.user(r.uid);
            int billType = r.getInt("billType");
            List<Object> matching = new ArrayList<>();
            for (int i = user.bills.size() - 1; i >= 0; i--) {
                Bill bill = user.bills.get(i);
                if (billType == BILLS_ALL || (billType == BILLS_IN) == (bill.coins > 0)) {
                    matching.add(map("title", bill.title, "coins", bill.coins, "time", bill.time));
                }
            }
            int size = Math.max(1, r.getInt("size"));
            int from = Math.min(matching.size(), (Math.max(1, r.getInt("page")) - 1) * size);
            return map("records", matching.subList(from, Math.min(matching.size(), from + size)));
        });
    }
}
