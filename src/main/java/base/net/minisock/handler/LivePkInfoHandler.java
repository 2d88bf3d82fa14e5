/*
 * Fetches PK information for a room and publishes the outcome with EventBus.post rather than
 * BaseResult.post. The room identity and the isResume flag given at construction travel in every
 * Result, so a receiver can match the reply to its room. onSuccess takes livePkInfo from the
 * parsed reply, using null when parsing returns null, and judges success with ObjectUtils.isValid.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.RoomIdentityEntity;
import com.live.pk.model.LivePkInfo;
import base.syncbox.model.live.pk.PkInfoRsp;
import com.lanvalix.event.bus.EventBus;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

public class LivePkInfoHandler extends MinisockHandler {

    /**
     * This room identity is echoed unchanged into both success and failure Results.
     */
    public RoomIdentityEntity roomIdentity;
    public boolean isResume;

    public LivePkInfoHandler(Object owner, RoomIdentityEntity roomIdentity,
                             String tag, boolean isResume) {
        super(owner, tag);
        this.roomIdentity = roomIdentity;
        this.isResume = isResume;
    }

    @Override
    protected void onError(int errorCode) {
        // The failure Result carries a null livePkInfo but still includes the room identity and
        // isResume.
        EventBus.post(new Result(owner, false, errorCode, roomIdentity, null, isResume));
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        PkInfoRsp rsp = MinisockAvParser.parsePkInfo(extensionValue);
        // This guard keeps a null reply from throwing; the Result then carries null info and
        // isValid decides success.
        LivePkInfo livePkInfo = rsp != null ? rsp.livePkInfo : null;
        log(rsp);
        EventBus.post(new Result(owner, ObjectUtils.isValid(rsp), 0, roomIdentity, livePkInfo, isResume));
    }


    public static class Result extends BaseResult {
        public RoomIdentityEntity roomIdentity;
        public LivePkInfo livePkInfo;
        public boolean isResume;

        public Result(Object owner, boolean success, int errorCode, RoomIdentityEntity roomIdentity, LivePkInfo livePkInfo, boolean isResume) {
            super(owner, success, errorCode);
            this.roomIdentity = roomIdentity;
            this.livePkInfo = livePkInfo;
            this.isResume = isResume;
        }
    }
}
