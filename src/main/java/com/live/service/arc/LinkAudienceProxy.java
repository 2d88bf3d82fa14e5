package com.live.service.arc;

/**
 * The audience's link-mic side, driven by LinkAudienceBizHelper: the viewer's own link.
 */
public interface LinkAudienceProxy extends LinkProxy {

    void onLinkStateUpdate(boolean isMicEnabled, boolean isLinked);

    /** The viewer was invited to link but this device can't publish a stream. */
    void onPublishUnavailable();

    void onLinkEnd();
}
