/*
 * Turns the reply listing fans a presenter can summon to the PK into a posted Result. The protobuf
 * reply's head becomes an RspHeadEntity that supplies success and code, and its users are
 * converted to SummonUser. A reply that does not parse becomes an onError Result with code 0 and a
 * null list.
 */
package base.net.minisock.handler;

import com.lanvalix.model.protobuf.PbPk;

import java.util.List;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.pk.SummonUser;
import lib.socket.core.entity.RspHeadEntity;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockPkParser;

/** The fans a presenter may summon to the PK. */
public class LivePkSummonListHandler extends MinisockHandler {

    public LivePkSummonListHandler(Object owner) {
        super(owner, "pkSummonList");
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        PbPk.PKSummonFriendListRsp rsp = MinisockPkParser.parseSummonListRsp(data);
        // The null check comes before the log here, so a reply that does not parse is never
        // logged, and RspHeadEntity.from only runs on a reply that parsed.
        if (rsp == null) {
            onError(0);
            return;
        }
        RspHeadEntity head = RspHeadEntity.from(rsp.getRspHead());
        log(toLogString(head) + sizeOf(rsp.getUsersList()));
        new Result(owner, head.isSuccess(), head.code, MinisockPkParser.toSummonUsers(rsp.getUsersList())).post();
    }

    public static class Result extends BaseResult {
        public final List<SummonUser> users;

        public Result(Object owner, boolean flag, int errorCode, List<SummonUser> users) {
            super(owner, flag, errorCode);
            this.users = users;
        }
    }
}
