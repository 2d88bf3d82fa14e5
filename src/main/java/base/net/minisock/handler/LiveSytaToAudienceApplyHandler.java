/*
 * Parses the reply to an audience link apply and posts a Result with that reply and the room
 * identity given at construction. Success and error code come from the reply itself. Any Throwable
 * is logged and becomes a failed Result with code 0 and no reply. That includes the
 * NullPointerException a null reply would raise on isSuccess.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.linkmic.AudienceInviteLinkRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;
import core.common.log.Logger;

public class LiveSytaToAudienceApplyHandler extends MinisockHandler {

    private RoomIdentityEntity roomIdentity;

    public LiveSytaToAudienceApplyHandler(Object owner, RoomIdentityEntity roomIdentity, String tag) {
        super(owner, tag);
        this.roomIdentity = roomIdentity;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null, roomIdentity).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        try {
            // There is no null check here, so a missing reply is handled by the catch block below.
            AudienceInviteLinkRsp audienceInviteLinkRsp = MinisockAvParser.parseAudienceApply(extensionValue);
            log(audienceInviteLinkRsp.isSuccess() + "," + audienceInviteLinkRsp.toString());
            new Result(owner, audienceInviteLinkRsp.isSuccess(), audienceInviteLinkRsp.errorCode(), audienceInviteLinkRsp, roomIdentity).post();
        } catch (Throwable e) {
            // This failure path posts directly with code 0 instead of calling onError, but it
            // builds the same Result shape.
            Logger.error(e);
            new Result(owner, false, 0, null, roomIdentity).post();
        }
    }

    public static class Result extends BaseResult {
        public AudienceInviteLinkRsp audienceInviteLinkRsp;
        public RoomIdentityEntity roomIdentityEntity;

        public Result(Object owner, boolean success, int errorCode, AudienceInviteLinkRsp audienceInviteLinkRsp, RoomIdentityEntity roomIdentityEntity) {
            super(owner, success, errorCode);
            this.audienceInviteLinkRsp = audienceInviteLinkRsp;
            this.roomIdentityEntity = roomIdentityEntity;
        }
    }
}
