/*
 * Parses a coin record reply into GameCoinRecordRsp, mapping each protobuf record's source, coin
 * and time into a GameCoinRecordInfo in reply order. It posts a Result tagged with the page number
 * given at construction. Any exception while parsing or mapping discards the partial result and
 * posts flag false with error code 0.
 */
package base.net.minisock.handler;

import com.lanvalix.model.protobuf.PbLive;

import java.util.ArrayList;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.game.GameCoinRecordInfo;
import base.syncbox.model.live.game.GameCoinRecordRsp;
import base.syncbox.model.live.game.GameCoinSourceType;
import lib.socket.core.entity.RspHeadEntity;
import support.net.minisock.MinisockHandler;

/**
 * Posts one page of the user's silver coin records, with the page it answers.
 */
public class LiveGameCoinRecordHandler extends MinisockHandler {
    /**
     * curPage is echoed in every Result, failures included, so the receiver knows which page the
     * answer belongs to.
     */
    private final int curPage;

    public LiveGameCoinRecordHandler(Object tag, int curPage, String loggerName) {
        super(tag, loggerName);
        this.curPage = curPage;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null, curPage).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        GameCoinRecordRsp rsp = null;
        try {
            PbLive.GameCoinRecordRsp reply = PbLive.GameCoinRecordRsp.parseFrom(extensionValue);
            rsp = new GameCoinRecordRsp();
            rsp.rspHead = RspHeadEntity.from(reply.getRspHead());
            rsp.recordList = new ArrayList<>();
            for (PbLive.GameCoinRecord record : reply.getRecordsList()) {
                GameCoinRecordInfo info = new GameCoinRecordInfo();
                info.sourceType = GameCoinSourceType.valueOf(record.getSource());
                info.coin = record.getCoin();
                info.time = record.getTime();
                rsp.recordList.add(info);
            }
            log("size: " + sizeOf(rsp.recordList));
        } catch (Exception e) {
            log("parse failed: " + e);
            // Resetting rsp discards a partly filled record list, so a half-mapped page is never
            // posted.
            rsp = null;
        }
        // For a parsed reply, errorCode is the head's code whether or not it succeeded; it is 0
        // only when parsing failed. The flag needs both a parsed reply and a successful head.
        new Result(owner, rsp != null && rsp.rspHead.isSuccess(), rsp == null ? 0 : rsp.rspHead.code, rsp, curPage).post();
    }

    public static class Result extends BaseResult {
        public final GameCoinRecordRsp rsp;
        public final int curPage;

        public Result(Object tag, boolean success, int errorCode, GameCoinRecordRsp rsp, int curPage) {
            super(tag, success, errorCode);
            this.rsp = rsp;
            this.curPage = curPage;
        }
    }
}
