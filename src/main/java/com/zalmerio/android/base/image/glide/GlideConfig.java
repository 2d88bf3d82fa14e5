package com.zalmerio.android.base.image.glide;

/** The image loader's options, named apart from Glide's own types. */
public final class GlideConfig {
    private GlideConfig() {
    }

    /** How urgently an image loads: the room's cover before its avatars. */
    public enum Priority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    /** Which form of an image the disk cache keeps. */
    public enum DiskCachePolicy {
        NONE, SOURCE, RESULT, ALL
    }
}
