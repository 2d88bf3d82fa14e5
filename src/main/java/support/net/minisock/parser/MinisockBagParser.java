/*
 * Decodes a backpack query reply from protobuf bytes into GoodsItem models, keeping only items
 * whose kind is in the given filter. parseBackPack wraps the goods together with the reply head,
 * parseGoodsList returns the goods alone, and parseBag groups that list by kind. All three go
 * through toGoods, which asks isKindOf about each item. Any exception during decoding or
 * conversion is logged and becomes null, so callers must tell a null result (unreadable) apart
 * from an empty one (nothing matched).
 */
package support.net.minisock.parser;

import android.util.Log;
import android.util.SparseArray;

import com.lanvalix.model.protobuf.PbGoods;
import com.lanvalix.model.vo.goods.BackPackQueryRsp;

import java.util.ArrayList;
import java.util.List;

import base.syncbox.model.live.goods.GoodsId;
import base.syncbox.model.live.goods.GoodsItem;
import base.syncbox.model.live.goods.GoodsExpiryInfo;
import base.syncbox.model.live.goods.GoodsPrivilegeInfo;
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo;
import com.lanvalix.model.vo.goods.BackPackBarrageConfig;
import com.lanvalix.model.vo.goods.BackPackGiftConfig;
import lib.socket.core.entity.RspHeadEntity;

/**
 * Turns the backpack replies into goods; kinds picks the kinds of goods kept (none: all).
 */
public class MinisockBagParser {

    private static final String TAG = "MinisockBagParser";

    /**
     * With no kinds passed, the varargs array is empty, so isKindOf keeps every item.
     */
    public static BackPackQueryRsp parseBackPack(byte[] data, int... kinds) {
        try {
            PbGoods.BackpackQueryRsp rsp = PbGoods.BackpackQueryRsp.parseFrom(data);
            return new BackPackQueryRsp(RspHeadEntity.from(rsp.getRspHead()), toGoods(rsp, kinds));
        } catch (Throwable e) {
            Log.e(TAG, "parseBackPack", e);
            return null;
        }
    }

    public static List<GoodsItem> parseGoodsList(byte[] data, int... kinds) {
        try {
            return toGoods(PbGoods.BackpackQueryRsp.parseFrom(data), kinds);
        } catch (Throwable e) {
            Log.e(TAG, "parseGoodsList", e);
            return null;
        }
    }

    /** The goods grouped by their kind. */
    public static SparseArray<List<GoodsItem>> parseBag(byte[] data, int[] kinds) {
        // Here kinds may be null; isKindOf treats null like an empty filter and keeps all goods.
        List<GoodsItem> goods = parseGoodsList(data, kinds);
        if (goods == null) {
            return null;
        }
        SparseArray<List<GoodsItem>> byKind = new SparseArray<>();
        for (GoodsItem item : goods) {
            // Each list keeps the reply's order: items of kinds 3, 5, 3 give key 3 → [first,
            // third] and key 5 → [second].
            List<GoodsItem> list = byKind.get(item.goodsId.kind);
            if (list == null) {
                list = new ArrayList<>();
                byKind.put(item.goodsId.kind, list);
            }
            list.add(item);
        }
        return byKind;
    }

    private static List<GoodsItem> toGoods(PbGoods.BackpackQueryRsp rsp, int... kinds) {
        List<GoodsItem> goods = new ArrayList<>();
        // Items are copied in reply order, and a filtered-out item is skipped before any model is
        // built for it.
        for (PbGoods.GoodsItem pb : rsp.getItemsList()) {
            if (!isKindOf(pb.getId().getKind(), kinds)) {
                continue;
            }
            GoodsItem item = new GoodsItem();
            item.goodsId = new GoodsId(pb.getId().getKind(), pb.getId().getCode());
            item.status = pb.getStatus();
            item.count = pb.getCount();
            item.name = pb.getName();
            item.imageUrl = pb.getImage();
            item.expireTime = pb.getExpireTime();
            item.equipExtra = pb.getEquipExtra();
            // Each optional block below is built only when its marker field is present, so
            // expiryInfo, backPackGiftConfig, barrageConfig, privilegeInfo and carJoinInfo
            // otherwise stay at the GoodsItem defaults. The sibling fields inside each block are
            // read without a presence check and give protobuf defaults when unset.
            if (pb.hasRemainCount()) {
                item.expiryInfo = new GoodsExpiryInfo();
                item.expiryInfo.remainCount = pb.getRemainCount();
                item.expiryInfo.expireNum = pb.getExpireNum();
                item.expiryInfo.expireUnit = pb.getExpireUnit();
            }
            if (pb.hasGiftId()) {
                item.backPackGiftConfig = new BackPackGiftConfig();
                item.backPackGiftConfig.giftId = pb.getGiftId();
                // The gift config reuses the item's image, the same value already set as imageUrl.
                item.backPackGiftConfig.image = pb.getImage();
                item.backPackGiftConfig.exp = pb.getGiftExp();
                item.backPackGiftConfig.diamond = pb.getGiftDiamond();
            }
            if (pb.hasBarrageType()) {
                item.barrageConfig = new BackPackBarrageConfig();
                item.barrageConfig.type = pb.getBarrageType();
                item.barrageConfig.exp = pb.getBarrageExp();
            }
            // One effect image feeds both the privilege info and the car join info.
            if (pb.hasEffectImage()) {
                item.privilegeInfo = new GoodsPrivilegeInfo();
                item.privilegeInfo.androidImage = pb.getEffectImage();
                item.carJoinInfo = new PrivilegeJoinInfo();
                item.carJoinInfo.setAndroidImage(pb.getEffectImage());
            }
            goods.add(item);
        }
        return goods;
    }

    private static boolean isKindOf(int kind, int... kinds) {
        // A linear scan; duplicate entries in kinds are harmless, and a kind not listed is
        // dropped.
        if (kinds == null || kinds.length == 0) {
            return true;
        }
        for (int k : kinds) {
            if (k == kind) {
                return true;
            }
        }
        return false;
    }
}
