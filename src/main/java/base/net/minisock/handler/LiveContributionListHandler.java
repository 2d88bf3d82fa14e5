/*
 * Parses a contribution-list reply and posts the whole protobuf message in a Result whose flag and
 * error code come from its response head. A parse exception instead posts a failed Result with
 * code 0 and a null rsp.
 */
package base.net.minisock.handler;

import com.lanvalix.model.protobuf.PbPk;

import base.okhttp.utils.BaseResult;
import lib.socket.core.entity.RspHeadEntity;
import support.net.minisock.MinisockHandler;

/** Who gave a user gifts in a room (a link's or a PK's contribution board), most first. */
public class LiveContributionListHandler extends MinisockHandler {

    public LiveContributionListHandler(Object owner) {
        super(owner, "contributionList");
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        PbPk.ContributionListRsp rsp;
        try {
            rsp = PbPk.ContributionListRsp.parseFrom(data);
        } catch (Exception e) {
            onError(0);
            // Returning here keeps a second Result from being posted after the error one.
            return;
        }
        RspHeadEntity head = RspHeadEntity.from(rsp.getRspHead());
        log(toLogString(head) + sizeOf(rsp.getContributorsList()));
        // The message is posted even when the head reports failure, so rsp is non-null whenever
        // parsing succeeded.
        new Result(owner, head.isSuccess(), head.code, rsp).post();
    }

    public static class Result extends BaseResult {
        public final PbPk.ContributionListRsp rsp;

        public Result(Object owner, boolean flag, int errorCode, PbPk.ContributionListRsp rsp) {
            super(owner, flag, errorCode);
            this.rsp = rsp;
        }
    }
}
