/*
 * Parses the super winner configuration reply and stores its config and extended config through
 * TurntableUtils, then posts a Result. The config is stored before the Result is posted.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.superwinner.SuperWinnerCfgRsp;
import com.live.turntable.utils.TurntableUtils;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

public class LiveSupperWinnerCfgHandler extends MinisockHandler {
    public LiveSupperWinnerCfgHandler(Object flag, String tag) {
        super(flag, tag);
    }

    @Override
    protected void onError(int errorCode) {
        new Result(caller, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        SuperWinnerCfgRsp rsp = MinisockAvParser.parseSuperWinnerCfgRsp(data);
        if (ObjectUtils.isNotNull(rsp)) {
            // The config is saved whenever parsing returns a response, even if that response later
            // reports failure through isSuccess.
            TurntableUtils.saveSuperWinnerConfig(rsp.config, rsp.extConfig);
        } else {
            // A reply that cannot be parsed is reported as a failure with error code 0. The method
            // then returns, so the logging below never reads a null response.
            new Result(caller, false, 0, null).post();
            return;
        }
        log("RspHeadResultCode:" + rsp.getResultCode() + ",errorcode:" + rsp.getErrorCode());
        new Result(caller, rsp.isSuccess(), rsp.getErrorCode(), rsp).post();
    }

    public static class Result extends BaseResult {
        public SuperWinnerCfgRsp rsp;

        public Result(Object o, boolean flag, int errorCode, SuperWinnerCfgRsp rspHead) {
            super(o, flag, errorCode);
            this.rsp = rspHead;
        }
    }
}
