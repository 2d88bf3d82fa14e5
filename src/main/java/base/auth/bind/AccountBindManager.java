package base.auth.bind;

import android.content.Context;
import android.content.SharedPreferences;

import base.auth.model.LoginType;
import base.sys.app.AppInfoUtils;

/**
 * The accounts bound to the signed-in user, as the account API last reported them: the bound id
 * of each login type, whether it has a password, the phone's area code, login protection and the
 * pay password state.
 */
public class AccountBindManager {

    private static SharedPreferences prefs() {
        return AppInfoUtils.getAppContext().getSharedPreferences("account_bind", Context.MODE_PRIVATE);
    }

    public static void saveBindAccount(LoginType loginType, String bindId) {
        prefs().edit().putString("id_" + loginType.value(), bindId).apply();
    }

    public static String getBindAccount(LoginType loginType) {
        return prefs().getString("id_" + loginType.value(), "");
    }

    public static boolean isBound(LoginType loginType) {
        return !getBindAccount(loginType).isEmpty();
    }

    /** Whether the app sets passwords for the login type: e-mail and phone accounts have one. */
    public static boolean isSupported(LoginType loginType) {
        return LoginType.EMAIL == loginType || LoginType.MOBILE == loginType;
    }

    /** A bound account can be unbound while another login type stays bound to sign in with. */
    public static boolean canUnbind(LoginType loginType) {
        if (!isBound(loginType)) {
            return false;
        }
        for (LoginType other : LoginType.values()) {
            if (other != loginType && other != LoginType.Unknown && isBound(other)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param fromServer whether the value came with the account list rather than from this device
     */
    public static void saveBindPassword(LoginType loginType, String password, boolean fromServer) {
        prefs().edit().putString("password_" + loginType.value(), password).apply();
    }

    public static boolean isEmailBound() {
        return isBound(LoginType.EMAIL);
    }

    public static boolean hasPassword(LoginType loginType) {
        String password = prefs().getString("password_" + loginType.value(), "");
        return password != null && !password.isEmpty();
    }

    public static void savePhonePrefix(String prefix) {
        prefs().edit().putString("phone_prefix", prefix).apply();
    }

    public static String getMobileAreaCode() {
        return prefs().getString("phone_prefix", "");
    }

    public static void saveLoginProtect(boolean loginProtect) {
        prefs().edit().putBoolean("login_protect", loginProtect).apply();
    }

    public static boolean isLoginProtectionOpen() {
        return prefs().getBoolean("login_protect", false);
    }

    /** Whether the e-mail password was just reset (and the next sign-in uses the new one). */
    public static void setPasswordResetDone(boolean done) {
        prefs().edit().putBoolean("password_reset_done", done).apply();
    }

    public static void setPayPasswordSet(boolean set) {
        prefs().edit().putBoolean("pay_password_set", set).apply();
    }

    public static boolean isPayPasswordSet() {
        return prefs().getBoolean("pay_password_set", false);
    }
}
