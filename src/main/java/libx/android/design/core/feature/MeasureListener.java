package libx.android.design.core.feature;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Hooks around a featured layout's measure pass.
 */
public interface MeasureListener {

    void onBeforeMeasure(@NonNull View view, int widthMeasureSpec, int heightMeasureSpec);

    /**
     * @return true to measure the view once more with the same specs
     */
    boolean onAfterMeasure(@NonNull View view, int measuredWidth, int measuredHeight);
}
