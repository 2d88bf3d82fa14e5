package com.live.common.widget.endpage;

import base.sys.share.model.SharePlatform;

/** What a live's end page asks of its room: follow the presenter, share the live, leave. */
public interface LiveEndPageListener {

    /** from: the page that asks (for the statistics) */
    void follow(String from, long uid);

    void share(SharePlatform platform);

    void close();
}
