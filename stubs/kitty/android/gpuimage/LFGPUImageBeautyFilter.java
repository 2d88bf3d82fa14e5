// Stand-in for the streaming SDK's GPUImage fork (kitty.android.gpuimage), which no registry serves:
// a renderer is not rebuilt here; it keeps the settings the camera code gives it and draws nothing.
package kitty.android.gpuimage;

public class LFGPUImageBeautyFilter {
    private float beauty;
    private float brightness;

    public LFGPUImageBeautyFilter(float beauty, String shader, boolean adapter) {
        this.beauty = beauty;
    }

    public void setBeauty(float beauty) {
        this.beauty = beauty;
    }

    public void setBrightNess(float brightness) {
        this.brightness = brightness;
    }
}
