/*
 * Parses the reply to inviting an audience member, stamps it with the anchor and audience uids
 * given at construction, and posts it in a Result. The uids are set before logging and posting, so
 * both the log and the receiver see them. onError posts a failed Result with no reply, so the uids
 * are not reported on that path.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.linkmic.CallInviteAudienceJoinRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

public class LiveSytaToInviteAudienceHandler extends MinisockHandler {
    private String anchorUid;
    private String audienceUid;

    public LiveSytaToInviteAudienceHandler(Object owner, String anchorUid, String audienceUid, String tag) {
        super(owner, tag);
        this.anchorUid = anchorUid;
        this.audienceUid = audienceUid;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        CallInviteAudienceJoinRsp callInviteAudienceJoinRsp = MinisockAvParser.parseInviteAudience(extensionValue);
        // Stamping is skipped for a null reply; that case then goes to ObjectUtils.isValid like
        // any other.
        if (callInviteAudienceJoinRsp != null) {
            callInviteAudienceJoinRsp.anchorUid = anchorUid;
            callInviteAudienceJoinRsp.audienceUid = audienceUid;
        }

        log(callInviteAudienceJoinRsp);
        // The error code is 0 on this path regardless of whether the reply is valid.
        new Result(owner, ObjectUtils.isValid(callInviteAudienceJoinRsp), 0, callInviteAudienceJoinRsp).post();
    }

    public static class Result extends BaseResult {
        public CallInviteAudienceJoinRsp callInviteAudienceJoinRsp;

        /**
         * This is the failure form, so callInviteAudienceJoinRsp stays null.
         */
        protected Result(Object owner, boolean success, int errorCode) {
            super(owner, success, errorCode);
        }

        public Result(Object owner, boolean success, int errorCode, CallInviteAudienceJoinRsp callInviteAudienceJoinRsp) {
            super(owner, success, errorCode);
            this.callInviteAudienceJoinRsp = callInviteAudienceJoinRsp;
        }
    }
}
