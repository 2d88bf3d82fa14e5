/*
 * Gives a LoopViewPager one full-size image view per banner item. The view is built fresh each
 * time a page is instantiated and removed from the container when the page is destroyed, and the
 * page object is the view itself. Every view shares the one click listener and carries its item as
 * the tag, so the listener finds the tapped banner through View.getTag.
 */
package feature.live.list.banner.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import base.image.loader.options.ImageSourceType;
import base.syncbox.model.live.opt.LiveOpBannerItem;

import lib.image.loader.ImageLoader;
import libx.android.design.viewpager.LoopViewPager;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * A list page's operation banners, one image a page, round and round; a banner is tagged with its
 * item for the click listener.
 */
public class BannerPagerAdapter extends PagerAdapter implements LoopViewPager.LoopAdapter {

    private final List<LiveOpBannerItem> items;
    private final View.OnClickListener clickListener;

    public BannerPagerAdapter(List<LiveOpBannerItem> items, View.OnClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Plain pager calls go through the loop path, with the position as the id and no earlier
        // page to reuse.
        return instantiateLoopItem(container, position, position, null);
    }

    @NonNull
    @Override
    public Object instantiateLoopItem(@NonNull ViewGroup container, int position, long id, @Nullable Object previousItem) {
        // A new view is made for every page; previousItem is never reused.
        LibxFrescoImageView view = new LibxFrescoImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LiveOpBannerItem item = items.get(position);
        ImageLoader.loadImage(item.imageFid, ImageSourceType.ORIGIN_IMAGE, view);
        // The tag is what tells the shared click listener which banner was tapped.
        view.setTag(item);
        view.setOnClickListener(clickListener);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void destroyLoopItem(@NonNull ViewGroup container, int position, long id, @NonNull Object item, boolean reload) {
        container.removeView((View) item);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, matching the id that instantiateItem passes.
        return position;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateLoopItem returns the added view as the page object.
        return view == object;
    }
}
