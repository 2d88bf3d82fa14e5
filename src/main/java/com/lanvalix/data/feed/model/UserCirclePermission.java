/*
 * Maps circle permission codes 1 to 3 to constants.
 */
package com.lanvalix.data.feed.model;

public enum UserCirclePermission {
    ALL(1),
    FRIEND(2),
    FOLLOWER(3);

    public final int code;

    UserCirclePermission(int code) {
        this.code = code;
    }

    /**
     * Looks the code up and returns ALL for any unknown code.
     */
    public static UserCirclePermission which(int permissionCode) {
        for (UserCirclePermission permission : UserCirclePermission.values()) {
            if (permission.code == permissionCode) {
                return permission;
            }
        }

        return ALL;
    }

}
