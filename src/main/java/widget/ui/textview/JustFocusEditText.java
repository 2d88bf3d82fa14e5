package widget.ui.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The EditText that the view bindings name; it adds nothing to it. */
public class JustFocusEditText extends EditText {

    public JustFocusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
