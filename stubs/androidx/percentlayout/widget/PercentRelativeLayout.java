// Stand-in for androidx.percentlayout's PercentRelativeLayout (androidx.percentlayout:percentlayout
// is not served here): a plain RelativeLayout; the app's layouts give it no percentage attributes.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
