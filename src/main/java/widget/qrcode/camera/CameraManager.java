/*
 * Keeps one holder for the whole process, built once by init and fetched by getInstance. The
 * holder owns the open camera and a flag for whether it previews. Callers open it on a surface
 * with openDriver, then call startPreview, then ask for frames one at a time with
 * requestPreviewFrame. stopPreview and close undo those steps. The methods that touch the camera
 * lock on the holder, so a frame request cannot interleave with a stop or a close.
 */
package widget.qrcode.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The back camera of the scanning screen: opened on its surface, previewing, and handing single
 * preview frames to the decoder.
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

    private static CameraManager instance;

    private final CameraConfigManager configManager = new CameraConfigManager();
    private final QRSurfaceInfo surfaceInfo;
    private Camera camera;
    private boolean previewing;

    private CameraManager(QRSurfaceInfo surfaceInfo) {
        this.surfaceInfo = surfaceInfo;
    }

    /**
     * Later calls keep the first holder and ignore their arguments, so the surface info passed
     * first is the one that stays.
     */
    public static synchronized void init(Context context, QRSurfaceInfo surfaceInfo) {
        if (instance == null) {
            instance = new CameraManager(surfaceInfo);
        }
    }

    /** Null until init. */
    public static CameraManager getInstance() {
        return instance;
    }

    public CameraConfigManager getConfigManager() {
        return configManager;
    }

    public QRSurfaceInfo getSurfaceInfo() {
        return surfaceInfo;
    }

    /**
     * Only the first call opens the camera. A later call reuses it, moves the preview to the new
     * surface and reads the preview size again. Camera.open returns null when there is no
     * back-facing camera, and that case becomes an IOException.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        camera.setPreviewDisplay(holder);
        configManager.setParameters(camera);
    }

    public synchronized void close() {
        if (camera != null) {
            camera.release();
            camera = null;
            // A released camera no longer previews, so the flag is cleared for the next openDriver
            // and startPreview.
            previewing = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Drops any frame request still waiting before the preview stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** The next preview frame goes to handler as message `what`: obj the bytes, arg1/arg2 its size. */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing && handler != null) {
            // This callback fires once, for the next frame only, so the decoder must ask again for
            // each frame it wants. The size is read from the camera when the frame arrives.
            camera.setOneShotPreviewCallback((data, cam) -> {
                Camera.Size size = cam.getParameters().getPreviewSize();
                handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
            });
        }
    }
}
