package libx.android.design.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager whose swiping and animated page changes can be switched off, and which can keep a
 * horizontal drag from its scrolling parents.
 */
public class LibxViewPager extends ViewPager {
    private boolean touchScrollEnabled = true;
    private boolean smoothScrollEnabled = true;
    private boolean horizontalScrollingDetermined;
    private float downX;
    private float downY;
    private final List<View> pageViews = new ArrayList<>();

    public LibxViewPager(Context context) {
        super(context);
    }

    public LibxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The page at index among the pager's children from its layout, one page each.
     */
    public View getPageView(int index) {
        collectPageViews();
        return pageViews.get(index);
    }

    /**
     * Shows the pager's children from its layout as its pages, in their order.
     */
    public void setupPagers() {
        collectPageViews();
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pageViews.get(position);
                if (page.getParent() == null) {
                    container.addView(page);
                }
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
    }

    private void collectPageViews() {
        if (pageViews.isEmpty() && getAdapter() == null) {
            for (int i = 0; i < getChildCount(); i++) {
                pageViews.add(getChildAt(i));
            }
            removeAllViews();
        }
    }

    public int getCurrentPage() {
        return getCurrentItem();
    }

    public void setCurrentPage(int page) {
        setCurrentItem(page, false);
    }

    /**
     * The page change is animated only when smoothScroll is asked and smooth scrolling is enabled.
     */
    public void setCurrentPage(int page, boolean smoothScroll) {
        setCurrentItem(page, smoothScroll && smoothScrollEnabled);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, smoothScrollEnabled);
    }

    /**
     * false: the user can't swipe between pages; they change only from code.
     */
    public void setTouchScrollEnabled(boolean enabled) {
        touchScrollEnabled = enabled;
    }

    public void setSmoothScrollEnabled(boolean enabled) {
        smoothScrollEnabled = enabled;
    }

    /**
     * true: once a drag turns out horizontal, the parents may no longer take it, so a pager nested
     * in another pager or a list keeps its own swipes.
     */
    public void setHorizontalScrollingDetermined(boolean determined) {
        horizontalScrollingDetermined = determined;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchScrollEnabled) {
            return false;
        }
        if (horizontalScrollingDetermined) {
            keepHorizontalDrag(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return touchScrollEnabled && super.onTouchEvent(ev);
    }

    private void keepHorizontalDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            ViewParent parent = getParent();
            if (parent != null && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }
}
