/*
 * Decodes the socket's pay replies. Each method parses the bytes with the matching PbPay message's
 * parseFrom, copies its head into a RspHeadEntity and its fields into a plain model, and returns
 * that model. Any Throwable is logged under TAG and turned into null, so callers must check for
 * null before reading the head.
 */
package lib.socket.core.parser;

import android.util.Log;

import com.lanvalix.library.pay.mico.utils.DiscountRsp;
import com.lanvalix.md.pay.model.GiftGoods;
import com.lanvalix.md.pay.model.GoodsDesc;
import com.lanvalix.md.pay.model.GoodsListRsp;
import com.lanvalix.md.pay.model.OrderRsp;
import com.lanvalix.md.pay.model.PayTypeEntity;
import com.lanvalix.md.pay.model.PayTypeRsp;
import com.lanvalix.model.protobuf.PbPay;

import java.util.ArrayList;

import lib.socket.core.entity.RspHeadEntity;

/**
 * Turns the pay replies of the socket into their models; a reply that does not parse gives null.
 */
public class MessageParser {

    private static final String TAG = "MessageParser";

    public static PayTypeRsp parsePayType(byte[] data) {
        // Catching Throwable covers malformed bytes and null data, as well as any failure while
        // copying fields.
        try {
            PbPay.PayTypeRsp rsp = PbPay.PayTypeRsp.parseFrom(data);
            PayTypeRsp result = new PayTypeRsp();
            // The model is returned even when the head's code is not 0, so a caller has to check
            // headEntity.isSuccess() in addition to checking for null.
            result.headEntity = RspHeadEntity.from(rsp.getRspHead());
            // The list is created before the loop, so a reply with no pay types gives an empty
            // list rather than null.
            result.payTypeList = new ArrayList<>();
            for (PbPay.PayTypeInfo info : rsp.getPayTypesList()) {
                PayTypeEntity entity = new PayTypeEntity();
                entity.type = info.getType();
                entity.icon = info.getIcon();
                entity.title = info.getTitle();
                entity.discount = info.getDiscount();
                entity.channelType = info.getChannelType();
                result.payTypeList.add(entity);
            }
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parsePayType", e);
            return null;
        }
    }

    public static GoodsListRsp parseGoodsList(byte[] data) {
        try {
            PbPay.GoodsListRsp rsp = PbPay.GoodsListRsp.parseFrom(data);
            GoodsListRsp result = new GoodsListRsp();
            result.headEntity = RspHeadEntity.from(rsp.getRspHead());
            result.fixedPrice = rsp.getFixedPrice();
            result.goodsDescList = new ArrayList<>();
            // Goods are copied in the order the reply lists them; one object is made per entry,
            // and duplicates are kept.
            for (PbPay.GoodsDesc goods : rsp.getGoodsList()) {
                GoodsDesc desc = new GoodsDesc();
                desc.id = goods.getId();
                desc.sku = goods.getSku();
                desc.price = goods.getPrice();
                desc.description = goods.getDescription();
                desc.isDefault = goods.getIsDefault();
                result.goodsDescList.add(desc);
            }
            // Gift goods go into a separate list that is always created, even when the reply has
            // none.
            result.giftGoodsList = new ArrayList<>();
            for (PbPay.GiftGoods goods : rsp.getGiftGoodsList()) {
                GiftGoods gift = new GiftGoods();
                gift.goodsId = goods.getGoodsId();
                gift.title = goods.getTitle();
                gift.desc = goods.getDesc();
                gift.price = goods.getPrice();
                gift.googleId = goods.getGoogleId();
                gift.isHot = goods.getIsHot();
                gift.isVisible = goods.getIsVisible();
                gift.isSpecial = goods.getIsSpecial();
                result.giftGoodsList.add(gift);
            }
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseGoodsList", e);
            return null;
        }
    }

    public static OrderRsp parseOrder(byte[] data) {
        try {
            PbPay.OrderRsp rsp = PbPay.OrderRsp.parseFrom(data);
            OrderRsp result = new OrderRsp();
            result.headEntity = RspHeadEntity.from(rsp.getRspHead());
            // The order fields are copied as they are, with no validation; an unset string field
            // comes back empty rather than null.
            result.orderId = rsp.getOrderId();
            result.orderUrl = rsp.getOrderUrl();
            result.extraData = rsp.getExtraData();
            result.email = rsp.getEmail();
            result.clientToken = rsp.getClientToken();
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseOrder", e);
            return null;
        }
    }

    public static RspHeadEntity parseRspHead(byte[] data) {
        try {
            // The bytes are parsed as a DeliverRsp and only its head is kept, so any other fields
            // of that reply are discarded.
            return RspHeadEntity.from(PbPay.DeliverRsp.parseFrom(data).getRspHead());
        } catch (Throwable e) {
            Log.e(TAG, "parseRspHead", e);
            return null;
        }
    }

    public static DiscountRsp parseDiscount(byte[] data) {
        try {
            PbPay.DiscountRsp rsp = PbPay.DiscountRsp.parseFrom(data);
            DiscountRsp result = new DiscountRsp();
            result.headEntity = RspHeadEntity.from(rsp.getRspHead());
            // Of the discount reply, only the head and the text are kept.
            result.discountText = rsp.getDiscountText();
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseDiscount", e);
            return null;
        }
    }
}
