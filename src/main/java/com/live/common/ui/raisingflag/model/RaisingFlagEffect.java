package com.live.common.ui.raisingflag.model;

/**
 * A flag raising in the room (a room message of kind 3, read from its JSON): the flag's picture,
 * the words shown with it, and the seconds it counts down before it is up.
 */
public class RaisingFlagEffect {
    public String flagImage;
    public String tips;
    public int countdown;

    @Override
    public String toString() {
        return "RaisingFlagEffect{flagImage=" + flagImage + ", tips=" + tips + ", countdown=" + countdown + '}';
    }
}
