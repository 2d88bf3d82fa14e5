package com.live.service.arc;

/**
 * The presenter's link-mic view (LinkAnchorFragment), driven by LinkAnchorBizHelper.
 */
public interface LinkAnchorProxy extends LinkProxy {
}
