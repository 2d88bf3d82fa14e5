package com.live.common.ui.redpacket.model;

/** A red packet's notice, shown in the megaphone. */
public class RedPacketNty {
}
