package base.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class WebContainer extends FrameLayout {

    public WebContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
