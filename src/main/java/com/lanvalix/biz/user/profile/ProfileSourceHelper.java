package com.lanvalix.biz.user.profile;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;

public class ProfileSourceHelper {

    /** The signed-in user's own uid, whose texts are not translated. */
    public static boolean isExcludedUid(long uid) {
        UserInfo me = CurrentUserProvider.getCurrentUser();
        return me != null && me.getUid() == uid;
    }

    /** True for the signed-in user's own uid. */
    public static boolean isSelf(long uid) {
        UserInfo me = CurrentUserProvider.getCurrentUser();
        return me != null && me.getUid() == uid;
    }

    /** The uid the server is asked about the signed-in user's own data with. */
    public static long getProfileSource() {
        return currentUid();
    }

    /** The signed-in user's uid; 0 when nobody is signed in. */
    public static long currentUid() {
        UserInfo me = CurrentUserProvider.getCurrentUser();
        return me == null ? 0 : me.getUid();
    }

    /** The signed-in user's uid (the test pages' name for currentUid). */
    public static long getSource() {
        return currentUid();
    }

    /** The signed-in user's uid (the app info page's name for currentUid). */
    public static long getUid() {
        return currentUid();
    }

    /** The signed-in user's uid (the live room's name for currentUid). */
    public static long getMeUid() {
        return currentUid();
    }

    /** True for the signed-in user's own uid (the live room's name for isSelf). */
    public static boolean isMe(long uid) {
        return isSelf(uid);
    }

    /** True for the signed-in user's own uid (the family screens' name for isSelf). */
    public static boolean isCurrentUser(long uid) {
        return isSelf(uid);
    }

    private static volatile long currentChatUid;

    /** The user whose chat is open (the chat screen sets it while it shows, 0 when none is). */
    public static void setCurrentChatUser(long uid) {
        currentChatUid = uid;
    }

    /** True when the user's chat is the one open. */
    public static boolean isCurrentChatUser(long uid) {
        return uid != 0 && uid == currentChatUid;
    }

    /** The signed-in user's name; empty when nobody is signed in. */
    public static String getAccount() {
        UserInfo me = CurrentUserProvider.getCurrentUser();
        return me == null ? "" : me.getDisplayName();
    }
}
