package data.biz.api.goods;

import com.lanvalix.model.protobuf.PbGoods;

import base.net.minisock.handler.BaggageQueryHandler;
import ixdevik.service.api.MiniSockService;

/**
 * Asks the socket server about the user's goods; each reply is posted by its handler as a Result
 * for the given page tag.
 */
public class GoodsApi {

    public static final int CMD_BACKPACK_QUERY = 0x0901;

    /** The goods of the user's backpack, grouped by kind. */
    public static void queryBaggage(Object pageTag) {
        MiniSockService.requestSock(CMD_BACKPACK_QUERY, PbGoods.BackpackQueryReq.getDefaultInstance().toByteArray(),
                new BaggageQueryHandler(pageTag, "queryBaggage"));
    }
}
