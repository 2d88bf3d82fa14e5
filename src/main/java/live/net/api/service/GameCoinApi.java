package live.net.api.service;

import com.lanvalix.model.protobuf.PbLive;

import base.net.minisock.handler.LiveGameCoinRecordHandler;
import ixdevik.service.api.MiniSockService;

/**
 * Asks the socket server for the user's silver (game) coin records; the reply is posted by its
 * handler for the given page tag.
 */
public class GameCoinApi {

    public static final int CMD_GAME_COIN_RECORD = 0x0726;

    /** One page (from 1) of the records of one source code, 0 for all sources. */
    public static void loadCoinRecords(Object pageTag, int page, int size, int sourceCode) {
        MiniSockService.requestSock(CMD_GAME_COIN_RECORD, PbLive.GameCoinRecordReq.newBuilder().setPage(page).setSize(size)
                        .setSource(sourceCode).build().toByteArray(),
                new LiveGameCoinRecordHandler(pageTag, page, "loadCoinRecords"));
    }
}
