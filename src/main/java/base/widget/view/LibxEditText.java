package base.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The EditText that the view bindings name; it adds nothing to it. */
public class LibxEditText extends EditText {

    public LibxEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
