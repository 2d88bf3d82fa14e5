/*
 * A finished round: its name, participants, a count, a uin and the room session it ran in.
 */
package base.syncbox.model.live.game;

import base.syncbox.model.live.LiveRoomSession;

public class LiveGameRoundOver {
    public String name;
    public long participants;
    public int count;
    public long uin;
    public LiveRoomSession roomSession;
}
