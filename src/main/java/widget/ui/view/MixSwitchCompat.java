package widget.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A SwitchCompat that can also be set from code without telling its OnCheckedChangeListener, so
 * that showing a stored setting does not count as the user's change.
 */
public class MixSwitchCompat extends SwitchCompat {

    private OnCheckedChangeListener listener;

    public MixSwitchCompat(Context context) {
        super(context);
    }

    public MixSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MixSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setSilentlyChecked(boolean checked) {
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }
}
