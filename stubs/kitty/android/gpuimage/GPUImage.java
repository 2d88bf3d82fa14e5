// Stand-in for the streaming SDK's GPUImage fork (kitty.android.gpuimage), which no registry serves:
// a renderer is not rebuilt here; it keeps the settings the camera code gives it and draws nothing.
package kitty.android.gpuimage;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

public class GPUImage {
    private final GPUImageRenderer renderer = new GPUImageRenderer();
    private Object filter;
    private GLSurfaceView surfaceView;

    public GPUImage(Context context) {
    }

    public void setGLSurfaceView(GLSurfaceView view) {
        surfaceView = view;
    }

    public void setFilter(Object filter) {
        this.filter = filter;
    }

    public GPUImageRenderer getGPUImageRenderInstance() {
        return renderer;
    }

    public void setUpCamera(Camera camera, int degrees, boolean flipHorizontal, boolean flipVertical) {
        renderer.setChangeCamera(false);
    }

    public void deleteImage() {
    }
}
