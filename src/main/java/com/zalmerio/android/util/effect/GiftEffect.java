package com.zalmerio.android.util.effect;

/** A gift's full-screen effect: whether it is on the device, and what the animation plays. */
public interface GiftEffect {
    boolean isAvailable();

    Object getAnimEffect();
}
