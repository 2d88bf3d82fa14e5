package com.live.wishgift.model;

import java.util.ArrayList;
import java.util.List;

/** The presenter's wish list: the gifts wished for, each with how many are wanted and received. */
public class LiveWishGift {
    public List<Item> items = new ArrayList<>();

    public static class Item {
        public long giftId;
        public String image;
        public int target;
        public int received;
    }
}
