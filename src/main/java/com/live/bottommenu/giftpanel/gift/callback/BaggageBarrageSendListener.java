package com.live.bottommenu.giftpanel.gift.callback;

import base.syncbox.model.live.goods.GoodsItem;

import org.jetbrains.annotations.NotNull;

/**
 * Sends barrage text together with the baggage item it uses.
 */
public interface BaggageBarrageSendListener {
    void sendBarrage(@NotNull String content, @NotNull GoodsItem goodsItem);
}
