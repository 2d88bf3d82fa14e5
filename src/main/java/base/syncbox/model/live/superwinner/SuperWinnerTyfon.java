/*
 * A super winner notice with its room session, a user and that user's coins.
 */
package base.syncbox.model.live.superwinner;

import com.lanvalix.data.user.model.UserInfo;
import base.syncbox.model.live.LiveRoomSession;

public class SuperWinnerTyfon {
    public LiveRoomSession roomSession;
    public UserInfo user;
    public long coins;
}
