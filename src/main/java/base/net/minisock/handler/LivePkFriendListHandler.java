/*
 * Turns the reply listing followed presenters who can be asked for a PK into a posted Result.
 * MinisockPkParser parses the bytes, and success and code come from the reply's head; a reply that
 * does not parse becomes an onError Result with code 0. The fetchCount flag set at construction
 * travels with both kinds of Result.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.pk.PkFriendListRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockPkParser;

/** The followed presenters a presenter may ask for a PK (fetchCount: asked only to know whether there are any). */
public class LivePkFriendListHandler extends MinisockHandler {

    /**
     * Copied into every Result, from onError and from onSuccess, so one listener can tell a fetch
     * made only to learn whether the list is empty from a fetch of the full list.
     */
    private final boolean fetchCount;

    public LivePkFriendListHandler(Object owner, boolean fetchCount) {
        super(owner, "pkFriends");
        this.fetchCount = fetchCount;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null, fetchCount).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        PkFriendListRsp rsp = MinisockPkParser.parseFriendListRsp(data);
        log(rsp == null ? "" : toLogString(rsp.rspHead) + sizeOf(rsp.friendList));
        if (rsp == null) {
            onError(0);
        } else {
            new Result(owner, rsp.rspHead.isSuccess(), rsp.rspHead.code, rsp, fetchCount).post();
        }
    }

    public static class Result extends BaseResult {
        public final PkFriendListRsp rsp;
        public final boolean fetchCount;

        public Result(Object owner, boolean flag, int errorCode, PkFriendListRsp rsp, boolean fetchCount) {
            super(owner, flag, errorCode);
            this.rsp = rsp;
            this.fetchCount = fetchCount;
        }
    }
}
