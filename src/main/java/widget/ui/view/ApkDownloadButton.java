package widget.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The update prompt's download button; it adds nothing to a TextView. */
public class ApkDownloadButton extends AppCompatTextView {

    public ApkDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
