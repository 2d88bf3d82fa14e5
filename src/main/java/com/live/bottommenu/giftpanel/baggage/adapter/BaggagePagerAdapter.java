/*
 * Splits a flat list of baggage goods into ViewPager pages, each a 4-column grid of up to 8 items.
 * updateBaggageData is the entry point for new data: it moves every live page view into a reuse
 * cache, replaces the list, and clamps the requested selection into selectedInfo before notifying.
 * It then reports either the selected item or an empty state to the listener. instantiateItem
 * binds cached or new page views to their slice of the list, and passes the selected position only
 * to the selected page.
 */
package com.live.bottommenu.giftpanel.baggage.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.syncbox.model.live.goods.GoodsExpiryInfo;
import base.syncbox.model.live.goods.GoodsItem;

import com.lanvalix.md.main.widget.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BaggagePagerAdapter extends PagerAdapter {
    /**
     * Items per page; the literal 8 used in getCount, removeCurrentSelectedItem,
     * updateBaggageDataAfterAction and initPageData carries the same value.
     */
    private static final int PER_MAX_COUNT = 8;
    private static final int COLUMN = 4;
    private List<GoodsItem> allPageDataList = new ArrayList<>();
    /**
     * Maps a page index to the page view currently bound to it; it is emptied into viewCache on
     * every data update.
     */
    private ArrayMap<Integer, PageItemView> viewArray = new ArrayMap<>();
    /**
     * Unbound page views waiting for reuse; instantiateItem takes them from the front.
     */
    private List<PageItemView> viewCache = new ArrayList<>();
    /**
     * x is the selected page and y the position within that page; both are -1 when there is no
     * data.
     */
    private Point selectedInfo = new Point();
    private BaggagePagerAdapter.OnBaggageItemClickListener onBaggageItemClickListener;

    public BaggagePagerAdapter(BaggagePagerAdapter.OnBaggageItemClickListener onBaggageItemClickListener) {
        this.onBaggageItemClickListener = onBaggageItemClickListener;
    }

    /**
     * Clamps a page index into 0..maxPageCount-1, or returns -1 when there are no pages; for
     * example, 5 with 3 pages gives 2.
     */
    private static int ensurePageIndex(int pageIndex, int maxPageCount) {
        return maxPageCount > 0 ? (pageIndex < 0 ? 0 : (pageIndex >= maxPageCount ? maxPageCount - 1 : pageIndex)) : -1;
    }

    // Clamps the selected position to the items present on the given page.
    private static int ensureSelectedPoi(int pageIndex, int selectedPos, int maxPageCount, int trulyTotal) {
        // With nothing to select the result is -1, and a negative position falls back to the first
        // item. On the last page the limit is the remainder: 19 items give 3 pages, the last holds
        // 19 % 8 = 3, so position 6 becomes 2. A remainder of 0, as with 16 items, means the last
        // page is full.
        if (maxPageCount <= 0 || trulyTotal <= 0 || pageIndex < 0) {
            return -1;
        }

        if (selectedPos < 0) {
            return 0;
        } else if (pageIndex == maxPageCount - 1) {
            int lOffsetCount = trulyTotal % PER_MAX_COUNT;
            if (lOffsetCount == 0) {
                lOffsetCount = PER_MAX_COUNT;
            }
            return selectedPos > (lOffsetCount - 1) ? (lOffsetCount - 1) : selectedPos;
        } else {
            return selectedPos >= PER_MAX_COUNT ? (PER_MAX_COUNT - 1) : selectedPos;
        }
    }

    /**
     * After this, viewArray is empty, so getSelectedItem returns null until the pager instantiates
     * pages again.
     */
    private void putAllToCache() {
        if (!this.viewArray.isEmpty()) {
            Collection<PageItemView> views = this.viewArray.values();
            this.viewCache.addAll(views);
            this.viewArray.clear();
        }
    }

    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Rounds up, so 17 items give 3 pages and 0 items give 0.
     */
    public int getCount() {
        return (int) Math.ceil((float) this.allPageDataList.size() / 8.0F);
    }

    // Forces every page to be recreated on notifyDataSetChanged.
    public int getItemPosition(@NonNull Object object) {
        // -2 is PagerAdapter.POSITION_NONE.
        return -2;
    }

    @Nullable
    public GoodsItem getSelectedItem() {
        // The selection is read from the live view's inner adapter, so the result is null when the
        // selected page has no bound view.
        PageItemView pageItemView = this.viewArray.get(this.selectedInfo.x);
        return ObjectUtils.isNotNull(pageItemView) ? pageItemView.innerAdapter.getSelectedItem() : null;
    }

    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void removeCurrentSelectedItem() {
        GoodsItem goodsItem = this.getSelectedItem();
        if (!ObjectUtils.isNull(goodsItem)) {
            int preSelectedPage = this.selectedInfo.x;
            // The item is removed by equality from a copy. The page is clamped to the new page
            // count and the position resets to the first item: with 9 items and the only item on
            // page 1 selected, 8 remain, giving 1 page, so page 0 is selected.
            ArrayList<GoodsItem> remainingList = new ArrayList<>(this.allPageDataList);
            remainingList.remove(goodsItem);
            int newCount = (int) Math.ceil((float) remainingList.size() / 8.0F);
            int newSelectedPage = newCount > 0 ? (preSelectedPage >= newCount ? newCount - 1 : preSelectedPage) : -1;
            this.updateBaggageData(remainingList, newSelectedPage, 0);
        }
    }

    public void updateBaggageData(@NonNull List<GoodsItem> data, int selectedPage, int selectedPos) {
        // Views must be cached before the list changes, so that instantiateItem rebinds every page
        // to the new data instead of reusing an old binding.
        this.putAllToCache();
        this.allPageDataList.clear();
        this.allPageDataList.addAll(data);
        if (ObjectUtils.isEmpty(this.allPageDataList)) {
            this.selectedInfo.set(-1, -1);
            this.notifyDataSetChanged();
            if (ObjectUtils.isNotNull(this.onBaggageItemClickListener)) {
                this.onBaggageItemClickListener.showEmptyByNoData();
            }

        } else {
            int maxPageCount = this.getCount();
            int eSelectedPage = ensurePageIndex(selectedPage, maxPageCount);
            int eSelectedPos = ensureSelectedPoi(eSelectedPage, selectedPos, maxPageCount, this.allPageDataList.size());
            // selectedInfo is set before notifyDataSetChanged, so instantiateItem sees the new
            // selection.
            this.selectedInfo.set(eSelectedPage, eSelectedPos);
            this.notifyDataSetChanged();
            if (ObjectUtils.isNotNull(this.onBaggageItemClickListener) && eSelectedPage >= 0 && eSelectedPos >= 0) {
                // The flat index is page * 8 + position; page 1, position 3 gives item 11.
                this.onBaggageItemClickListener.updateStatusBy(data.get(eSelectedPage * PER_MAX_COUNT + eSelectedPos));
            }

        }
    }

    public void updateBaggageDataAfterAction(@NonNull List<GoodsItem> actionResultList, int preSelectedPos) {
        // preSelectedPos is an index into the flat list; 13 becomes page 1, position 5. An empty
        // list or a negative index leaves everything unchanged.
        if (ObjectUtils.size(actionResultList) > 0 && preSelectedPos >= 0) {
            int newSelectedPage = preSelectedPos / 8;
            int selectedPos = preSelectedPos % PER_MAX_COUNT;
            this.updateBaggageData(actionResultList, newSelectedPage, selectedPos);
        }
    }

    public void updateSelectedInfo(int newSelectedPage, int newSelectedPos, boolean invokeListener) {
        int preSelectedPage = this.selectedInfo.x;
        // selectedInfo always takes the new values; only the views' highlight depends on the
        // checks below.
        this.selectedInfo.set(newSelectedPage, newSelectedPos);
        PageItemView pageItemView;
        // The previous page's highlight is cleared only when the page changes and a previous
        // selection existed.
        if (newSelectedPage != preSelectedPage && preSelectedPage != -1) {
            pageItemView = this.viewArray.get(preSelectedPage);
            if (ObjectUtils.isNotNull(pageItemView)) {
                pageItemView.innerAdapter.clearSelectInfo();
            }
        }

        if (invokeListener) {
            // The new selection is pushed into the page's inner adapter only when invokeListener
            // is true and that page has a live view.
            pageItemView = this.viewArray.get(newSelectedPage);
            if (ObjectUtils.isNotNull(pageItemView)) {
                pageItemView.innerAdapter.updateSelectedPosition(newSelectedPage, newSelectedPos);
            }
        }

    }

    public void updateSelectedItemBy(@NonNull GoodsExpiryInfo goodsExpiryInfo) {
        // Does nothing when the selected page has no live view.
        PageItemView pageItemView = this.viewArray.get(this.selectedInfo.x);
        if (ObjectUtils.isNotNull(pageItemView)) {
            pageItemView.innerAdapter.updateSelectedItemBy(goodsExpiryInfo);
        }
    }

    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view already bound to this position is added back as it is; otherwise the first cached
        // view, or a new one, is bound and registered.
        PageItemView pageItemView = this.viewArray.get(position);
        if (ObjectUtils.isNull(pageItemView)) {
            pageItemView = this.viewCache.isEmpty() ? null : this.viewCache.remove(0);
            if (ObjectUtils.isNull(pageItemView)) {
                pageItemView = new PageItemView(container.getContext());
            }

            // Only the selected page receives a selected position; every other page gets -1.
            pageItemView.initPageData(position, this.allPageDataList, this.onBaggageItemClickListener, position == this.selectedInfo.x ? this.selectedInfo.y : -1);
            this.viewArray.put(position, pageItemView);
        }

        container.addView(pageItemView);
        return pageItemView;
    }

    /**
     * updateStatusBy receives the selected item after each non-empty update, and showEmptyByNoData
     * fires when the list is empty. The listener is also handed to each page's inner adapter.
     */
    public interface OnBaggageItemClickListener {

        void updateStatusBy(@NonNull GoodsItem goodsItem);

        void showEmptyByNoData();

        boolean onBaggageItemSelected(int pageIndex, int position, @NonNull GoodsItem goodsItem);
    }

    /**
     * A RecyclerView page with a 4-column grid, 2dp spacing without edge spacing, no item animator
     * and overscroll disabled (2 is OVER_SCROLL_NEVER).
     */
    private static class PageItemView extends RecyclerView {
        BaggageEachPageAdapter innerAdapter;

        public PageItemView(Context context) {
            super(context);
            this.innerAdapter = new BaggageEachPageAdapter(context);
            this.setClipChildren(false);
            this.setClipToPadding(false);
            this.setOverScrollMode(2);
            this.setItemAnimator(null);
            GridSpacingDecoration decoration = new GridSpacingDecoration(this.getContext(), 4, ResourceUtils.dpToPx(2.0F));
            decoration.setEdgeSpacing(0);
            this.addItemDecoration(decoration);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            this.setLayoutManager(layoutManager);
            this.setAdapter(this.innerAdapter);
        }

        void initPageData(int pageIndex, List<GoodsItem> allList, BaggagePagerAdapter.OnBaggageItemClickListener onBaggageItemClickListener, int selectedPos) {
            // The page's slice is [pageIndex * 8, min((pageIndex + 1) * 8, size)); page 2 of 19
            // items covers indices 16 to 18.
            List<GoodsItem> pageList = allList.subList(pageIndex * 8, Math.min((pageIndex + 1) * 8, allList.size()));
            this.innerAdapter.resetPageData(pageList, onBaggageItemClickListener, pageIndex, selectedPos);
            this.setAdapter(this.innerAdapter);
        }

    }
}
