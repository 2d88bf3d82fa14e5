/*
 * Stand-in for the app's backend server: the feeds (the follow, hot and nearby lists, a user's
 * posts and his feeds page cover, a new post, a feed's page with its comments and likes, liking, following or blocking its owner, liking a user (at a call's end), the notices of a user's feeds), the users' search by name and by interest tag, and a user's last location, worked out from the stand-in's state.
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import backend.http.BackendState.Comment;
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
    static final int NOT_OWNER = 6002;
    static final int NO_SUCH_COMMENT = 6003;
    static final int CANNOT_RELATE_SELF = 6004;
    static final int NO_MEDIA = 6005;

    private FeedRoutes() {
    }

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/api/feed/list", r -> {
            List<Feed> feeds = new ArrayList<>();
            User me = state.user(r.uid);
            String type = r.get("type");
            for (Feed feed : state.feeds) {
                // follow: the posts of whom the user follows; a user's (ME, USER): his own; the others: everyone's
                boolean ownList = "FEED_LIST_ME".equals(type) || "FEED_LIST_USER".equals(type);
                if (ownList ? feed.ownerUid == r.getLong("uid")
                        : !"FEED_LIST_FOLLOW".equals(type) || me.following.containsKey(feed.ownerUid)) {
                    feeds.add(feed);
                }
            }
            // hot: the most liked first; the others: the newest first
            Comparator<Feed> newest = Comparator.comparingLong((Feed feed) -> feed.createTime).reversed();
            feeds.sort("FEED_LIST_HOT".equals(type)
                    ? Comparator.comparingInt((Feed feed) -> feed.likes.size()).reversed().thenComparing(newest)
                    : newest);
            List<Object> page = new ArrayList<>();
            for (Feed feed : page(feeds, r.getInt("page"), r.getInt("size"))) {
                page.add(feed(state, feed, r.uid));
            }
            return map("feeds", page);
        });
        // the cover of the user's feeds page
        backend.route("/api/user/feedbg/update", r -> {
            state.user(r.uid).feedBg = r.get("bg");
            return map("bg", state.user(r.uid).feedBg);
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
            feed.likes.putIfAbsent(r.uid, System.currentTimeMillis());
            return map("result", true, "like_count", feed.likes.size());
        });
        // a new post of the user's: it needs an image or a video; its files get ids
        backend.route("/api/feed/create", r -> {
            List<byte[]> videos = r.files.getOrDefault("video", List.of());
            List<byte[]> images = r.files.getOrDefault("images", List.of());
            if (videos.isEmpty() && images.isEmpty()) {
                throw new ApiError(NO_MEDIA, "a post needs an image or a video");
            }
            long time = System.currentTimeMillis();
            Feed feed = new Feed(String.valueOf(time), r.uid, r.get("text"), time);
            feed.video = !videos.isEmpty();
            if (feed.video) {
                feed.videoMd5 = md5(videos.get(0));
            }
            for (int i = 0; i < videos.size() + images.size(); i++) {
                feed.fids.add(feed.id + "-" + i);
            }
            state.feeds.add(feed);
            return feed(state, feed, r.uid);
        });
        // only its owner deletes a feed
        backend.route("/api/feed/destroy", r -> {
            Feed feed = find(state, r.get("feedId"));
            if (feed.ownerUid != r.uid) {
                throw new ApiError(NOT_OWNER, "not your feed");
            }
            state.feeds.remove(feed);
            return map("result", true);
        });
        backend.route("/api/feed/comment/create", r -> {
            Feed feed = find(state, r.get("feedId"));
            long id = 1;
            for (Feed each : state.feeds) {
                for (Comment comment : each.comments) {
                    id = Math.max(id, comment.id + 1);
                }
            }
            Comment comment = new Comment(id, r.uid, r.get("text"), System.currentTimeMillis(), r.getLong("toUid"));
            feed.comments.add(comment);
            return map("commentId", comment.id, "timestamp", comment.time);
        });
        // a feed with its owner; one that is no more (deleted) comes back as such (privacy 4)
        backend.route("/api/feed/show", r -> {
            for (Feed feed : state.feeds) {
                if (feed.id.equals(r.get("feedId"))) {
                    return feed(state, feed, r.uid);
                }
            }
            return map("feed_id", r.get("feedId"), "privacy", 4);
        });
        // its writer or the feed's owner deletes a comment
        backend.route("/api/feed/comment/delete", r -> {
            Feed feed = find(state, r.get("feedId"));
            for (Comment comment : feed.comments) {
                if (String.valueOf(comment.id).equals(r.get("commentId"))) {
                    if (comment.uid != r.uid && feed.ownerUid != r.uid) {
                        throw new ApiError(NOT_OWNER, "not your comment");
                    }
                    feed.comments.remove(comment);
                    return map("result", true);
                }
            }
            throw new ApiError(NO_SUCH_COMMENT, "no such comment");
        });
        // following, unfollowing, blocking or unblocking a user (the app's RelationOp by name)
        backend.route("/api/user/like", r -> {
            long target = r.getLong("targetUid");
            if (target == r.uid) {
                throw new ApiError(CANNOT_RELATE_SELF, "not with yourself");
            }
            state.user(r.uid).likedUsers.add(target);
            // the relation the like makes: each other's (3) when the target likes this user too, else the target's (1)
            return map("result", true, "likeType", state.user(target).likedUsers.contains(r.uid) ? 3 : 1);
        });
        backend.route("/api/relation/modify", r -> {
            User me = state.user(r.uid);
            long target = r.getLong("targetUid");
            if (target == r.uid) {
                throw new ApiError(CANNOT_RELATE_SELF, "not with yourself");
            }
            switch (String.valueOf(r.get("op"))) {
                case "FOLLOW_ADD":
                    me.following.putIfAbsent(target, true);
                    break;
                case "FOLLOW_REMOVE":
                    me.following.remove(target);
                    break;
                case "BLOCK_ADD":
                    me.blocked.add(target);
                    me.following.remove(target);
                    break;
                case "BLOCK_REMOVE":
                    me.blocked.remove(target);
                    break;
                default:
                    throw new ApiError(CANNOT_RELATE_SELF + 1, "no such relation change");
            }
            return map("result", true);
        });
        // a feed's comments, newest first, with their count
        backend.route("/api/feed/comments", r -> {
            Feed feed = find(state, r.get("feedId"));
            List<Comment> comments = new ArrayList<>(feed.comments);
            comments.sort(Comparator.comparingLong((Comment c) -> c.id).reversed());
            List<Object> page = new ArrayList<>();
            for (Comment comment : page(comments, r.getInt("page"), r.getInt("size"))) {
                Map<String, Object> item = map("comment_id", String.valueOf(comment.id), "text", comment.text,
                        "time", comment.time, "user", user(state, comment.uid));
                if (comment.toUid != 0) {
                    item.put("to_user", user(state, comment.toUid));
                }
                page.add(item);
            }
            return map("count", feed.comments.size(), "comments", page);
        });
        // who liked a feed, newest first, its like count and whether the user likes it
        backend.route("/api/feed/likes", r -> {
            Feed feed = find(state, r.get("feedId"));
            List<Map.Entry<Long, Long>> likes = new ArrayList<>(feed.likes.entrySet());
            likes.sort(Comparator.comparingLong((Map.Entry<Long, Long> like) -> like.getValue()).reversed());
            List<Object> page = new ArrayList<>();
            for (Map.Entry<Long, Long> like : page(likes, r.getInt("page"), r.getInt("size"))) {
                page.add(map("time", like.getValue(), "user", user(state, like.getKey())));
            }
            return map("isLiked", feed.likes.containsKey(r.uid), "count", feed.likes.size(), "likes", page);
        });
    }

    static void registerNotices(HttpBackend backend, BackendState state) {
        // the likes of the user's feeds by others, newest first
        backend.route("/api/feed/notify/likes", r -> {
            User me = state.user(r.uid);
            List<Object[]> likes = new ArrayList<>();
            for (Feed feed : state.feeds) {
                for (Map.Entry<Long, Long> like : feed.likes.entrySet()) {
                    if (feed.ownerUid == r.uid && like.getKey() != r.uid) {
                        likes.add(new Object[]{feed, like.getKey(), like.getValue()});
                    }
                }
            }
            likes.sort(Comparator.comparingLong((Object[] like) -> (Long) like[2]).reversed());
            List<Object> page = new ArrayList<>();
            for (Object[] like : page(likes, r.getInt("page"), r.getInt("size"))) {
                long time = (Long) like[2];
                page.add(map("time", time, "new", time > me.likesReadAt, "user", user(state, (Long) like[1]),
                        "feed", feed(state, (Feed) like[0], r.uid)));
            }
            if (r.getInt("page") == 1) {
                me.likesReadAt = System.currentTimeMillis();
            }
            return map("likes", page);
        });
        // the comments on the user's feeds by others, newest first; a later page starts below lastId
        backend.route("/api/feed/notify/comments", r -> {
            User me = state.user(r.uid);
            List<Object[]> comments = new ArrayList<>();
            boolean first = r.getInt("page") == 1;
            for (Feed feed : state.feeds) {
                for (Comment comment : feed.comments) {
                    if (feed.ownerUid == r.uid && comment.uid != r.uid && (first || comment.id < r.getLong("lastId"))) {
                        comments.add(new Object[]{feed, comment});
                    }
                }
            }
            comments.sort(Comparator.comparingLong((Object[] c) -> ((Comment) c[1]).id).reversed());
            List<Object> page = new ArrayList<>();
            for (Object[] c : comments.subList(0, Math.min(r.getInt("size"), comments.size()))) {
                Comment comment = (Comment) c[1];
                page.add(map("comment_id", String.valueOf(comment.id), "text", comment.text, "time", comment.time,
                        "new", comment.time > me.commentsReadAt, "user", user(state, comment.uid),
                        "feed", feed(state, (Feed) c[0], r.uid)));
            }
            if (first) {
                me.commentsReadAt = System.currentTimeMillis();
            }
            return map("comments", page);
        });
    }

    static void registerUserSearch(HttpBackend backend, BackendState state) {
        // the users whose name holds the text (any case), by uid
        backend.route("/api/user/search/name", r -> {
            String name = r.get("name") == null ? "" : r.get("name").trim().toLowerCase();
            List<Long> found = new ArrayList<>();
            for (User user : state.users.values()) {
                if (!name.isEmpty() && user.name.toLowerCase().contains(name)) {
                    found.add(user.uid);
                }
            }
            found.sort(null);
            List<Object> users = new ArrayList<>();
            for (long uid : page(found, r.getInt("page"), r.getInt("size"))) {
                users.add(user(state, uid));
            }
            return map("users", users);
        });
        // the user's friends (type 2: the users he follows who follow him), by uid
        backend.route("/api/relation/users", r -> {
            List<Long> found = new ArrayList<>();
            if (r.getInt("type") == 2) {
                for (long uid : state.user(r.uid).following.keySet()) {
                    if (state.user(uid).following.containsKey(r.uid)) {
                        found.add(uid);
                    }
                }
            }
            found.sort(null);
            List<Object> users = new ArrayList<>();
            for (long uid : page(found, r.getInt("page"), r.getInt("size"))) {
                users.add(user(state, uid));
            }
            return map("users", users);
        });
        // the users who have the tag, nearest to the asking user first (those with no place last), 20 a page
        backend.route("/api/user/label/users", r -> {
            long lid = r.getLong("lid");
            double[] here = state.user(r.uid).location;
            List<User> found = new ArrayList<>();
            for (User user : state.users.values()) {
                if (user.labels.containsKey(lid) && user.uid != r.uid) {
                    found.add(user);
                }
            }
            found.sort(Comparator.comparingDouble((User user) -> user.location == null || here == null ? Double.MAX_VALUE
                    : Math.hypot(user.location[0] - here[0], user.location[1] - here[1])).thenComparingLong(user -> user.uid));
            List<Object> rows = new ArrayList<>();
            for (User user : page(found, r.getInt("page"), 20)) {
                List<Object> labels = new ArrayList<>();
                for (Map.Entry<Long, String> label : user.labels.entrySet()) {
                    labels.add(map("lid", label.getKey(), "originText", label.getValue(), "locale", "en", "name", label.getValue()));
                }
                Map<String, Object> row = map("user", user(state, user.uid), "labels", labels);
                if (user.location != null) {
                    row.put("label_location", map("lat", user.location[0], "lng", user.location[1], "lastUpdate", (long) user.location[2]));
                }
                rows.add(row);
            }
            return rows;
        });
    }

    private static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.max(0, page - 1) * size;
        return items.subList(Math.min(from, items.size()), Math.min(from + size, items.size()));
    }

    private static Map<String, Object> user(BackendState state, long uid) {
        User user = state.user(uid);
        return map("uid", user.uid, "displayName", user.name, "avatar", user.avatar, "description", "");
    }

    private static Feed find(BackendState state, String feedId) {
        for (Feed feed : state.feeds) {
            if (feed.id.equals(feedId)) {
                return feed;
            }
        }
        throw new ApiError(NO_SUCH_FEED, "no such feed");
    }

    /** A feed as FeedJsonParser reads it (type 3: an image post, 16: a video post, which the app shows as a video), with its owner as ApiResultChecker reads a user. */
    private static Map<String, Object> feed(BackendState state, Feed feed, long uid) {
        return map("feed_id", feed.id, "text", feed.text, "like_count", feed.likes.size(),
                "comment_count", feed.comments.size(), "liked", feed.likes.containsKey(uid), "type", feed.video ? 16 : 3,
                "fids", feed.fids,
                "create_time", feed.createTime,
                "extend", feed.video ? videoExtend(feed) : "",
                "user", user(state, feed.ownerUid));
    }

    /** A video post's video as FeedVideoInfo reads it: the video's file id, its picture's (the next file), its md5. */
    private static String videoExtend(Feed feed) {
        return new com.google.gson.Gson().toJson(map("video", map("videoFid", feed.fids.get(0),
                "imageFid", feed.fids.size() > 1 ? feed.fids.get(1) : "", "md5", feed.videoMd5)));
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
