/*
 * Carries one mutable flag telling whether the gift panel is showing, and prints it in toString.
 */
package com.live.bottommenu.giftpanel.event;

import org.jetbrains.annotations.NotNull;

public final class GiftPanelEvent {
    private boolean isShowing;

    public GiftPanelEvent(boolean isShowing) {
        this.isShowing = isShowing;
    }

    public final boolean isShowing() {
        return this.isShowing;
    }

    public final void setShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    @NotNull
    @Override
    public String toString() {
        return "GiftPanelEvent(isShowing=" + this.isShowing + ')';
    }
}
