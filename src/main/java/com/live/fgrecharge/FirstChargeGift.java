package com.live.fgrecharge;

/** One item of a first-recharge pack: its picture, its name and how many. */
public class FirstChargeGift {
    public String image;
    public String name;
    public int count;
}
