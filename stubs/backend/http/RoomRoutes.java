/*
 * Stand-in for the app's backend server: the old live rooms (the zalmerio screens). Each open live keeps its room's
 * messages in order (the users' chat lines, likes and barrages, the host's placed stickers) and hands each client of
 * the live, by its user, the ones it has not had yet; the sticker catalogue by type (pictures of one colour each,
 * served at /file); a live's end numbers (every viewer who came into it, its likes, its new fans, how long it ran, whether the asker has its replay to
 * delete), worked out from the stand-in's state.
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import com.google.gson.Gson;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class RoomRoutes {
    /** the room message types (ChatModelMaker's) of a like and of the host's stickers, and a barrage's (BarrageChatModel) */
    static final int LIKE = 300;
    static final int STICKERS = 600;
    static final int BARRAGE = 700;
    /** a user's barrage floats across the room and is a chat line too (BarrageChatModel's barrage_type) */
    static final int BARRAGE_FLOATING_LINE = 2;
    /** the catalogue's stickers by type (1 icons, 4 text frames): one colour each */
    private static final Map<Integer, Color[]> CATALOGUE = Map.of(1, new Color[]{Color.RED, Color.GREEN, Color.BLUE},
            4, new Color[]{Color.ORANGE, Color.MAGENTA});

    /** live id -> its room's messages, oldest first */
    private static final Map<Integer, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();
    /** live id -> user -> how many of its messages his client has had */
    private static final Map<Integer, Map<Long, Integer>> had = new ConcurrentHashMap<>();
    /** live id -> user -> his likes of it */
    private static final Map<Integer, Map<Long, Integer>> likes = new ConcurrentHashMap<>();

    private RoomRoutes() {
    }

    private static List<Map<String, Object>> messages(int live) {
        return messages.computeIfAbsent(live, id -> new ArrayList<>());
    }

    private static Map<Long, Integer> likes(int live) {
        return likes.computeIfAbsent(live, id -> new ConcurrentHashMap<>());
    }

    /** The open live of the id, else an error. */
    private static long openLive(int live) {
        Long host = LiveRoutes.openLives.get(live);
        if (host == null) {
            throw new HttpBackend.ApiError(2101, "no such open live");
        }
        return host;
    }

    static void register(HttpBackend backend, BackendState state) {
        HttpBackend.Route send = r -> {
            int live = r.getInt("room_id");
            openLive(live);
            int type = r.getInt("msg_public_type");
            Map<String, Object> message = map("type", type, "user", UserRoutes.userJson(state.user(r.uid)));
            if (type == LIKE) {
                message.put("color", r.get("content"));
                message.put("liked", likes(live).containsKey(r.uid));
                likes(live).merge(r.uid, 1, Integer::sum);
            } else {
                message.put("text", r.get("content"));
            }
            if (type == BARRAGE) {
                message.put("barrage_type", BARRAGE_FLOATING_LINE);
            }
            messages(live).add(message);
            return map("code", 1);
        };
        backend.route("/room/message/send", send);
        backend.route("/room/barrage/send", send);
        backend.route("/room/messages", r -> {
            List<Map<String, Object>> all = messages(r.getInt("live_id"));
            Map<Long, Integer> cursors = had.computeIfAbsent(r.getInt("live_id"), id -> new ConcurrentHashMap<>());
            int from = cursors.getOrDefault(r.uid, 0);
            cursors.put(r.uid, all.size());
            return new ArrayList<>(all.subList(from, all.size()));
        });
        backend.route("/sticker/list", r -> {
            int type = r.getInt("type");
            Color[] colors = CATALOGUE.getOrDefault(type, new Color[0]);
            List<Object> stickers = new ArrayList<>();
            for (int i = 0; i < colors.length; i++) {
                Color color = colors[i];
                String name = "sticker/" + type + "_" + (i + 1) + ".png";
                state.files.computeIfAbsent(name, n -> BgRoutes.png(color, 120, 120));
                stickers.add(map("sticker_id", type * 100 + i + 1, "image", backend.url() + "/file?name=" + name,
                        "category_id", type, "sticker_type", type));
            }
            return map("code", 1, "categories", List.of(map("category_id", type, "stickers", stickers)));
        });
        backend.route("/sticker/send", r -> {
            int live = r.getInt("live_id");
            if (openLive(live) != r.uid) {
                throw new HttpBackend.ApiError(2101, "no such open live of yours");
            }
            messages(live).add(map("type", STICKERS, "user", UserRoutes.userJson(state.user(r.uid)),
                    "stickers", new Gson().fromJson(r.get("stickers"), List.class)));
            return map("code", 1);
        });
        backend.route("/live/statistic", r -> {
            int live = r.getInt("live_id");
            long[] times = LiveRoutes.liveTimes.get(live);
            if (times == null) {
                throw new HttpBackend.ApiError(2101, "no such live");
            }
            long end = times[1] == 0 ? System.currentTimeMillis() : times[1];
            int liked = likes(live).values().stream().mapToInt(Integer::intValue).sum();
            return map("code", 1, "display", LiveRoutes.replaysOf(r.uid).contains(live), "viewed_count", LiveRoutes.viewedCount(live),
                    "like_count", liked, "follower_count", LiveRoutes.newFans.getOrDefault(live, java.util.Set.of()).size(),
                    "duration", (end - times[0]) / 1000);
        });
    }
}
