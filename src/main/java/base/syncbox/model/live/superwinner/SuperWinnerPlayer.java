package base.syncbox.model.live.superwinner;

import com.lanvalix.data.user.model.UserInfo;

/** A turntable player as the status report carries it: the user, and the player's place on the wheel. */
public class SuperWinnerPlayer extends SuperWinnerInfo {
    public UserInfo user;
    public int index;

    @Override
    public long getUid() {
        return user == null ? uid : user.getUid();
    }

    @Override
    public String getAvatar() {
        return user == null ? avatar : user.getAvatar();
    }

    @Override
    public String getNickname() {
        return user == null ? nickname : user.getDisplayName();
    }
}
