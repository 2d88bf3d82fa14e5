/*
 * Drives LibxViewPager with synthetic MotionEvents passed straight to onInterceptTouchEvent and
 * onTouchEvent, without dispatch through the window. The second test hosts the pager in a
 * FrameLayout whose requestDisallowInterceptTouchEvent records in parentDisallowed whether the
 * pager asked its parents to stop intercepting. The flag is only ever OR-ed true within the test,
 * so each assertFalse covers every event sent before it.
 */
package libx.android.design.viewpager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pager's touch switches: no swiping when turned off, and a horizontal drag kept from the parents. */
@RunWith(RobolectricTestRunner.class)
public class LibxViewPagerTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * This is a field rather than a local because the anonymous parent below assigns it, and a
     * captured local would have to be effectively final.
     */
    private boolean parentDisallowed;

    /**
     * Down and move events share the current uptime as their down and event times, and have a meta
     * state of 0.
     */
    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void touchScrollOffIgnoresTouches() {
        LibxViewPager pager = new LibxViewPager(activity);
        // With touch scrolling off, both calls return false, so the pager neither takes nor
        // consumes the gesture.
        pager.setTouchScrollEnabled(false);
        assertFalse(pager.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10)));
        assertFalse(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10)));
    }

    @Test
    public void aHorizontalDragIsKeptFromTheParentsOnlyWhenDetermined() {
        FrameLayout parent = new FrameLayout(activity) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                parentDisallowed |= disallow;
            }
        };
        LibxViewPager pager = new LibxViewPager(activity);
        // Two pages give the pager somewhere to scroll, and the 300 by 300 measure and layout give
        // it a size before any event.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        parent.addView(pager);
        activity.setContentView(parent);
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 300, 300);

        // Before the switch is turned on, a mostly horizontal move of 4 right and 1 down still
        // leaves the parents' interception alone.
        pager.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        pager.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 14, 11));
        assertFalse(parentDisallowed);

        // With the switch on, a move of 1 right and 4 down from the 10,10 down point is vertical,
        // so the parents stay free.
        pager.setHorizontalScrollingDetermined(true);
        pager.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        pager.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 11, 14));
        assertFalse(parentDisallowed);
        // A move of 4 right and 1 down from the same down point is horizontal, and the pager then
        // calls requestDisallowInterceptTouchEvent(true) on its parent.
        pager.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 14, 11));
        assertTrue(parentDisallowed);
    }
}
