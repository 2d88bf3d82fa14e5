package com.lanvalix.library.pay.mico.utils;

import lib.socket.core.entity.RspHeadEntity;

/**
 * The current recharge discount, as a text to show.
 */
public class DiscountRsp {
    public RspHeadEntity headEntity;
    public String discountText;
}
