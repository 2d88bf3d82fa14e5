/*
 * Draws a row of dots for a ViewPager. setupWithViewPager listens for page selection and for the
 * adapter's data changes, and both only trigger a redraw or a new layout. The dot count and the
 * highlighted dot are worked out again at each measure and draw, from setDataSize or from the
 * pager's adapter, unwrapping a LoopPagerWrapperAdapter to its real adapter. Dots are 3 dp in
 * radius with 6 dp gaps, scaled by screen density.
 */
package libx.android.design.viewpager.pageindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import libx.android.design.viewpager.wrapper.LoopPagerWrapperAdapter;

/**
 * A row of dots, one a page of a ViewPager, the current page's dot highlighted. A looping pager
 * counts its real pages; setDataSize gives the count when the adapter's own count is not it.
 */
public class LibxPagerIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotGap;
    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    /**
     * 0 means unset; any positive value overrides the adapter's count.
     */
    private int dataSize;

    private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public LibxPagerIndicator(Context context) {
        this(context, null);
    }

    public LibxPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 3 * density;
        dotGap = 6 * density;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
        requestLayout();
        invalidate();
    }

    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        // The observer is tied to the adapter found at setup, so an adapter set on the pager later
        // is watched only after setupWithViewPager runs again.
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
            observedAdapter = null;
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
            observedAdapter = viewPager.getAdapter();
            if (observedAdapter != null) {
                observedAdapter.registerDataSetObserver(dataSetObserver);
            }
        }
        requestLayout();
        invalidate();
    }

    /** The number of dots: the data size when set, else the pager's (real) page count. */
    int getDotCount() {
        if (dataSize > 0) {
            return dataSize;
        }
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // For a looping pager, the real adapter's count is used instead of the wrapper's.
        if (adapter instanceof LoopPagerWrapperAdapter) {
            return ((LoopPagerWrapperAdapter<?>) adapter).getRealAdapter().getCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    /** The highlighted dot: the pager's current page, taken round the dot count. */
    int getSelectedDot() {
        int count = getDotCount();
        // -1 matches no index in onDraw's loop, so no dot is highlighted.
        if (count == 0 || viewPager == null) {
            return -1;
        }
        int position = viewPager.getCurrentItem();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof LoopPagerWrapperAdapter) {
            position = ((LoopPagerWrapperAdapter<?>) adapter).toRealPosition(position);
        }
        // The modulo keeps the index within the dots when dataSize is smaller than the page count:
        // current page 7 with 3 dots highlights dot 1.
        return position % count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getDotCount();
        // With 3 dots at density 2 (radius 6, gap 12), the content is 3 * 12 + 2 * 12 = 60 px wide
        // and 12 px tall, plus padding, and resolveSize fits each side to its spec.
        int width = count == 0 ? 0 : Math.round(count * 2 * dotRadius + (count - 1) * dotGap);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(Math.round(2 * dotRadius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        int count = getDotCount();
        int selected = getSelectedDot();
        // Dots are centred vertically and start at the left padding, each step being one diameter
        // plus a gap, so in the example their centres lie 6, 30 and 54 px past the padding.
        float cy = getHeight() / 2f;
        float x = getPaddingLeft() + dotRadius;
        for (int i = 0; i < count; i++) {
            // The selected dot is opaque white; the others are the same white at a lower alpha.
            paint.setColor(i == selected ? 0xFFFFFFFF : 0x66FFFFFF);
            canvas.drawCircle(x, cy, dotRadius, paint);
            x += 2 * dotRadius + dotGap;
        }
    }
}
