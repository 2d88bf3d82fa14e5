package libx.android.design.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import libx.android.design.viewpager.wrapper.LoopPagerWrapperAdapter;

/**
 * A ViewPager whose pages go round: after the last comes the first again. Its adapter gives the
 * pages through {@link LoopAdapter}; start() turns the pages by itself until stop().
 */
public class LoopViewPager extends ViewPager {

    /** Pages of a looping pager; position is the real page, id its {@link #getItemId}. */
    public interface LoopAdapter {

        @NonNull
        Object instantiateLoopItem(@NonNull ViewGroup container, int position, long id, @Nullable Object previousItem);

        void destroyLoopItem(@NonNull ViewGroup container, int position, long id, @NonNull Object item, boolean reload);

        long getItemId(int position);
    }

    /** The same as {@link LoopAdapter}, under the name pager adapters implement it by. */
    public interface LoopPagerAdapter extends LoopAdapter {
    }

    private static final long AUTO_SCROLL_INTERVAL_MS = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            handler.postDelayed(this, AUTO_SCROLL_INTERVAL_MS);
        }
    };

    public LoopViewPager(@NonNull Context context) {
        super(context);
    }

    public LoopViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** A looping adapter is wrapped so the pager can scroll on past its last page. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(@Nullable PagerAdapter adapter) {
        if (adapter instanceof LoopAdapter && !(adapter instanceof LoopPagerWrapperAdapter)) {
            LoopPagerWrapperAdapter wrapper = new LoopPagerWrapperAdapter(adapter);
            super.setAdapter(wrapper);
            setCurrentItem(wrapper.getStartPosition(), false);
        } else {
            super.setAdapter(adapter);
        }
    }

    public void start() {
        stop();
        handler.postDelayed(autoScroll, AUTO_SCROLL_INTERVAL_MS);
    }

    public void stop() {
        handler.removeCallbacks(autoScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
