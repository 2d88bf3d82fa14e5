package com.zalmerio.android.data.model.share;

/**
 * A platform the share dialog offers: its icon, its name and its id (1 Facebook, 2 Twitter,
 * 3 Instagram, 5 Line, 6 Messenger, 7 BBM, 8 WhatsApp, 10 more).
 */
public class SharePlatformModel {
    private final int imageRes;
    private final int nameRes;
    private final int platform;

    public SharePlatformModel(int imageRes, int nameRes, int platform) {
        this.imageRes = imageRes;
        this.nameRes = nameRes;
        this.platform = platform;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getPlatform() {
        return platform;
    }
}
