package base.syncbox.model.live.room;

import java.util.List;

import lib.socket.core.entity.RspHeadEntity;

/**
 * The presenters the user follows, and whether each one's live notifications are on.
 */
public class FollowPresentersRsp {

    public RspHeadEntity rspHead;
    public List<FollowPresenter> presenters;
    public boolean hasMore;

    public static class FollowPresenter {
        public long uin;
        public String nickname;
        public String avatar;
        public boolean pushOn;
    }

    public String toLogString() {
        return "FollowPresentersRsp{rspHead=" + rspHead + ", hasMore=" + hasMore + "}";
    }
}
