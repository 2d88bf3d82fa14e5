package libx.android.design.viewpager.wrapper;

import android.database.DataSetObserver;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import libx.android.design.viewpager.LoopViewPager;

/**
 * Shows a looping adapter's pages over and over: pager position p is the real page p modulo the
 * real count. One page, or none, does not loop.
 */
public class LoopPagerWrapperAdapter<T extends PagerAdapter> extends PagerAdapter {

    /** Times the real pages are repeated on each side of the start. */
    private static final int LOOPS = 1000;

    private final T realAdapter;

    public LoopPagerWrapperAdapter(T realAdapter) {
        this.realAdapter = realAdapter;
        realAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public T getRealAdapter() {
        return realAdapter;
    }

    private LoopViewPager.LoopAdapter loop() {
        return (LoopViewPager.LoopAdapter) realAdapter;
    }

    private int realCount() {
        return realAdapter.getCount();
    }

    /** The real page of a pager position. */
    public int toRealPosition(int position) {
        int count = realCount();
        return count == 0 ? 0 : position % count;
    }

    /** Where the pager starts: the first real page, with room to go back. */
    public int getStartPosition() {
        int count = realCount();
        return count > 1 ? count * LOOPS : 0;
    }

    @Override
    public int getCount() {
        int count = realCount();
        return count > 1 ? count * LOOPS * 2 : count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int real = toRealPosition(position);
        return loop().instantiateLoopItem(container, real, loop().getItemId(real), null);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        int real = toRealPosition(position);
        loop().destroyLoopItem(container, real, loop().getItemId(real), object, false);
    }

    @Override
    public boolean isViewFromObject(@NonNull android.view.View view, @NonNull Object object) {
        return realAdapter.isViewFromObject(view, object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return realAdapter.getItemPosition(object);
    }
}
