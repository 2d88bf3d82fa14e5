/*
 * Notice that a link was hung up: by whom, whose stream, and the room's session.
 */
package base.syncbox.model.live.linkmic;

import base.syncbox.model.live.LiveRoomSession;

public class HungupCallNty {
    public LiveCallCloseMode closeMode;
    public String streamId;
    public String nickname;
    public long uin;
    public LiveRoomSession roomSession;
}
