/*
 * Decodes the shop's protobuf replies into their models: price query, order placement, invite code
 * fetch and bind, and game coin settings. Each method parses one reply type and copies its fields,
 * along with the head through RspHeadEntity.from. The methods share no state and can be called in
 * any order. Each wraps the whole decode in a catch of Throwable, logs under TAG and returns null,
 * so null means the bytes or the conversion failed, not that the server refused; the head carries
 * that. bonus is the one shared helper, used wherever an invite bonus may appear.
 */
package support.net.minisock.parser;

import android.util.Log;

import com.lanvalix.model.protobuf.PbGoods;

import java.util.ArrayList;

import base.syncbox.model.live.goods.BindInviteCodeRsp;
import base.syncbox.model.live.goods.GameCoinCfgRsp;
import base.syncbox.model.live.goods.GameCoinConfig;
import base.syncbox.model.live.goods.GoodsId;
import base.syncbox.model.live.goods.GoodsPrice;
import base.syncbox.model.live.goods.InviteBonusInfo;
import base.syncbox.model.live.goods.InviteCodeRsp;
import base.syncbox.model.live.goods.PlaceAnOrderRsp;
import base.syncbox.model.live.goods.PriceQueryRsp;
import base.syncbox.model.live.goods.UserNobleGoods;
import lib.socket.core.entity.RspHeadEntity;

/**
 * Turns the shop's replies into their models; a reply that does not parse gives null.
 */
public class MinisockGoodsParser {

    private static final String TAG = "MinisockGoodsParser";

    public static PriceQueryRsp parsePriceQuery(byte[] data) {
        try {
            PbGoods.PriceQueryRsp rsp = PbGoods.PriceQueryRsp.parseFrom(data);
            PriceQueryRsp result = new PriceQueryRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            // prices and userGoodsInfo.goodsList are always non-null once parsing succeeds, and
            // are empty when the reply has no entries, so callers can iterate without a null
            // check.
            result.prices = new ArrayList<>();
            for (PbGoods.GoodsPrice price : rsp.getPricesList()) {
                GoodsPrice goodsPrice = new GoodsPrice();
                // GoodsId is built from kind and code only, and the duration is set on it
                // afterwards, so each price's id carries the duration that price is for.
                goodsPrice.goods = new GoodsId(price.getId().getKind(), price.getId().getCode());
                goodsPrice.goods.duration = price.getId().getDuration();
                goodsPrice.price = price.getPrice();
                // Discount flags and prices are copied as they are and no effective price is
                // worked out here. Callers choose between price and discountPrice (or the silver
                // pair) using the matching flag.
                goodsPrice.hasDiscount = price.getHasDiscount();
                goodsPrice.discountPrice = price.getDiscountPrice();
                goodsPrice.count = price.getCount();
                goodsPrice.silverPrice = price.getSilverPrice();
                goodsPrice.silverHasDiscount = price.getSilverHasDiscount();
                goodsPrice.silverDiscountPrice = price.getSilverDiscountPrice();
                goodsPrice.nobleLevel = price.getNobleLevel();
                goodsPrice.renewHasDiscount = price.getRenewHasDiscount();
                result.prices.add(goodsPrice);
            }
            // vipInfo is always set, whereas userInfo is set only when the reply carries a user
            // block.
            result.vipInfo = new PriceQueryRsp.VipInfo(rsp.getIsVip());
            result.userGoodsInfo = new PriceQueryRsp.UserGoodsInfo();
            result.userGoodsInfo.goodsList = new ArrayList<>();
            for (PbGoods.UserNobleGoods noble : rsp.getNobleGoodsList()) {
                UserNobleGoods goods = new UserNobleGoods();
                goods.goodsCode = noble.getGoodsCode();
                goods.expireTime = noble.getExpireTime();
                goods.status = noble.getStatus();
                result.userGoodsInfo.goodsList.add(goods);
            }
            if (rsp.hasUserInfo()) {
                PbGoods.ShopUserInfo info = rsp.getUserInfo();
                result.userInfo = new PriceQueryRsp.UserInfo(info.getIsGs(), info.getHideNormal());
                result.userInfo.gameCoin = info.getGameCoin();
                result.userInfo.silverCoin = info.getSilverCoin();
                // inviteBonus is null when the user block has no bonus, so a present userInfo may
                // still hold a null inviteBonus.
                result.userInfo.inviteBonus = info.hasInviteBonus() ? bonus(info.getInviteBonus()) : null;
            }
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parsePriceQuery", e);
            return null;
        }
    }

    public static PlaceAnOrderRsp parsePlaceOrder(byte[] data) {
        try {
            PbGoods.PlaceOrderRsp rsp = PbGoods.PlaceOrderRsp.parseFrom(data);
            PlaceAnOrderRsp result = new PlaceAnOrderRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            // The balances after the order are copied straight across; the three currencies come
            // in separate fields.
            result.coin = rsp.getCoin();
            result.silverCoin = rsp.getSilverCoin();
            result.gameCoin = rsp.getGameCoin();
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parsePlaceOrder", e);
            return null;
        }
    }

    public static InviteCodeRsp parseInviteCode(byte[] data) {
        try {
            PbGoods.InviteCodeRsp rsp = PbGoods.InviteCodeRsp.parseFrom(data);
            InviteCodeRsp result = new InviteCodeRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            result.inviteCode = rsp.getInviteCode();
            result.expireSeconds = rsp.getExpireSeconds();
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseInviteCode", e);
            return null;
        }
    }

    public static BindInviteCodeRsp parseBindInviteCode(byte[] data) {
        try {
            PbGoods.BindInviteCodeRsp rsp = PbGoods.BindInviteCodeRsp.parseFrom(data);
            BindInviteCodeRsp result = new BindInviteCodeRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            // A successful bind may still give a null inviteBonus when the reply carries no bonus.
            result.inviteBonus = rsp.hasInviteBonus() ? bonus(rsp.getInviteBonus()) : null;
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseBindInviteCode", e);
            return null;
        }
    }

    public static GameCoinCfgRsp parseGameCoinCfg(byte[] data) {
        try {
            PbGoods.GameCoinCfgRsp rsp = PbGoods.GameCoinCfgRsp.parseFrom(data);
            GameCoinCfgRsp result = new GameCoinCfgRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            // config is always non-null once parsing succeeds.
            result.config = new GameCoinConfig();
            result.config.transferEnabled = rsp.getTransferEnabled();
            result.config.minTransferCoin = rsp.getMinTransferCoin();
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseGameCoinCfg", e);
            return null;
        }
    }

    /**
     * Copies only remainSeconds into a fresh InviteBonusInfo; shared by the price query's user
     * block and the bind reply.
     */
    private static InviteBonusInfo bonus(PbGoods.InviteBonus bonus) {
        InviteBonusInfo info = new InviteBonusInfo();
        info.remainSeconds = bonus.getRemainSeconds();
        return info;
    }
}
