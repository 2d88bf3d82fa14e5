package com.zalmerio.android.event;

/** The soft keyboard opened (with its height in pixels) or closed, posted on the app's bus. */
public class KeyboardEvents {

    public static class KeyboardOpenEvent {
        public final int height;

        public KeyboardOpenEvent(int height) {
            this.height = height;
        }
    }

    public static class KeyboardCloseEvent {
    }
}
