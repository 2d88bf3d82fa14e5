package widget.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with two statuses, positive and negative (a password shown or hidden, a switch on or
 * off...). The status is the view's selected state, so a state_selected drawable shows it.
 */
public class MultiStatusImageView extends AppCompatImageView {

    public MultiStatusImageView(Context context) {
        super(context);
    }

    public MultiStatusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStatusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageStatus(boolean positive) {
        setSelected(positive);
    }

    public void toggleImageStatus() {
        setSelected(!isSelected());
    }

    public boolean isPositiveStatus() {
        return isSelected();
    }
}
