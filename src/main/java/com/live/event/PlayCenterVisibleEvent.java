package com.live.event;

/** The room's play centre entry shows or hides (the side bar's row follows). */
public class PlayCenterVisibleEvent {

    public final boolean visible;

    public PlayCenterVisibleEvent(boolean visible) {
        this.visible = visible;
    }
}
