/*
 * Reads a child's layout_libx_* attributes into the ParamsHolder of its layout params, where
 * ChildRatioMeasureListener later finds the aspect ratio.
 */
package libx.android.design.core.feature;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmerio.android.R;

public final class ParamsHelper {

    private ParamsHelper() {
    }

    /**
     * Reads a child's layout_libx_* attributes into its params' holder.
     */
    public static void init(@NonNull Context c, @Nullable AttributeSet attrs, @NonNull ParamsHolderProvider provider) {
        // Params built in code have no attributes, so the holder keeps its default ratio of 0.
        if (attrs == null) {
            return;
        }
        TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.LibxDesignLayout);
        // A missing attribute also yields 0, which the ratio code treats as no ratio.
        provider.getHolder().setAspectRatio(a.getFloat(R.styleable.LibxDesignLayout_layout_libx_aspectRatio, 0f));
        a.recycle();
    }
}
