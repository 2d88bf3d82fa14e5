package com.lanvalix.data.user.model;

/**
 * What a group of medals is: plain medals, or those won with coins (coinWin), which open their
 * own page.
 */
public enum UserMedalGroupType {
    normal, coinWin;

    public static UserMedalGroupType valueOf(int value) {
        return value == 1 ? coinWin : normal;
    }
}
