/*
 * Parses a lucky draw configuration and posts it in a Result. onSuccess posts a success Result
 * with error code 0, holding whatever the parser returned without checking it. onError posts a
 * failed Result with no configuration.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.luckydraw.LuckyDrawConfig;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockLuckyDrawParser;

public class LiveLuckyDrawCfgHandler extends MinisockHandler {

    public LiveLuckyDrawCfgHandler(Object tag, String loggerName) {
        super(tag, loggerName);
    }

    @Override
    protected void onError(int errorCode) {
        new LiveLuckyDrawCfgHandler.Result(owner, false, errorCode).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        LuckyDrawConfig luckyDrawConfig = MinisockLuckyDrawParser.parseLuckyDrawConfig(extensionValue);
        log(luckyDrawConfig);
        new LiveLuckyDrawCfgHandler.Result(owner, luckyDrawConfig).post();
    }

    /**
     * Both constructors are protected, so code outside this package and its subclasses cannot
     * create a Result.
     */
    public static class Result extends BaseResult {

        public LuckyDrawConfig luckyDrawConfig;

        /**
         * This is the failure form, so luckyDrawConfig stays null.
         */
        protected Result(Object tag, boolean success, int errorCode) {
            super(tag, success, errorCode);
        }

        protected Result(Object tag, LuckyDrawConfig luckyDrawConfig) {
            super(tag, true, 0);

            this.luckyDrawConfig = luckyDrawConfig;
        }
    }
}
