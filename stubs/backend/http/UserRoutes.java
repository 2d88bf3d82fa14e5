/*
 * Stand-in for the app's backend server: the old screens' user API (com.zalmerio.android.data.network.ApiService):
 * sign-in by phone and password or by a sign-in service's id, sign-up by phone, binding a phone,
 * password change, the user's level (his experience: the diamonds he gave in gifts) and how experience is earned, the tasks (done from what the user did) and their rewards in coins, a user's page (his counts, coins in and out and his count of replays, follows and followers with one's relation to each), who gave a user the most coins in live rooms, the profile's name, description and email, the blacklist, following a user (or several: the recommended broadcasters, the most followed first) and asking whether one follows him, the followed broadcasters whose lives are notified, and the phone's verification code (kept and printed, as "sent") that proves
 * the phone for a sign-up, a binding or a forgotten password's reset. Replies carry
 * "code" 1; a sign-in opens a session (its token in the "access_token" and "expires_at" headers).
 * A sign-in service's token is taken as it comes: the stand-in does not ask the service.
 */
package backend.http;

import static backend.http.ApiRoutes.MOBILE;
import static backend.http.ApiRoutes.map;

import backend.http.BackendState.User;
import backend.http.HttpBackend.ApiError;
import backend.http.HttpBackend.Request;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

final class UserRoutes {
    static final long SESSION_MS = TimeUnit.DAYS.toMillis(30);
    private static final Random random = new Random();

    private UserRoutes() {
    }

    static final int BASIC_TASKS = 4;

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/user/login/phone", r -> {
            User user = null;
            for (User each : state.users.values()) {
                if (r.get("phone") != null && r.get("phone").equals(each.bound.get(MOBILE))
                        && (r.get("country_code") == null || r.get("country_code").equals(each.phonePrefix))) {
                    user = each;
                }
            }
            if (user == null) {
                throw new ApiError(2008, "phone not registered");
            }
            if (!String.valueOf(r.get("password")).equals(user.passwords.get(MOBILE))) {
                throw new ApiError(2011, "wrong password");
            }
            return signIn(r, user, false);
        });
        backend.route("/user/login/social", r -> {
            // the service's number (LoginType) is its accounts' place in User.bound, as for the newer sign-ins
            int type = r.getInt("platform");
            String openId = r.get("openid");
            if (openId == null || openId.isEmpty() || r.get("access_token") == null) {
                throw new ApiError(2012, "no account of the sign-in service");
            }
            if (!r.get("access_token").isEmpty()) {
                state.socialTokens.put(r.get("access_token"), openId);
            }
            for (User each : state.users.values()) {
                if (openId.equals(each.bound.get(type))) {
                    return signIn(r, each, false);
                }
            }
            User user = state.user(nextUid(state));
            user.bound.put(type, openId);
            return signIn(r, user, true);
        });
        backend.route("/user/sms/send", r -> sendCode(state, r));
        backend.route("/user/signup/sms", r -> {
            if (phoneOwner(state, r.get("phone")) != null) {
                throw new ApiError(409, "the phone has an account");
            }
            state.signUpPasswords.put(r.get("country_code") + " " + r.get("phone"), String.valueOf(r.get("password")));
            return sendCode(state, r);
        });
        backend.route("/user/signup", r -> {
            String phone = state.verifiedPhones.remove(String.valueOf(r.get("phone_verify_token")));
            String password = phone == null ? null : state.signUpPasswords.get(phone);
            if (password == null || password.length() < 6) {
                throw new ApiError(2013, "the phone is not verified");
            }
            String name = r.get("username");
            if (name == null || name.trim().isEmpty()) {
                throw new ApiError(2015, "a name is needed");
            }
            String[] prefixAndNumber = phone.split(" ");
            if (phoneOwner(state, prefixAndNumber[1]) != null) {
                throw new ApiError(409, "the phone has an account");
            }
            User user = state.user(nextUid(state));
            user.name = name.trim();
            user.phonePrefix = prefixAndNumber[0];
            user.bound.put(MOBILE, prefixAndNumber[1]);
            user.passwords.put(MOBILE, password);
            state.signUpPasswords.remove(phone);
            return signIn(r, user, true);
        });
        backend.route("/user/phone/bind", r -> {
            String phone = r.get("country_code") + " " + r.get("phone");
            if (!state.verifiedPhones.containsValue(phone)) {
                throw new ApiError(2013, "the phone is not verified");
            }
            if (phoneOwner(state, r.get("phone")) != null) {
                throw new ApiError(409, "the phone has an account");
            }
            state.verifiedPhones.values().remove(phone);
            User user = state.user(r.uid);
            user.phonePrefix = r.get("country_code");
            user.bound.put(MOBILE, r.get("phone"));
            return map("code", 1);
        });
        backend.route("/user/sms/verify", r -> {
            String[] sent = state.smsTokens.get(r.get("sms_token"));
            if (sent == null || !sent[1].equals(r.get("sms_code"))) {
                throw new ApiError(2010, "wrong verification code");
            }
            state.smsTokens.remove(r.get("sms_token"));
            String token = UUID.randomUUID().toString();
            state.verifiedPhones.put(token, sent[0]);
            return map("code", 1, "phone_verify_token", token);
        });
        backend.route("/user/password/reset", r -> {
            String phone = state.verifiedPhones.get(r.get("phone_verify_token"));
            if (phone == null) {
                throw new ApiError(2013, "the phone is not verified");
            }
            String password = r.get("password");
            if (password == null || password.length() < 6 || password.length() > 22) {
                throw new ApiError(4001, "the password has 6 to 22 characters");
            }
            User user = phoneOwner(state, phone.split(" ")[1]);
            if (user == null) {
                throw new ApiError(2008, "phone not registered");
            }
            state.verifiedPhones.remove(r.get("phone_verify_token"));
            user.passwords.put(MOBILE, password);
            return signIn(r, user, false);
        });
        backend.route("/user/subscribes", r -> {
            java.util.List<Object> users = new java.util.ArrayList<>();
            java.util.List<Map.Entry<Long, Boolean>> following = new java.util.ArrayList<>(state.user(r.uid).following.entrySet());
            int offset = r.getInt("offset");
            int count = r.get("count") == null ? 20 : r.getInt("count");
            for (int i = offset; i < following.size() && i < offset + count; i++) {
                users.add(map("is_subscribe", following.get(i).getValue(), "user", userJson(state.user(following.get(i).getKey()))));
            }
            return map("code", 1, "users", users);
        });
        backend.route("/user/subscribe", r -> {
            User user = state.user(r.uid);
            long target = r.getLong("user_id");
            if (!user.following.containsKey(target)) {
                throw new ApiError(2016, "not following this user");
            }
            user.following.put(target, Boolean.parseBoolean(r.get("subscribe")));
            return map("code", 1);
        });
        backend.route("/user/follow", r -> {
            User user = state.user(r.uid);
            long target = r.getLong("user_id");
            if (target == r.uid) {
                throw new ApiError(2017, "cannot follow yourself");
            }
            if (user.following.putIfAbsent(target, true) == null) {
                LiveRoutes.followed(target, r.uid);
            }
            return map("code", 1);
        });
        backend.route("/user/recommend", r -> {
            User me = state.user(r.uid);
            java.util.List<User> users = new java.util.ArrayList<>();
            for (User each : state.users.values()) {
                if (each.uid != r.uid && !me.following.containsKey(each.uid)) {
                    users.add(each);
                }
            }
            users.sort((a, b) -> followerCount(state, b) - followerCount(state, a));
            java.util.List<Object> list = new java.util.ArrayList<>();
            for (User each : users.subList(0, Math.min(20, users.size()))) {
                Map<String, Object> json = userJson(each);
                json.put("follower_count", followerCount(state, each));
                list.add(json);
            }
            return map("code", 1, "users", list, "total", list.size());
        });
        backend.route("/user/follow/batch", r -> {
            User user = state.user(r.uid);
            for (String id : String.valueOf(r.get("user_ids")).split(",")) {
                long target = Long.parseLong(id.trim());
                if (target != r.uid && user.following.putIfAbsent(target, true) == null) {
                    LiveRoutes.followed(target, r.uid);
                }
            }
            return map("code", 1);
        });
        backend.route("/user/avatar", r -> {
            java.util.List<byte[]> pictures = r.files.get("picture");
            if (pictures == null || pictures.isEmpty() || pictures.get(0).length == 0) {
                throw new ApiError(2019, "no picture");
            }
            String name = r.get("folder") + "/" + r.get("user_id") + "_" + state.files.size() + ".jpg";
            state.files.put(name, pictures.get(0));
            String url = backend.url() + "/file?name=" + name;
            return map("code", 1, "url", url, "thumbnail", map("120_120", url, "360_360", url, "720_720", url, "1080_1080", url));
        });
        backend.route("/file", r -> {
            byte[] file = state.files.get(r.get("name"));
            if (file == null) {
                throw new ApiError(404, "no such file");
            }
            return file;
        });
        backend.route("/user/update", r -> {
            User user = state.user(r.uid);
            if (r.get("nickname") != null) {
                if (r.get("nickname").trim().isEmpty() || r.get("nickname").length() > 20) {
                    throw new ApiError(2015, "a name of 1 to 20 characters is needed");
                }
                user.name = r.get("nickname").trim();
            }
            if (r.get("gender") != null) {
                user.gender = r.getInt("gender");
            }
            if (r.get("description") != null) {
                user.description = r.get("description");
            }
            if (r.get("avatar_url") != null) {
                user.avatar = r.get("avatar_url");
            }
            if (r.get("email") != null) {
                if (!r.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new ApiError(2018, "not an email address");
                }
                user.email = r.get("email");
            }
            return map("code", 1, "user", userJson(user));
        });
        backend.route("/user/blacklist", r -> {
            java.util.List<Long> blocked = new java.util.ArrayList<>(state.user(r.uid).blocked);
            java.util.List<Object> users = new java.util.ArrayList<>();
            int offset = r.getInt("offset");
            int count = r.get("count") == null ? 20 : r.getInt("count");
            for (int i = offset; i < blocked.size() && i < offset + count; i++) {
                users.add(userJson(state.user(blocked.get(i))));
            }
            return map("code", 1, "users", users);
        });
        backend.route("/user/block", r -> {
            if (r.getLong("user_id") == r.uid) {
                throw new ApiError(2019, "cannot block yourself");
            }
            state.user(r.uid).blocked.add(r.getLong("user_id"));
            state.user(r.uid).following.remove(r.getLong("user_id"));
            return map("code", 1);
        });
        backend.route("/user/unblock", r -> {
            state.user(r.uid).blocked.remove(r.getLong("user_id"));
            return map("code", 1);
        });
        backend.route("/user/contributors", r -> {
            Map<Long, Long> given = new java.util.HashMap<>();
            for (BackendState.Gift gift : state.gifts) {
                if (gift.to == r.getLong("user_id")) {
                    given.merge(gift.from, gift.diamonds, Long::sum);
                }
            }
            java.util.List<Long> ranked = new java.util.ArrayList<>(given.keySet());
            ranked.sort((a, b) -> Long.compare(given.get(b), given.get(a)));
            java.util.List<Object> contributors = new java.util.ArrayList<>();
            int offset = r.getInt("offset");
            int count = r.get("count") == null ? 20 : r.getInt("count");
            for (int i = offset; i < ranked.size() && i < offset + count; i++) {
                contributors.add(map("user", userJson(state.user(ranked.get(i))), "coin", given.get(ranked.get(i)), "rank", i + 1));
            }
            return map("code", 1, "contributors", contributors, "current_user", map("user", userJson(state.user(r.uid)),
                    "coin", given.getOrDefault(r.uid, 0L), "rank", ranked.indexOf(r.uid) + 1));
        });
        backend.route("/user/info", r -> {
            User user = state.user(r.getLong("user_id"));
            Map<String, Object> json = userJson(user);
            json.put("kitty_id", user.uid);
            json.put("following_count", user.following.size());
            json.put("follower_count", followerCount(state, user));
            return map("code", 1, "user", json);
        });
        backend.route("/user/inout", r -> {
            long received = 0;
            long given = 0;
            for (BackendState.Gift gift : state.gifts) {
                received += gift.to == r.getLong("user_id") ? gift.diamonds : 0;
                given += gift.from == r.getLong("user_id") ? gift.diamonds : 0;
            }
            return map("code", 1, "replay_total", LiveRoutes.replaysOf(r.getLong("user_id")).size(), "balance", map("coin_receive", received, "diamond_spend", given));
        });
        backend.route("/user/level", r -> {
            // experience: one a diamond given in gifts; level n starts at 100 * (n - 1)^2
            long exp = 0;
            for (BackendState.Gift gift : state.gifts) {
                exp += gift.from == r.uid ? gift.diamonds : 0;
            }
            int level = 1 + (int) Math.sqrt(exp / 100.0);
            long start = 100L * (level - 1) * (level - 1);
            long next = 100L * level * level;
            return map("code", 1, "level", level, "exp", exp, "level_up_shortage", next - exp,
                    "level_up_percent", 100.0 * (exp - start) / (next - start));
        });
        backend.route("/user/experience/settings", r -> map("code", 1,
                "broadcast", map("min", 10, "per_exp", 5), "watch", map("min", 10, "per_exp", 2),
                "msg", map("min", 5, "per_exp", 1), "gift", map("min", 1, "per_exp", 1),
                "shared_live", map("min", 1, "per_exp", 3)));
        backend.route("/user/unfollow", r -> {
            state.user(r.uid).following.remove(r.getLong("user_id"));
            return map("code", 1);
        });
        // no user_id (0): the asking user's own lists
        backend.route("/user/relations", r -> {
            User user = state.user(r.getLong("user_id") == 0 ? r.uid : r.getLong("user_id"));
            java.util.List<Long> uids = new java.util.ArrayList<>();
            if ("followers".equals(r.get("type"))) {
                for (User each : state.users.values()) {
                    if (each.following.containsKey(user.uid)) {
                        uids.add(each.uid);
                    }
                }
            } else {
                uids.addAll(user.following.keySet());
            }
            User me = state.user(r.uid);
            java.util.List<Object> users = new java.util.ArrayList<>();
            int offset = r.getInt("offset");
            int count = r.get("count") == null ? 20 : r.getInt("count");
            for (int i = offset; i < uids.size() && i < offset + count; i++) {
                User other = state.user(uids.get(i));
                users.add(map("user", userJson(other), "relation", relation(me, other)));
            }
            return map("code", 1, "users", users);
        });
        backend.route("/task/list", r -> {
            User user = state.user(r.uid);
            java.util.List<Object> basic = new java.util.ArrayList<>();
            java.util.List<Object> daily = new java.util.ArrayList<>();
            for (int task = 0; task < 8; task++) {
                int status = taskRewardKey(state, user, task) == null ? 1 : user.taskRewards.contains(taskRewardKey(state, user, task)) ? 3 : 2;
                (task < BASIC_TASKS ? basic : daily).add(map("task_id", task, "status", status));
            }
            return map("code", 1, "common_task", basic, "daily_task", daily, "gain_ruby", user.basicTasksRewarded);
        });
        backend.route("/task/reward", r -> {
            User user = state.user(r.uid);
            int task = r.getInt("task_id");
            String key = task < 0 || task >= 8 ? null : taskRewardKey(state, user, task);
            if (key == null || !user.taskRewards.add(key)) {
                throw new ApiError(2201, "the task is not done, or its reward was taken");
            }
            user.addCoins(task < BASIC_TASKS ? 10 : 5, "task reward");
            return map("code", 1);
        });
        backend.route("/task/reward/basic", r -> {
            User user = state.user(r.uid);
            for (int task = 0; task < BASIC_TASKS; task++) {
                if (!user.taskRewards.contains(String.valueOf(task))) {
                    throw new ApiError(2202, "a basic task's reward is still to take");
                }
            }
            if (user.basicTasksRewarded) {
                throw new ApiError(2203, "the rubies were taken");
            }
            user.basicTasksRewarded = true;
            user.addCoins(50, "basic tasks reward");
            return map("code", 1);
        });
        backend.route("/user/relation", r -> map("code", 1,
                "following", state.user(r.uid).following.containsKey(r.getLong("user_id"))));
        backend.route("/user/password/change", r -> {
            User user = state.user(r.uid);
            String old = user.passwords.get(MOBILE);
            if (old == null || !old.equals(r.get("old_password"))) {
                throw new ApiError(2011, "wrong password");
            }
            String password = r.get("password");
            if (password == null || password.length() < 6 || password.length() > 22) {
                throw new ApiError(4001, "the password has 6 to 22 characters");
            }
            user.passwords.put(MOBILE, password);
            return map("code", 1);
        });
    }

    private static Map<String, Object> sendCode(BackendState state, Request r) {
        String phone = r.get("phone");
        if (phone == null || !phone.matches("\\d{5,15}")) {
            throw new ApiError(2007, "invalid phone number");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        String token = UUID.randomUUID().toString();
        state.smsTokens.put(token, new String[]{r.get("country_code") + " " + phone, code});
        System.out.println("backend http: verification code for " + r.get("country_code") + " " + phone + ": " + code);
        return map("code", 1, "sms_token", token);
    }

    private static User phoneOwner(BackendState state, String number) {
        for (User each : state.users.values()) {
            if (number != null && number.equals(each.bound.get(MOBILE))) {
                return each;
            }
        }
        return null;
    }

    /**
     * The key under which a done task's reward is kept, or null while the task is not done. Basic
     * tasks (done once): 0 a profile with gender and description, 1 an email, 2 a bound phone, 3
     * following someone. Daily tasks (again each day): 4 opening the app, 5 sending a gift, 6
     * giving 100 coins, 7 receiving a gift.
     */
    static String taskRewardKey(BackendState state, User user, int task) {
        if (task < BASIC_TASKS) {
            boolean done = task == 0 ? user.gender != 0 && user.description != null && !user.description.isEmpty()
                    : task == 1 ? user.email != null
                    : task == 2 ? user.bound.containsKey(MOBILE)
                    : !user.following.isEmpty();
            return done ? String.valueOf(task) : null;
        }
        String today = java.time.LocalDate.now().toString();
        long sent = 0;
        boolean received = false;
        for (BackendState.Gift gift : state.gifts) {
            boolean isToday = java.time.Instant.ofEpochMilli(gift.time).atZone(java.time.ZoneId.systemDefault())
                    .toLocalDate().toString().equals(today);
            sent += isToday && gift.from == user.uid ? gift.diamonds : 0;
            received |= isToday && gift.to == user.uid;
        }
        boolean done = task == 4 || (task == 5 && sent > 0) || (task == 6 && sent >= 100) || (task == 7 && received);
        return done ? task + " " + today : null;
    }

    static int followerCount(BackendState state, User user) {
        int count = 0;
        for (User each : state.users.values()) {
            if (each.following.containsKey(user.uid)) {
                count++;
            }
        }
        return count;
    }

    static long nextUid(BackendState state) {
        long uid = 1;
        for (long each : state.users.keySet()) {
            uid = Math.max(uid, each + 1);
        }
        return uid;
    }

    /** The user as the old screens read it (UserModel's keys). */
    /** The user's relation to another: 0 none, 1 following him, 2 followed by him, 3 both. */
    static int relation(User me, User other) {
        boolean follows = me.following.containsKey(other.uid);
        boolean followed = other.following.containsKey(me.uid);
        return follows ? (followed ? 3 : 1) : (followed ? 2 : 0);
    }

    static Map<String, Object> userJson(User user) {
        return map("user_id", user.uid, "nickname", user.name, "avatar_url", user.avatar,
                "level", 1, "country", user.phonePrefix, "description", user.description, "email", user.email,
                "gender", user.gender);
    }

    private static Map<String, Object> signIn(Request r, User user, boolean isNew) {
        openSession(r, user.uid);
        return map("code", 1, "user", userJson(user), "is_register", isNew);
    }

    /**
     * A sign-in's session: its token in the "access_token" header (the user's uid, then a random part, so that
     * the socket stand-in knows the user from it), its end in "expires_at".
     */
    static void openSession(Request r, long uid) {
        r.replyHeaders.put("access_token", uid + "-" + UUID.randomUUID());
        r.replyHeaders.put("expires_at", String.valueOf(System.currentTimeMillis() + SESSION_MS));
    }
}
