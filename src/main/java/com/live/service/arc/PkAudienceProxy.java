package com.live.service.arc;

/**
 * The audience's PK view (PkAudienceFragment), driven by PkAudienceBizHelper.
 */
public interface PkAudienceProxy extends PkProxy {

    /** Shows the presenter's audio-only cover when the view turns to the opposite side. */
    void updateCoverState(boolean toOpposite);

    void setAnchorInfo(long uid, String streamId, String name, String avatar, String bg);
}
