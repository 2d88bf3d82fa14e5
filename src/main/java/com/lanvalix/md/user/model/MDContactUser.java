/*
 * Profile user record that adds a new-fan flag to the base user; it only holds that flag.
 */
package com.lanvalix.md.user.model;

import com.lanvalix.data.user.model.MDBaseUser;

public class MDContactUser extends MDBaseUser {

    /**
     * 新粉丝标识
     */
    private boolean isNewFans;

    public MDContactUser() {
    }

    public boolean isNewFans() {
        return isNewFans;
    }

    public void setNewFans(boolean isNewFans) {
        this.isNewFans = isNewFans;
    }
}
