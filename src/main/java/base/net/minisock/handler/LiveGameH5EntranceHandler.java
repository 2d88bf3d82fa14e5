/*
 * Parses an H5 game entrance reply and posts it as a Result. onError posts a failed Result with a
 * null entity and the given error code.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.game.H5GameEntranceRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

public class LiveGameH5EntranceHandler extends MinisockHandler {
    public LiveGameH5EntranceHandler(Object tag, String loggerName) {
        super(tag, loggerName);
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        H5GameEntranceRsp rspEntity = MinisockAvParser.parseH5Entrance(extensionValue);
        // Success here only means the parse was non-null. The error code is 0 either way, so a
        // parse that yields null posts a failure with code 0 rather than going through onError.
        new Result(owner, rspEntity != null, 0, rspEntity).post();
    }

    public static class Result extends BaseResult {

        public H5GameEntranceRsp h5GameEntranceRspEntity;

        public Result(Object tag, boolean success, int errorCode, H5GameEntranceRsp h5GameEntranceRspEntity) {
            super(tag, success, errorCode);
            this.h5GameEntranceRspEntity = h5GameEntranceRspEntity;
        }
    }
}
