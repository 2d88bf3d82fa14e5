/*
 * Loads the native libraries the streaming code needs, in a fixed order, and declares the callback
 * that receives a captured frame as a Bitmap.
 */
package com.zalmerio.android.streamingsdk;

import android.graphics.Bitmap;

public class StreamingSDK{
    public interface CaptureImageDoneListener {
        public void onImageDone(Bitmap bitmap);
    }

    public static synchronized void load() {
        System.loadLibrary("gstreamer_android");
        System.loadLibrary("stlport_shared");
        System.loadLibrary("openh264");
        System.loadLibrary("streamingsdk");
    }
}
