package com.zalmerio.android.data;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.zalmerio.android.streamingsdk.PushEventListener;
import com.zalmerio.android.streamingsdk.StreamingPusher;
import com.zalmerio.android.streamingsdk.StreamingSDK;

import core.common.log.Logger;

/**
 * The broadcaster room's pusher: one for the app, over the streaming SDK's StreamingPusher (camera
 * preview, encoding and the push to publishUrl). It keeps the room's side of the state (publish
 * address, paused, camera, beauty) and turns the SDK's push events into the listener's calls.
 * Where the SDK's native libraries cannot load, the room still runs, without a stream.
 */
public class StreamingPusher2 implements PushEventListener {
    private static final String TAG = "StreamingPusher2";
    private static StreamingPusher2 instance;

    /** What the room hears about its stream. */
    public interface StreamingPusherListener {
        void onPushPrepared();

        void onPushConnected();

        /** stable: the push has run normally; not stable: it is slow or lost. */
        void onNetworkStateChanged(boolean isStable);

        void onNetworkUnstable(int code);

        void onNetworkTimeout(int code);

        void onNetworkRecovered(int code);
    }

    private StreamingPusher pusher;
    private StreamingPusherListener listener;
    private String publishUrl;
    private boolean paused;
    private boolean pushing;
    private int cameraId = 1;
    private boolean beautyOn = true;

    public static synchronized StreamingPusher2 getInstance() {
        if (instance == null) {
            instance = new StreamingPusher2();
        }
        return instance;
    }

    public void setListener(StreamingPusherListener listener) {
        this.listener = listener;
    }

    /** Opens the camera preview into the surface, encoding in hardware when asked. */
    public void init(Context context, GLSurfaceView surfaceView, boolean enableHardCode) {
        try {
            pusher = new StreamingPusher(context, surfaceView);
            pusher.setEventListener(this);
            pusher.enableHardwareEncoder(enableHardCode);
            pusher.setCameraFacing(cameraId);
            pusher.setBeautyLevel(beautyOn ? 0.5f : 0f);
            pusher.startPreview();
        } catch (LinkageError | RuntimeException e) {
            // the SDK's native libraries are not on this device, or its framework does not start
            Logger.info(TAG, "streaming SDK not available: " + e);
            pusher = null;
        }
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** Starts pushing to the publish address (force: even while paused). */
    public void startPush(boolean force) {
        if (paused && !force) {
            return;
        }
        pushing = true;
        paused = false;
        if (pusher != null && publishUrl != null) {
            pusher.startPush(publishUrl);
        }
    }

    public void pausePush() {
        if (pushing && !paused) {
            paused = true;
            if (pusher != null) {
                pusher.pause();
            }
        }
    }

    /** Resumes a paused push, to url when the room has it, else to the address it had. */
    public void resumePush(String url) {
        boolean newUrl = url != null && !url.equals(publishUrl);
        if (url != null) {
            publishUrl = url;
        }
        if (pushing && paused) {
            paused = false;
            if (pusher != null) {
                if (newUrl) {
                    pusher.stopPush();
                    pusher.startPush(publishUrl);
                } else {
                    pusher.resume();
                }
            }
        }
    }

    public void stopPush() {
        pushing = false;
        if (pusher != null) {
            pusher.stopPush();
        }
    }

    public void release() {
        pushing = false;
        paused = false;
        if (pusher != null) {
            pusher.release();
            pusher = null;
        }
        listener = null;
    }

    public boolean isPushing() {
        return pushing;
    }

    public boolean isPaused() {
        return paused;
    }

    public void switchCamera() {
        cameraId = cameraId == 0 ? 1 : 0;
        if (pusher != null) {
            pusher.switchCameraFacing();
        }
    }

    /** 0 the back camera (it has the flashlight), 1 the front one. */
    public int getCameraId() {
        return pusher != null ? pusher.getCameraFacing() : cameraId;
    }

    public void switchBeauty() {
        beautyOn = !beautyOn;
        if (pusher != null) {
            pusher.setBeautyLevel(beautyOn ? 0.5f : 0f);
        }
    }

    public boolean isBeautyOn() {
        return beautyOn;
    }

    /** The live picture as a bitmap, or null (to the listener) without a stream. */
    public void captureImage(StreamingSDK.CaptureImageDoneListener imageListener) {
        if (pusher != null) {
            pusher.captureImage(imageListener, true);
        } else {
            imageListener.onImageDone(null);
        }
    }

    @Override
    public void onPushEvent(int event, long param) {
        if (listener == null) {
            return;
        }
        switch (event) {
            case STREAMING_PUSH_CONNECTING:
                listener.onPushPrepared();
                break;
            case STREAMING_PUSH_OK:
                listener.onPushConnected();
                listener.onNetworkRecovered(event);
                listener.onNetworkStateChanged(true);
                break;
            case STREAMING_BAD_NETWORK:
            case STREAMING_RECONNECT:
                listener.onNetworkUnstable(event);
                listener.onNetworkStateChanged(false);
                break;
            case STREAMING_REPUSH_ONRESUME:
                // the network changed while the room wants its push: one that runs restarts (once a process, the
                // SDK's rule); one that the SDK refused and never started starts now, spending no restart
                if (pushing && !paused && pusher != null) {
                    if (pusher.isPushing()) {
                        pusher.AddAsyncTaskRestart();
                    } else {
                        pusher.startPush(publishUrl);
                    }
                }
                break;
            case STREAMING_PUSH_ERROR:
            case STREAMING_NO_NETWORK:
            case STREAMING_WRONG_URL:
                listener.onNetworkTimeout(event);
                listener.onNetworkStateChanged(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPushEvent(int event, String param) {
        onPushEvent(event, 0L);
    }
}
