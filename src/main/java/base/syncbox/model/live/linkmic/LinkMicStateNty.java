package base.syncbox.model.live.linkmic;

/**
 * A linked user's microphone or camera was switched (room message LIVE_LINK_MIC_STATUS_CHANGED):
 * whose, and whether each is now closed; null when the notice does not tell.
 */
public class LinkMicStateNty {

    public long uin;
    public Boolean micClosed;
    public Boolean cameraClosed;

    /** The microphone is closed (muted); null when the notice says nothing of it. */
    public Boolean micStatus() {
        return micClosed;
    }

    public Boolean micClosed() {
        return micClosed;
    }

    /** The camera is closed; null when the notice says nothing of it. */
    public Boolean cameraStatus() {
        return cameraClosed;
    }

    public boolean isMicOn() {
        return !Boolean.TRUE.equals(micClosed);
    }

    public boolean isCameraOn() {
        return !Boolean.TRUE.equals(cameraClosed);
    }

    @Override
    public String toString() {
        return "LinkMicStateNty{uin=" + uin + ", micClosed=" + micClosed + ", cameraClosed=" + cameraClosed + '}';
    }
}
