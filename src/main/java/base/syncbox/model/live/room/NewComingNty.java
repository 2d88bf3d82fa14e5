/*
 * A user's arrival in a room: car and privilege join info, the foreigner, show and top-1 flags,
 * the guard type and the room session.
 */
package base.syncbox.model.live.room;

import base.syncbox.model.live.GuardType;
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo;
import base.syncbox.model.live.LiveRoomSession;

public class NewComingNty {
    public LiveCarJoin carJoin;
    public PrivilegeJoinInfo privilegeJoin;
    public boolean isForeigner;
    public boolean isShow;
    public boolean isTop1;
    public GuardType guardType;
    public LiveRoomSession roomSession;
}
