/*
 * Turns the reply to the presenter accepting or refusing a viewer's link request into a posted
 * Result. The LinkMicUser and the isAgree choice given at construction are echoed in every Result.
 * Only the head is parsed; a null head becomes an onError Result with code 0.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import com.live.linkmic.model.LinkMicUser;
import lib.socket.core.entity.RspHeadEntity;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockLinkParser;

/** The answer to the presenter taking (isAgree) or refusing a viewer's link request. */
public class LiveSytaToRefuseAudienceLinkHandler extends MinisockHandler {

    private final LinkMicUser user;
    private final boolean isAgree;

    public LiveSytaToRefuseAudienceLinkHandler(Object owner, LinkMicUser user, boolean isAgree) {
        // The key tag is chosen from isAgree, so accept and refuse requests are tagged separately.
        super(owner, isAgree ? "agreeLink" : "refuseLink");
        this.user = user;
        this.isAgree = isAgree;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, user, isAgree).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        RspHeadEntity head = MinisockLinkParser.parseOpRsp(data);
        // user.uid is read before the head is checked, so user must not be null once a reply
        // arrives, or this line throws.
        log(toLogString(head) + user.uid);
        if (head == null) {
            onError(0);
        } else {
            new Result(owner, head.isSuccess(), head.code, user, isAgree).post();
        }
    }

    public static class Result extends BaseResult {
        public final LinkMicUser liveLinkUser;
        public final boolean isAgree;

        public Result(Object owner, boolean flag, int errorCode, LinkMicUser liveLinkUser, boolean isAgree) {
            super(owner, flag, errorCode);
            this.liveLinkUser = liveLinkUser;
            this.isAgree = isAgree;
        }
    }
}
