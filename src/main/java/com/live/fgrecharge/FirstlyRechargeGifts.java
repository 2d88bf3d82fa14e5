package com.live.fgrecharge;

import java.util.List;
import java.util.Map;

/** The first-recharge offers: each pack's id and price (same order), and each pack's items by id. */
public class FirstlyRechargeGifts {
    public List<Long> giftIds;
    public List<Long> prices;
    public Map<Long, List<FirstChargeGift>> giftMap;
}
