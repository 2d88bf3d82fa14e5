/*
 * Sends goods queries over the socket test helpers and checks what each handler's result keeps:
 * the backpack reply's items, the baggage grouped by kind, and the panel list together with the
 * position of one chosen good.
 */
package base.net.minisock.handler;

import static ixdevik.micosocket.SocketTestSupport.request;
import static org.junit.Assert.assertEquals;

import com.lanvalix.model.protobuf.PbGoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.socket.SocketState;
import data.biz.api.goods.GoodsApi;
import ixdevik.micosocket.SocketTestSupport;
import base.syncbox.model.live.goods.GoodsId;

/** The backpack handlers: each keeps the kinds of goods it asks for. */
@RunWith(RobolectricTestRunner.class)
public class GoodsHandlersTest {

    @Test
    public void theBackpackIsReadByKind() throws Exception {
        PbGoods.BackpackQueryReq req = PbGoods.BackpackQueryReq.getDefaultInstance();
        BackPackQueryHandler.Result backPack = request(SocketState.CMD_BACKPACK_QUERY, req, "pack", new BackPackQueryHandler("pack", "pack"));
        assertEquals(3, backPack.backPackQueryRsp.getGoodsItems().size());

        BaggageQueryHandler.Result bag = SocketTestSupport.call("bag", () -> GoodsApi.queryBaggage("bag"));
        // Key 2 of dataSavedMap is expected to hold exactly one saved entry.
        assertEquals(1, bag.dataSavedMap.get(2).size());

        // The panel reuses the backpack command and the same empty query; only the handler and its
        // GoodsId(2, 201) differ.
        BaggagePanelQueryHandler.Result panel = request(SocketState.CMD_BACKPACK_QUERY, req, "panel",
                new BaggagePanelQueryHandler("panel", new GoodsId(2, 201), "panel"));
        // The rose asked for is the second item of the panel.
        assertEquals(3, panel.goodsItems.size());
        assertEquals(1, panel.calCurGoodsPoi);
    }
}
