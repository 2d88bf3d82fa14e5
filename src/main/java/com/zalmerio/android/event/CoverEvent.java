package com.zalmerio.android.event;

/** Posted when the broadcaster picked a new live cover (its address). */
public class CoverEvent {
    public String cover;

    public CoverEvent(String cover) {
        this.cover = cover;
    }
}
