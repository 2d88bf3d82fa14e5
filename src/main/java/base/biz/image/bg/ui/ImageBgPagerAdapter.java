/*
 * Pages through one kind's background list, taken from BgListCache when the adapter is built, with
 * one BGContainerLayout per address. The views array tracks the pages the ViewPager currently
 * holds, so callers can reach the page at a position. instantiateItem adds an entry and
 * destroyItem drops it.
 */
package base.biz.image.bg.ui;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import base.biz.image.bg.utils.BGContainerLayout;
import base.biz.image.bg.utils.ImageBgType;

import core.common.cache.BgListCache;

import java.util.List;

import lib.basement.databinding.LayoutBgSelectBinding;

/**
 * The backgrounds of one kind, one page each, each loading its image as it is made.
 */
public class ImageBgPagerAdapter extends PagerAdapter {

    private final List<String> urls;
    private final SparseArray<BGContainerLayout> views = new SparseArray<>();

    public ImageBgPagerAdapter(ImageBgType type) {
        urls = BgListCache.getList(type, true);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    /** The page's background, or null past the list. */
    public String getUrl(int position) {
        // Bounds-checked, so a position outside 0..size-1, such as -1, gives null instead of
        // throwing.
        return position >= 0 && position < urls.size() ? urls.get(position) : null;
    }

    /** The page's view while it is made, else null. */
    public BGContainerLayout getViewAt(int position) {
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so identity is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BGContainerLayout page = LayoutBgSelectBinding.inflate(LayoutInflater.from(container.getContext()), container, false).getRoot();
        container.addView(page);
        // Recorded so getViewAt finds the page until destroyItem removes it.
        views.put(position, page);
        page.loadBg(urls.get(position));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        views.remove(position);
    }
}
