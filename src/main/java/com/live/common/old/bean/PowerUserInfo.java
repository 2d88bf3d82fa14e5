package com.live.common.old.bean;

/** A high-level viewer whose entry the room's message area announces. */
public class PowerUserInfo {
    public long uid;
    public String name;
    public String avatar;
}
