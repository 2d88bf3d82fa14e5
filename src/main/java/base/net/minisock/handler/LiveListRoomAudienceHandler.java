/*
 * Parses a viewer-list reply, copies each protobuf user's uin, nickname and avatar into a UserInfo
 * in reply order, and posts the resulting ViewerList with the startIndex given at construction.
 * The flag and error code come from the reply's head. An unparsable reply posts flag false, code 0
 * and a null list.
 */
package base.net.minisock.handler;

import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.model.protobuf.PbCommon;
import com.lanvalix.model.protobuf.PbLiveCall;

import java.util.ArrayList;
import java.util.List;

import base.okhttp.utils.BaseResult;
import lib.socket.core.entity.RspHeadEntity;
import support.net.minisock.MinisockHandler;

/** A page of a room's viewers (startIndex 0: the first page). */
public class LiveListRoomAudienceHandler extends MinisockHandler {

    /**
     * startIndex is echoed in every Result, success or not, so the receiver knows which page it
     * got.
     */
    private final int startIndex;

    public LiveListRoomAudienceHandler(Object owner, int startIndex) {
        super(owner, "viewerList");
        this.startIndex = startIndex;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null, startIndex).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        PbLiveCall.ViewerListRsp rsp;
        try {
            rsp = PbLiveCall.ViewerListRsp.parseFrom(data);
        } catch (Exception e) {
            onError(0);
            return;
        }
        RspHeadEntity head = RspHeadEntity.from(rsp.getRspHead());
        log(toLogString(head) + sizeOf(rsp.getUsersList()));
        // The list is built and posted even when the head reports failure, so rsp is non-null
        // whenever parsing worked.
        ViewerList list = new ViewerList();
        for (PbCommon.UserInfo each : rsp.getUsersList()) {
            UserInfo user = new UserInfo();
            user.setUid(each.getUin());
            user.setDisplayName(each.getNickname());
            user.setAvatar(each.getAvatar());
            list.users.add(user);
        }
        new Result(owner, head.isSuccess(), head.code, list, startIndex).post();
    }

    public static class ViewerList {
        /**
         * The list starts empty and is only appended to, so a reply with no users gives an empty,
         * non-null list.
         */
        public final List<UserInfo> users = new ArrayList<>();
    }

    public static class Result extends BaseResult {
        public final ViewerList rsp;
        public final int startIndex;

        public Result(Object owner, boolean flag, int errorCode, ViewerList rsp, int startIndex) {
            super(owner, flag, errorCode);
            this.rsp = rsp;
            this.startIndex = startIndex;
        }
    }
}
