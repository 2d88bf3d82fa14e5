package widget.nice.common.abs;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

/**
 * A RecyclerView that tells its subclasses whether it is laid out right to left, and sizes in dp.
 */
public abstract class AbstractRecyclerView extends RecyclerView {

    public AbstractRecyclerView(@NonNull Context context) {
        super(context);
    }

    public AbstractRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected boolean isRtlLayout() {
        return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /** dp in pixels on this screen, rounded. */
    protected int dpToPx(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    protected int getDimen(float dp) {
        return dpToPx(dp);
    }
}
