package com.zalmerio.android.ui.feed.refresh;

/**
 * How far a pull moves the refresh header: one to one up to the refresh distance, then ever less,
 * never past twice that distance.
 */
public class DragDistanceConverter {
    public float convert(float scrollDistance, float refreshDistance) {
        if (scrollDistance <= refreshDistance) {
            return Math.max(0f, scrollDistance);
        }
        float beyond = scrollDistance - refreshDistance;
        return refreshDistance + refreshDistance * beyond / (beyond + refreshDistance);
    }
}
