// Stand-in for the streaming SDK's GPUImage fork (kitty.android.gpuimage), which no registry serves:
// a renderer is not rebuilt here; it keeps the settings the camera code gives it and draws nothing.
package kitty.android.gpuimage;

public class GPUImageMagicFilter {
}
