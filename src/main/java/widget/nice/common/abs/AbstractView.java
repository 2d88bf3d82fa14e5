package widget.nice.common.abs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The base of the app's own drawn views, as AbstractFrameLayout is of its layouts.
 */
public abstract class AbstractView extends View {

    public AbstractView(@NonNull Context context) {
        super(context);
    }

    public AbstractView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** dp in pixels on this screen, rounded. */
    protected int getDimen(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
