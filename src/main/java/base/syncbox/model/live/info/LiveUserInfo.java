package base.syncbox.model.live.info;

import com.lanvalix.data.user.model.UserInfo;

/**
 * A user shown in a live list row; a tap on the row opens him.
 */
public class LiveUserInfo {

    public UserInfo userInfo;
}
