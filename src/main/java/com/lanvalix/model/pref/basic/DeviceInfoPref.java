/*
 * Caches device-level values such as the chat keyboard height, ad id, screen width, close-function
 * image, login type, a per-user distance string and SMS code request times. Every read and write
 * goes through the static helpers inherited from DevicePref, so all values share one preferences
 * file. The keyboard height is also kept in a static field, so repeated reads skip storage. Two
 * keys are built at call time: one from the current uid and one from the phone and area code.
 */
package com.lanvalix.model.pref.basic;

import base.common.utils.ObjectUtils;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;

import libx.android.common.MD5Kt;

public class DeviceInfoPref extends DevicePref {
    private static final String TAG_LOGIN_TYPE = "TAG_LOGIN_TYPE";
    private static final String TAG_ECHO_0 = "TAG_ECHO_0";
    private static final String UNKNOWN = "unknown";
    public static final String GAID = "google_ad_id";

    private static String CLOSE_FUNC = "CLOSE_FUNC";
    private static String MOBILE_LOGIN_ = "MOBILE_LOGIN_";

    private static final String SCREEN_WIDTH = "screen_width";
    private static final String TAG_CHATTING_KEYBOARD_HEIGHT = "chatting_keyboard_height";
    /**
     * In-memory copy of the keyboard height. -1 means storage has not been read yet. After the
     * first read it is always 0 or more.
     */
    private static int chattingKeyboardHeight = -1;

    /**
     * 键盘高度
     *
     * @return int
     */
    public static int getChattingKeyboardHeight() {
        // Loads storage only once. A stored negative value is clamped to 0: a stored -5 caches as
        // 0, while 0 is also the default when the key is missing.
        if (chattingKeyboardHeight == -1) {
            chattingKeyboardHeight = Math.max(0, getInt(TAG_CHATTING_KEYBOARD_HEIGHT, 0));
        }

        return chattingKeyboardHeight;
    }

    /**
     * 保存键盘高度
     *
     * @param chattingKeyboardHeight int
     */
    public static void saveChattingKeyboardHeight(int chattingKeyboardHeight) {
        // Calling the getter first loads the cache, so the comparison is made against the
        // persisted height. Heights of 0 or less are ignored. Saving 300 when 300 is already
        // cached writes nothing, and saving 320 updates both the field and storage.
        if (chattingKeyboardHeight > 0 && getChattingKeyboardHeight() != chattingKeyboardHeight) {
            DeviceInfoPref.chattingKeyboardHeight = chattingKeyboardHeight;
            saveInt(TAG_CHATTING_KEYBOARD_HEIGHT, chattingKeyboardHeight);
        }
    }

    public static void saveEcho() {
        saveBoolean(TAG_ECHO_0, true);
    }

    public static boolean getEcho() {
        return getBoolean(TAG_ECHO_0, false);
    }

    public static void saveGaid(String gaid) {
        saveString(GAID, gaid);
    }

    public static String getGaid() {
        // Returns the literal "unknown" when no ad id has ever been saved.
        return getString(GAID, UNKNOWN);
    }

    /**
     * 屏宽
     *
     * @param screenWidth int
     */
    public static void saveScreenWidth(int screenWidth) {
        saveInt(SCREEN_WIDTH, screenWidth);
    }

    public static int getScreenWidth() {
        return getInt(SCREEN_WIDTH, 0);
    }

    public static void setCloseFunc(String img) {
        // Any value that fails isNotEmptyString is stored as "", so the getter sees an empty
        // string rather than a missing or null value.
        if (ObjectUtils.isNotEmptyString(img)) {
            saveString(CLOSE_FUNC, img);
        } else {
            saveString(CLOSE_FUNC, "");
        }
    }

    public static String getCloseFuncImg() {
        return getString(CLOSE_FUNC, "");
    }

    public static void setLoginType(int loginType) {
        saveInt(TAG_LOGIN_TYPE, loginType);
    }

    public static int getLoginType() {
        // Defaults to 1 when no login type has been saved.
        return getInt(TAG_LOGIN_TYPE, 1);
    }

    //======Distance======
    private static String distanceKey() {
        // The key includes the current uid, so each user has a separate distance value. Which
        // value is read depends on who is signed in at call time.
        return "du_" + ProfileSourceHelper.currentUid();
    }

    public static void saveDistanceIn(String distance) {
        saveString(distanceKey(), distance);
    }

    public static String getDistanceIn() {
        return getString(distanceKey(), "");
    }

    public static void saveMobileLoginLastRequestCodeTime(String phone, String areaCode) {
        // The key hashes phone and area code joined with "_", so the same number under different
        // area codes keeps separate timestamps. The stored value is the current wall-clock time in
        // milliseconds.
        saveLong(MOBILE_LOGIN_ + MD5Kt.md5String(phone + "_" + areaCode), System.currentTimeMillis());
    }

    public static long getMobileLoginLastRequestCodeTime(String phone, String areaCode) {
        // Returns 0 for a phone and area-code pair that has never requested a code.
        return getLong(MOBILE_LOGIN_ + MD5Kt.md5String(phone + "_" + areaCode), 0);
    }
}
