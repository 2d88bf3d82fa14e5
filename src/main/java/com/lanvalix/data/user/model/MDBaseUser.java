/*
 * Base holder for a user's UserInfo, plus a timestamp that tells subclasses when their content is
 * due for a refresh.
 */
package com.lanvalix.data.user.model;

import com.lanvalix.md.user.utils.UserInfoHelper;

import java.io.Serializable;

public class MDBaseUser implements Serializable{

    private long updateContentTime;
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        // Passes the stored value through UserInfoHelper.check, while getUserInfoBasic returns the
        // raw field.
        return UserInfoHelper.check(userInfo);
    }

    public UserInfo getUserInfoBasic() {
        return userInfo;
    }

    protected boolean isUdateContentTime(){
        long now = System.currentTimeMillis();
        // True once more than 300000 ms have passed since setUpdateContentTime. The time starts at
        // 0, so this is true before the first set.
        return now - updateContentTime > 300000;// 5分钟
    }

    protected void setUpdateContentTime(){
        updateContentTime = System.currentTimeMillis();
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
