package libx.android.design.core.feature;

/**
 * The featured layout params of one child: what ParamsHelper read from its layout_libx_* attributes.
 */
public class ParamsHolder {
    private float aspectRatio;

    /**
     * @return the child's width / height, or 0 when it has none
     */
    public float getAspectRatio() {
        return aspectRatio;
    }

    void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
