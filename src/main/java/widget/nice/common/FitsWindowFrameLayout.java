package widget.nice.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * A page's root that runs under the status bar: the window's top inset (the status bar's height)
 * goes to its callback, which makes room for it in the content, instead of padding this layout.
 */
public class FitsWindowFrameLayout extends FrameLayout {

    /** Told the window's top inset whenever the window applies its insets. */
    public interface OnApplyFitsWindowCallback {
        void onApplyFitsWindow(int topInset);
    }

    private OnApplyFitsWindowCallback callback;

    public FitsWindowFrameLayout(Context context) {
        super(context);
    }

    public FitsWindowFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitsWindowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnApplyFitsWindowCallback(OnApplyFitsWindowCallback callback) {
        this.callback = callback;
        requestApplyInsets();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (callback != null) {
            callback.onApplyFitsWindow(insets.getSystemWindowInsetTop());
        }
        return super.onApplyWindowInsets(insets);
    }
}
