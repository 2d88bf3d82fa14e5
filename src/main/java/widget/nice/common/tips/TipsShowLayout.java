package widget.nice.common.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A tip shown by an anchor view: its first child is the tip's content, and each showing centres
 * the tip under the anchor before it runs.
 */
public class TipsShowLayout extends FrameLayout {

    @Nullable
    protected View tipsContentView;

    public TipsShowLayout(Context context) {
        super(context);
    }

    public TipsShowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipsShowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tipsContentView = getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Once the tip and the anchor are laid out, moves the tip so that its centre is under the
     * anchor's centre, then runs the action that shows it.
     */
    public void showWithAnchor(View anchorView, Runnable action) {
        post(() -> {
            int[] anchorAt = new int[2];
            int[] tipAt = new int[2];
            anchorView.getLocationInWindow(anchorAt);
            getLocationInWindow(tipAt);
            float anchorCenter = anchorAt[0] + anchorView.getWidth() / 2f;
            float tipCenter = tipAt[0] - getTranslationX() + getWidth() / 2f;
            setTranslationX(anchorCenter - tipCenter);
            action.run();
        });
    }
}
