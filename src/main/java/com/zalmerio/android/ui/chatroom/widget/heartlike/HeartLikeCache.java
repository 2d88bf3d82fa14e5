/*
 * Holds heart bitmaps keyed by int image id in one shared instance, created lazily. Every method
 * is synchronized, so puts and gets from several threads do not interleave.
 */
package com.zalmerio.android.ui.chatroom.widget.heartlike;

import android.graphics.Bitmap;
import android.util.SparseArray;

/** The room's liked-heart images, loaded once by image id. */
public class HeartLikeCache {
    private static HeartLikeCache instance;
    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();

    public static synchronized HeartLikeCache getInstance() {
        if (instance == null) {
            instance = new HeartLikeCache();
        }
        return instance;
    }

    public synchronized void put(int imageId, Bitmap bitmap) {
        bitmaps.put(imageId, bitmap);
    }

    public synchronized Bitmap get(int imageId) {
        // Returns null for an id that was never put or has been cleared.
        return bitmaps.get(imageId);
    }

    public synchronized void clear() {
        bitmaps.clear();
    }

    public static synchronized void release() {
        // Drops the shared instance; the next getInstance creates a new, empty one.
        instance = null;
    }
}
