package libx.android.design.core.multiple;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The TextView that the view bindings name; it adds nothing to it. */
public class MultipleTextView extends TextView {

    public MultipleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
