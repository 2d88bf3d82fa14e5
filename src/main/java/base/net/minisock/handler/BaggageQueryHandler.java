/*
 * Turns a bag query reply into a posted Result. onSuccess parses the raw extension bytes into
 * lists of goods keyed by int in a SparseArray, logs them, and posts a success Result. onError
 * posts a failed Result that carries only the error code.
 */
package base.net.minisock.handler;

import android.util.SparseArray;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.goods.GoodsItem;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockBagParser;

import java.util.List;

public class BaggageQueryHandler extends MinisockHandler {

    public BaggageQueryHandler(Object tag, String loggerName) {
        super(tag, loggerName);
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, errorCode).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        // The parser's second argument is passed as null. The parsed map is posted without a
        // check, and the Result is built with success true either way.
        SparseArray<List<GoodsItem>> dataSavedMap = MinisockBagParser.parseBag(extensionValue, null);
        log(dataSavedMap);

        new Result(owner, dataSavedMap).post();
    }

    public static class Result extends BaseResult {

        public SparseArray<List<GoodsItem>> dataSavedMap;

        /**
         * This is the failure form, so dataSavedMap stays null.
         */
        protected Result(Object tag, int errorCode) {
            super(tag, false, errorCode);
        }

        public Result(Object tag, SparseArray<List<GoodsItem>> dataSavedMap) {
            super(tag, true, 0);
            this.dataSavedMap = dataSavedMap;
        }
    }
}
