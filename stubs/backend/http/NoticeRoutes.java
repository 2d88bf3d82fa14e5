/*
 * Stand-in for the app's backend server: the old screens' user search (by name or id, with the asker's relation to each), the newest
 * app version and the welcome splashes (BackendState's), each user's push token and notifications after a time, and the
 * messages between two users: a message sent is a notification of its receiver, unless he has
 * blocked the sender (then the reply's code is 2) (com.zalmerio.android.data.network.ApiService).
 * Replies carry "code" 1.
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import backend.http.BackendState.User;
import backend.http.HttpBackend.ApiError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class NoticeRoutes {
    private NoticeRoutes() {
    }

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/user/search", r -> {
            String keyword = r.get("keyword") == null ? "" : r.get("keyword").trim().toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            User me = state.user(r.uid);
            for (User each : state.users.values()) {
                if (!keyword.isEmpty() && (String.valueOf(each.uid).equals(keyword)
                        || each.name.toLowerCase().contains(keyword))) {
                    found.add(map("relation", UserRoutes.relation(me, each), "user", UserRoutes.userJson(each)));
                }
            }
            return map("code", 1, "users", found);
        });
        backend.route("/version/get", r -> map("code", 1, "version_code", String.valueOf(state.latestVersionCode),
                "url", state.updateUrl, "force", state.forceUpdate,
                "notify_start", state.updateNotifyStart, "notify_end", state.updateNotifyEnd));
        backend.route("/splash/get", r -> {
            List<Map<String, Object>> splashes = new ArrayList<>();
            for (String[] splash : state.splashes) {
                splashes.add(map("image", backend.url() + "/file?name=" + splash[0],
                        "url", splash[1].isEmpty() ? "" : backend.url() + splash[1]));
            }
            return map("code", 1, "splash", splashes);
        });
        backend.route("/notification/register", r -> {
            String token = r.get("token");
            if (token == null || token.isEmpty()) {
                throw new ApiError(2020, "no push token");
            }
            state.user(r.uid).pushToken = token;
            return map("code", 1);
        });
        backend.route("/message/send", r -> {
            User receiver = state.user(r.getLong("user_id"));
            if (receiver.blocked.contains(r.uid)) {
                return map("code", 2);
            }
            long now = System.currentTimeMillis();
            receiver.notifications.add(map("created_at", now, "type", 2,
                    "message", map("type", r.getInt("type"), "content", r.get("content")),
                    "user_info", map("relation", 0, "user", UserRoutes.userJson(state.user(r.uid)))));
            return map("code", 1, "created_at", now);
        });
        backend.route("/message/get", r -> {
            long other = r.getLong("user_id");
            List<Map<String, Object>> messages = new ArrayList<>();
            addMessages(messages, state.user(r.uid), other);
            addMessages(messages, state.user(other), r.uid);
            messages.sort((a, b) -> Long.compare((Long) a.get("created_at"), (Long) b.get("created_at")));
            return map("code", 1, "messages", messages);
        });
        backend.route("/notification/get", r -> {
            long since = r.getLong("sync_time");
            List<Map<String, Object>> after = new ArrayList<>();
            for (Map<String, Object> each : state.user(r.uid).notifications) {
                if (((Number) each.get("created_at")).longValue() > since) {
                    after.add(each);
                }
            }
            return map("code", 1, "system_time", System.currentTimeMillis(), "messages", after);
        });
    }

    /** The messages the receiver was sent by the sender, each naming its sender. */
    @SuppressWarnings("unchecked")
    private static void addMessages(List<Map<String, Object>> into, User receiver, long sender) {
        for (Map<String, Object> each : receiver.notifications) {
            Map<String, Object> user = (Map<String, Object>) ((Map<String, Object>) each.get("user_info")).get("user");
            if (((Number) user.get("user_id")).longValue() == sender) {
                Map<String, Object> message = (Map<String, Object>) each.get("message");
                into.add(map("type", message.get("type"), "content", message.get("content"),
                        "user_id", sender, "created_at", ((Number) each.get("created_at")).longValue()));
            }
        }
    }
}
