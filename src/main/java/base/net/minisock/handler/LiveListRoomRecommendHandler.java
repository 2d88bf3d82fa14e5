/*
 * Parses a recommended room reply and posts it in a Result. onError posts a failed Result with no
 * reply.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.room.RoomRecommendRsp;
import base.sys.app.AppPackageUtils;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

import java.util.HashSet;

public class LiveListRoomRecommendHandler extends MinisockHandler {

    public LiveListRoomRecommendHandler(Object owner, String tag) {
        super(owner, tag);
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        // A new empty HashSet is passed as the parser's set argument on every call, so nothing is
        // carried over between calls.
        RoomRecommendRsp roomRecommendRsp = MinisockAvParser.parseRoomRecommend(extensionValue, new HashSet<Long>());
        // The room count is logged only in debug builds, and only when the reply is valid.
        if (ObjectUtils.isValid(roomRecommendRsp) && AppPackageUtils.INSTANCE.isDebug()) {
            log(roomRecommendRsp != null ? sizeOf(roomRecommendRsp.roomList) : 0);
        }

        // Success mirrors ObjectUtils.isValid on the reply, and the error code is 0 on this path.
        new Result(owner, ObjectUtils.isValid(roomRecommendRsp), 0, roomRecommendRsp).post();
    }

    public static class Result extends BaseResult {
        public RoomRecommendRsp recommendRsp;

        public Result(Object owner, boolean success, int errorCode, RoomRecommendRsp recommendRsp) {
            super(owner, success, errorCode);
            this.recommendRsp = recommendRsp;
        }
    }
}
