package com.live.service.arc;

/**
 * The presenter's PK view (PkAnchorFragment), driven by PkAnchorBizHelper.
 */
public interface PkAnchorProxy extends PkProxy {

    /** Called by PkAnchorBizHelper when the other side starts a PK; PkAnchorFragment does not implement it yet. */
    void switchStreamView(boolean toOpposite, boolean isOpposite);
}
