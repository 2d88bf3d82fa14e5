package com.zalmerio.android.ui.widget.share.listener;

import com.zalmerio.android.data.model.share.SharePlatformModel;

/** A platform of the share list was tapped. */
public interface PlatformClickListener {
    void onPlatformClick(int position, SharePlatformModel sharePlatformModel);
}
