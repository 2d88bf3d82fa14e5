package libx.android.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class VideoPlayer extends FrameLayout {

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
