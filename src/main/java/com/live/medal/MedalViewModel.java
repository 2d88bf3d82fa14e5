package com.live.medal;

import androidx.annotation.DrawableRes;
import androidx.lifecycle.ViewModel;

import app.res.DrawableRes2;

/**
 * What the medal pages of one screen share: the picture an empty page shows.
 */
public class MedalViewModel extends ViewModel {
    @DrawableRes
    private int emptyIconRes = DrawableRes2.icon_empty_medal;

    @DrawableRes
    public int getEmptyIconRes() {
        return emptyIconRes;
    }

    public void setEmptyIconRes(@DrawableRes int emptyIconRes) {
        this.emptyIconRes = emptyIconRes;
    }
}
