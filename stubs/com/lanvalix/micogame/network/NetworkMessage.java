/*
 * Stand-in for the mini-game library's network (see MCGameError): one answer or broadcast of the game
 * server, with its decoded entity and, for a channel broadcast, its decoded body.
 */
package com.lanvalix.micogame.network;

public class NetworkMessage {
    public boolean flag;
    public int errCode;
    public Object entity;
    public Object channelBody;
}
