/*
 * Stand-in for the app's backend server: phone checks and verification codes, sign-in with a code, password reset,
 * the user's status, grades and switches, login protection devices, and the cash-out account (bank, Gpay, redeem password).
 * A verification code is "sent" by keeping it in the state and printing it. A sign-in or sign-up opens a
 * session (UserRoutes.openSession).
 */
package backend.http;

import static backend.http.ApiRoutes.MOBILE;
import static backend.http.ApiRoutes.map;
import static backend.http.ApiRoutes.ok;

import backend.http.BackendState.User;
import backend.http.HttpBackend.ApiError;
import backend.http.HttpBackend.Request;

import java.util.Map;
import java.util.Random;

final class AccountRoutes {
    // PhoneCheckHandler's status: registered with a password, registered without, not registered
    static final int PHONE_WITH_PASSWORD = 1;
    static final int PHONE_WITHOUT_PASSWORD = 2;
    static final int PHONE_NEW = 3;
    static final int PHONE_INVALID = 0;

    private static final Random random = new Random();
    /** The score (coins spent, or diamonds earned as a presenter) that each grade adds. */
    static final long GRADE_SCORE = 1000;

    private AccountRoutes() {
    }

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/api/phone/check", r -> {
            if (!validPhone(r)) {
                return map("status", PHONE_INVALID);
            }
            User user = phoneOwner(state, r.get("number"));
            int status = user == null ? PHONE_NEW
                    : user.passwords.get(MOBILE) == null || user.passwords.get(MOBILE).isEmpty()
                    ? PHONE_WITHOUT_PASSWORD : PHONE_WITH_PASSWORD;
            return map("status", status);
        });
        backend.route("/api/auth/signin/phone", r -> {
            User user = phoneOwner(state, r.get("number"));
            if (user == null || !r.get("prefix").equals(user.phonePrefix)) {
                throw new ApiError(2008, "phone not registered");
            }
            if (!String.valueOf(r.get("password")).equals(user.passwords.get(MOBILE))) {
                throw new ApiError(2002, "wrong password");
            }
            UserRoutes.openSession(r, user.uid);
            return map("result", true, "user", map("uid", user.uid, "displayName", user.name, "avatar", user.avatar));
        });
        backend.route("/api/auth/signin/phone/vcode", r -> {
            checkCode(state, r);
            User user = phoneOwner(state, r.get("number"));
            if (user == null || !r.get("prefix").equals(user.phonePrefix)) {
                throw new ApiError(2008, "phone not registered");
            }
            UserRoutes.openSession(r, user.uid);
            return map("result", true, "user", map("uid", user.uid, "displayName", user.name, "avatar", user.avatar));
        });
        // A sign-in service's token: a real server asks the service whose it is; here it is the account
        // an old sign-in brought it with, else the token is the account's id with the service. Without an account the app asks for the sign-up profile first.
        backend.route("/api/auth/signin/token", r -> {
            String socialId = state.socialTokens.getOrDefault(r.get("token"), r.get("token"));
            if (socialId == null || socialId.isEmpty()) {
                throw new ApiError(2012, "no token of the sign-in service");
            }
            User user = socialOwner(state, r.getInt("loginType"), socialId);
            if (user != null) {
                UserRoutes.openSession(r, user.uid);
            }
            return map("complete", user != null, "reg", false, "socialId", socialId,
                    "user", user == null ? map() : userMap(user));
        });
        // A sign-in service's account: its own, else a new one when the service gave a name, else
        // the app asks for the sign-up profile (2001).
        backend.route("/api/auth/signin/social", r -> {
            int type = r.getInt("loginType");
            User user = socialOwner(state, type, r.get("oid"));
            if (user != null) {
                UserRoutes.openSession(r, user.uid);
                return map("login", true, "user", userMap(user));
            }
            if (r.get("oid") == null || r.get("oid").isEmpty() || r.get("displayName") == null
                    || r.get("displayName").trim().isEmpty()) {
                throw new ApiError(2001, "the account is not registered");
            }
            user = state.user(UserRoutes.nextUid(state));
            user.bound.put(type, r.get("oid"));
            user.name = r.get("displayName").trim();
            user.avatar = r.get("avatar");
            user.email = r.get("email");
            UserRoutes.openSession(r, user.uid);
            return map("login", false, "user", userMap(user));
        });
        backend.route("/api/auth/signup/phone", r -> {
            String[] prefixAndNumber = String.valueOf(r.get("oid")).split("-", 2);
            String password = r.get("password");
            if (prefixAndNumber.length < 2 || password == null || password.length() < 6) {
                throw new ApiError(400, "a phone number and a password of 6 characters or more are needed");
            }
            if (phoneOwner(state, prefixAndNumber[1]) != null) {
                throw new ApiError(409, "the phone has an account");
            }
            User user = signUp(backend, state, r);
            user.phonePrefix = prefixAndNumber[0];
            user.bound.put(MOBILE, prefixAndNumber[1]);
            user.passwords.put(MOBILE, password);
            UserRoutes.openSession(r, user.uid);
            return map("user", userMap(user));
        });
        backend.route("/api/auth/signup/social", r -> {
            int type = r.getInt("loginType");
            if (r.get("oid") == null || r.get("oid").isEmpty()) {
                throw new ApiError(2012, "no account of the sign-in service");
            }
            if (socialOwner(state, type, r.get("oid")) != null) {
                throw new ApiError(409, "the account is registered");
            }
            User user = signUp(backend, state, r);
            user.bound.put(type, r.get("oid"));
            user.email = r.get("email");
            UserRoutes.openSession(r, user.uid);
            return map("user", userMap(user));
        });
        backend.route("/api/phone/vcode/get", r -> {
            if (!validPhone(r)) {
                throw new ApiError(2007, "invalid phone number");
            }
            String code = String.format("%04d", random.nextInt(10000));
            state.smsCodes.put(phoneKey(r), code);
            System.out.println("backend http: verification code for " + phoneKey(r) + ": " + code);
            return map("result", true, "status", 1, "interval", 60);
        });
        backend.route("/api/phone/vcode/check", r -> {
            checkCode(state, r);
            return ok();
        });
        backend.route("/api/phone/password/reset", r -> {
            User user = phoneOwner(state, r.get("number"));
            if (user == null) {
                throw new ApiError(2008, "phone not registered");
            }
            checkCode(state, r);
            user.passwords.put(MOBILE, r.get("password"));
            return ok();
        });

        backend.route("/api/user/status", r -> {
            User user = state.user(r.uid);
            String notice = user.statusNotice;
            user.statusNotice = null;
            return map("status", user.status, "payLevel", user.payLevel, "popup", notice == null ? "" : notice);
        });
        backend.route("/api/user/grade", r -> {
            User user = state.user(r.getLong("uid"));
            long spent = spent(user);
            long earned = earned(user);
            int userGrade = grade(spent);
            return map("user", map("uid", user.uid, "displayName", user.name, "avatar", user.avatar, "description", ""),
                    "vjGradeEnable", true,
                    "grade", map("userGrade", userGrade, "userScore", spent,
                            "currentScore", (userGrade - 1) * GRADE_SCORE, "nextScore", userGrade * GRADE_SCORE,
                            "anchorGrade", grade(earned)));
        });
        // the levels page: the signed-in user's two levels and what his user level has opened
        backend.route("/api/user/grade/native", r -> {
            User user = state.user(r.uid);
            int userGrade = grade(spent(user));
            return map("user", level(spent(user)), "anchor", level(earned(user)),
                    "privilege", PrivilegeRoutes.opened(backend, 1, userGrade),
                    "join", PrivilegeRoutes.opened(backend, 2, userGrade));
        });
        backend.route("/api/switch/list", r -> map("switchlist", state.user(r.uid).switches));
        backend.route("/api/switch/update", r -> {
            int value = r.getInt("value");
            if (value != 1 && value != 2) {
                throw new ApiError(400, "a switch is 1 (on) or 2 (off)");
            }
            User user = state.user(r.uid);
            user.switches.put(r.get("key"), value);
            if ("login_protect".equals(r.get("key"))) {
                user.loginProtect = value == 1;
            }
            return ok();
        });
        backend.route("/api/protect/devices", r -> {
            java.util.List<Object> devices = new java.util.ArrayList<>();
            state.user(r.uid).protectDevices.forEach((did, name) -> devices.add(map("device", did, "name", name,
                    "time", state.user(r.uid).protectDeviceTimes.getOrDefault(did, 0L))));
            return map("deviceList", devices);
        });
        backend.route("/api/protect/device/remove", r -> {
            if (state.user(r.uid).protectDevices.remove(r.get("did")) == null) {
                throw new ApiError(2009, "no such device");
            }
            return ok();
        });

        backend.route("/api/diamond/bank/update", r -> {
            User user = state.user(r.uid);
            for (String field : new String[]{"holder", "account", "bankName", "extraInfo"}) {
                user.bankInfo.put(field, r.get(field));
            }
            return ok();
        });
        backend.route("/api/diamond/gpay/update", r -> {
            User user = state.user(r.uid);
            user.gpayInfo.put("name", r.get("name"));
            user.gpayInfo.put("account", r.get("account"));
            return ok();
        });
        backend.route("/api/diamond/pwd/set", r -> {
            String password = r.get("password");
            if (password == null || password.length() < 6) {
                throw new ApiError(4001, "the password has at least six characters");
            }
            state.user(r.uid).redeemPassword = password;
            return ok();
        });
        backend.route("/api/diamond/pwd/verify", r -> {
            String password = state.user(r.uid).redeemPassword;
            if (password == null) {
                throw new ApiError(4002, "no password set");
            }
            if (!password.equals(r.get("password"))) {
                throw new ApiError(4003, "wrong password");
            }
            return ok();
        });
    }

    private static boolean validPhone(Request r) {
        String number = r.get("number");
        return number != null && number.matches("\\d{5,15}");
    }

    private static String phoneKey(Request r) {
        return r.get("prefix") + " " + r.get("number");
    }

    private static User phoneOwner(BackendState state, String number) {
        for (User user : state.users.values()) {
            if (number != null && number.equals(user.bound.get(MOBILE))) {
                return user;
            }
        }
        return null;
    }

    private static User socialOwner(BackendState state, int type, String socialId) {
        for (User user : state.users.values()) {
            if (socialId != null && socialId.equals(user.bound.get(type))) {
                return user;
            }
        }
        return null;
    }

    /** A new user from the sign-up profile: its name (1 to 20 characters), gender and avatar. */
    private static User signUp(HttpBackend backend, BackendState state, Request r) {
        String name = r.get("displayName");
        if (name == null || name.trim().isEmpty() || name.trim().length() > 20) {
            throw new ApiError(2015, "a name of 1 to 20 characters is needed");
        }
        User user = state.user(UserRoutes.nextUid(state));
        user.name = name.trim();
        // the app's Gendar: 1 female, 2 male
        int gender = r.getInt("gender");
        user.gender = gender == 2 ? 1 : gender == 1 ? 2 : 0;
        java.util.List<byte[]> avatar = r.files.get("avatar");
        if (avatar != null && !avatar.isEmpty() && avatar.get(0).length > 0) {
            String file = "avatar/" + user.uid + "_" + state.files.size() + ".jpg";
            state.files.put(file, avatar.get(0));
            user.avatar = backend.url() + "/file?name=" + file;
        }
        return user;
    }

    private static java.util.Map<String, Object> userMap(User user) {
        return map("uid", user.uid, "displayName", user.name, "avatar", user.avatar);
    }

    private static void checkCode(BackendState state, Request r) {
        String sent = state.smsCodes.get(phoneKey(r));
        if (sent == null || !sent.equals(r.get("vcode"))) {
            throw new ApiError(2010, "wrong verification code");
        }
    }

    /** The coins the user has spent. */
    static long spent(User user) {
        long spent = 0;
        for (BackendState.Bill bill : user.bills) {
            spent -= Math.min(bill.coins, 0);
        }
        return spent;
    }

    /** The diamonds the user has earned as a presenter. */
    static long earned(User user) {
        long earned = 0;
        for (long diamonds : user.monthlyIncome.values()) {
            earned += diamonds;
        }
        return earned;
    }

    /** A level's grade, its score and the scores where it began and where the next begins. */
    static Map<String, Object> level(long score) {
        int grade = grade(score);
        return map("grade", grade, "score", score, "currentScore", (grade - 1) * GRADE_SCORE, "nextScore", grade * GRADE_SCORE);
    }

    /** Grade 1 from 0, one more for each GRADE_SCORE. */
    static int grade(long score) {
        return (int) (score / GRADE_SCORE) + 1;
    }
}
