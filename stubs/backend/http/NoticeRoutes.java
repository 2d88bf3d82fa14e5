/*
 * Stand-in for the app's backend server: the old screens' user search (by name or id), the newest
 * app version (BackendState's), each user's push token and notifications after a time
 * (com.zalmerio.android.data.network.ApiService). Replies carry "code" 1.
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
            for (User each : state.users.values()) {
                if (!keyword.isEmpty() && (String.valueOf(each.uid).equals(keyword)
                        || each.name.toLowerCase().contains(keyword))) {
                    found.add(map("relation", 0, "user", UserRoutes.userJson(each)));
                }
            }
            return map("code", 1, "users", found);
        });
        backend.route("/version/get", r -> map("code", 1, "version_code", String.valueOf(state.latestVersionCode),
                "url", state.updateUrl, "force", state.forceUpdate,
                "notify_start", state.updateNotifyStart, "notify_end", state.updateNotifyEnd));
        backend.route("/notification/register", r -> {
            String token = r.get("token");
            if (token == null || token.isEmpty()) {
                throw new ApiError(2020, "no push token");
            }
            state.user(r.uid).pushToken = token;
            return map("code", 1);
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
}
