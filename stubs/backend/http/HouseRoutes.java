/*
 * Stand-in for the app's backend server: the live houses' pages (the house's account, whether it
 * is live, its anchors), with whom of them the asking user follows.
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import backend.http.BackendState.House;
import backend.http.BackendState.User;
import backend.http.HttpBackend.ApiError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class HouseRoutes {
    static final int NO_SUCH_HOUSE = 7201;

    private HouseRoutes() {
    }

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/api/live/house/profile", r -> {
            House house = state.houses.get(r.getLong("uid"));
            if (house == null) {
                throw new ApiError(NO_SUCH_HOUSE, "no such live house");
            }
            User me = state.user(r.uid);
            List<Object> anchors = new ArrayList<>();
            for (long anchor : house.anchors) {
                Map<String, Object> each = user(state, anchor);
                each.put("followed", me.following.containsKey(anchor));
                anchors.add(each);
            }
            Map<String, Object> account = user(state, house.uid);
            account.put("userId", house.uid);
            return map("house", account, "liveOn", house.liveOn, "viewerNum", house.viewerNum,
                    "followed", me.following.containsKey(house.uid), "anchors", anchors);
        });
    }

    private static Map<String, Object> user(BackendState state, long uid) {
        User user = state.user(uid);
        return map("uid", user.uid, "displayName", user.name, "avatar", user.avatar,
                "description", user.description == null ? "" : user.description);
    }
}
