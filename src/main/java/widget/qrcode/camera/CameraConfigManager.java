package widget.qrcode.camera;

import android.graphics.Point;
import android.hardware.Camera;

/**
 * The preview size the camera gives, known once the camera is open.
 */
public final class CameraConfigManager {

    private Point cameraResolution;

    @SuppressWarnings("deprecation")
    void setParameters(Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        cameraResolution = size == null ? null : new Point(size.width, size.height);
    }

    /** Width and height of the preview frames, or null before the camera is opened. */
    public Point getCameraResolution() {
        return cameraResolution;
    }
}
