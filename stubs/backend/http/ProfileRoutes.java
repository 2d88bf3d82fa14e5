/*
 * Stand-in for the app's backend server: a user's profile page (the profiles' KittyUserProfile),
 * worked out from the stand-in's state: his counts, newest posts, worn medals, chosen ride, gold id
 * and family, whether the asking user follows him and whether he is live now.
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import backend.http.BackendState.Family;
import backend.http.BackendState.Feed;
import backend.http.BackendState.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ProfileRoutes {
    /** how many of his newest posts a profile shows */
    static final int SHOWN_POSTS = 3;

    private ProfileRoutes() {
    }

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/api/user/profile", r -> {
            long uid = r.getLong("uid");
            User user = state.user(uid);
            long earned = AccountRoutes.earned(user);
            Map<String, Object> json = map("user", map("uid", uid, "displayName", user.name, "avatar", user.avatar,
                    "description", user.description == null ? "" : user.description, "gender", user.gender,
                    "grade", AccountRoutes.grade(AccountRoutes.spent(user)),
                    "liveLevel", earned > 0 ? AccountRoutes.grade(earned) : 0));
            int fans = 0;
            for (User each : state.users.values()) {
                fans += each.following.containsKey(uid) ? 1 : 0;
            }
            List<Object> posts = new ArrayList<>();
            int postCount = 0;
            for (int i = state.feeds.size() - 1; i >= 0; i--) {
                Feed feed = state.feeds.get(i);
                if (feed.ownerUid == uid) {
                    postCount++;
                    if (posts.size() < SHOWN_POSTS && !feed.fids.isEmpty()) {
                        // a video post shows its picture, the file after the video
                        posts.add(map("fid", feed.fids.get(feed.video && feed.fids.size() > 1 ? 1 : 0),
                                "type", feed.video ? 16 : 3, "createTime", feed.createTime));
                    }
                }
            }
            json.put("counter", map("fanCount", fans, "favCount", user.following.size(), "circleCount", postCount));
            json.put("extend", map("circle_bg", user.feedBg == null ? "" : user.feedBg));
            json.put("circleImgs", posts);
            List<Map<String, Object>> owned = MedalRoutes.owned(state, uid);
            List<Object> worn = new ArrayList<>();
            for (String id : user.medalsWorn) {
                for (Map<String, Object> medal : owned) {
                    if (medal.get("id").equals(id)) {
                        worn.add(map("id", id, "img", medal.get("staticImg")));
                    }
                }
            }
            json.put("medalCount", owned.size());
            json.put("medals", worn);
            Integer ride = user.privileges.get(2);
            if (ride != null) {
                json.put("vehicle", map("id", ride, "name", "privilege_" + ride, "img", "privilege_" + ride));
            }
            json.put("goldId", user.goldId == null ? "" : user.goldId);
            json.put("charmingId", false);
            Family family = state.familyOf(uid);
            if (family != null) {
                json.put("family", map("id", family.id, "name", family.name, "avatar", family.avatar,
                        "level", FamilyRoutes.level(family)));
            }
            json.put("followed", state.user(r.uid).following.containsKey(uid));
            json.put("living", LiveRoutes.openLives.containsValue(uid));
            return json;
        });
    }
}
