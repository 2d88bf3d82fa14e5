/*
 * Base for an indicator drawn from a ViewPager's state. setupWithViewPager moves one page change
 * listener from the old pager to the new one. That listener stores the latest scroll position and
 * offset and redraws the view. onDraw then passes those values, with the pager's current item, to
 * the subclass's drawIndicator, and subclasses also see each scroll step through
 * onIndicatorScrolled before the redraw.
 */
package libx.android.design.viewpager.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager's indicator that draws itself: it follows the pager's scroll and selection and hands
 * them to drawIndicator.
 */
public abstract class AbsPagerIndicator extends View {
    private ViewPager viewPager;
    private int scrollPosition;
    private float scrollOffset;

    private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            scrollPosition = position;
            scrollOffset = positionOffset;
            onIndicatorScrolled(position, positionOffset, positionOffsetPixels);
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    public AbsPagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // Detaching from the previous pager first stops a pager this view has left from still
        // redrawing it.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            // Starts from the pager's current page, so the first draw shows it before any scroll
            // event arrives.
            scrollPosition = viewPager.getCurrentItem();
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // Without a bound pager nothing is drawn.
        if (viewPager != null) {
            drawIndicator(canvas, scrollPosition, viewPager.getCurrentItem(), scrollOffset);
        }
    }

    /** Draws the indicator: the page scrolled from (position, by offset) and the selected page. */
    protected abstract void drawIndicator(@NonNull Canvas canvas, int position, int selected, float offset);

    protected abstract void onIndicatorScrolled(int position, float positionOffset, int positionOffsetPixels);
}
