/*
 * Routes clicks on a backpack row's buttons to a callback. It reads the row's GoodsItem from the
 * view's tag and picks the callback method by view id, and every call passes the same source
 * string.
 */
package com.lanvalix.md.mall.fragments;

import android.view.View;

import androidx.annotation.NonNull;

import base.syncbox.model.live.goods.GoodsId;
import base.syncbox.model.live.goods.GoodsItem;

import com.zalmerio.android.R;

/**
 * The backpack rows' buttons (their GoodsItem in the tag): stop, use and buy.
 */
public class GoodsClickListener implements View.OnClickListener {

    public interface Callback {
        void onGoodsItemClick(@NonNull GoodsItem item, @NonNull GoodsId goodsId, String source);

        void onGoodsPurchase(@NonNull GoodsItem item, @NonNull GoodsId goodsId, String source);

        void onGoodsEquip(@NonNull GoodsItem item, @NonNull GoodsId goodsId, String source);

        void onGoodsUse(@NonNull GoodsItem item, @NonNull GoodsId goodsId, String source);
    }

    /** where a medal's wearing is asked from */
    private static final String SOURCE = "baggage";

    private final Callback callback;

    public GoodsClickListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // Views with no GoodsItem tag, or whose item has no goodsId, are ignored, so the callback
        // always gets a non-null item and goodsId.
        if (!(tag instanceof GoodsItem) || ((GoodsItem) tag).goodsId == null) {
            return;
        }
        GoodsItem item = (GoodsItem) tag;
        int id = view.getId();
        // A view id other than the three button ids does nothing.
        if (id == R.id.id_goods_stop_tv) {
            callback.onGoodsItemClick(item, item.goodsId, SOURCE);
        } else if (id == R.id.id_goods_use_tv) {
            callback.onGoodsUse(item, item.goodsId, SOURCE);
        } else if (id == R.id.id_goods_buy_tv) {
            callback.onGoodsPurchase(item, item.goodsId, SOURCE);
        }
    }
}
