/*
 * Stand-in for the app's backend server: the medals. Achievement medals are earned by what a user
 * did in the stand-in's state (coins sent in gifts, followers, posts); activity medals are given
 * (BackendState.User.activityMedals). A user wears up to three of his medals; those he has not
 * listed yet are unread.
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import backend.http.BackendState.User;
import backend.http.HttpBackend.ApiError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MedalRoutes {
    static final int NO_SUCH_MEDAL = 7101;
    static final int MAX_WORN = 3;

    /** id, name, what it counts (gift: coins sent in gifts, fans: followers, posts: feeds posted), how many */
    static final Object[][] ACHIEVEMENTS = {
            {"ach_gift_100", "Generous", "gift", 100L},
            {"ach_fans_1", "First fan", "fans", 1L},
            {"ach_post_1", "First post", "posts", 1L}};
    /** id, name of the activity medals that can be given */
    static final String[][] ACTIVITIES = {{"act_new_year", "New year party"}, {"act_summer", "Summer festival"}};

    private MedalRoutes() {
    }

    static void register(HttpBackend backend, BackendState state) {
        // the achievement medals in one group, each with the asking user's progress
        backend.route("/api/medal/achievement", r -> {
            List<Object> medals = new ArrayList<>();
            for (Object[] medal : ACHIEVEMENTS) {
                medals.add(achievement(state, r.uid, medal));
            }
            return List.of(map("type", 0, "name", "Achievements", "list", medals));
        });
        backend.route("/api/medal/activity", r -> {
            List<Object> medals = new ArrayList<>();
            for (String[] medal : ACTIVITIES) {
                medals.add(activity(state.user(r.uid), medal));
            }
            return medals;
        });
        backend.route("/api/medal/unread", r -> {
            User me = state.user(r.uid);
            List<Object> unread = new ArrayList<>();
            for (Map<String, Object> medal : owned(state, r.uid)) {
                if (!me.medalsSeen.contains((String) medal.get("id"))) {
                    unread.add(medal);
                }
            }
            return map("medals", unread, "count", unread.size());
        });
        // a user's medals and those he wears; listing his own marks them read
        backend.route("/api/medal/user", r -> {
            long target = r.getLong("targetUid");
            User user = state.user(target);
            List<Map<String, Object>> have = owned(state, target);
            List<Object> worn = new ArrayList<>();
            int achieved = 0;
            for (Map<String, Object> medal : have) {
                if (user.medalsWorn.contains((String) medal.get("id"))) {
                    worn.add(medal);
                }
                if ((int) medal.get("userMedalType") == 0) {
                    achieved++;
                }
                if (target == r.uid) {
                    state.user(r.uid).medalsSeen.add((String) medal.get("id"));
                }
            }
            return map("totalCount", have.size(), "totalAchievement", achieved, "haveMedals", have, "wearMedals", worn);
        });
        // wears one of his medals at a place (1 to 3); the answer is what he wears now
        backend.route("/api/medal/wear", r -> {
            User me = state.user(r.uid);
            String id = r.get("medalId");
            Map<String, Object> found = null;
            for (Map<String, Object> medal : owned(state, r.uid)) {
                if (medal.get("id").equals(id)) {
                    found = medal;
                }
            }
            if (found == null) {
                throw new ApiError(NO_SUCH_MEDAL, "you have no such medal");
            }
            me.medalsWorn.remove(id);
            me.medalsWorn.add(Math.max(0, Math.min(r.getInt("position") - 1, me.medalsWorn.size())), id);
            while (me.medalsWorn.size() > MAX_WORN) {
                me.medalsWorn.remove(me.medalsWorn.size() - 1);
            }
            List<Object> worn = new ArrayList<>();
            for (String each : me.medalsWorn) {
                for (Map<String, Object> medal : owned(state, r.uid)) {
                    if (medal.get("id").equals(each)) {
                        worn.add(medal);
                    }
                }
            }
            return worn;
        });
    }

    private static long progress(BackendState state, long uid, String counts) {
        long count = 0;
        switch (counts) {
            case "gift":
                for (BackendState.Gift gift : state.gifts) {
                    count += gift.from == uid ? gift.diamonds : 0;
                }
                return count;
            case "fans":
                for (User user : state.users.values()) {
                    count += user.following.containsKey(uid) ? 1 : 0;
                }
                return count;
            default:
                for (BackendState.Feed feed : state.feeds) {
                    count += feed.ownerUid == uid ? 1 : 0;
                }
                return count;
        }
    }

    private static Map<String, Object> achievement(BackendState state, long uid, Object[] medal) {
        long target = (long) medal[3];
        long current = Math.min(target, progress(state, uid, (String) medal[2]));
        return map("id", medal[0], "name", medal[1], "desc", medal[1] + ": " + target + " " + medal[2],
                "staticImg", "medal_" + medal[0], "dynamicImg", "", "userMedalType", 0,
                "currentProgress", current, "targetProgress", target, "isComplete", current >= target,
                "achievedValue", current >= target ? 1 : 0);
    }

    private static Map<String, Object> activity(User user, String[] medal) {
        boolean given = user.activityMedals.contains(medal[0]);
        return map("id", medal[0], "name", medal[1], "desc", medal[1], "staticImg", "medal_" + medal[0],
                "dynamicImg", "", "userMedalType", 1, "currentProgress", given ? 1 : 0, "targetProgress", 1,
                "isComplete", given, "achievedValue", 0);
    }

    /** The medals a user has: the achievements he completed, then the activity medals given to him. */
    static List<Map<String, Object>> owned(BackendState state, long uid) {
        List<Map<String, Object>> have = new ArrayList<>();
        for (Object[] medal : ACHIEVEMENTS) {
            Map<String, Object> each = achievement(state, uid, medal);
            if ((boolean) each.get("isComplete")) {
                have.add(each);
            }
        }
        for (String[] medal : ACTIVITIES) {
            if (state.user(uid).activityMedals.contains(medal[0])) {
                have.add(activity(state.user(uid), medal));
            }
        }
        return have;
    }
}
