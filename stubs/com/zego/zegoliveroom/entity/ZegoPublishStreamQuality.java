package com.zego.zegoliveroom.entity;

/**
 * Stand-in for the Zego live-room SDK's publish quality report (no registry serves the SDK): its
 * grade, 0 (best) to 3 (worst).
 */
public class ZegoPublishStreamQuality {

    public int quality;
}
