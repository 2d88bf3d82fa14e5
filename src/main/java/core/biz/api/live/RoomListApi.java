package core.biz.api.live;

import com.lanvalix.model.protobuf.PbLiveCall;
import com.lanvalix.model.protobuf.PbLiveCommon;

import base.net.minisock.handler.LiveListRoomAudienceHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import ixdevik.service.api.MiniSockService;

/** A room's lists: its viewers, a page at a time. */
public class RoomListApi {

    public static final int CMD_VIEWER_LIST = 0x0747;
    private static final int PAGE_SIZE = 20;

    /** The room's viewers from startIndex on; size 0 asks for a page of the usual size. */
    public static void fetchViewerList(Object tag, RoomIdentityEntity identity, int startIndex, int size) {
        if (identity == null) {
            return;
        }
        PbLiveCall.ViewerListReq req = PbLiveCall.ViewerListReq.newBuilder()
                .setIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(identity.roomId).setUin(identity.uin))
                .setStartIndex(startIndex).setSize(size > 0 ? size : PAGE_SIZE).build();
        MiniSockService.requestSock(CMD_VIEWER_LIST, req.toByteArray(), new LiveListRoomAudienceHandler(tag, startIndex));
    }
}
