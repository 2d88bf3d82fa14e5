// Stand-in for the socket server's coin shop (see SocketBackend): pay types, their goods, orders.
package backend.socket;

import com.lanvalix.model.protobuf.PbCommon;
import com.lanvalix.model.protobuf.PbPay;

import java.io.IOException;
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
    private final AtomicLong nextOrder = new AtomicLong(1);

    /** The reply to a pay command, or null for another command. */
    SocketState.Reply answer(long uin, int cmd, byte[] body) throws IOException {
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
                return null;
        }
    }

    private static PbCommon.RspHead head(int code) {
        return PbCommon.RspHead.newBuilder().setCode(code).setDesc(code == 0 ? "ok" : "error " + code).build();
    }
}
