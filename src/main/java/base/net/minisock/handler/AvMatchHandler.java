/*
 * Handles the reply to a match request. It updates the global searching state and then posts a
 * Result with the parsed AvMatchRsp on the EventBus. The state becomes Searching only when the
 * parsed reply reports success, and Normal otherwise, including when parsing fails. The state is
 * set before the event is posted, so subscribers already see the new state.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.av.AvMatchRsp;

import com.lanvalix.av.util.AvDebugLogger;
import com.lanvalix.av.util.AvSearchingStateUtil;
import com.lanvalix.event.bus.EventBus;

import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

public class AvMatchHandler extends MinisockHandler {

    public AvMatchHandler(Object tag, String keyTag) {
        super(tag, keyTag);
    }

    @Override
    protected void onError(int errorCode) {
        EventBus.post(new Result(tag, false, errorCode));
    }

    @Override
    public void onSuccess(byte[] packetBody) {
        AvMatchRsp avMatchRsp = MinisockAvParser.parseMatch(packetBody);
        if (avMatchRsp != null && avMatchRsp.isSuccess()) {
            AvSearchingStateUtil.instance.setState(AvSearchingStateUtil.SearchState.Searching);
        } else {
            AvSearchingStateUtil.instance.setState(AvSearchingStateUtil.SearchState.Normal);
        }
        // Logs even when parsing gave null.
        AvDebugLogger.instance.log(keyTag, avMatchRsp);
        // The flag means the reply was parsed, not that matching succeeded: a parsed but
        // unsuccessful reply posts true, and the real outcome must be read from avMatchRsp.
        EventBus.post(new Result(tag, avMatchRsp != null, 0,avMatchRsp));
    }

    public static class Result extends BaseResult {

        public AvMatchRsp avMatchRsp;

        public Result(Object tag, boolean flag, int error, AvMatchRsp avMatchRsp) {
            super(tag, flag, error);
            this.avMatchRsp = avMatchRsp;
        }

        protected Result(Object tag, boolean flag, int error) {
            super(tag, flag, error);
        }
    }
}
