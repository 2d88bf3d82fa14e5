package libx.android.design.core.feature;

/**
 * A view whose height follows its width (or the reverse) by a ratio of width / height.
 */
public interface AspectRatioView {

    void setAspectRatio(float aspectRatio);
}
