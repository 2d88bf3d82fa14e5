package widget.nice.common.abs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

/**
 * A LinearLayout that tells its subclasses whether it is laid out right to left, and sizes in dp.
 */
public abstract class AbstractLinearLayout extends LinearLayout {

    public AbstractLinearLayout(@NonNull Context context) {
        super(context);
    }

    public AbstractLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected boolean isRtlLayout() {
        return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    protected boolean isCurrentRtl() {
        return isRtlLayout();
    }

    /** dp in pixels on this screen, rounded. */
    protected int dpToPx(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    protected int getDimen(float dp) {
        return dpToPx(dp);
    }
}
