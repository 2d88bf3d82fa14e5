// Stand-in for the streaming SDK's four native libraries (gstreamer_android, stlport_shared, openh264,
// streamingsdk), which no registry serves and a device's part that is not rebuilt: a Robolectric
// shadow of StreamingPusher's native side on this machine's device, given by the start's
// configuration (StartTest). Its static block loads nothing; its native methods do nothing (an
// empty beauty shader: CameraSource's pass-through), but for the push: started, or resumed while a
// push it was asked to start has not been stopped, it reports the push connected (STREAMING_PUSH_OK)
// through the class's own postEventFromNative; stopped or paused, it reports nothing more. GStreamer's init finds its library loaded. The
// preview's buffers are allocated as the device's direct buffers are, with arrays (the JVM's have none).
package com.zalmerio.android.streamingsdk;

import android.content.Context;

import org.freedesktop.gstreamer.GStreamer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.ByteBuffer;

@Implements(value = StreamingPusher.class, isInAndroidSdk = false)
public class ShadowStreamingPusher {
    @RealObject
    private StreamingPusher pusher;
    /** The pusher's weak reference, as native_setup is handed it. */
    private Object streamingpusher_ref;
    /** A push was started and not stopped since (paused or not). */
    private boolean pushStarted;

    @Implementation
    protected static void __staticInitializer__() {
        StreamingPusher.mAsynReleaseWaiter = new Object();
    }

    @Implementation
    protected void native_setup(Object streamingpusher_this) {
        streamingpusher_ref = streamingpusher_this;
    }

    @Implementation
    protected String getBeautyShader() {
        return "";
    }

    @Implementation
    protected void setPreviewParams(int frameWidth, int frameHeight, int outputWidth, int outputHeight, int previewFormat, int cameraFacing, int cameraOrientation) {
        ByteBuffer beauty = ByteBuffer.allocate(outputWidth * outputHeight * 4);
        ReflectionHelpers.setField(pusher, "mByteBuffer", ByteBuffer.allocate(outputWidth * outputHeight * 3 / 2));
        ReflectionHelpers.setField(pusher, "mBeautBuffer", beauty);
        ReflectionHelpers.<CameraSource>getField(pusher, "mCameraSource").setPreviewBuffer(beauty.array());
    }

    @Implementation
    protected void _startPush() {
        pushStarted = true;
        reportConnected();
    }

    @Implementation
    protected void _resume() {
        if (pushStarted) {
            reportConnected();
        }
    }

    @Implementation
    protected void _stopPush() {
        pushStarted = false;
    }

    @Implementation
    protected void _release() {
        pushStarted = false;
    }

    private void reportConnected() {
        ReflectionHelpers.callStaticMethod(StreamingPusher.class, "postEventFromNative", ClassParameter.from(Object.class, streamingpusher_ref),
                ClassParameter.from(int.class, PushEventListener.STREAMING_PUSH_OK), ClassParameter.from(long.class, 0L));
    }

    /** GStreamer's entry, whose native library the device has. */
    @Implements(value = GStreamer.class, isInAndroidSdk = false)
    public static class ShadowGStreamer {
        @Implementation
        protected static void init(Context context) {
        }
    }
}
