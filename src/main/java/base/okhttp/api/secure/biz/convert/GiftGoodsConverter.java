/*
 * Builds a new GiftPayModel from a GiftGoods by copying its display, id and flag fields one by
 * one, so the pay page can show and buy it.
 */
package base.okhttp.api.secure.biz.convert;

import com.lanvalix.library.pay.mico.utils.GiftPayModel;
import com.lanvalix.library.pay.mico.utils.PurchaseType;
import com.lanvalix.md.pay.model.GiftGoods;

/**
 * Google Play goods as the pay page shows and buys them.
 */
public class GiftGoodsConverter {

    /**
     * A null gift throws a NullPointerException at the first field read.
     */
    public static GiftPayModel toGiftPayModel(GiftGoods gift) {
        GiftPayModel model = new GiftPayModel();
        model.title = gift.title;
        model.desc = gift.desc;
        model.price = gift.price;
        model.goodsId = gift.goodsId;
        model.googleId = gift.googleId;
        // The purchase type is always set to INAPP here and is not taken from the gift.
        model.purchaseType = PurchaseType.INAPP;
        model.isHot = gift.isHot;
        model.isVisible = gift.isVisible;
        model.isSpecial = gift.isSpecial;
        return model;
    }
}
