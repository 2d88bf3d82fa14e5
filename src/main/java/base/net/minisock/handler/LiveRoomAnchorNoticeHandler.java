/*
 * Fetches an anchor notice for a room and posts it with the room id. If ObjectUtils.isValid
 * rejects the parsed notice, the case is routed through onError with code 0, so the receiver gets
 * a failed Result holding only the room id.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

public class LiveRoomAnchorNoticeHandler extends MinisockHandler {
    /**
     * This room id is echoed in both success and failure Results.
     */
    private long roomId;

    public LiveRoomAnchorNoticeHandler(Object owner, long roomId, String tag) {
        super(owner, tag);
        this.roomId = roomId;
    }


    @Override
    protected void onError(int errorCode) {
        new Result(owner, errorCode, roomId).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        String anchorNotice = MinisockAvParser.parseAnchorNotice(extensionValue);
        log(anchorNotice);
        if (ObjectUtils.isValid(anchorNotice)) {
            new Result(owner, anchorNotice, roomId).post();
        } else {
            // Reusing onError means an empty or invalid notice posts the same Result shape as a
            // transport error, with code 0.
            onError(0);
        }
    }

    public static class Result extends BaseResult {

        public String anchorNotice;
        public long roomId;

        /**
         * This is the failure form, so anchorNotice stays null.
         */
        protected Result(Object owner, int errorCode, long roomId) {
            super(owner, false, errorCode);
            this.roomId = roomId;
        }

        protected Result(Object owner, String anchorNotice, long roomId) {
            super(owner, true, 0);
            this.roomId = roomId;
            this.anchorNotice = anchorNotice;
        }
    }
}
