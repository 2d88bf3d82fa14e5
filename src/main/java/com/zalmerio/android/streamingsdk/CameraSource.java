/*
 * Opens and configures an Android camera for a streaming preview and feeds it into a GPUImage
 * renderer that has a beauty filter. It also handles pinch zoom and tap-to-focus on a view.
 * setGLView must run first: it creates the GPUImage and registers with the GLSurfaceView's holder.
 * startPreview then builds the filter once, fetches the renderer and calls startPreviewInner,
 * which opens the camera through initCamera and hands it to GPUImage. stopPreview and
 * switchCameraFacing both go through stopPreviewInner, and initZoom needs an open camera before it
 * will attach its touch listener.
 */
package com.zalmerio.android.streamingsdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.Size;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;

import kitty.android.gpuimage.GPUImage;
import kitty.android.gpuimage.GPUImageMagicFilter;
import kitty.android.gpuimage.GPUImageRenderer;
import kitty.android.gpuimage.LFGPUImageBeautyFilter;

import com.zalmerio.android.streamingsdk.StreamingSDK.CaptureImageDoneListener;

/**
 * Serves as the preview-frame callback registered through setPreviewCallbackWithBuffer, and as the
 * holder callback that fixes the GL surface size once it has been created.
 */
public class CameraSource implements PreviewCallback, Callback {

    private final static String TAG = "CameraSource";

    private Context mContext;

    /* surface view */

    private GLSurfaceView mGLSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private GPUImage mGPUImage;

    /* stream buffer */

    private byte[] mByteCameraBuffer;
    /**
     * Set by reference through setPreviewBuffer. SetPreviewBeautyBuffer copies into it, so it must
     * be set and large enough before that call.
     */
    private byte[] mByteBeautyBuffer;

    /**
     * Static, so the supported-format query and the NV21/YV12 choice in initCamera run once per
     * process. Later opens, including camera switches and new instances, reuse mColorFormat.
     */
    private static boolean mInitFormat = true;

    /* render beauty */

    private GPUImageRenderer mGPUImageRender;
    private GPUImageMagicFilter mGPUImageMagic;
    private LFGPUImageBeautyFilter mLFGPUImageFilter;

    private boolean mInitBeauty = false;

    /* static config */

    private static int mColorFormat;

    /**
     * Size of the camera focus-area coordinate space. View coordinates are scaled to 0..2000 and
     * then shifted by half to land in -1000..1000.
     */
    private static final int CAMERA_WIDTH = 2000;
    private static final int CAMERA_HEIGHT = 2000;

    /**
     * Target output size in portrait. initCamera matches landscape preview sizes against it with
     * width and height swapped, and surfaceChanged uses it as the minimum fixed surface size.
     */
    private static final int VIDEO_WIDTH = 368;
    private static final int VIDEO_HEIGHT = 640;

    public static int getVideoWidth() {
        return VIDEO_WIDTH;
    }

    public static int getVideoHeight() {
        return VIDEO_HEIGHT;
    }

    private int mPreviewWidth;
    private int mPreviewHeight;
    private int mOrientation;
    private int mPreviewFormat;

    /**
     * Set true by stopPreviewInner and cleared by startPreviewInner. getmChangeCameraStop
     * therefore reports a camera that was stopped and has not yet been restarted.
     */
    private boolean mChangeCameraStop = false;
    public boolean getmChangeCameraStop() {
        return mChangeCameraStop;
    }

    // Beauty parameters
    private float mBeautyLevel = 10f;
    /**
     * Kept in -5..5 by setBrightLevel; the filter receives it divided by 10.
     */
    private float mBrightLevel = 5f;
    /**
     * Starts on the back camera and is changed only through setCameraFacing.
     */
    private int mCameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean mCaptureJpgFile = false;
    /**
     * Cleared when Camera.open throws. startPreviewInner checks it after initCamera and skips all
     * renderer setup when it is false.
     */
    private boolean mEnableOpenCamera = true;
    /**
     * Fragment shader source for the beauty filter. When it is empty at the first startPreview, a
     * pass-through shader that samples inputImageTexture is used instead.
     */
    private String mBeautyShader;

    public boolean getEnableOpenCamera() {
        return mEnableOpenCamera;
    }

    /**
     * Device model strings that AdapterPhone compares with Build.MODEL; built on the first
     * startPreview.
     */
    private ArrayList<String> mAdapterPhoneList;

    /**
     * onCameraFacingChanged fires from setCameraFacing only on a real change.
     * onPreviewFormatChanged fires each time startPreviewInner gets past a successful open.
     */
    public interface ChangedListener {

        public void onCameraFacingChanged(int facing);

        public void onPreviewFormatChanged();
    }

    private ChangedListener mChangedListener;

    /* handle camera */

    private Camera mCamera;
    private PreviewCallback mPreviewCb;

    public void setChangedListener(ChangedListener l) {
        mChangedListener = l;
    }

    /**
     * Only the back and front facings pass the assertion. Resetting mScale to 1 makes the next
     * pinch start from unzoomed, which matches a newly opened camera. The listener is not called
     * when the facing is unchanged.
     */
    public void setCameraFacing(int facing) {

        Assert.assertTrue("invalid facing", (facing == Camera.CameraInfo.CAMERA_FACING_BACK)
                || (facing == Camera.CameraInfo.CAMERA_FACING_FRONT));

        if (mCameraFacing != facing) {
            mCameraFacing = facing;
            mScale = 1.0f;
            if (null != mChangedListener) {
                mChangedListener.onCameraFacingChanged(facing);
            }
        }
    }

    public int getCameraFacing() {
        return mCameraFacing;
    }

    public int getCameraOrientation() {
        return mOrientation;
    }

    /**
     * Opens and configures the camera on demand so the size is known before preview starts. If the
     * open fails, the field keeps its previous value, which is 0 before any success.
     */
    public int getPreviewWidth() {

        if (null == mCamera) {
            initCamera();
        }

        return mPreviewWidth;
    }

    public int getPreviewHeight() {

        if (null == mCamera) {
            initCamera();
        }

        return mPreviewHeight;
    }

    public int getPreviewFormat() {
        return mPreviewFormat;
    }

    public Camera getCamera() {
        return mCamera;
    }

    /**
     * Linear scan; each Integer from the list is unboxed for the == comparison with the int.
     */
    private static boolean supportColorFormat(List<Integer> formats, int secectedFormat) {

        Iterator<Integer> i = formats.iterator();

        while (i.hasNext()) {

            if (i.next() == secectedFormat) {
                return true;
            }
        }

        return false;
    }

    /**
     * Prefers NV21 and falls back to YV12 without checking that YV12 is in the list. The assertion
     * in initCamera accepts only these two formats.
     */
    @SuppressLint("NewApi")
    private static void initFormat(List<Integer> formats) {

        if (supportColorFormat(formats, ImageFormat.NV21)) {
            mColorFormat = ImageFormat.NV21;
        }
        else {
            mColorFormat = ImageFormat.YV12;
        }

    }

    /**
     * Returns the first camera id with the requested facing, or -1 when none matches; initCamera
     * passes the result to Camera.open.
     */
    private int getCameraIdFromFacing(int facing) {

        int ret = -1;

        int cameras = Camera.getNumberOfCameras();

        for (int i = 0; i < cameras; i++) {
            CameraInfo info = new CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                ret = i;
                break;
            }
        }

        Log.i(TAG, "camera id: " + ret + " of facing: " + facing);
        return ret;
    }

    /**
     * Orders sizes ascending by width, then by height. For example, 640x360 sorts before 640x480,
     * and both sort before 720x480.
     */
    private class SizeWidthComparator implements Comparator<Size> {

        public int compare(Size lhs, Size rhs) {

            int w1 = lhs.width;
            int w2 = rhs.width;
            int h1 = lhs.height;
            int h2 = rhs.height;

            if (w1 == w2)
                return (h1 <= h2) ? (h1 == h2 ? 0 : -1) : 1;

            return (w1 <= w2) ? -1 : 1;
        }
    }

    /**
     * Opens the camera for mCameraFacing unless one is already open. It then picks the preview
     * size, format, frame rate and focus mode, applies them, sets the display orientation and
     * queues one callback buffer. The do/while(false) lets break abandon setup after a failed
     * open.
     */
    private void initCamera() {

        if (null != mCamera) {
            return;
        }

        do {

            try {
                // Open a sane camera.

                if (null != mCamera) {
                    mCamera.setPreviewCallback(null);
                    mCamera.release();
                    mCamera = null;
                }

                // Reset before each attempt so that an earlier failure does not block this one.
                mEnableOpenCamera = true;
                mCamera = Camera.open(getCameraIdFromFacing(mCameraFacing));

                if (null == mCamera) {
                    break;
                }

            } catch (RuntimeException e) {
                // Error: Camera is not available.
                Log.i(TAG, "init Camera Failed ! message = " + e.getMessage());
                // The flag is set back to true on the next open attempt; until then
                // startPreviewInner returns early.
                mEnableOpenCamera = false;
            }

            Log.i(TAG, " open camera result = " + mEnableOpenCamera);

            if (mEnableOpenCamera == false) {
                break;
            }

            // Set camera parameters
            Camera.Parameters p = mCamera.getParameters();

            // find preview size
            List<Size> l = p.getSupportedPreviewSizes();

            // Sorting makes the scan below find the smallest qualifying size first.
            Collections.sort(l, new SizeWidthComparator());

            Size chosenSize = null;
            int chosenPos = -1;
            int standardSizePos = 0;

            // first (smallest) size that holds the video in landscape
            while (standardSizePos < l.size()) {
                Size s = l.get(standardSizePos);

                // Preview sizes are landscape, so height is compared with the video width and
                // width with the video height. Against 368x640, 640x480 qualifies, while 640x360
                // fails because 360 < 368.
                if (s.height >= VIDEO_WIDTH && s.width >= VIDEO_HEIGHT) {
                    chosenPos = standardSizePos;
                    break;
                }
                standardSizePos++;
            }
            Log.i(TAG, "standardSizePos: " + chosenPos);

            // When no size is big enough, the largest size is used, which is last after sorting.
            if (-1 != chosenPos) {
                chosenSize = l.get(chosenPos);
            } else {
                chosenSize = l.get(l.size() - 1);
            }

            if (null != chosenSize) {
                Log.i(TAG, "chosenSize.width: " + chosenSize.width + " chosenSize.height: "
                        + chosenSize.height);
            }

            p.setPreviewSize(chosenSize.width, chosenSize.height);

            mPreviewWidth = chosenSize.width;
            mPreviewHeight = chosenSize.height;

            // Runs on the first open only: logs every supported format and fixes mColorFormat.
            if (mInitFormat) {
                List<Integer> formats = p.getSupportedPreviewFormats();

                Log.i(TAG, "supported preview format:");
                Iterator<Integer> i = formats.iterator();
                while (i.hasNext()) {
                    traceImageFormat((Integer) i.next());
                }
                initFormat(formats);
                mInitFormat = false;

            }

            p.setPreviewFormat(mColorFormat);

            // Ranges are in frames per second times 1000. The first fixed range of exactly 24, 25
            // or 30 fps, in list order, is applied. For example, the list [15000-30000,
            // 30000-30000] selects 30000-30000.
            List<int[]> fps_ranges = p.getSupportedPreviewFpsRange();
            int[] chosen_fps_range = null;
            for (int[] range : fps_ranges) {
                Log.e(TAG, "Supported range: " + range[0] + " - " + range[1]);
                if (null == chosen_fps_range
                        && ((range[0] == 24000 && range[1] == 24000)
                        || (range[0] == 25000 && range[1] == 25000)
                        || (range[0] == 30000 && range[1] == 30000))) {
                    chosen_fps_range = range;
                    p.setPreviewFpsRange(range[0], range[1]);
                }
            }

            // Falls back to the legacy single-rate setting when no fixed range matched. If none of
            // 24, 25 or 30 is listed, the default rate stays.
            if (null == chosen_fps_range) {
                for (Integer fps : p.getSupportedPreviewFrameRates()) {
                    Log.e(TAG, "Supported fps: " + fps);
                    if (fps == 24 || fps == 25 || fps == 30) {
                        p.setPreviewFrameRate(fps);
                        break;
                    }
                }
            }

            // Continuous-picture focus is set only when supported; otherwise the driver's default
            // mode remains.
            List<String> FocusModes = p.getSupportedFocusModes();
            if (FocusModes.contains(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                p.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }

            // The parameters are applied before being read back below, so the logged format and
            // fps are the values the driver accepted.
            mCamera.setParameters(p);

            setDisplayOrientation();

            // get format, debug
            p = mCamera.getParameters();
            mPreviewFormat = p.getPreviewFormat();

            Log.i(TAG, "current preview format:");
            traceImageFormat(mPreviewFormat);

            int fps[] = new int[2];
            p.getPreviewFpsRange(fps);
            Log.i(TAG, "current preview fps range: " + fps[0] + " - " + fps[1]);
            Log.i(TAG, "current preview fps: " + p.getPreviewFrameRate());

            // The buffer size below assumes 1.5 bytes per pixel, which holds for both accepted
            // formats.
            Assert.assertTrue("invalid preview format", (ImageFormat.NV21) == mPreviewFormat
                    || (mPreviewFormat == ImageFormat.YV12));

            // With buffered callbacks, a frame is delivered only while a queued buffer is
            // available. addCallbackbuffer re-queues this single buffer.
            mCamera.setPreviewCallbackWithBuffer(this);

            // Luma takes width*height bytes and chroma takes half that again. For example, 640x480
            // gives 307200 * 1.5 = 460800 bytes.
            mByteCameraBuffer = new byte[mPreviewWidth * mPreviewHeight * 3 / 2];
            mCamera.addCallbackBuffer(mByteCameraBuffer);

        } while (false);
    }

    /**
     * Same lookup as getCameraIdFromFacing, applied to the current facing; returns -1 when nothing
     * matches.
     */
    private int getCurCameraId() {

        int ret = -1;

        int cameras = Camera.getNumberOfCameras();

        for (int i = 0; i < cameras; i++) {
            CameraInfo info = new CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == mCameraFacing) {
                ret = i;
                break;
            }
        }

        Log.i(TAG, "current camera id: " + ret);

        return ret;
    }

    /**
     * Records the sensor orientation in mOrientation for GPUImage and rotates the on-screen
     * preview. rotation holds 0 when the switch runs, so a back sensor at 90 gives 90, and a front
     * sensor at 270 gives (360 - 270) % 360 = 90. This method needs an open mCamera.
     */
    public void setDisplayOrientation() {

        int rotation = 0;

        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(getCurCameraId(), info);
        mOrientation = info.orientation;

        switch (rotation) {
            case Surface.ROTATION_0:
                rotation = 0;
                break;
            case Surface.ROTATION_90:
                rotation = 90;
                break;
            case Surface.ROTATION_180:
                rotation = 180;
                break;
            case Surface.ROTATION_270:
                rotation = 270;
                break;
        }

        int result;

        // Front images are mirrored, so the summed angle is negated modulo 360.
        if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + rotation) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - rotation + 360) % 360;
        }

        Log.i(TAG, "CameraInfo orientation: " + info.orientation);
        Log.i(TAG, "set display orientation: " + result);

        mCamera.setDisplayOrientation(result);
    }

    /**
     * Keeps the caller's array itself; SetPreviewBeautyBuffer writes into this same array.
     */
    public void setPreviewBuffer(byte[] buffer) {
        mByteBeautyBuffer = buffer;
    }

    /**
     * Copies buffer.length bytes, so the array from setPreviewBuffer must be at least that long.
     */
    public void SetPreviewBeautyBuffer(byte[] buffer) {
        System.arraycopy(buffer, 0, mByteBeautyBuffer, 0, buffer.length);

    }

    public void SetBeautyShader(String Shader) {
        mBeautyShader = Shader;
    }

    /**
     * Logs a readable name for the four YUV formats it knows, and the raw value for any other
     * format.
     */
    public static void traceImageFormat(int format) {

        String formatStr;

        switch (format) {
            case ImageFormat.NV21:
                formatStr = "YCbCr_420_SP, NV21";
                break;

            case ImageFormat.YV12:
                formatStr = "YCbCr_420_P, YV12";
                break;

            case ImageFormat.NV16:
                formatStr = "YCbCr_422_SP, NV16";
                break;

            case ImageFormat.YUY2:
                formatStr = "YCbCr_422_I, YUY2";
                break;

            default:
                formatStr = "unknown image format " + format;
                break;
        }

        Log.i(TAG, formatStr);
    }

    /**
     * Returns without touching the renderer when the camera could not be opened. Otherwise it
     * notifies the listener and marks the renderer as changing camera, which also blocks
     * switchCameraFacing. It then passes the preview size and lets GPUImage start the camera,
     * mirrored for the front camera. mGPUImageRender must already have been set by startPreview.
     */
    private void startPreviewInner() {

        initCamera();

        if (mEnableOpenCamera == false) {
            return;
        }

        if (null != mChangedListener) {
            mChangedListener.onPreviewFormatChanged();
        }

        mChangeCameraStop = false;
        mGPUImageRender.setChangeCamera(true);
        mGPUImageRender.setPreviewSize(mPreviewWidth, mPreviewHeight);
        mGPUImage.setUpCamera(mCamera, mOrientation,
                (mCameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT), false);
    }

    public void setPreviewCallback(PreviewCallback callback) {

        mPreviewCb = callback;
    }

    /**
     * Needs the GPUImage created in setGLView.
     */
    public GPUImageRenderer getGPURender() {
        return mGPUImage.getGPUImageRenderInstance();
    }

    public void onPreviewFrame(byte[] data, Camera camera) {

        if (null != mPreviewCb) {
        }
    }

    /**
     * Returns the single preview buffer to the camera's queue; does nothing when no camera is
     * open.
     */
    public void addCallbackbuffer() {
        if (mCamera != null) {
            mCamera.addCallbackBuffer(mByteCameraBuffer);
        }
    }

    /**
     * Must run before startPreview, which uses mGPUImage. Registers this object as the holder
     * callback so that surfaceChanged can fix the surface size.
     */
    public void setGLView(Context context, GLSurfaceView view) {

        mContext = context;
        mGLSurfaceView = view;

        mGPUImage = new GPUImage(mContext);
        mGPUImage.setGLSurfaceView(mGLSurfaceView);

        mSurfaceHolder = mGLSurfaceView.getHolder();
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceHolder.addCallback(this);
    }

    /**
     * The first call builds the beauty filter from mBeautyShader and the beauty level scaled to
     * 0..1; the default 10 gives 1.0. mBeautyShader must be non-null, since its length is read.
     * Later calls only reopen the camera.
     */
    public void startPreview() {

        // Check and init beauty filter
        if (!mInitBeauty) {
            mAdapterPhoneList = new ArrayList<String>();
            // The filter's adapt flag comes from matching Build.MODEL against this list.
            mAdapterPhoneList.add("SM-G3819D");

            if (mBeautyShader.length() == 0) {
                mBeautyShader = "varying highp vec2 textureCoordinate;\n"
                        + " \n"
                        + "uniform sampler2D inputImageTexture;\n"
                        + " \n"
                        + "void main()\n" + "{\n" + "     gl_FragColor =" + " texture2D("
                        + "inputImageTexture" + ", textureCoordinate);\n" + "}";
            }

            mLFGPUImageFilter = new LFGPUImageBeautyFilter(
                    mBeautyLevel / 10.0f, mBeautyShader, AdapterPhone());
            mGPUImage.setFilter(mLFGPUImageFilter);

            // Fetched after the filter is set, then reused by start, stop and switch.
            mGPUImageRender = mGPUImage.getGPUImageRenderInstance();

            mInitBeauty = true;
        }

        startPreviewInner();
    }

    /**
     * Marks the stop for getmChangeCameraStop and tells the renderer about the release. It then
     * detaches callbacks, stops the preview and releases the camera, in that order. It does
     * nothing when no camera is open.
     */
    private void stopPreviewInner() {

        if (mCamera != null) {
            mChangeCameraStop = true;
            mGPUImageRender.setCameraRelease();
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            releaseCamera();
        }
    }

    public void stopPreview() {
        stopPreviewInner();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.release(); // release the camera for other applications
            mCamera = null;
        }
    }

    /**
     * Ignored while the renderer still reports a camera change in progress. Facing 1 is the front
     * constant, so the call toggles. With no camera open, only the new facing is stored for the
     * next start. Otherwise the camera is stopped, the GPUImage image is deleted and the other
     * camera is started.
     */
    public void switchCameraFacing() {

        if (mGPUImageRender.getChangeCamera()) {
            return;
        }

        if (mCameraFacing == 1) {
            setCameraFacing(CameraInfo.CAMERA_FACING_BACK);
        } else {
            setCameraFacing(CameraInfo.CAMERA_FACING_FRONT);
        }

        if (null == mCamera) {
            return;
        }
        stopPreviewInner();
        mGPUImage.deleteImage();
        startPreviewInner();
    }

    /**
     * Clamps to 0..10, so 12 becomes 10 and -3 becomes 0. Once the filter exists and the shader
     * check passes, it forwards level/10; for example, 7 gives 0.7.
     */
    public void setBeautyLevel(float level) {

        if (level < 0f) {
            mBeautyLevel = 0f;
        }

        if (level > 10f) {
            mBeautyLevel = 10f;
        }

        if (0f <= level && level <= 10f) {
            mBeautyLevel = level;
        }

        if (mInitBeauty
                && mBeautyShader != "varying highp vec2 textureCoordinate;\n"
                + " \n"
                + "uniform sampler2D inputImageTexture;\n"
                + " \n"
                + "void main()\n"
                + "{\n"
                + "     gl_FragColor =" + " texture2D(" + "inputImageTexture"
                + ", textureCoordinate);\n" + "}") {
            mLFGPUImageFilter.setBeauty(mBeautyLevel / 10.0f);
        }

    }

    /**
     * Clamps to -5..5, so 8 becomes 5, and the filter receives a value in -0.5..0.5. Before the
     * filter exists only the field is stored, and startPreview does not apply it.
     */
    public void setBrightLevel(float level) {

        if (level < -5f) {
            mBrightLevel = -5f;
        }

        if (level > 5f) {
            mBrightLevel = 5f;
        }

        if (-5f <= level && level <= 5f) {
            mBrightLevel = level;
        }

        if (mInitBeauty) {
            mLFGPUImageFilter.setBrightNess(mBrightLevel / 10.0f);
        }
    }


    //Capture
    private CaptureImageDoneListener mImageListener = null;
    private boolean mCaptureOneImage = false;
    private boolean mFullImage = false;

    /**
     * Records the listener, the full-image choice and a pending single-capture flag.
     */
    public void captureImage(CaptureImageDoneListener listener, boolean fullImage) {
        mImageListener = listener;
        mCaptureOneImage = true;
        mFullImage = fullImage;

    }

    /** begin touch process */
    private float mScale = 1.0f;
    /**
     * Pinch scale limits. initZoom raises mMaxScale based on the camera's maximum zoom.
     */
    private float mMaxScale = 1.0f;
    private float mMinScale = 1.0f;
    private int mMaxZoom = 1;
    private int mMinZoom = 0;
    /**
     * Zoom steps per unit of scale above mMinScale.
     */
    private float mZoomRatio = 1.0f;

    private int mViewWidth;
    private int mViewHeight;

    /**
     * Returns false when no camera is open, so initZoom must be called after the camera has been
     * opened.
     */
    private boolean supportZoom() {
        do {
            if (null == mCamera) {
                break;
            }

            Camera.Parameters params = mCamera.getParameters();
            return params.isZoomSupported();
        } while (false);
        return false;
    }

    /**
     * Returns 1 when no camera is open or reading the parameters throws.
     */
    private int getMaxZoom() {

        int zoom = 1;

        if (null != mCamera) {

            try {
                Camera.Parameters params = mCamera.getParameters();
                zoom = params.getMaxZoom();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return zoom;
    }

    /**
     * Returns 1 when no camera is open or reading the parameters throws.
     */
    private int getCurZoom() {

        int zoom = 1;

        if (null != mCamera) {

            try {
                Camera.Parameters params = mCamera.getParameters();
                zoom = params.getZoom();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return zoom;
    }

    /**
     * Exceptions from setParameters are printed, and the current zoom stays.
     */
    private void setCurZoom(int zoom) {

        do {
            if (null == mCamera) {
                break;
            }

            try {
                Camera.Parameters params = mCamera.getParameters();
                params.setZoom(zoom);
                mCamera.setParameters(params);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } while (false);
    }

    /**
     * Attaches the touch listener and maps pinch scale to zoom steps. A max zoom of 30 gives
     * mMaxScale 8 and ratio 29/7 ≈ 4.14, then mMaxScale 8.5. A max zoom of 5 gives scale 5 and
     * ratio 1, then 5.5. At 1 or below, the scale limits stay at 1, so pinching changes nothing.
     */
    public void initZoom(View view, int w, int h) {

        do {
            if (!supportZoom()) {
                break;
            }

            view.setOnTouchListener(mTouchListener);
            Log.i(TAG, "view width: " + w);
            Log.i(TAG, "view height: " + h);
            mViewWidth = w;
            mViewHeight = h;

            int zoom = getMaxZoom();
            Log.i(TAG, "max zoom: " + zoom);

            if (1 < zoom) {
                mMaxZoom = zoom;
                if (8 < zoom) {
                    mMaxScale = 8.0f;
                    zoom --;
                    mZoomRatio = zoom / (mMaxScale - 1.0f);
                } else {
                    mMaxScale = zoom;
                    mZoomRatio = 1.0f;
                }
                mMaxScale += 0.5f;
            }

            Log.i(TAG, "mZoomRatio: " + mZoomRatio);
            Log.i(TAG, "init zoom: " + getCurZoom());


        } while (false);

    }

    /**
     * A one-finger tap focuses and a two-finger move zooms. baseScale captures mScale at
     * ACTION_DOWN, and baseValue captures the first two-finger distance, so each gesture scales
     * relative to its own start.
     */
    private OnTouchListener mTouchListener = new OnTouchListener() {

        private float baseValue;
        private float baseScale;
        private boolean zooming;

        public boolean onTouch(View v, MotionEvent event) {

            // Masking drops the pointer index so that only the action code is compared.
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            Log.i(TAG, "onTouch, action: " + action);

            if (action == MotionEvent.ACTION_DOWN) {
                baseValue = 0;
                baseScale = mScale;
                zooming = false;
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (event.getPointerCount() == 2) {
                    zooming = true;
                    float x = event.getX(0) - event.getX(1);
                    float y = event.getY(0) - event.getY(1);
                    float value = (float) Math.sqrt(x * x + y * y);
                    if (baseValue == 0) {
                        baseValue = value;
                    } else {

                        // Distance changes under 10 pixels from the starting spread are ignored,
                        // so small finger movement leaves the zoom alone.
                        if (10 <= value - baseValue || value - baseValue <= -10) {
                            float scale = value / baseValue;

                            Log.i(TAG, "scale: " + scale);

                            // Fingers 200 px apart that spread to 400 double baseScale; the result
                            // is then clamped to mMinScale..mMaxScale.
                            float newScale = scale * baseScale;

                            if (mMaxScale < newScale) {
                                newScale = mMaxScale;
                            } else if (newScale < mMinScale) {
                                newScale = mMinScale;
                            }

                            Log.i(TAG, "newScale: " + newScale);

                            if (mScale != newScale) {
                                mScale = newScale;

                                // With ratio 1, scale 3.7 gives (3.7 - 1) * 1 = 2.7, which
                                // truncates to step 2. With max zoom 30, scale 8.5 gives about 31,
                                // which is clamped to 30.
                                int zoom = (int)((mScale - mMinScale) * mZoomRatio);

                                if (zoom < mMinZoom) {
                                    zoom = mMinZoom;
                                } else if (mMaxZoom < zoom) {
                                    zoom = mMaxZoom;
                                }

                                Log.i(TAG, "cur zoom: " + zoom);

                                // Parameters are written only when the zoom step actually changes.
                                if (getCurZoom() != zoom) {
                                    setCurZoom(zoom);
                                }
                            }
                        }
                    }
                }
            } else if (action == MotionEvent.ACTION_UP) {
                // Tap focus uses focus areas from API 14 and runs only if this gesture never moved
                // with two pointers.
                if (14 <= Build.VERSION.SDK_INT && !zooming) {
                    float x = event.getX(0);
                    float y = event.getY(0);

                    int cameraX = viewXToCameraX(x, mViewWidth);
                    int cameraY = viewYToCameraY(y, mViewHeight);
                    focusByCameraPoint(cameraX, cameraY);
                }
            }

            return true;
        }
    };

    /**
     * Half the side of the square focus area in camera units, so the area spans 200 of the
     * 2000-unit range.
     */
    private static final int FOCUS_RADIUS = 100;

    /**
     * Clips each edge to -1000..1000, the camera area range. A point at 950 gives right 1050,
     * which is clipped to 1000, leaving a narrower area.
     */
    void limitRect(Rect rect) {
        if (rect.left < -1000) {
            rect.left = -1000;
        }

        if (rect.top < -1000) {
            rect.top = -1000;
        }

        if (1000 < rect.right) {
            rect.right = 1000;

        }

        if (1000 < rect.bottom) {
            rect.bottom = 1000;
        }
    }

    void dumpRect(Rect rect) {
        Log.i(TAG, "rect left: " + rect.left);
        Log.i(TAG, "rect top: " + rect.top);
        Log.i(TAG, "rect right: " + rect.right);
        Log.i(TAG, "rect bottom: " + rect.bottom);
    }
    /**
     * Maps 0..w to -1000..1000. For example, x = 270 on a 1080-wide view gives 270 * 2000 / 1080 =
     * 500, and 500 - 1000 = -500.
     */
    public int viewXToCameraX(float x, int w) {
        return (int) (x * CAMERA_WIDTH / w) - CAMERA_WIDTH / 2;
    }

    public int viewYToCameraY(float y, int h) {
        return (int) (y * CAMERA_HEIGHT / h) - CAMERA_HEIGHT / 2;
    }

    /**
     * Does nothing without an open camera or when the camera offers no focus areas. Otherwise it
     * cancels any running focus, switches to auto focus on one area around the point and starts a
     * focus pass. This replaces the continuous mode set by initCamera.
     */
    @SuppressLint("NewApi")
    public void focusByCameraPoint(int x, int y) {

        do {
            if (null == mCamera) {
                break;
            }

            Camera.Parameters params = mCamera.getParameters();
            int maxFocusAreas = params.getMaxNumFocusAreas();

            if (maxFocusAreas <= 0) {
                break;
            }

            mCamera.cancelAutoFocus();
            List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();

            Rect rect = new Rect(x - FOCUS_RADIUS, y - FOCUS_RADIUS, x + FOCUS_RADIUS, y + FOCUS_RADIUS);
            limitRect(rect);

            // Weight 1000 is the top of the 1..1000 range; with a single area it carries no
            // relative meaning.
            focusAreas.add(new Camera.Area(rect, 1000));

            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            params.setFocusAreas(focusAreas);

            try {
                mCamera.setParameters(params);
                mCamera.autoFocus(mFocusCB);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            dumpRect(rect);

        } while (false);
    }

    /**
     * Focus results are ignored; the callback is still required by autoFocus.
     */
    AutoFocusCallback mFocusCB = new AutoFocusCallback() {

        public void onAutoFocus(boolean success, Camera camera) {
            // nothing to do
        }

    };

    /**
     * Returns true when Build.MODEL equals an entry in mAdapterPhoneList, so the list must already
     * be built by startPreview.
     */
    private boolean AdapterPhone(){

        Log.i(TAG, "Product Model: "+ Build.MODEL+","+ Build.VERSION.SDK+ ","+Build.VERSION.RELEASE);
        boolean bflag = false;
        final int size = mAdapterPhoneList.size();
        for (int i=0; i< size; i++){
            if (mAdapterPhoneList.get(i).equals((String)android.os.Build.MODEL)){
                bflag = true;
                break;

            }
        }
        return bflag;
    }

    /**
     * Arms a one-shot resize for the next surfaceChanged.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        mbSurfaceCreate = true;

    }

    /* start setFixedSize */
    private boolean mbSurfaceCreate = false;

    /**
     * Sets the buffer to at least 368x640 with the surface's aspect ratio. A 1080x1920 surface has
     * ratio 1.78, above 640/368 ≈ 1.74, so the height becomes 368 * 1.78 = 654, giving 368x654. A
     * 1200x1800 surface has ratio 1.5, so the width becomes 640 / 1.5 = 426, giving 426x640.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        Log.i(TAG, "surface" + " format=" + format + " width=" + width
                + " height=" + height);

        if (mbSurfaceCreate) {
            int surfaceWidth = VIDEO_WIDTH;
            int surfaceHeight = VIDEO_HEIGHT;

            float scale = ((float) (height)) / (float) (width * 1.0);

            if (scale < (float) (surfaceHeight) / (float) (surfaceWidth)) {
                surfaceWidth = (int) (surfaceHeight / scale);
            } else {
                surfaceHeight = (int) (surfaceWidth * scale);
            }

            holder.setFixedSize(surfaceWidth, surfaceHeight);
            // Disarmed so later surface changes keep this size until the surface is created again.
            mbSurfaceCreate = false;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
    /* end setFixedSize */

    private void updateCameraParameters(SurfaceView sv) {
        do {

            if (null == mCamera) {
                break;
            }

            Camera.Parameters param = mCamera.getParameters();
            param.setGpsTimestamp(new Date().getTime());
            Point size = new Point(getScreenWH().widthPixels, getScreenWH().heightPixels);

            Size psize = mCamera.getParameters().getPreviewSize();

            // Compares preview height/width with screen width/height. Only an exact float match
            // uses the full screen width; otherwise the width is three quarters of the screen
            // height, so a 1920-high screen gives 1440.
            float fps = (float) psize.height / psize.width;
            float screensize = (float) size.x / size.y;
            int dw = (int) (size.y * 0.75);
            if (fps == screensize) {
                dw = size.x;
            }

            // Equal side margins center the view. A 1080x1920 screen with dw 1440 gives margins of
            // -180 on each side.
            int dh = (size.x - dw) / 2;
            LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            params.setMargins(dh, 0, dh, 0);
            sv.setLayoutParams(params);

            Log.i(TAG, "setLayoutParams width=" + dw + " height=" + size.y);
        } while (false);
    }

    /**
     * Returns the resources' display metrics object; the locally constructed one is replaced, not
     * filled. Needs mContext from setGLView.
     */
    protected DisplayMetrics getScreenWH() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = mContext.getResources().getDisplayMetrics();
        return dm;
    }
    /** end touch process */
}
