// Stand-in for androidx.percentlayout's PercentFrameLayout (androidx.percentlayout:percentlayout
// is not served here): a plain FrameLayout; the app's layouts give it no percentage attributes.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PercentFrameLayout extends FrameLayout {
    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
