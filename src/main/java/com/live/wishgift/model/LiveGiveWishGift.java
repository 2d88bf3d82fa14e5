package com.live.wishgift.model;

import com.lanvalix.data.user.model.UserInfo;

/** A wished-for gift given (a room message): who gave it, which gift and how many. */
public class LiveGiveWishGift {
    public UserInfo sender;
    public long giftId;
    public int count;
}
