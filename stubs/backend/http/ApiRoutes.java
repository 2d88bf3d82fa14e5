/*
 * Stand-in for the app's backend server: the answers of the HTTP API (site config, accounts, pay
 * password, shards, geocoding), worked out from the stand-in's state.
 */
package backend.http;

import backend.http.BackendState.ShardKind;
import backend.http.BackendState.User;
import backend.http.HttpBackend.ApiError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ApiRoutes {
    static final int MOBILE = 3;
    static final int EMAIL = 1;

    private ApiRoutes() {
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static Map<String, Object> ok() {
        return map("result", true);
    }

    static void register(HttpBackend backend, BackendState state) {
        // site
        backend.route("/api/config", r -> map("host", backend.url(), "nioVisitHost", backend.url(),
                "eventUrl", backend.url(), "webHost", backend.url(), "imageHost", backend.url(),
                "game_over_url", backend.url() + "/game/over", "family", state.familyOn ? 1 : 0,
                "app_config_backup", map("host", java.util.List.of(backend.url()))));
        backend.route("/api/abtest/config", r -> map("user_terms", backend.url() + "/terms"));
        backend.route("/collect/client", r -> {
            state.statReports.add(r.get("report"));
            return ok();
        });
        backend.route("/api/report", r -> {
            Map<String, String> report = new LinkedHashMap<>(r.params);
            report.put("uid", String.valueOf(r.uid));
            report.put("images", String.valueOf(r.files.getOrDefault("images", List.of()).size()));
            state.reports.add(report);
            return ok();
        });
        // a fresh API key for the user
        backend.route("/api/auth/key/renew", r -> map("key", java.util.UUID.randomUUID().toString()));
        // the install's campaign data, kept for the user; its deep link is its "af_dp"
        backend.route("/api/share/deeplink/report", r -> {
            state.deeplinks.put(r.uid, r.get("data"));
            return ok();
        });
        backend.route("/api/share/deeplink", r -> {
            String data = state.deeplinks.get(r.uid);
            com.google.gson.JsonObject json = data == null ? null : com.google.gson.JsonParser.parseString(data).getAsJsonObject();
            return map("link", json != null && json.has("af_dp") ? json.get("af_dp").getAsString() : "");
        });
        // the user's invite: the poster kept as "invite_poster" (none until one is), his invite link and its text
        backend.route("/api/share/invite/info", r -> {
            String link = backend.url() + "/invite?uid=" + r.uid;
            return map("invitationImg", state.files.containsKey("invite_poster") ? backend.url() + "/file?name=invite_poster" : "",
                    "detailUrl", backend.url() + "/invite/rules", "shareUrl", link,
                    "content", state.user(r.uid).name + " invites you: " + link);
        });
        // a file (an avatar) kept by name, served at /file?name=
        backend.route("/api/file/upload", r -> {
            List<byte[]> file = r.files.get("file");
            if (file == null || file.isEmpty()) {
                throw new HttpBackend.ApiError(400, "no file");
            }
            String fid = "upload_" + (state.files.size() + 1);
            state.files.put(fid, file.get(0));
            return map("fid", fid);
        });
        backend.route("/maps/api/geocode/json", r -> Geocoder.reverse(r.get("latlng")));

        // accounts
        backend.route("/api/account/infos", r -> {
            User user = state.user(r.uid);
            List<Object> accounts = new ArrayList<>();
            for (Map.Entry<Integer, String> account : user.bound.entrySet()) {
                int type = account.getKey();
                accounts.add(map("socialType", type, "socialId", account.getValue(),
                        "socialEmail", type == EMAIL ? account.getValue() : "",
                        "password", user.passwords.containsKey(type) ? "set" : "",
                        "prefix", type == MOBILE ? user.phonePrefix : ""));
            }
            return map("accounts", accounts, "loginProtect", user.loginProtect);
        });
        backend.route("/api/account/bind/phone", r -> {
            User user = bind(state, r.uid, MOBILE, r.get("number"));
            user.phonePrefix = r.get("prefix");
            user.passwords.put(MOBILE, r.get("password"));
            return ok();
        });
        backend.route("/api/account/bind/social", r -> {
            bind(state, r.uid, r.getInt("socialType"), r.get("bindId"));
            return ok();
        });
        backend.route("/api/account/email/update", r -> {
            User user = bind(state, r.uid, EMAIL, r.get("email"));
            user.passwords.put(EMAIL, r.get("password"));
            return ok();
        });
        backend.route("/api/account/unbind", r -> {
            User user = state.user(r.uid);
            int type = r.getInt("socialType");
            if (!r.get("bindId").equals(user.bound.get(type))) {
                throw new ApiError(2004, "account not bound");
            }
            if (type == EMAIL && !r.get("password").equals(user.passwords.get(EMAIL))) {
                throw new ApiError(2002, "wrong password");
            }
            if (type != MOBILE && !user.bound.containsKey(MOBILE)) {
                throw new ApiError(2003, "bind a phone before unbinding");
            }
            user.bound.remove(type);
            user.passwords.remove(type);
            return ok();
        });

        // pay password: six digits
        backend.route("/api/paypwd", r -> map("isSet", state.user(r.uid).payPassword != null));
        backend.route("/api/paypwd/set", r -> {
            String password = r.get("password");
            if (password == null || !password.matches("\\d{6}")) {
                throw new ApiError(4001, "the pay password is six digits");
            }
            state.user(r.uid).payPassword = password;
            return ok();
        });
        backend.route("/api/paypwd/verify", r -> {
            String payPassword = state.user(r.uid).payPassword;
            if (payPassword == null) {
                throw new ApiError(4002, "no pay password set");
            }
            if (!payPassword.equals(r.get("password"))) {
                throw new ApiError(4003, "wrong pay password");
            }
            return ok();
        });

        // shards: collect needCount of a kind, exchange them for its coins
        backend.route("/api/shard/list", r -> {
            List<Object> shards = new ArrayList<>();
            for (ShardKind kind : state.shardKinds) {
                shards.add(shard(backend, state.user(r.uid), kind));
            }
            return map("shards", shards);
        });
        backend.route("/api/shard/exchange", r -> {
            User user = state.user(r.uid);
            ShardKind kind = state.shardKind(r.get("shardId"));
            if (kind == null) {
                throw new ApiError(5001, "no such shard");
            }
            long count = user.shards.getOrDefault(kind.id, 0L);
            if (count < kind.needCount) {
                throw new ApiError(5002, "not enough shards");
            }
            user.shards.put(kind.id, count - kind.needCount);
            user.addCoins(kind.rewardCoin, kind.name + " shards exchanged");
            return shard(backend, user, kind);
        });
    }

    private static User bind(BackendState state, long uid, int type, String bindId) {
        if (bindId == null || bindId.isEmpty()) {
            throw new ApiError(2005, "no account given");
        }
        for (User other : state.users.values()) {
            if (other.uid != uid && bindId.equals(other.bound.get(type))) {
                throw new ApiError(2006, "account bound to another user");
            }
        }
        User user = state.user(uid);
        user.bound.put(type, bindId);
        return user;
    }

    private static Map<String, Object> shard(HttpBackend backend, User user, ShardKind kind) {
        return map("shardId", kind.id, "shardName", kind.name, "shardImage", "shard_" + kind.id,
                "shardDesc", kind.needCount + " " + kind.name + " shards make " + kind.rewardCoin + " coins",
                "shardType", kind.type, "currentCount", user.shards.getOrDefault(kind.id, 0L),
                "needCount", kind.needCount, "shardLink", kind.type == 2 ? backend.url() + "/shard/" + kind.id : "");
    }
}
