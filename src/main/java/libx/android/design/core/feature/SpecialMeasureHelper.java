package libx.android.design.core.feature;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.zalmerio.android.R;

/**
 * libx_specialMeasure: a grid or list that shows all its rows at full height (inside a scrolling
 * parent) instead of scrolling itself.
 */
public final class SpecialMeasureHelper {

    private SpecialMeasureHelper() {
    }

    public static boolean read(@NonNull Context context, @NonNull AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LibxDesignView);
        boolean special = a.getBoolean(R.styleable.LibxDesignView_libx_specialMeasure, false);
        a.recycle();
        return special;
    }

    /**
     * @return a height spec that lets the view take all the height its rows need; an exact height
     * stays
     */
    public static int measure(int heightMeasureSpec) {
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            return heightMeasureSpec;
        }
        // The two top bits of a spec hold its mode, so the largest size is MAX_VALUE >> 2.
        return View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
    }
}
