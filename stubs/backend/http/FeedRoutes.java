/*
 * Stand-in for the app's backend server: the feeds (the follow, hot and nearby lists, a user's
 * posts, liking) and a user's last location, worked out from the stand-in's state.
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import backend.http.BackendState.Feed;
import backend.http.BackendState.User;
import backend.http.HttpBackend.ApiError;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class FeedRoutes {
    static final int NO_SUCH_FEED = 6001;
    // LocationLocateGetHandler takes it as "none", not as a failure
    static final int NO_LOCATION = 1000;

    private FeedRoutes() {
    }

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/api/feed/list", r -> {
            List<Feed> feeds = new ArrayList<>();
            User me = state.user(r.uid);
            String type = r.get("type");
            for (Feed feed : state.feeds) {
                // follow: the posts of whom the user follows; the others: everyone's
                if (!"FEED_LIST_FOLLOW".equals(type) || me.following.containsKey(feed.ownerUid)) {
                    feeds.add(feed);
                }
            }
            // hot: the most liked first; the others: the newest first
            Comparator<Feed> newest = Comparator.comparingLong((Feed feed) -> feed.createTime).reversed();
            feeds.sort("FEED_LIST_HOT".equals(type)
                    ? Comparator.comparingInt((Feed feed) -> feed.likes.size()).reversed().thenComparing(newest)
                    : newest);
            int size = r.getInt("size");
            int from = Math.max(0, r.getInt("page") - 1) * size;
            List<Object> page = new ArrayList<>();
            for (Feed feed : feeds.subList(Math.min(from, feeds.size()), Math.min(from + size, feeds.size()))) {
                page.add(feed(state, feed, r.uid));
            }
            return map("feeds", page);
        });
        // the location the server last had for a user (the nearby feeds' fallback)
        backend.route("/api/location/get", r -> {
            double[] location = state.user(r.getLong("uid")).location;
            if (location == null) {
                throw new ApiError(NO_LOCATION, "no location on record");
            }
            return map("lat", location[0], "lng", location[1], "lastUpdate", (long) location[2]);
        });
        backend.route("/api/feed/like", r -> {
            Feed feed = find(state, r.get("feedId"));
            feed.likes.add(r.uid);
            return map("result", true, "like_count", feed.likes.size());
        });
    }

    private static Feed find(BackendState state, String feedId) {
        for (Feed feed : state.feeds) {
            if (feed.id.equals(feedId)) {
                return feed;
            }
        }
        throw new ApiError(NO_SUCH_FEED, "no such feed");
    }

    /** A feed as FeedJsonParser reads it (type 3: an image post, here without images: text only), with its owner as ApiResultChecker reads a user. */
    private static Map<String, Object> feed(BackendState state, Feed feed, long uid) {
        User owner = state.user(feed.ownerUid);
        return map("feed_id", feed.id, "text", feed.text, "like_count", feed.likes.size(),
                "comment_count", feed.commentCount, "liked", feed.likes.contains(uid), "type", 3,
                "create_time", feed.createTime,
                "user", map("uid", owner.uid, "displayName", owner.name, "avatar", owner.avatar, "description", ""));
    }
}
