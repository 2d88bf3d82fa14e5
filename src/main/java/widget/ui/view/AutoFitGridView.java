package widget.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The GridView that the view bindings name; it adds nothing to it. */
public class AutoFitGridView extends GridView {

    public AutoFitGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
