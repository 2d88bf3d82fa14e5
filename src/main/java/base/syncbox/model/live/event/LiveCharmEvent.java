package base.syncbox.model.live.event;

import java.util.List;

import base.syncbox.model.live.user.LinkMicUserInfo;

/** The top contributors of the room anchored by uin changed (a PK report, a link-mic gift). */
public class LiveCharmEvent {
    public final long uin;
    public final List<LinkMicUserInfo> contributors;

    public LiveCharmEvent(long uin, List<LinkMicUserInfo> contributors) {
        this.uin = uin;
        this.contributors = contributors;
    }

    @Override
    public String toString() {
        return "LiveCharmEvent{uin=" + uin + ", contributors=" + contributors + '}';
    }
}
