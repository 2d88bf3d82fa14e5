package widget.nice.common.abs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

/**
 * The base of the app's own laid-out groups, as AbstractFrameLayout is of its frame layouts: it tells
 * its subclasses whether it is laid out right to left, and the screen's density.
 */
public abstract class AbstractViewGroup extends ViewGroup {

    public AbstractViewGroup(@NonNull Context context) {
        super(context);
    }

    public AbstractViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected boolean isRtlLayoutDirection() {
        return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    protected float getDensity() {
        return getResources().getDisplayMetrics().density;
    }
}
