package base.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class LocalVideoView extends FrameLayout {

    public LocalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
