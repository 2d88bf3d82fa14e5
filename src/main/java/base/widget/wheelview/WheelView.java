package base.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's wheel of texts (the family level picker's), on the wheel library's picker.
 */
public class WheelView extends com.zyyoona7.wheel.WheelView<String> {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
