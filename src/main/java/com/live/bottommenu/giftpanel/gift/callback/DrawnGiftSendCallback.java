package com.live.bottommenu.giftpanel.gift.callback;

/**
 * Supplies drawn-gift data as a string for sending.
 */
public interface DrawnGiftSendCallback {
    String getDrawnData();
}
