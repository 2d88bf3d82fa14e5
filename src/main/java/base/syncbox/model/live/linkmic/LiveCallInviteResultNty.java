package base.syncbox.model.live.linkmic;

import lib.socket.core.entity.RspHeadEntity;

/**
 * A viewer's answer to the presenter's link-mic invite (LiveProtoConverter.parseCallResultNty):
 * who answered, whether they agreed, and the stream they publish.
 */
public class LiveCallInviteResultNty {

    public RspHeadEntity rspHeadEntity;
    public long audienceUin;
    public boolean agree;
    public String streamId;

    public boolean isAgree() {
        return agree;
    }

    @Override
    public String toString() {
        return "LiveCallInviteResultNty{audienceUin=" + audienceUin + ", agree=" + agree + ", streamId=" + streamId + '}';
    }
}
