package com.live.common.ui.listener;

import com.live.gift.LiveGiftMix;

/** A gift track's state changed (LiveGiftMix's STATUS_*); index: the track's place. */
public interface OnGiftStatusChangeListener {
    void onStatusChanged(LiveGiftMix mix, int index, int currentStatus);
}
