/*
 * Asks for a user's ban status and posts it together with the target user id given at
 * construction. The target id is echoed on both the error and success paths, so a receiver can
 * match each reply to its user.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.admin.LiveUserBanStatusRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

public class LiveUserBanStatusHandler extends MinisockHandler {
    private long targetUid;

    public LiveUserBanStatusHandler(Object tag, String logInfo, long targetUid) {
        super(tag, logInfo);
        this.targetUid = targetUid;
    }


    @Override
    protected void onError(int errorCode) {
        new Result(caller, false, errorCode,targetUid).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        LiveUserBanStatusRsp rspEntity = MinisockAvParser.parseLiveUserBanStatusRsp(data);
        // Stays 0 unless the response and its head are both present and the head reports success.
        long banStatus = 0;
        if (ObjectUtils.isNotNull(rspEntity) && ObjectUtils.isNotNull(rspEntity.rspHead) && rspEntity.rspHead.isSuccess()) {
            banStatus = rspEntity.banStatus;
            log(banStatus);
        } else {
            log("rspEntity is null");
        }
        // The success flag checks only that a response was parsed. A reply whose head reports
        // failure is posted as success with banStatus 0 and error code 0.
        new Result(caller, ObjectUtils.isNotNull(rspEntity), 0, banStatus,targetUid).post();
    }

    public static class Result extends BaseResult {
        public long banStatus;
        public long targetUid;

        /**
         * Leaves banStatus at its default of 0; the error path uses this constructor.
         */
        protected Result(Object tag, boolean flag_, int errorCode,long targetUid) {
            super(tag, flag_, errorCode);
            this.targetUid=targetUid;
        }

        public Result(Object tag, boolean flag_, int errorCode, long banStatus, long targetUid) {
            super(tag, flag_, errorCode);
            this.targetUid=targetUid;
            this.banStatus = banStatus;
        }
    }
}
