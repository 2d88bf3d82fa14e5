package data.biz.api.goods;

import com.lanvalix.model.protobuf.PbGoods;

import base.net.minisock.handler.BaggageQueryHandler;
import base.okhttp.api.secure.biz.service.BaseApiUserService;
import base.net.minisock.handler.GameCoinConfigHandler;
import base.net.minisock.handler.GoodsActionHandler;
import base.net.minisock.handler.GoodsBindInviteCodeHandler;
import base.net.minisock.handler.GoodsInviteCodeHandler;
import base.net.minisock.handler.GoodsPlaceAnOrderHandler;
import base.net.minisock.handler.GoodsPriceQueryHandler;
import base.syncbox.model.live.goods.GoodsId;
import base.net.minisock.handler.BaggagePanelQueryHandler;
import com.google.protobuf.ByteString;
import ixdevik.micosocket.sdk.tcp.listener.OnSendMessageListener;
import ixdevik.service.api.MiniSockService;

/**
 * Asks the socket server about the user's goods and the shop's; each reply is posted by its handler as a Result
 * for the given page tag.
 */
public class GoodsApi {

    public static final int CMD_BACKPACK_QUERY = 0x0901;
    public static final int CMD_PRICE_QUERY = 0x0902;
    public static final int CMD_PLACE_ORDER = 0x0903;
    public static final int CMD_INVITE_CODE = 0x0904;
    public static final int CMD_BIND_INVITE_CODE = 0x0905;
    public static final int CMD_GAME_COIN_CFG = 0x0906;
    public static final int CMD_GOODS_ACTION = 0x0907;
    /** PlaceOrderReq.currency */
    public static final int CURRENCY_COIN = 1;
    public static final int CURRENCY_SILVER_COIN = 2;

    /** The goods of the user's backpack, grouped by kind. */
    public static void queryBaggage(Object pageTag) {
        // One query answers both kinds of pages: the mall's (BaggageQueryHandler) and the gift panel's
        // (BaggagePanelQueryHandler); each hears only its own tag's result.
        OnSendMessageListener mall = new BaggageQueryHandler(pageTag, "queryBaggage");
        OnSendMessageListener panel = new BaggagePanelQueryHandler(pageTag, "queryBaggage");
        MiniSockService.requestSock(CMD_BACKPACK_QUERY, PbGoods.BackpackQueryReq.getDefaultInstance().toByteArray(),
                new OnSendMessageListener() {
                    @Override
                    public void onSuccess(byte[] data) {
                        mall.onResponse(0, data);
                        panel.onResponse(0, data);
                    }

                    @Override
                    protected void onError(int errorCode) {
                        mall.onResponse(errorCode, null);
                        panel.onResponse(errorCode, null);
                    }
                });
    }

    /** The prices of a kind of goods (GoodsKind.code). */
    public static void requestPriceList(Object pageTag, int kind) {
        MiniSockService.requestSock(CMD_PRICE_QUERY, PbGoods.PriceQueryReq.newBuilder().setKind(kind).build().toByteArray(),
                new GoodsPriceQueryHandler(pageTag, kind));
    }

    private static long nextRequestId = 1;

    /** The prices of one goods of a kind; the result carries the returned request id. */
    public static synchronized long queryPrices(Object pageTag, int kind, int code) {
        long requestId = nextRequestId++;
        MiniSockService.requestSock(CMD_PRICE_QUERY, PbGoods.PriceQueryReq.newBuilder().setKind(kind).setCode(code).build().toByteArray(),
                new GoodsPriceQueryHandler(pageTag, kind, requestId));
        return requestId;
    }

    /** Puts backpack goods to use or stops them (GoodsAction code). */
    public static void requestGoodsAction(Object pageTag, GoodsId goods, int action) {
        requestAction(pageTag, goods, action, "", "");
    }

    /** A medal: worn or taken off, from where its wearing was asked. */
    public static void requestMedalAction(Object pageTag, GoodsId goods, int action, String source) {
        requestAction(pageTag, goods, action, source, "");
    }

    /** A room effect (entry effect, room VIP), with its extra setting. */
    public static void requestEffectAction(Object pageTag, GoodsId goods, int action, String extra) {
        requestAction(pageTag, goods, action, "", extra);
    }

    /** Uses count goods (GoodsAction.ActUse: a gift, a heart, a barrage that carries its room message). */
    public static void useGoods(Object pageTag, GoodsId goods, int action, int count, ByteString content) {
        requestAction(pageTag, goods, action, "", "", count, content);
    }

    /** The backpack again after a goods action; its Result tells where the goods now are (BaggagePanelQueryHandler). */
    public static void queryBaggageAfterAction(Object pageTag, GoodsId goods) {
        MiniSockService.requestSock(CMD_BACKPACK_QUERY, PbGoods.BackpackQueryReq.getDefaultInstance().toByteArray(),
                new BaggagePanelQueryHandler(pageTag, goods, "queryBaggageAfterAction"));
    }

    private static void requestAction(Object pageTag, GoodsId goods, int action, String source, String extra) {
        requestAction(pageTag, goods, action, source, extra, 0, null);
    }

    private static void requestAction(Object pageTag, GoodsId goods, int action, String source, String extra, int count,
                                      ByteString content) {
        if (goods == null) {
            return;
        }
        PbGoods.GoodsActionReq.Builder req = PbGoods.GoodsActionReq.newBuilder()
                .setId(PbGoods.GoodsId.newBuilder().setKind(goods.kind).setCode(goods.code)).setAction(action)
                .setSource(source == null ? "" : source).setExtra(extra == null ? "" : extra).setCount(count);
        if (content != null) {
            req.setContent(content);
        }
        MiniSockService.requestSock(CMD_GOODS_ACTION, req.build().toByteArray(), new GoodsActionHandler(pageTag, goods, action));
    }

    /**
     * The user's balances: his coins from the wallet (UserWalletHandler keeps them and posts
     * UserEventBus), the others as the prices of a kind of goods tell them (GoodsPriceQueryHandler
     * keeps them and posts GameCoinUpdateEvent).
     */
    public static void requestBalance(Object pageTag, int kind) {
        BaseApiUserService.requestUserInfo();
        requestPriceList(pageTag, kind);
    }

    /** Buys goods at the given price, in silver coins or in coins. */
    public static void placeOrder(Object pageTag, GoodsId goods, int price, boolean renew, boolean silverCoin) {
        PbGoods.PlaceOrderReq req = PbGoods.PlaceOrderReq.newBuilder()
                .setId(PbGoods.GoodsId.newBuilder().setKind(goods.kind).setCode(goods.code).setDuration(goods.duration)).setPrice(price)
                .setRenew(renew).setCurrency(silverCoin ? CURRENCY_SILVER_COIN : CURRENCY_COIN).build();
        MiniSockService.requestSock(CMD_PLACE_ORDER, req.toByteArray(), new GoodsPlaceAnOrderHandler(pageTag, goods, renew));
    }

    /**
     * Buys goods at the given price, renewing those the user holds; currencyType 1: silver coins,
     * else coins. equip is not sent: the server puts new nobles to use itself.
     */
    public static void placeAnOrder(Object pageTag, GoodsId goods, int price, boolean renew, boolean equip, int currencyType) {
        placeOrder(pageTag, goods, price, renew, currencyType == 1);
    }

    /** A GS user's invite code. */
    public static void requestInviteCode(Object pageTag) {
        MiniSockService.requestSock(CMD_INVITE_CODE, PbGoods.InviteCodeReq.getDefaultInstance().toByteArray(),
                new GoodsInviteCodeHandler(pageTag));
    }

    public static void bindInviteCode(Object pageTag, String code) {
        MiniSockService.requestSock(CMD_BIND_INVITE_CODE, PbGoods.BindInviteCodeReq.newBuilder().setCode(code).build().toByteArray(),
                new GoodsBindInviteCodeHandler(pageTag));
    }

    public static void requestGameCoinConfig(Object pageTag) {
        MiniSockService.requestSock(CMD_GAME_COIN_CFG, PbGoods.GameCoinCfgReq.getDefaultInstance().toByteArray(),
                new GameCoinConfigHandler(pageTag));
    }
}
