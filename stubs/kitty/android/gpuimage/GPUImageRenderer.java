// Stand-in for the streaming SDK's GPUImage fork (kitty.android.gpuimage), which no registry serves:
// a renderer is not rebuilt here; it keeps the settings the camera code gives it and draws nothing.
package kitty.android.gpuimage;

public class GPUImageRenderer {
    public interface BeautfyFaceInterface {
        void onPreBeautyFrame(int width, byte[] data);
    }

    private boolean changeCamera;
    private boolean pushing;
    private int previewWidth;
    private int previewHeight;
    private BeautfyFaceInterface beautyCallback;

    public void setChangeCamera(boolean changeCamera) {
        this.changeCamera = changeCamera;
    }

    public boolean getChangeCamera() {
        return changeCamera;
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void setCameraRelease() {
        changeCamera = false;
    }

    public void setmIsPushing(boolean pushing) {
        this.pushing = pushing;
    }

    public void setBeautfyCallback(BeautfyFaceInterface callback) {
        beautyCallback = callback;
    }
}
