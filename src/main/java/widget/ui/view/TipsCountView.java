/*
 * Shows the count as its plain decimal text.
 */
package widget.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A badge that shows a count of new items.
 */
public class TipsCountView extends AppCompatTextView {

    public TipsCountView(@NonNull Context context) {
        super(context);
    }

    public TipsCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TipsCountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The number is written as is, with no cap or short form: 0 shows "0", -3 shows "-3" and 1500
     * shows "1500"; the view's visibility is not changed here.
     */
    public void setTipsCount(int tipsCount) {
        setText(String.valueOf(tipsCount));
    }
}
