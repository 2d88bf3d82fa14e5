/*
 * Stand-in for the app's backend server: the live screens outside the room (the list pages' banners; the bills of a user's
 * coins, their filters; the live rankings and a host's top fans, counted from the gifts sent, with the asker's own place) and a broadcaster's lives (prepared with the address its stream is pushed
 * to, then closed, an ended live being its host's replay (played from where it was pushed) until he deletes it; the lives on now, played from that address, of a region, its hosts' country, of a tag, a #word of their
 * titles, and those tags, of the hosts the asker follows, all by viewers (hot) or all; who watches a live; the new page's latest lives with their tags and regions; the regions with lives on now), worked out from the
 * stand-in's state.
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import backend.http.BackendState.Bill;
import backend.http.BackendState.Gift;
import backend.http.BackendState.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LiveRoutes {
    static final int BILLS_ALL = 0;
    static final int BILLS_IN = 1;
    static final int BILLS_OUT = 2;

    /** Lives prepared so far, and the ones still open (live id -> host uid). */
    private static final java.util.concurrent.atomic.AtomicInteger lastLiveId = new java.util.concurrent.atomic.AtomicInteger();
    static final java.util.Map<Integer, Long> openLives = new java.util.concurrent.ConcurrentHashMap<>();
    /** live id -> the users watching it */
    private static final java.util.Map<Integer, java.util.Set<Long>> viewers = new java.util.concurrent.ConcurrentHashMap<>();
    /** live id -> every user who came into it, gone on since or not */
    private static final java.util.Map<Integer, java.util.Set<Long>> cameInto = new java.util.concurrent.ConcurrentHashMap<>();
    /** live id -> the users who followed its host while it ran */
    static final java.util.Map<Integer, java.util.Set<Long>> newFans = new java.util.concurrent.ConcurrentHashMap<>();
    /** a live's status while it is on (LiveStatisticResponse.LIVE_STATUS_ING) */
    static final int LIVE_ON = 2001;
    /** live id -> when it was prepared and when it was closed (0 while it is on) */
    static final java.util.Map<Integer, long[]> liveTimes = new java.util.concurrent.ConcurrentHashMap<>();
    /** live id -> its title, whose #words are its tags */
    private static final java.util.Map<Integer, String> liveTitles = new java.util.concurrent.ConcurrentHashMap<>();
    /** live id -> the ended live as a replay (newest last), and its host's uid */
    private static final java.util.Map<Integer, Map<String, Object>> replays = new java.util.concurrent.ConcurrentSkipListMap<>();
    private static final java.util.Map<Integer, Long> replayHosts = new java.util.concurrent.ConcurrentHashMap<>();
    /** an ended live's status (LiveStatisticResponse.LIVE_STATUS_FINISH) */
    static final int LIVE_ENDED = 1;
    /** tag -> its id, in the order the tags were first seen */
    private static final java.util.Map<String, Integer> tagIds = new java.util.concurrent.ConcurrentHashMap<>();

    /** the game list's banner position (its list type) */
    static final int GAME_LIST = 3;
    static final int RANK_DIAMONDS = 1;
    static final int RANK_COINS = 2;
    static final int RANK_FANS = 3;
    static final int RANK_HEARTS = 4;
    static final int REGION_OWN = 1;
    static final int RANK_PAGE_SIZE = 20;
    /** by a ranking's time: all time, the hour, the day, the week, the month */
    private static final long[] RANK_TIMES = {0, 3_600_000L, 86_400_000L, 7 * 86_400_000L, 30 * 86_400_000L};

    private LiveRoutes() {
    }

    /** The users by score, highest first, each with the gap to the row above. */
    private static List<Object> ranks(BackendState state, Map<Long, Long> scores, int page) {
        List<Map.Entry<Long, Long>> sorted = new ArrayList<>(scores.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Object> ranks = new ArrayList<>();
        int from = Math.min(sorted.size(), (Math.max(1, page) - 1) * RANK_PAGE_SIZE);
        for (int i = from; i < Math.min(sorted.size(), from + RANK_PAGE_SIZE); i++) {
            User user = state.user(sorted.get(i).getKey());
            long score = sorted.get(i).getValue();
            ranks.add(map("uid", user.uid, "nickname", user.name, "avatar", user.avatar, "score", score,
                    "gap", i == 0 ? 0 : sorted.get(i - 1).getValue() - score, "isLiving", openLives.containsValue(user.uid)));
        }
        return ranks;
    }

    /** The asker's own row: his place (0: not ranked), score and gap to the place above (to the last place when not ranked). */
    private static Map<String, Object> mine(BackendState state, Map<Long, Long> scores, long uid) {
        List<Long> sorted = new ArrayList<>(scores.values());
        sorted.sort(java.util.Comparator.reverseOrder());
        Long score = scores.get(uid);
        int rank = score == null ? 0 : sorted.indexOf(score) + 1;
        long gap = score == null ? (sorted.isEmpty() ? 0 : sorted.get(sorted.size() - 1)) : rank == 1 ? 0 : sorted.get(rank - 2) - score;
        User user = state.user(uid);
        return map("uid", uid, "nickname", user.name, "avatar", user.avatar, "score", score == null ? 0 : score,
                "gap", gap, "rank", rank, "isLiving", openLives.containsValue(uid));
    }

    /** The users in a live, in the order they came: a viewer is in the live whose viewers he last asked for. */
    static java.util.Set<Long> viewers(int live) {
        return viewers.computeIfAbsent(live, id -> java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>()));
    }

    /** How many users came into a live, those who went on since among them. */
    static int viewedCount(int live) {
        return cameInto.getOrDefault(live, java.util.Set.of()).size();
    }

    /** A user began to follow the host: a new fan of the host's live if one is on. */
    static void followed(long host, long fan) {
        openLives.forEach((live, uid) -> {
            if (uid == host) {
                newFans.computeIfAbsent(live, id -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(fan);
            }
        });
    }

    /** A live on now as the lists give it (LiveModel's keys): its stream is played from where its host pushes it. */
    private static Map<String, Object> liveJson(BackendState state, int live) {
        return map("live_id", live, "status", LIVE_ON, "title", liveTitles.get(live), "play_url", "rtmp://127.0.0.1/live/" + live,
                "online_count", viewers(live).size(), "user", UserRoutes.userJson(state.user(openLives.get(live))));
    }

    /** The ids of the user's replays, newest first. */
    static List<Integer> replaysOf(long uid) {
        List<Integer> ids = new ArrayList<>();
        for (Integer live : replays.keySet()) {
            if (replayHosts.get(live) == uid) {
                ids.add(0, live);
            }
        }
        return ids;
    }

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/api/live/banners", r -> {
            int position = r.getInt("position");
            List<Object> top = new ArrayList<>();
            List<Object> inline = new ArrayList<>();
            for (Object[] banner : state.banners) {
                if ((int) banner[0] == position) {
                    ("top".equals(banner[1]) ? top : inline).add(map("fid", banner[2], "link", backend.url() + banner[3]));
                }
            }
            List<Object> games = new ArrayList<>();
            if (position == GAME_LIST) {
                for (String[] game : state.webGames) {
                    games.add(map("name", game[0], "link", backend.url() + game[1]));
                }
            }
            return map("top", top, "inline", inline, "games", games);
        });
        backend.route("/api/live/payment/record/filters", r -> map("filters", List.of(
                map("type", 0, "billType", BILLS_ALL, "name", "All"),
                map("type", 1, "billType", BILLS_IN, "name", "Coins in"),
                map("type", 2, "billType", BILLS_OUT, "name", "Coins out"))));
        backend.route("/api/live/rank/all", r -> {
            int type = r.getInt("type");
            int time = Math.max(0, Math.min(RANK_TIMES.length - 1, r.getInt("time")));
            long since = time == 0 ? 0 : System.currentTimeMillis() - RANK_TIMES[time];
            String country = state.user(r.uid).country;
            Map<Long, Long> scores = new LinkedHashMap<>();
            Map<Long, java.util.Set<Long>> fans = new LinkedHashMap<>();
            for (Gift gift : state.gifts) {
                long ranked = type == RANK_COINS ? gift.from : gift.to;
                if (gift.time < since || (r.getInt("region") == REGION_OWN && !country.equals(state.user(ranked).country))) {
                    continue;
                }
                if (type == RANK_FANS) {
                    fans.computeIfAbsent(ranked, uid -> new java.util.HashSet<>()).add(gift.from);
                    scores.put(ranked, (long) fans.get(ranked).size());
                } else {
                    scores.merge(ranked, gift.diamonds, Long::sum);
                }
            }
            return map("ranks", ranks(state, scores, r.getInt("page")), "rankingOptType", 2);
        });
        backend.route("/api/live/rank/fans", r -> {
            Map<Long, Long> sent = new LinkedHashMap<>();
            int time = Math.max(0, Math.min(RANK_TIMES.length - 1, r.getInt("time")));
            long since = time == 0 ? 0 : System.currentTimeMillis() - RANK_TIMES[time];
            // a room's hearts and shares: the stand-in keeps none of them, only gifts
            for (Gift gift : state.gifts) {
                if (gift.to == r.getLong("uid") && gift.time >= since && r.getInt("type") < RANK_HEARTS) {
                    sent.merge(gift.from, gift.diamonds, Long::sum);
                }
            }
            return map("ranks", ranks(state, sent, 1), "rankingOptType", 1, "mine", mine(state, sent, r.uid));
        });
        backend.route("/live/prepare", r -> {
            User host = state.user(r.uid);
            int liveId = lastLiveId.incrementAndGet();
            openLives.put(liveId, r.uid);
            liveTimes.put(liveId, new long[]{System.currentTimeMillis(), 0});
            liveTitles.put(liveId, r.get("title") == null ? "" : r.get("title"));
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
            int live = r.getInt("live_id");
            openLives.remove(live);
            liveTimes.get(live)[1] = System.currentTimeMillis();
            long start = liveTimes.get(live)[0];
            replays.put(live, map("live_id", live, "status", LIVE_ENDED, "title", liveTitles.get(live),
                    "record_url", "rtmp://127.0.0.1/live/" + live, "online_count", viewedCount(live), "created_time", start,
                    "duration", (System.currentTimeMillis() - start) / 1000, "user", UserRoutes.userJson(state.user(r.uid))));
            replayHosts.put(live, r.uid);
            return map("code", 1);
        });
        // a user's replays, newest first
        backend.route("/user/replays", r -> {
            List<Object> lives = new ArrayList<>();
            List<Integer> ids = replaysOf(r.getLong("user_id"));
            for (int i = r.getInt("offset"); i < ids.size() && lives.size() < r.getInt("count"); i++) {
                lives.add(replays.get(ids.get(i)));
            }
            return map("code", 1, "lives", lives);
        });
        // the asker's own replays among these lives go
        backend.route("/replay/delete", r -> {
            for (String id : String.valueOf(r.get("live_ids")).split(",")) {
                if (id.matches("\\d+") && Long.valueOf(r.uid).equals(replayHosts.get(Integer.valueOf(id)))) {
                    replays.remove(Integer.valueOf(id));
                    replayHosts.remove(Integer.valueOf(id));
                }
            }
            return map("code", 1);
        });
        backend.route("/live/list", r -> {
            List<Object> lives = new ArrayList<>();
            int offset = r.getInt("offset");
            int count = r.getInt("count");
            int index = 0;
            List<Integer> listed = new ArrayList<>(openLives.keySet());
            if ("hot".equals(r.get("type"))) {
                listed.sort((a, b) -> viewers(b).size() - viewers(a).size());
            } else if ("new".equals(r.get("type"))) {
                listed.sort(java.util.Comparator.reverseOrder());
            }
            for (Integer live : listed) {
                User host = state.user(openLives.get(live));
                boolean isListed = "region".equals(r.get("type")) ? host.country.equals(r.get("key"))
                        : "tag".equals(r.get("type")) ? tags(liveTitles.get(live)).stream()
                        .anyMatch(tag -> String.valueOf(tagIds.get(tag)).equals(r.get("key")))
                        : "following".equals(r.get("type")) ? state.user(r.uid).following.containsKey(host.uid)
                        : "hot".equals(r.get("type")) || "new".equals(r.get("type"));
                if (isListed && index++ >= offset && lives.size() < count) {
                    lives.add(liveJson(state, live));
                }
            }
            return map("code", 1, "lives", lives);
        });
        backend.route("/live/users", r -> {
            int live = r.getInt("live_id");
            if (openLives.containsKey(live) && openLives.get(live) != r.uid && !viewers(live).contains(r.uid)) {
                viewers.values().forEach(in -> in.remove(r.uid));
                viewers(live).add(r.uid);
                cameInto.computeIfAbsent(live, id -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(r.uid);
            }
            List<Object> users = new ArrayList<>();
            for (Long viewer : viewers(live).toArray(new Long[0])) {
                users.add(0, UserRoutes.userJson(state.user(viewer)));
            }
            return map("code", 1, "total", users.size(), "users", users);
        });
        backend.route("/feed/feature", r -> {
            List<Object> latest = new ArrayList<>();
            java.util.Set<String> tags = new java.util.LinkedHashSet<>();
            java.util.Set<String> countries = new java.util.LinkedHashSet<>();
            List<Integer> newestFirst = new ArrayList<>(openLives.keySet());
            newestFirst.sort(java.util.Comparator.reverseOrder());
            for (Integer live : newestFirst) {
                User host = state.user(openLives.get(live));
                latest.add(liveJson(state, live));
                tags.addAll(tags(liveTitles.get(live)));
                countries.add(host.country);
            }
            List<Object> tagJson = new ArrayList<>();
            for (String tag : tags) {
                tagJson.add(map("id", tagIds.get(tag), "display_name", tag));
            }
            List<Object> regions = new ArrayList<>();
            for (String country : countries) {
                regions.add(region(country));
            }
            return map("code", 1, "latestLiveModels", latest, "tagModels", tagJson, "regionModels", regions);
        });
        backend.route("/feed/regions", r -> {
            java.util.Set<String> countries = new java.util.TreeSet<>();
            for (Long host : openLives.values()) {
                countries.add(state.user(host).country);
            }
            List<Object> regions = new ArrayList<>();
            int index = 0;
            for (String country : countries) {
                if (index++ >= r.getInt("offset") && regions.size() < r.getInt("count")) {
                    regions.add(region(country));
                }
            }
            return map("code", 1, "region", regions);
        });
        backend.route("/feed/tags", r -> {
            java.util.Set<String> onNow = new java.util.LinkedHashSet<>();
            for (Integer live : openLives.keySet()) {
                onNow.addAll(tags(liveTitles.get(live)));
            }
            List<Object> tags = new ArrayList<>();
            int index = 0;
            for (String tag : onNow) {
                if (index++ >= r.getInt("offset") && tags.size() < r.getInt("count")) {
                    tags.add(map("id", tagIds.get(tag), "display_name", tag));
                }
            }
            return map("code", 1, "tags", tags);
        });
        backend.route("/live/status", r -> {
            for (Map.Entry<Integer, Long> open : openLives.entrySet()) {
                if (open.getValue() == r.getLong("user_id")) {
                    return map("code", 1, "live", map("live_id", open.getKey(), "status", 1,
                            "user", UserRoutes.userJson(state.user(open.getValue()))));
                }
            }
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

    /** The #words of a live's title, each given an id when first seen. */
    private static List<String> tags(String title) {
        List<String> tags = new ArrayList<>();
        for (String word : (title == null ? "" : title).split("\\s+")) {
            if (word.length() > 1 && word.startsWith("#")) {
                tags.add(word.substring(1));
                tagIds.computeIfAbsent(word.substring(1), tag -> tagIds.size() + 1);
            }
        }
        return tags;
    }

    /** A region as the lists show it: its English name and its country code. */
    private static Map<String, Object> region(String country) {
        return map("name", new java.util.Locale("", country).getDisplayCountry(java.util.Locale.ENGLISH), "country", country);
    }
}
