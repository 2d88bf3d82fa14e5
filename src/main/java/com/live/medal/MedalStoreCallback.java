package com.live.medal;

import androidx.annotation.DrawableRes;

/**
 * What a medal screen gives the medal pages it hosts.
 */
public interface MedalStoreCallback {

    /** The picture an empty medal page shows. */
    @DrawableRes
    int getEmptyIconRes();
}
