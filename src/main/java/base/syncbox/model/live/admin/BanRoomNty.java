/*
 * Holds only the session of the room the notice concerns.
 */
package base.syncbox.model.live.admin;

import base.syncbox.model.live.LiveRoomSession;

public class BanRoomNty {
    public LiveRoomSession roomSession;
}
