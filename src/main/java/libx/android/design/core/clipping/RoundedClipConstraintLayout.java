package libx.android.design.core.clipping;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The ConstraintLayout that the view bindings name; it adds nothing to it. */
public class RoundedClipConstraintLayout extends ConstraintLayout {

    public RoundedClipConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
