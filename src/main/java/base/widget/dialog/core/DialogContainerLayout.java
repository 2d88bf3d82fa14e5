package base.widget.dialog.core;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The root that FeaturedDialogFragment wraps around each dialog's own view.
 */
public class DialogContainerLayout extends FrameLayout {

    public DialogContainerLayout(Context context) {
        super(context);
    }
}
