/*
 * Public fields only, no logic: a guardian's UserInfo, experience, status, uin and presenter.
 */
package com.live.guardian.model;

import com.lanvalix.data.user.model.UserInfo;

public class GuardChangeNty {
    public UserInfo guardian;
    public long experience;
    public int status;
    public long uin;
    public long presenter;
}
