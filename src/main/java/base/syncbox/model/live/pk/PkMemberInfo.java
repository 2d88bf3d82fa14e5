package base.syncbox.model.live.pk;

/** A team PK's second member on one side: who it is and the stream it plays. */
public class PkMemberInfo {
    private final long uid;
    private final String streamId;

    public PkMemberInfo(long uid, String streamId) {
        this.uid = uid;
        this.streamId = streamId;
    }

    public long getUid() {
        return uid;
    }

    public String getStreamId() {
        return streamId;
    }
}
