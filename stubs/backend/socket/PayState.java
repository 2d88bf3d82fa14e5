// Stand-in for the socket server's coin shop (see SocketBackend): pay types, their goods, orders;
// game coins bought with silver coins, and the invite codes of GS users.
package backend.socket;

import com.lanvalix.model.protobuf.PbCommon;
import com.lanvalix.model.protobuf.PbGoods;
import com.lanvalix.model.protobuf.PbPay;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The coin shop: Google Play and PayPal sell coins, orders are kept by id. No store or pay
 * provider is here, so no order is ever paid: delivering one answers CODE_NOT_PAID.
 */
public class PayState {
    public static final int CMD_PAY_TYPES = 0x0B01;
    public static final int CMD_GOODS_LIST = 0x0B02;
    public static final int CMD_ORDER = 0x0B03;
    public static final int CMD_DELIVER = 0x0B04;
    public static final int CMD_DISCOUNT = 0x0B05;
    public static final int CMD_PRICE_QUERY = 0x0902;
    public static final int CMD_PLACE_ORDER = 0x0903;
    public static final int CMD_INVITE_CODE = 0x0904;
    public static final int CMD_BIND_INVITE_CODE = 0x0905;
    public static final int CMD_GAME_COIN_CFG = 0x0906;

    public static final int KIND_GAME_COIN = 7;
    public static final int KIND_NOBLE = 5;
    public static final int KIND_VEHICLE = 1;
    public static final int CMD_GOODS_ACTION = 0x0907;
    /** the mall's vehicles: code, name, description; each sold for 30 or 90 days (NOBLE_DAYS) */
    public static final Object[][] VEHICLES = {{101, "Sports car", "A red sports car brings you in"},
            {102, "Limousine", "Arrive in a long black limousine"}};
    /** a vehicle's price for 30 days */
    public static final int VEHICLE_COINS_30_DAYS = 300;
    /** a noble's price for 30 days, by level (knight 1 ... king 7) */
    public static final int NOBLE_COINS_30_DAYS = 100;
    /** the days a noble is sold for, and the part of the price paid (percent) */
    public static final int[][] NOBLE_DAYS = {{30, 100}, {90, 90}};
    public static final int CURRENCY_SILVER_COIN = 2;
    public static final int CODE_NOT_ENOUGH_COINS = 3101;
    public static final int CODE_GOODS_NOT_EXISTS = 3102;
    public static final int CODE_INVALID_CODE = 3104;
    public static final int CODE_ALREADY_BOUND = 3106;
    public static final int CODE_NOT_FOR_GS = 3107;
    /** game coins, price in silver coins, discounted price (0: none) */
    public static final int[][] GAME_COINS = {{100, 10, 0}, {600, 50, 45}, {1500, 120, 0}};
    public static final int INVITE_SECONDS = 7 * 24 * 3600;
    public static final long MIN_TRANSFER_GAME_COINS = 1000;
    public static final long START_SILVER_COINS = 500;

    public static final int GOOGLE_PAY = 20000;
    public static final int PAYPAL = 52;
    public static final int CODE_NO_SUCH_PAY_TYPE = 3001;
    public static final int CODE_NO_SUCH_GOODS = 3002;
    public static final int CODE_NO_SUCH_ORDER = 3003;
    public static final int CODE_NOT_PAID = 3004;

    /** coins, price in US cents */
    public static final int[][] GOODS = {{100, 99}, {600, 499}, {1300, 999}};

    /** An order: who placed it, for which goods, and whether it was paid. */
    public static final class Order {
        public final String orderId;
        public final long uin;
        public final int payType;
        public final int coins;
        public boolean paid;

        Order(String orderId, long uin, int payType, int coins) {
            this.orderId = orderId;
            this.uin = uin;
            this.payType = payType;
            this.coins = coins;
        }
    }

    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    public final Map<Long, Long> silverCoins = new HashMap<>();
    public final Map<Long, Long> gameCoins = new HashMap<>();
    /** the users who hand out invite codes */
    public final Set<Long> gsUsers = new HashSet<>();
    /** uin -> the GS user whose code it bound */
    public final Map<Long, Long> boundCodes = new HashMap<>();
    /** uin -> the nobles held: level -> until when (seconds) */
    public final Map<Long, Map<Integer, Long>> nobles = new HashMap<>();
    private final AtomicLong nextOrder = new AtomicLong(1);

    /** The reply to a pay command, or null for another command. */
    SocketState.Reply answer(SocketState.User me, int cmd, byte[] body) throws IOException {
        long uin = me.uin;
        switch (cmd) {
            case CMD_PAY_TYPES:
                return SocketState.Reply.ok(PbPay.PayTypeRsp.newBuilder().setRspHead(head(0))
                        .addPayTypes(PbPay.PayTypeInfo.newBuilder().setType(GOOGLE_PAY).setTitle("Google Play"))
                        .addPayTypes(PbPay.PayTypeInfo.newBuilder().setType(PAYPAL).setTitle("PayPal")).build());
            case CMD_GOODS_LIST: {
                int payType = PbPay.GoodsListReq.parseFrom(body).getPayType();
                PbPay.GoodsListRsp.Builder rsp = PbPay.GoodsListRsp.newBuilder().setFixedPrice(true);
                if (payType != GOOGLE_PAY && payType != PAYPAL) {
                    return SocketState.Reply.ok(rsp.setRspHead(head(CODE_NO_SUCH_PAY_TYPE)).build());
                }
                for (int i = 0; i < GOODS.length; i++) {
                    String price = String.format(java.util.Locale.US, "%d.%02d USD", GOODS[i][1] / 100, GOODS[i][1] % 100);
                    String title = GOODS[i][0] + " coins";
                    if (payType == GOOGLE_PAY) {
                        rsp.addGiftGoods(PbPay.GiftGoods.newBuilder().setGoodsId(String.valueOf(i + 1)).setTitle(title)
                                .setPrice(price).setGoogleId("coins_" + GOODS[i][0]).setIsVisible(true).setIsHot(i == 1));
                    } else {
                        rsp.addGoods(PbPay.GoodsDesc.newBuilder().setId(i + 1).setSku("coins_" + GOODS[i][0])
                                .setPrice(price).setDescription(title).setIsDefault(i == 0));
                    }
                }
                return SocketState.Reply.ok(rsp.setRspHead(head(0)).build());
            }
            case CMD_ORDER: {
                PbPay.OrderReq req = PbPay.OrderReq.parseFrom(body);
                PbPay.OrderRsp.Builder rsp = PbPay.OrderRsp.newBuilder();
                int index;
                try {
                    index = Integer.parseInt(req.getGoodsId()) - 1;
                } catch (NumberFormatException e) {
                    index = -1;
                }
                if (req.getPayType() != GOOGLE_PAY && req.getPayType() != PAYPAL) {
                    return SocketState.Reply.ok(rsp.setRspHead(head(CODE_NO_SUCH_PAY_TYPE)).build());
                }
                if (index < 0 || index >= GOODS.length) {
                    return SocketState.Reply.ok(rsp.setRspHead(head(CODE_NO_SUCH_GOODS)).build());
                }
                Order order = new Order("o" + nextOrder.getAndIncrement(), uin, req.getPayType(), GOODS[index][0]);
                orders.put(order.orderId, order);
                rsp.setRspHead(head(0)).setOrderId(order.orderId);
                if (order.payType != GOOGLE_PAY) {
                    // In this stub the order's pay page is a fixed local address built only from
                    // the order id, whereas a PayPal checkout page is on PayPal's own site; a
                    // Google Play order gets no page at all.
                    rsp.setOrderUrl("http://127.0.0.1:18080/pay/" + order.orderId);
                }
                return SocketState.Reply.ok(rsp.build());
            }
            case CMD_DELIVER: {
                Order order = orders.get(PbPay.DeliverReq.parseFrom(body).getOrderId());
                int code = order == null || order.uin != uin ? CODE_NO_SUCH_ORDER : order.paid ? 0 : CODE_NOT_PAID;
                return SocketState.Reply.ok(PbPay.DeliverRsp.newBuilder().setRspHead(head(code)).build());
            }
            case CMD_DISCOUNT: {
                boolean paidBefore = orders.values().stream().anyMatch(order -> order.uin == uin && order.paid);
                return SocketState.Reply.ok(PbPay.DiscountRsp.newBuilder().setRspHead(head(0))
                        .setDiscountText(paidBefore ? "" : "First recharge: 10% more coins").build());
            }
            default:
                return answerShop(me, cmd, body);
        }
    }

    private SocketState.Reply answerShop(SocketState.User me, int cmd, byte[] body) throws IOException {
        long uin = me.uin;
        long silver = silverCoins.getOrDefault(uin, START_SILVER_COINS);
        long game = gameCoins.getOrDefault(uin, 0L);
        switch (cmd) {
            case CMD_PRICE_QUERY: {
                int kind = PbGoods.PriceQueryReq.parseFrom(body).getKind();
                PbGoods.PriceQueryRsp.Builder rsp = PbGoods.PriceQueryRsp.newBuilder().setRspHead(head(0));
                if (kind == KIND_NOBLE) {
                    addNobles(rsp, nobles.getOrDefault(uin, new HashMap<>()));
                }
                if (kind == KIND_VEHICLE) {
                    int code = PbGoods.PriceQueryReq.parseFrom(body).getCode();
                    for (Object[] vehicle : VEHICLES) {
                        if (code == 0 || code == (Integer) vehicle[0]) {
                            for (int[] days : NOBLE_DAYS) {
                                int price = VEHICLE_COINS_30_DAYS * days[1] / 100 * days[0] / 30;
                                rsp.addPrices(PbGoods.GoodsPrice.newBuilder().setId(PbGoods.GoodsId.newBuilder().setKind(KIND_VEHICLE)
                                        .setCode((Integer) vehicle[0]).setDuration(days[0])).setPrice(price).setSilverPrice(price * 10).setCount(1));
                            }
                        }
                    }
                }
                if (kind == KIND_GAME_COIN) {
                    for (int i = 0; i < GAME_COINS.length; i++) {
                        rsp.addPrices(PbGoods.GoodsPrice.newBuilder().setId(gameCoinId(i)).setCount(GAME_COINS[i][0])
                                .setPrice(GAME_COINS[i][1]).setHasDiscount(GAME_COINS[i][2] > 0).setDiscountPrice(GAME_COINS[i][2]));
                    }
                }
                PbGoods.ShopUserInfo.Builder info = PbGoods.ShopUserInfo.newBuilder().setIsGs(gsUsers.contains(uin)).setGameCoin(game)
                        .setSilverCoin(silver);
                if (boundCodes.containsKey(uin)) {
                    info.setInviteBonus(PbGoods.InviteBonus.newBuilder().setRemainSeconds(INVITE_SECONDS));
                }
                return SocketState.Reply.ok(rsp.setUserInfo(info).build());
            }
            case CMD_PLACE_ORDER: {
                PbGoods.PlaceOrderReq req = PbGoods.PlaceOrderReq.parseFrom(body);
                PbGoods.PlaceOrderRsp.Builder rsp = PbGoods.PlaceOrderRsp.newBuilder();
                if (req.getId().getKind() == KIND_NOBLE) {
                    return SocketState.Reply.ok(buyNoble(me, req, silver).build());
                }
                if (req.getId().getKind() == KIND_VEHICLE) {
                    return SocketState.Reply.ok(buyVehicle(me, req, silver).build());
                }
                int index = req.getId().getCode() - 1;
                if (req.getId().getKind() != KIND_GAME_COIN || req.getCurrency() != CURRENCY_SILVER_COIN
                        || index < 0 || index >= GAME_COINS.length) {
                    return SocketState.Reply.ok(rsp.setRspHead(head(CODE_GOODS_NOT_EXISTS)).build());
                }
                int price = GAME_COINS[index][2] > 0 ? GAME_COINS[index][2] : GAME_COINS[index][1];
                if (silver < price) {
                    return SocketState.Reply.ok(rsp.setRspHead(head(CODE_NOT_ENOUGH_COINS)).setSilverCoin(silver).build());
                }
                silverCoins.put(uin, silver - price);
                gameCoins.put(uin, game + GAME_COINS[index][0]);
                return SocketState.Reply.ok(rsp.setRspHead(head(0)).setSilverCoin(silver - price)
                        .setGameCoin(game + GAME_COINS[index][0]).build());
            }
            case CMD_INVITE_CODE: {
                PbGoods.InviteCodeRsp.Builder rsp = PbGoods.InviteCodeRsp.newBuilder();
                if (!gsUsers.contains(uin)) {
                    return SocketState.Reply.ok(rsp.setRspHead(head(CODE_NOT_FOR_GS)).build());
                }
                return SocketState.Reply.ok(rsp.setRspHead(head(0)).setInviteCode("GS" + uin).setExpireSeconds(INVITE_SECONDS).build());
            }
            case CMD_BIND_INVITE_CODE: {
                String code = PbGoods.BindInviteCodeReq.parseFrom(body).getCode();
                PbGoods.BindInviteCodeRsp.Builder rsp = PbGoods.BindInviteCodeRsp.newBuilder();
                long owner;
                try {
                    owner = code.startsWith("GS") ? Long.parseLong(code.substring(2)) : -1;
                } catch (NumberFormatException e) {
                    owner = -1;
                }
                int result = gsUsers.contains(uin) ? CODE_NOT_FOR_GS : boundCodes.containsKey(uin) ? CODE_ALREADY_BOUND
                        : !gsUsers.contains(owner) ? CODE_INVALID_CODE : 0;
                if (result != 0) {
                    return SocketState.Reply.ok(rsp.setRspHead(head(result)).build());
                }
                boundCodes.put(uin, owner);
                return SocketState.Reply.ok(rsp.setRspHead(head(0))
                        .setInviteBonus(PbGoods.InviteBonus.newBuilder().setRemainSeconds(INVITE_SECONDS)).build());
            }
            case CMD_GOODS_ACTION:
                return SocketState.Reply.ok(useGoods(me, PbGoods.GoodsActionReq.parseFrom(body)).build());
            case CMD_GAME_COIN_CFG:
                return SocketState.Reply.ok(PbGoods.GameCoinCfgRsp.newBuilder().setRspHead(head(0)).setTransferEnabled(true)
                        .setMinTransferCoin(MIN_TRANSFER_GAME_COINS).build());
            default:
                return null;
        }
    }

    /** The nobles' prices (coins; silver coins ten times as many) and the user's nobles that have not expired. */
    private static void addNobles(PbGoods.PriceQueryRsp.Builder rsp, Map<Integer, Long> held) {
        long now = System.currentTimeMillis() / 1000;
        for (int level = 1; level <= 7; level++) {
            for (int[] days : NOBLE_DAYS) {
                int price = nobleCoins(level, days);
                rsp.addPrices(PbGoods.GoodsPrice.newBuilder()
                        .setId(PbGoods.GoodsId.newBuilder().setKind(KIND_NOBLE).setCode(level).setDuration(days[0]))
                        .setPrice(price).setSilverPrice(price * 10).setCount(1));
            }
            Long expire = held.get(level);
            if (expire != null && expire > now) {
                rsp.addNobleGoods(PbGoods.UserNobleGoods.newBuilder().setGoodsCode(level).setExpireTime(expire.intValue()).setStatus(1));
            }
        }
    }

    private static int nobleCoins(int level, int[] days) {
        return NOBLE_COINS_30_DAYS * level * days[1] / 100 * days[0] / 30;
    }

    /** Buys or renews a noble, in coins or silver coins; its time adds to what is left of it. */
    private PbGoods.PlaceOrderRsp.Builder buyNoble(SocketState.User me, PbGoods.PlaceOrderReq req, long silver) {
        PbGoods.PlaceOrderRsp.Builder rsp = PbGoods.PlaceOrderRsp.newBuilder().setCoin(me.coins).setSilverCoin(silver);
        int level = req.getId().getCode();
        int[] days = null;
        for (int[] option : NOBLE_DAYS) {
            if (option[0] == req.getId().getDuration()) {
                days = option;
            }
        }
        if (level < 1 || level > 7 || days == null) {
            return rsp.setRspHead(head(CODE_GOODS_NOT_EXISTS));
        }
        boolean silverCoin = req.getCurrency() == CURRENCY_SILVER_COIN;
        long price = silverCoin ? nobleCoins(level, days) * 10L : nobleCoins(level, days);
        if ((silverCoin ? silver : me.coins) < price) {
            return rsp.setRspHead(head(CODE_NOT_ENOUGH_COINS));
        }
        if (silverCoin) {
            silverCoins.put(me.uin, silver - price);
        } else {
            me.coins -= price;
        }
        Map<Integer, Long> held = nobles.computeIfAbsent(me.uin, k -> new HashMap<>());
        long now = System.currentTimeMillis() / 1000;
        held.put(level, Math.max(now, held.getOrDefault(level, 0L)) + days[0] * 24L * 3600);
        return rsp.setRspHead(head(0)).setCoin(me.coins).setSilverCoin(silverCoins.getOrDefault(me.uin, silver));
    }

    /** Buys a vehicle for 30 or 90 days, in coins or silver coins: it goes to the backpack, unused. */
    private PbGoods.PlaceOrderRsp.Builder buyVehicle(SocketState.User me, PbGoods.PlaceOrderReq req, long silver) {
        PbGoods.PlaceOrderRsp.Builder rsp = PbGoods.PlaceOrderRsp.newBuilder().setCoin(me.coins).setSilverCoin(silver);
        Object[] vehicle = null;
        for (Object[] option : VEHICLES) {
            if ((Integer) option[0] == req.getId().getCode()) {
                vehicle = option;
            }
        }
        int[] days = null;
        for (int[] option : NOBLE_DAYS) {
            if (option[0] == req.getId().getDuration()) {
                days = option;
            }
        }
        if (vehicle == null || days == null) {
            return rsp.setRspHead(head(CODE_GOODS_NOT_EXISTS));
        }
        boolean silverCoin = req.getCurrency() == CURRENCY_SILVER_COIN;
        long price = VEHICLE_COINS_30_DAYS * days[1] / 100 * days[0] / 30 * (silverCoin ? 10L : 1L);
        if ((silverCoin ? silver : me.coins) < price) {
            return rsp.setRspHead(head(CODE_NOT_ENOUGH_COINS));
        }
        if (silverCoin) {
            silverCoins.put(me.uin, silver - price);
        } else {
            me.coins -= price;
        }
        synchronized (me.backpack) {
            if (me.backpack.stream().noneMatch(item -> item.getId().getKind() == KIND_VEHICLE && item.getId().getCode() == req.getId().getCode())) {
                me.backpack.add(PbGoods.GoodsItem.newBuilder().setId(PbGoods.GoodsId.newBuilder().setKind(KIND_VEHICLE)
                        .setCode(req.getId().getCode())).setStatus(1).setCount(1).setName((String) vehicle[1]).build());
            }
        }
        return rsp.setRspHead(head(0)).setCoin(me.coins).setSilverCoin(silverCoins.getOrDefault(me.uin, silver));
    }

    /** Puts backpack goods to use (the others of the kind stop), stops them, or uses them up (action 3). */
    private static PbGoods.GoodsActionRsp.Builder useGoods(SocketState.User me, PbGoods.GoodsActionReq req) {
        synchronized (me.backpack) {
            int found = -1;
            for (int i = 0; i < me.backpack.size(); i++) {
                PbGoods.GoodsId id = me.backpack.get(i).getId();
                if (id.getKind() == req.getId().getKind() && id.getCode() == req.getId().getCode()) {
                    found = i;
                }
            }
            if (found < 0) {
                return PbGoods.GoodsActionRsp.newBuilder().setRspHead(head(CODE_GOODS_NOT_EXISTS));
            }
            if (req.getAction() == 3) {
                // Used up: count of them are spent, and they are gone at none.
                PbGoods.GoodsItem item = me.backpack.get(found);
                int remain = item.getCount() - Math.max(1, req.getCount());
                if (remain < 0) {
                    return PbGoods.GoodsActionRsp.newBuilder().setRspHead(head(CODE_GOODS_NOT_EXISTS));
                }
                if (remain == 0) {
                    me.backpack.remove(found);
                } else {
                    me.backpack.set(found, item.toBuilder().setCount(remain).setRemainCount(remain).build());
                }
                return PbGoods.GoodsActionRsp.newBuilder().setRspHead(head(0)).setTitle(item.getName()).setRemainCount(remain)
                        .setExpireNum(item.getExpireNum()).setExpireUnit(item.getExpireUnit());
            }
            for (int i = 0; i < me.backpack.size(); i++) {
                PbGoods.GoodsItem item = me.backpack.get(i);
                boolean same = i == found;
                if (item.getId().getKind() == req.getId().getKind() && (same || req.getAction() == 1)) {
                    int status = same && req.getAction() == 1 ? 2 : 1;
                    me.backpack.set(i, item.toBuilder().setStatus(status).build());
                }
            }
            return PbGoods.GoodsActionRsp.newBuilder().setRspHead(head(0)).setTitle(me.backpack.get(found).getName());
        }
    }

    private static PbGoods.GoodsId gameCoinId(int index) {
        return PbGoods.GoodsId.newBuilder().setKind(KIND_GAME_COIN).setCode(index + 1).build();
    }

    private static PbCommon.RspHead head(int code) {
        return PbCommon.RspHead.newBuilder().setCode(code).setDesc(code == 0 ? "ok" : "error " + code).build();
    }
}
