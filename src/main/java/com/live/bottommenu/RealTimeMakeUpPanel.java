/*
 * Shows a paged grid of make-up presets in a bottom sheet, eight per page in four columns. It
 * loads the list from a cache and the network, downloads presets on demand and applies the chosen
 * one as the local face path of the live room's beauty helper. The first show calls loadMakeUps,
 * which fills the pager from BeautyDataCache when present and still requests a fresh list tagged
 * with sender; the matching event result fills the pager or shows the retry view.
 * MakeUpPageAdapter owns the full list, the selected index and the ids of failed downloads, and
 * each page's MakeUpAdapter reads them through mAdapter. Results arrive over the app event bus, so
 * registration follows attach and detach.
 */
package com.live.bottommenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.widget.MicoImageView;
import base.okhttp.api.secure.biz.handler.LiveMakeUpHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.okhttp.download.service.DownloadMakeUpResult;
import base.okhttp.download.service.MakeUpDownloadUtils;

import com.live.common.old.bean.MakeUpItem;
import com.live.service.LiveRoomService;
import com.live.service.arc.BeautyBizHelper;
import base.app.AppEventBus;

import lib.image.loader.AnimationUtils2;
import lib.image.loader.ImageLoader3;
import support.util.cache.BeautyDataCache;

import event.bus.annotation.EventSubscribe;

import live.res.DrawableRes2;
import live.res.IdRes2;
import live.res.LayoutRes2;

import java.util.ArrayList;
import java.util.List;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.pageindicator.LibxPagerIndicator;

public class RealTimeMakeUpPanel extends BottomPanel {
    /**
     * Tags list and download requests so onReslut reacts only to list results this panel asked
     * for; it is assigned after init has run, and init does not use it.
     */
    Object sender = new Object();
    View failView;
    View progress;
    MakeUpPageAdapter mAdapter;
    /**
     * One grid adapter per page, reallocated for each new list and filled as pages are
     * instantiated; a slot stays null until its page is created.
     */
    MakeUpAdapter[] makeUpAdapters;

    public RealTimeMakeUpPanel(Context context) {
        super(context);
    }

    public RealTimeMakeUpPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        LibxViewPager viewPager = findViewById(IdRes2.view_pager);
        LibxPagerIndicator pagerIndicator = findViewById(IdRes2.pager_indicator);
        failView = findViewById(IdRes2.load_failed_root_rl);
        progress = findViewById(IdRes2.common_progress_rl);

        viewPager.setAdapter(mAdapter = new MakeUpPageAdapter());

        failView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        // Selection changes refresh only the grid being clicked, so a newly selected page rebinds
        // its cells to show the current shared selection.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < makeUpAdapters.length) {
                    if (makeUpAdapters[position] != null) {
                        makeUpAdapters[position].notifyDataSetChanged();
                    }
                }
            }
        });
        // 4dp padding on start, top and end, with clipToPadding off, lets the pages scroll through
        // the padding area.
        final int space = ResourceUtils.dpToPx(4.0F);
        viewPager.setClipToPadding(false);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ViewCompat.setPaddingRelative(viewPager, space, space, space, 0);
        pagerIndicator.setupWithViewPager(viewPager);
    }

    @Override
    protected int layoutRes() {
        return LayoutRes2.layout_live_realtime_makeup_panel;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppEventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppEventBus.unregister(this);
    }

    @EventSubscribe
    public void onReslut(LiveMakeUpHandler.Result result) {
        if (result.isSenderEqualTo(sender)) {
            progress.setVisibility(View.GONE);
            Log.i("MakeUp", "onResult:" + result.getMakeUps());
            if (result.getFlag()) {
                mAdapter.setMakeUps(result.getMakeUps());
            } else {
                if (mAdapter.getCount() == 0) {
                    failView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onShow(int panelHeight) {
        super.onShow(panelHeight);
        // makeUps stays null until the first list arrives, so the load runs on each show until
        // then and not afterwards.
        if (mAdapter.makeUps == null) {
            loadMakeUps();
        }
    }

    public void reload() {
        failView.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        ApiLiveService.requestMakeUps(sender);
    }

    /**
     * Cached presets appear at once with no spinner, and without a cache the spinner shows; either
     * way a fresh request goes out and its result replaces the list through onReslut.
     */
    private void loadMakeUps() {
        List<MakeUpItem> makeUps = BeautyDataCache.getMakeUps();
        if (makeUps != null) {
            progress.setVisibility(View.GONE);
            failView.setVisibility(View.GONE);
            mAdapter.setMakeUps(makeUps);
        } else {
            progress.setVisibility(View.VISIBLE);
            failView.setVisibility(View.GONE);
        }

        ApiLiveService.requestMakeUps(sender);
    }

    @EventSubscribe
    public void onReslut(DownloadMakeUpResult result) {
        mAdapter.onMakeUpUpdate(result);
    }


    class MakeUpAdapter extends RecyclerView.Adapter<MakeUpAdapter.ViewHolder> {

        List<MakeUpItem> makeUps;
        int page;

        public MakeUpAdapter(int page, List<MakeUpItem> makeUps) {
            this.page = page;
            this.makeUps = makeUps;
        }

        @NonNull
        @Override
        public MakeUpAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_live_realtime_makeup, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final MakeUpAdapter.ViewHolder holder, final int position) {
            MakeUpItem makeUp = makeUps.get(position);
            // A null item is the no-make-up cell, which sits at global index 0.
            final boolean none = makeUp == null;
            // Global index in the full list: position 3 on page 1 gives 1 * 8 + 3 = 11. This is
            // what selected is compared against, so highlights stay correct across pages.
            final int index = page * 8 + position;
            if (!none) {
                ImageLoader3.load(makeUp.getImageUrl(), holder.image);
                // download state: 0 = not downloaded, 1 = downloading, 2 = ready
                int state = MakeUpDownloadUtils.getState(makeUp);
                // An in-progress preset is dimmed, and the download icon becomes a retry icon when
                // the preset's id is in the shared failed list.
                holder.image.setAlpha(state == 1 ? 0.6f : 1f);
                holder.download.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
                holder.progress.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
                holder.download.setImageResource(mAdapter.failed.contains(makeUp.getId()) ? DrawableRes2.icon_face_refresh_default : DrawableRes2.icon_face_down_default);
            } else {
                AnimationUtils2.loadImage(DrawableRes2.ic_live_disable, holder.image);
                holder.download.setVisibility(View.GONE);
                holder.progress.setVisibility(View.GONE);
            }
            holder.itemView.setSelected(index == mAdapter.selected);
            final MakeUpItem finalMakeUp = makeUp;
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the no-make-up cell resets selection to index 0 and clears the
                    // applied face.
                    if (none) {
                        mAdapter.selected = 0;
                        notifyDataSetChanged();
                        onMenuMakeUpSelected(null);
                    } else {
                        int state = MakeUpDownloadUtils.getState(finalMakeUp);
                        // A ready preset toggles: picking a different one applies it, and tapping
                        // the selected one again returns selection to 0 and clears the face. A
                        // preset still downloading ignores taps.
                        if (state == 2) {
                            if (mAdapter.selected != index) {
                                mAdapter.selected = index;
                                notifyDataSetChanged();
                                onMenuMakeUpSelected(finalMakeUp);
                            } else {
                                mAdapter.selected = 0;
                                notifyDataSetChanged();
                                holder.itemView.setSelected(false);
                                onMenuMakeUpSelected(null);
                            }
                        } else if (state == 0) {
                            // Starting a download clears any earlier failure mark, so on rebind
                            // the cell shows progress and later the plain download icon.
                            MakeUpDownloadUtils.download(sender, finalMakeUp);
                            mAdapter.failed.remove(finalMakeUp.getId());
                            notifyItemChanged(position);
                        }
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return makeUps != null ? makeUps.size() : 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            MicoImageView image;
            ImageView download;
            ProgressBar progress;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(IdRes2.image);
                download = itemView.findViewById(IdRes2.download);
                progress = itemView.findViewById(IdRes2.progress);
            }
        }

        /**
         * Passes the preset's local face path, or null for no make-up, to the live room's beauty
         * helper, and does nothing when there is no helper.
         */
        private void onMenuMakeUpSelected(MakeUpItem item) {
            BeautyBizHelper beautyHelper = LiveRoomService.INSTANCE.getBeautyHelper();
            if (beautyHelper != null) {
                beautyHelper.setLocalFace(ObjectUtils.isNotNull(item) ? item.getLocalFacePath() : null);
            }
        }

    }


    private class MakeUpPageAdapter extends PagerAdapter {

        List<MakeUpItem> makeUps;
        List<String> failed = new ArrayList<>();
        int selected = 0;

        @Override
        public int getCount() {
            // Page count rounds up: 13 entries including the no-make-up cell give ceil(13 / 8.0) =
            // 2 pages.
            return makeUps != null ? (int) Math.ceil(makeUps.size() / 8.0) : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and re-create all pages,
            // which is how new lists and download results reach the grids.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = instantiateItem(position);
            container.addView(view);
            return view;
        }

        void onMakeUpUpdate(DownloadMakeUpResult result) {
            if (!result.getFlag()) {
                // A failed download marks the id so its cell shows the retry icon; a success drops
                // the mark.
                failed.add(result.getMakeUpId());
            } else {
                failed.remove(result.getMakeUpId());
            }
            notifyDataSetChanged();
        }

        /**
         * The passed list itself gets the entry inserted, and the per-page adapter array is
         * resized to the new page count before the pages are rebuilt.
         */
        public void setMakeUps(List<MakeUpItem> makeUps) {
            // a null entry at the front stands for "no make-up"
            makeUps.add(0, null);
            this.makeUps = makeUps;
            makeUpAdapters = new MakeUpAdapter[(int) Math.ceil(makeUps.size() / 8.0)];
            notifyDataSetChanged();
        }

        View instantiateItem(int position) {
            RecyclerView makeUpRv = new RecyclerView(getContext());
            makeUpRv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            makeUpRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
            makeUpRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Each page's grid works on a subList view of the shared list, so page 1 of 13 entries
            // gets entries 8 to 12, which is five cells.
            MakeUpAdapter adapter = new MakeUpAdapter(position, makeUps.subList(position * 8, Math.min((position + 1) * 8, makeUps.size())));
            makeUpAdapters[position] = adapter;
            makeUpRv.setAdapter(adapter);
            return makeUpRv;
        }
    }
}
