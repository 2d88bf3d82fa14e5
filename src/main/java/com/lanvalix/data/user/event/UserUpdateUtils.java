package com.lanvalix.data.user.event;

/** Which user an update is about. */
public class UserUpdateUtils {

    public static boolean isTargetUser(UserUpdateEvent event, long uid) {
        return event != null && uid != 0 && event.getUid() == uid;
    }
}
