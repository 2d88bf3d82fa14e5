package widget.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A tip shown over a screen for a while. showAutoDismissTips shows it and hides it again after
 * the given time; dismissTips hides it at once. Either may fade, and a hidden tip is GONE or,
 * when gone is false, INVISIBLE.
 */
public class TipsHelperView extends FrameLayout {

    private static final long FADE_MS = 200L;

    private Runnable autoDismiss;

    public TipsHelperView(Context context) {
        this(context, null);
    }

    public TipsHelperView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void showAutoDismissTips(long durationMs, boolean animated, boolean gone) {
        removeCallbacks(autoDismiss);
        animate().cancel();
        setVisibility(VISIBLE);
        if (animated) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(FADE_MS);
        } else {
            setAlpha(1f);
        }
        autoDismiss = () -> dismissTips(animated, gone);
        postDelayed(autoDismiss, durationMs);
    }

    public void dismissTips(boolean animated, boolean gone) {
        removeCallbacks(autoDismiss);
        animate().cancel();
        int hidden = gone ? GONE : INVISIBLE;
        if (animated && getVisibility() == VISIBLE) {
            animate().alpha(0f).setDuration(FADE_MS).withEndAction(() -> setVisibility(hidden));
        } else {
            setVisibility(hidden);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoDismiss);
        animate().cancel();
        super.onDetachedFromWindow();
    }
}
