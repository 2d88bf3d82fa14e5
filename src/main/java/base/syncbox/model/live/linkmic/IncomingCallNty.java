/*
 * Notice of an incoming link call, carrying only its room session.
 */
package base.syncbox.model.live.linkmic;

import base.syncbox.model.live.LiveRoomSession;

public class IncomingCallNty {
    public LiveRoomSession roomSession;
}
