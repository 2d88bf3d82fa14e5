package libx.android.design.core.feature;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * The measure listener that libx_childRatios gives: a child whose layout params hold
 * layout_libx_aspectRatio gets the height that its measured width and that ratio (width / height)
 * ask for.
 */
class ChildRatioMeasureListener implements MeasureListener {

    @Override
    public void onBeforeMeasure(@NonNull View view, int widthMeasureSpec, int heightMeasureSpec) {
    }

    @Override
    public boolean onAfterMeasure(@NonNull View view, int measuredWidth, int measuredHeight) {
        ViewGroup group = (ViewGroup) view;
        boolean changed = false;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (!(lp instanceof ParamsHolderProvider)) {
                continue;
            }
            float ratio = ((ParamsHolderProvider) lp).getHolder().getAspectRatio();
            int width = child.getMeasuredWidth();
            if (ratio > 0 && width > 0) {
                int height = Math.round(width / ratio);
                if (lp.height != height) {
                    lp.height = height;
                    changed = true;
                }
            }
        }
        return changed;
    }
}
