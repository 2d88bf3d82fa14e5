/* Stand-in for the mini-game library's protocol model (see BetElement): a bet's answer, the request's sequence and the points won. */
package com.lanvalix.micogame.model.bean;

public class SimpleBetRsp {
    public long localSeq;
    public long bonusPoint;
}
