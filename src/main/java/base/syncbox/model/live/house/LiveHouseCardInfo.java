package base.syncbox.model.live.house;

import com.lanvalix.data.user.model.UserInfo;

import java.io.Serializable;

/**
 * A live house's card: the house's own account, and whether one of its anchors is live in it now
 * and before how many viewers.
 */
public class LiveHouseCardInfo implements Serializable {

    public HouseDetail detail;
    public boolean liveOn;
    public int viewerNum;

    /** The house's account. */
    public static class HouseDetail implements Serializable {
        private final UserInfo userInfoBasic;

        public HouseDetail(UserInfo userInfoBasic) {
            this.userInfoBasic = userInfoBasic;
        }

        public UserInfo getUserInfoBasic() {
            return userInfoBasic;
        }
    }
}
