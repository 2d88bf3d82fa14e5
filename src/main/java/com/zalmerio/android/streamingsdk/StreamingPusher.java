/*
 * Drives camera preview and live stream pushing by wrapping a CameraSource and a native streaming
 * engine reached through JNI methods. A state machine (StateNone, StateRunning, StatePushing)
 * gates the calls. startPreview opens the camera, the preview-format callback allocates frame
 * buffers and configures the native side, and only then can startPush begin pushing. While
 * pushing, processed preview frames reach the native encoder through a renderer callback. Network
 * changes, native events and network diagnosis results all become Messages on the shared
 * PushEventHandler, and the pusher forwards them to an optional PushEventListener.
 */
package com.zalmerio.android.streamingsdk;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zalmerio.android.networkmonitor.ConnectivityEvent;
import com.zalmerio.android.networkmonitor.ConnectivityObserver;
import com.zalmerio.android.networkmonitor.NetworkUtils;
import com.netease.LDNetDiagnoService.LDNetDiagnoListener;
import com.netease.LDNetDiagnoService.LDNetDiagnoService;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

import kitty.android.gpuimage.GPUImageRenderer;

import org.freedesktop.gstreamer.GStreamer;

@NBSInstrumented
public class StreamingPusher implements android.hardware.Camera.PreviewCallback, CameraSource.ChangedListener, PushEventListener, LDNetDiagnoListener {
    /**
     * Lock shared by release and the background restart task, so a restart's stop and start pair
     * never interleaves with release.
     */
    public static Object mAsynReleaseWaiter = new Object();
    /**
     * Counts background restarts. It is set to zero only in the static initializer and raised only
     * in AddAsyncTaskRestart, so at most one restart is scheduled per class load.
     */
    static int mRestartPushCount = 0;
    private final static String TAG = "StreamingPusher-java";
    /**
     * StateNone means no preview. StateRunning means previewing without pushing, which also covers
     * a pause. StatePushing means frames go to the native pusher.
     */
    enum State{
        StateNone,
        StateRunning,
        StatePushing
    };
    private LDNetDiagnoService _netDiagnoService;
    /**
     * Guards beginNetworkDiagnose so only one diagnosis runs at a time; OnNetDiagnoFinished clears
     * it.
     */
    private boolean isRunning = false;
    private int mNativeContext;
    private CameraSource mCameraSource;
    private PushEventListener mEventListener;
    private Context mContext;
    private State mCurrentState;
    private String mServerUrl;
    /**
     * Holds one of the NETWORK_CLASS_ values, set by the connectivity observer and passed to the
     * native side when pushing starts.
     */
    private int mCurNetworkClass;
    private boolean mbStopPreview;
    /**
     * Set on a WIFI_CONNECTED event and cleared only when it triggers a restart from StateRunning.
     */
    private boolean mbNetWifiConnect;
    /**
     * Null until preview parameters are set, and null again after release; push start, push stop
     * and frame input all do nothing while it is null.
     */
    private ByteBuffer mByteBuffer;
    private ByteBuffer mBeautBuffer;
    private boolean mBMagicFace = false;
    /**
     * True until startPush and again after stopPush; the network observer only restarts pushing on
     * its own while this is false.
     */
    private boolean mUserStop = true;
    /**
     * Set by pause and checked by resume, so resume only undoes an explicit pause; stopPushInner
     * and stopPreview clear it.
     */
    private boolean mPaused = false;
    /**
     * Shared across instances and created once by checkHWEncoder.
     */
    private static HWEncoderHelper mEncHelper;
    public static final int NETWORK_CLASS_UNKNOWN            = 0;
    private static final int NETWORK_CLASS_2G = 1;
    private static final int NETWORK_CLASS_3G = 2;
    private static final int NETWORK_CLASS_4G = 3;
    private static final int NETWORK_CLASS_WIFI = 4;
    private static final int NETWORK_CLASS_UNAVAILABLE        = -1;
    private static final int Version = 10324;
    private StreamingSDK.CaptureImageDoneListener mImageListener = null;
    /**
     * One-shot flag armed by captureImage and cleared by the frame callback once the bitmap has
     * been delivered.
     */
    private boolean mCaptureOneImage = false;
    private boolean mFullImage = false;

    static {
        // The native libraries must be loaded before any native method below runs, so loading
        // comes first, then logging to a file in the created directory, then native_init.
        StreamingSDK.load();
	    String dir = "/sdcard/LiveLog";
	    File dirFile = new File(dir);
	    if (!dirFile.exists()) {
		    dirFile.mkdir();
	    }

        setLogFilePath(dirFile.getAbsolutePath() + "/StreamingSDKlog.txt");
        setLogConsole(true);
        native_init();
        mRestartPushCount = 0;
    }

    private native void native_setup(Object streamingpusher_this);
    private static native void native_init();
    private native void native_finalize();
    public native void _enableHardwareEncoder(boolean enable);
    private native void setServerUrl(String url);
    public native String getBeautyShader();
    public native int getCurBitrateKBps();
    public native int getCurFrameRate();
    private native void setMemorySize(int memorySize);
    private native void setAndroidApiLevel(int level);
    private native void _startPush();
    private native void _pause();
    private native void _resume();
    private native void _stopPush();
    private native void _setPreviewParams(int previewWidth, int previewHeigh, int outputWidth, int outputHeight, int previewFormat, int assignCameraFacing, int assignCamereOrientation);
    private native void _release();
    private native void setNetworkClass(int nNetworkClass);
    private native void inputVideoFrame();
    public static native void logOutput(String str);
    public static native void setLogConsole(boolean sLogFilePath);
    public static native void setLogFilePath(String sLogFilePath);
    public static native void closeLogFile();
    public static native void NV12ToARGB(byte[] nv12, int width, int height, int[] argb);

    /**
     * A second call while isRunning is set is ignored. Results arrive through the three
     * OnNetDiagno callbacks.
     */
    public synchronized void beginNetworkDiagnose(String domain)
    {
        if(!isRunning)
        {
            isRunning = true;
            _netDiagnoService = new LDNetDiagnoService(mContext, "testDemo", "网络诊断应用", "1.0.0", "",
                    "deviceID(option)", domain, "carriname",
                    "ISOCountyCode", "MobilCountryCode", "MobileNetCode",
                    this);
            _netDiagnoService.setIfUseJNICTrace(true);
            _netDiagnoService.execute();
        }
    }

    @Override
    public void OnNetDiagnoFinished(String log) {
        // Clearing isRunning lets the next beginNetworkDiagnose start a new run. Any partial line
        // still buffered by OnNetDiagnoUpdated is written before event 109 is posted.
        isRunning = false;
        _netDiagnoService = null;
        if(!logLine.isEmpty())
        {
            logOutput(logLine);
            logLine = "";
        }
        postStreamingEvent(109, 0);
    }

    @Override
    public void OnNetDiagnoDomainDone(String log) {
        Log.i(TAG, "log string size2: " + log.length());
    }

    String logLine = new String();
    @Override
    public void OnNetDiagnoUpdated(String log) {
        // Buffers output until it ends with a newline, so each logOutput call writes whole lines.
        // Example: updates "ab" then "c\n" store "ab", then log "abc\n" and clear the buffer; a
        // single "x\n" is logged at once.
        if(!log.isEmpty())
        {
            if(!logLine.isEmpty())
            {
                logLine += log;
                if(logLine.charAt(logLine.length() - 1) == '\n')
                {
                    logOutput(logLine);
                    logLine = "";
                }
            }
            else
            {
                if(log.charAt(log.length() - 1) == '\n')
                {
                    logOutput(log);
                }
                else
                {
                    logLine = log;
                }
            }
        }
    }

    private ConnectivityObserver mNetworkObserver = new ConnectivityObserver() {
        @Override
        public void onNetworkStateChanged(ConnectivityEvent action) {
            // The old class is kept so the decisions below fire only on a real change.
            int oldNetworkClass = mCurNetworkClass;
            Log.i(TAG, "netstatus=========action.getType() =" + action.getType());
            switch (action.getType()) {
                case OFFLINE:
                    Log.i(TAG, "netstatus=========没有网络连接");
                    mCurNetworkClass = NETWORK_CLASS_UNAVAILABLE;
                    break;
                case MOBILE2G:
                    Log.i(TAG, "netstatus=========2g网络");
                    mCurNetworkClass = NETWORK_CLASS_2G;
                    break;
                case MOBILE3G:
                    Log.i(TAG, "netstatus=========3g网络");
                    mCurNetworkClass = NETWORK_CLASS_3G;
                    break;
                case MOBILE4G:
                    Log.w(TAG, "netstatus=========4g网络");
                    mCurNetworkClass = NETWORK_CLASS_4G;
                    break;
                // A generic mobile connection counts as 2G, which startPushInner refuses just as
                // it refuses a real 2G link.
                case MOBILE_CONNECTED:
                    Log.i(TAG, "netstatus=========mobile_connect网络");
                    mCurNetworkClass = NETWORK_CLASS_2G;
                    break;
                // After setting the flag this case falls through on purpose, so all three Wi-Fi
                // events set the Wi-Fi class.
                case WIFI_CONNECTED:
                    mbNetWifiConnect = true;
                case WIFI_CONNECTED_HAS_INTERNET:
                case WIFI_CONNECTED_HAS_NO_INTERNET:
                    Log.w(TAG, "netstatus=========WIFI all cases 网络");
                    mCurNetworkClass = NETWORK_CLASS_WIFI;
                    break;
                default:
                    Log.w(TAG, "netstatus=========未知网络");
                    mCurNetworkClass = NETWORK_CLASS_UNKNOWN;
                    break;
            }

            Log.i(TAG, "mCurNetworkClass = " + mCurNetworkClass + " oldNetworkClass=" + oldNetworkClass + " mCurrentState="+ mCurrentState);
            // At most one event 301 is posted per call, in one of three cases. The class changed
            // while pushing; or Wi-Fi connected while previewing and the user has not stopped; or
            // the class changed while previewing and the user has not stopped. Example: OFFLINE
            // then 4G during preview after startPush posts 301 through the third branch.
            if(mCurNetworkClass != oldNetworkClass && mCurrentState == State.StatePushing){
                Log.i(TAG, "restart pusher");
                postStreamingEvent(301, 0);
            }
            else if((mbNetWifiConnect) && (mUserStop == false) && mCurrentState == State.StateRunning)
            {
                Log.i(TAG, "wifi to wifi start pusher");
                mbNetWifiConnect = false;
                postStreamingEvent(301, 0);
            }
            else if(mCurNetworkClass != oldNetworkClass && mUserStop == false && mCurrentState == State.StateRunning)
            {
                Log.i(TAG, "nonet->other start pusher");
                postStreamingEvent(301, 0);
            }

            // Listeners get event 200 with the new class whenever it changes, whichever branch
            // above ran.
            if(mCurNetworkClass != oldNetworkClass){
                postStreamingEvent(200, mCurNetworkClass);
            }
        }
    };

    /**
     * Runs the hardware encoder check once; later calls reuse the same helper, which
     * enableHardwareEncoder consults.
     */
    public static synchronized void checkHWEncoder()
    {
        if (mEncHelper == null)
        {
            mEncHelper = new HWEncoderHelper();
            mEncHelper.check();
        }
    }

    /**
     * Tests camera availability by opening the first front-facing camera and releasing it at once.
     * Returns false when open throws a RuntimeException or returns null. A failing release is
     * logged, but true is still returned.
     */
    public static synchronized boolean checkEnableOpenCamera()
    {
        boolean openCamera = false;
        int cameraIndex = -1;
        int cameraCount = android.hardware.Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++)
        {
            android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
            android.hardware.Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT)
            {
                cameraIndex = i;
                break;
            }
        }

        android.hardware.Camera m_camera = null;
        try
        {
            m_camera = android.hardware.Camera.open(cameraIndex);
            if (m_camera == null)
            {
                return openCamera;
            }
            openCamera = true;
        }
        catch (RuntimeException e)
        {
            Log.i(TAG, "init Camera Failed ! message = " + e.getMessage());
        }
        if (openCamera && m_camera != null)
        {
            try
            {
                m_camera.release();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return openCamera;
            }
        }

        Log.i(TAG, " OpenCamera result = " + openCamera);
        return openCamera;
    }
    /**
     * A forced disable from the helper overrides the caller's choice; before checkHWEncoder has
     * run, the request passes through unchanged.
     */
    public void enableHardwareEncoder(boolean enable)
    {
        if (mEncHelper != null && mEncHelper.forceDisable())
            enable = false;
        _enableHardwareEncoder(enable);
    }

    public static int getVideoWidth()
    {
        return CameraSource.getVideoWidth();
    }

    public static int getVideoHeight()
    {
        return CameraSource.getVideoHeight();
    }


    public static int getVersion()
    {
        return Version;
    }

    public int getPreviewWidth()
    {
        return mCameraSource.getPreviewWidth();
    }

    public int getPreviewHeight()
    {
        return mCameraSource.getPreviewHeight();
    }

    public void setCameraFacing(int assignCameraFacing)
    {
        mCameraSource.setCameraFacing(assignCameraFacing);
    }

    public int getCameraFacing()
    {
        return mCameraSource.getCameraFacing();
    }

    /**
     * Acts only from StateNone. The state becomes StateRunning under the object lock, then drops
     * back to StateNone if the camera could not be opened; in that case no frame callback is
     * installed.
     */
    public void startPreview()
    {
        if (mCurrentState == State.StateNone)
        {
            mbStopPreview = false;
	        mCameraSource.SetBeautyShader(this.getBeautyShader());
            synchronized(this) {
                mCameraSource.startPreview();
                mCurrentState = State.StateRunning;
            }
            if (!mCameraSource.getEnableOpenCamera())
            {
                mCurrentState = State.StateNone;
            }
            else
            {
                mCameraSource.getGPURender().setBeautfyCallback(new GPUImageRenderer.BeautfyFaceInterface() {
                    @Override
                    public void onPreBeautyFrame(int width, byte[] data) {
                        StreamingPusher.this.mCameraSource.getGPURender();
                        if(width == 0)
                        {
                            StreamingPusher.this.mCameraSource.addCallbackbuffer();
                        }
                        else if (mCurrentState == State.StatePushing && !mCameraSource.getmChangeCameraStop())
                        {
                            StreamingPusher.this.mCameraSource.SetPreviewBeautyBuffer(data);
                            // Captures one frame at 640x368 by default, or at the preview size
                            // when the preview is not 640x480 and is at least 640x368. Example: a
                            // 1280x720 preview gives 1280 and 720, while a 640x480 preview keeps
                            // 640x368.
                            if (mCaptureOneImage) {
                                Bitmap.Config conf = Bitmap.Config.ARGB_8888; // see other conf types
                                int mWidth = 640;
                                int mHeight = 368;
                                if(StreamingPusher.this.mCameraSource.getPreviewWidth() != 640 || StreamingPusher.this.mCameraSource.getPreviewHeight() != 480)
                                {
                                    if(mCameraSource.getPreviewWidth() >= 640 && mCameraSource.getPreviewHeight() >= 368) {
                                        mWidth = mCameraSource.getPreviewWidth();
                                        mHeight = mCameraSource.getPreviewHeight();
                                    }
                                }

                                Log.i(TAG, "imageHeight = " + mHeight + " imageWidth = " + mWidth);
                                Bitmap bmp = Bitmap.createBitmap(mHeight, mWidth, conf);

                                ByteBuffer buf = ByteBuffer.wrap(data);
                                bmp.copyPixelsFromBuffer(buf);

                                // Scaling by (1,-1) flips the image vertically before it goes to
                                // the listener.
                                Matrix m = new Matrix();
                                m.reset();
                                m.setScale(1,-1);
                                Bitmap out = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
                                if (StreamingPusher.this.mImageListener != null) {
                                    StreamingPusher.this.mImageListener.onImageDone(out);
                                }
                                mCaptureOneImage = false;
                            }
                            // The frame is still forwarded to the native encoder after any
                            // capture.
                            StreamingPusher.this.onVideoFrame(data);
                        }
                    }
                });
            }
        }
    }

    public void initZoom(View view, int min, int max)
    {
        mCameraSource.initZoom(view, min, max);
    }

    public void switchCameraFacing()
    {
        mCameraSource.switchCameraFacing();
    }

    public void setBeautyLevel(float beautyLevel)
    {
        mCameraSource.setBeautyLevel(beautyLevel);
    }

    public void setBrightLevel(float brightLevel)
    {
        mCameraSource.setBrightLevel(brightLevel);
    }

    @Override
    public void onCameraFacingChanged(int newCameraFacing) {

    }

    @Override
    public void onPreviewFormatChanged() {
        Log.d(TAG, "updatePreviewParams");
        updatePreviewParams();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
    }

    public void setEventListener(PushEventListener listener)
    {
        mEventListener = listener;
    }

    /**
     * Schedules at most one background restart for the life of the loaded class, since the counter
     * is never lowered. The task runs stopPush then startPush with the saved URL while holding
     * mAsynReleaseWaiter, so it cannot overlap release.
     */
    public void AddAsyncTaskRestart()
    {
        Log.w(TAG, "AddAsyncTaskRestart mRestartPushCount = " + mRestartPushCount);
        if(mRestartPushCount < 1) {
            mRestartPushCount++;
            Log.w(TAG, "restartInner mRestartPushCount++ = " + mRestartPushCount);
            AsyncTask task = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    synchronized (mAsynReleaseWaiter) {
                        stopPush();
                        // stopPush sets mUserStop and startPush clears it again, so after the
                        // restart the flag reads as after a normal start.
                        startPush(mServerUrl);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    Log.w(TAG, "AsyncTask restartInner done");
                }
            };
            if (!(task instanceof AsyncTask)) {
                task.execute();
            }
            else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask)task);
            }
        }
    }

    private void postStreamingEvent(int event, long longVal)
    {
        PushEventHandler handler = PushEventHandler.getInst();
        Message msg = handler.obtainMessage(event, this);
        // Splits a long across two ints. arg1 takes the high 32 bits, arg2 the low 32 bits.
        // Example: 0x100000005 gives arg1=1, arg2=5, and -1 gives arg1=-1, arg2=-1.
        msg.arg1 = (int)(longVal >> 32);
        msg.arg2 = (int)longVal;
        handler.sendMessage(msg);
    }

    /**
     * String results travel in the message Bundle under the key "param" instead of in arg1 and
     * arg2.
     */
    private void postStreamingEvent(int event, String strVal)
    {
        PushEventHandler handler = PushEventHandler.getInst();
        Message msg = handler.obtainMessage(event, this);
        Bundle data = new Bundle();
        data.putString("param", strVal);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * The URL is kept and mUserStop cleared even when the buffers are not ready yet; in that case
     * this call starts nothing.
     */
    public void startPush(String url)
    {
        mServerUrl = url;
        mUserStop = false;
        if(mByteBuffer != null)
        {
            // Asks NetworkUtils to refresh the network state before startPushInner checks
            // mCurNetworkClass.
            updateNetworkClass();
            startPushInner();
        }
    }

    /**
     * Holds the object lock, which startPreview and stopPreview also take, so they cannot split
     * the stop and start pair.
     */
    public void restartInner()
    {
        synchronized (this) {
            stopPushInner();
            startPushInner();
        }
    }

    /**
     * Pushing starts only from StateRunning. With no network, event 104 is posted; on a 2G-class
     * link, event 105. Otherwise the URL and network class go to the native side before
     * _startPush, the renderer is told it is pushing, and the state becomes StatePushing.
     */
    private void startPushInner()
    {
        Log.d(TAG, "startPushInner current state = " + mCurrentState);
        if (mCurrentState == State.StateRunning)
        {
            if(mCurNetworkClass == NETWORK_CLASS_UNAVAILABLE)
            {
                postStreamingEvent(104, 0);
            }
            else if(mCurNetworkClass == NETWORK_CLASS_2G)
            {
                postStreamingEvent(105, 0);
            }
            else if(mByteBuffer != null)
            {
                setServerUrl(mServerUrl);
                setNetworkClass(mCurNetworkClass);
                _startPush();
                mCameraSource.getGPURender().setmIsPushing(true);
                mCurrentState = State.StatePushing;
            }
        }
    }

    public void setNetWorkUpdate()
    {
        setNetworkClass(mCurNetworkClass);
    }

    public boolean isPushing()
    {
        return (mCurrentState == State.StatePushing);
    }

    public boolean isPreview()
    {
        return (mCurrentState == State.StateRunning);
    }

    public void stopPush()
    {
        stopPushInner();
        mUserStop = true;
    }

    /**
     * Once buffers exist, this always returns the state to StateRunning and clears any pause.
     */
    private void stopPushInner()
    {
        Log.d(TAG, "stopPushInner current state = " + mCurrentState);
        if(mByteBuffer != null)
        {
            _stopPush();
            mCameraSource.getGPURender().setmIsPushing(false);
            mCurrentState = State.StateRunning;
            mPaused = false;
        }
    }

    /**
     * A pause is StateRunning plus mPaused, so isPreview returns true while paused.
     */
    public void pause()
    {
        if(mCurrentState == State.StatePushing)
        {
            _pause();
            mCurrentState = State.StateRunning;
            mPaused = true;
        }
    }

    public void resume()
    {
        if(mCurrentState == State.StateRunning && mPaused)
        {
            _resume();
            mCurrentState = State.StatePushing;
            mPaused = false;
        }
    }


    /**
     * Stops only from StateRunning; while pushing this call does nothing, so stopPush must come
     * first.
     */
    public void stopPreview()
    {
        Log.d(TAG, "stopPreview current state = " + mCurrentState);
        if (mCurrentState == State.StateRunning)
        {
            synchronized(this) {
                mCameraSource.stopPreview();
                mbStopPreview = true;
                mCurrentState = State.StateNone;
                mPaused = false;
            }
        }
    }

    private void updateNetworkClass()
    {
	    NetworkUtils.getInstance().updateNetworkState(mContext);
    }

    /**
     * Arms a single capture. The next frame handled while pushing builds the bitmap and calls the
     * listener, so nothing is delivered while not pushing.
     */
    public void captureImage(StreamingSDK.CaptureImageDoneListener imageListener, boolean fullImage){
        mImageListener = imageListener;
        mCaptureOneImage = true;
        mFullImage = fullImage;
    }

    /**
     * Preview size, format, facing and orientation come from the camera source; the output size is
     * the static video size.
     */
    private void updatePreviewParams()
    {
        int frameWidth = mCameraSource.getPreviewWidth();
        int frameHeight = mCameraSource.getPreviewHeight();
        int outputWidth = CameraSource.getVideoWidth();
        int outputHeight = CameraSource.getVideoHeight();
        setPreviewParams(frameWidth,frameHeight, outputWidth, outputHeight, mCameraSource.getPreviewFormat(), mCameraSource.getCameraFacing(), mCameraSource.getCameraOrientation());
    }

    private void setPreviewParams(int frameWidth, int frameHeight, int outputWidth, int outputHeight, int previewFormat, int cameraFacing, int cameraOrientation)
    {
        // Sizes follow the output frame: 12 bits per pixel for the 4:2:0 buffer and 4 bytes per
        // pixel for the beauty buffer. Example: 640x368 gives 353,280 and 942,080 bytes. Each
        // format change replaces both buffers.
        mByteBuffer = ByteBuffer.allocateDirect(outputWidth * outputHeight * 3 / 2);
        mBeautBuffer = ByteBuffer.allocateDirect(outputWidth * outputHeight * 4);
        if(mByteBuffer != null)
        {
            _setPreviewParams(frameWidth,frameHeight, outputWidth, outputHeight, previewFormat, cameraFacing, cameraOrientation);
            mCameraSource.setPreviewBuffer(mBeautBuffer.array());
        }
    }

    private void onVideoFrame(byte[] data)
    {
        if(mByteBuffer != null)
        {
            inputVideoFrame();
        }
    }

    /**
     * The reference must be the WeakReference given to native_setup; once the pusher has been
     * collected, the event is dropped.
     */
    private static void postEventFromNative(Object streamingpusher_ref, int what, long longVal)
    {
        StreamingPusher pusher = (StreamingPusher) ((WeakReference) streamingpusher_ref).get();
        if (pusher == null) {
            return;
        }
        Log.w(TAG, "postEventFromNative code:" + what);
        pusher.postStreamingEvent(what, longVal);
    }

    private static void postEventFromNative(Object streamingpusher_ref, int what, String strVal)
    {
        StreamingPusher pusher = (StreamingPusher) ((WeakReference) streamingpusher_ref).get();
        if (pusher == null) {
            return;
        }

        pusher.postStreamingEvent(what, strVal);
    }

    /**
     * Events reach the application only when a listener was set with setEventListener; otherwise
     * they are dropped.
     */
    @Override
    public void onPushEvent(int type, long val)
    {
        if (mEventListener != null) {
            mEventListener.onPushEvent(type, val);
        }
    }

    @Override
    public void onPushEvent(int type, String val)
    {
        if (mEventListener != null) {
            mEventListener.onPushEvent(type, val);
        }
    }

    public StreamingPusher(Context context, GLSurfaceView surfaceView)
    {    	
    	// If GStreamer fails to initialise, its message is shown as a toast and the constructor
    	// throws, with no camera source or native setup.
    	try {
            GStreamer.init(context);
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            throw new RuntimeException(e);
        }
    	
    	
        ActivityManager mActivityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
	    mActivityManager.getMemoryInfo(mi);
	    // Total RAM in whole megabytes, later passed to setMemorySize; 3,221,225,472 bytes gives
	    // 3072.
	    long totalMemory = mi.totalMem / (1024 * 1024);
	    Log.i(TAG, "total memory: " + totalMemory + "MB");
        mContext = context;
        mCameraSource = new CameraSource();
        mCameraSource.setChangedListener(this);
        mCameraSource.setPreviewCallback(this);
        mEventListener = null;
        mbStopPreview = true;
        mbNetWifiConnect = false;
        // The native side gets a weak reference so it does not keep the pusher alive;
        // postEventFromNative resolves it.
        native_setup(new WeakReference<StreamingPusher>(this));

        Log.i(TAG, "Build.VERSION.SDK_INT: " + android.os.Build.VERSION.SDK_INT);
        setAndroidApiLevel(android.os.Build.VERSION.SDK_INT);
        mCurrentState = State.StateNone;

        // The current network state is requested before the observer is registered.
        updateNetworkClass();
	    NetworkUtils.getInstance().addObserver(mNetworkObserver);

        mCameraSource.setGLView(mContext, surfaceView);

        setMemorySize((int)totalMemory);

        Log.w(TAG, "StreamingPusher face:" + mBMagicFace );

	    android.util.Log.i(TAG, "StreamingPusher Version = " + Version);
    }

    /**
     * The native finalizer runs after the superclass one when the pusher is collected.
     */
    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
        native_finalize();
    }

    /**
     * Takes the same lock as the restart task. Dropping the buffers makes later native push start,
     * push stop and frame input be skipped; mCurrentState is left unchanged.
     */
    public void release()
    {
        synchronized (mAsynReleaseWaiter) {
            if (isPushing() == true) {
                _stopPush();
            }

            _release();
            NetworkUtils.getInstance().removeObserver(mNetworkObserver);
            mByteBuffer = null;
            mBeautBuffer = null;
        }
    }

}
