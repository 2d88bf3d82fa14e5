package com.live.service.arc;

/**
 * The presenter's PK view (PkAnchorFragment), driven by PkAnchorBizHelper.
 */
public interface PkAnchorProxy extends PkProxy {

    /** Called by PkAnchorBizHelper when the other side starts a PK: which stream (toOpposite: the other room's) goes into which anchor slot (isOpposite). */
    void switchStreamView(boolean toOpposite, boolean isOpposite);
}
