/*
 * Lists H5 game entries in a RecyclerView with fixed edge spacing for the first three items. The
 * adapter and spacing are set up only in onFinishInflate, so the list works only when the view is
 * inflated from a layout. Each bound item view carries its adapter position as a tag, and a shared
 * click listener reads that tag to find the entry. It then forwards the entry to the registered
 * ItemClickListener.
 */
package com.live.game.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.syncbox.model.live.game.LiveGameH5Entry;

import com.live.common.ui.adapter.game.LiveGameH5EnterViewHolder;

import core.widget.adapter.BaseRecyclerAdapter;

import app.res.DrawableRes2;
import app.res.LayoutRes2;

import java.util.List;

import widget.nice.rv.FeaturedRecyclerView;
import widget.ui.view.utils.ViewUtil;

/**
 * <p>描述：直播间H5游戏入口列表
 */
public class LiveGameH5EnterView extends FeaturedRecyclerView {

    public LiveGameH5EnterView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The outer items get 4dp at the outer edge and 2dp between items. Any position past 2
        // gets no case and keeps the offsets RecyclerView passes in.
        addItemDecoration(new RecyclerView.ItemDecoration() {
            final int smallSpace = ResourceUtils.dpToPx(2.0F);
            final int largeSpace = ResourceUtils.dpToPx(4.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A view that is not yet bound or is being removed yields NO_POSITION (-1), which
                // matches no case.
                int position = parent.getChildAdapterPosition(view);
                switch (position) {
                    case 0:
                        outRect.set(largeSpace, 0, smallSpace, 0);
                        break;
                    case 1:
                        outRect.set(smallSpace, 0, smallSpace, 0);
                        break;
                    case 2:
                        outRect.set(smallSpace, 0, largeSpace, 0);
                        break;
                }
            }
        });

        // The lambda reads the adapter field only when clicked, which is after the assignment has
        // completed. It finds the entry through the Integer tag set in onBindViewHolder and skips
        // the click if the tag is missing.
        adapter = new H5GameEntryAdapter(getContext(), view -> {
            Integer position = ViewUtil.getViewTag(view, Integer.class);
            if (ObjectUtils.isNotNull(position)) {
                LiveGameH5Entry data = adapter.getItem(position);
                if (clickListener != null) {
                    clickListener.onItemClick(data);
                }
            }
        });
        setAdapter(adapter);
    }

    public LiveGameH5EnterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGameH5EnterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * A null list is ignored and the current items stay. An empty list goes on to the adapter.
     */
    public void setLiveGameH5EnterDatas(List<LiveGameH5Entry> datas) {
        if (datas == null) {
            return;
        }
        adapter.updateDatas(datas, false);
    }

    /**
     * Only one listener is kept; setting a new one replaces the old one, and null disables click
     * forwarding.
     */
    public void setLiveGameH5EnterClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick(LiveGameH5Entry data);
    }

    private H5GameEntryAdapter adapter;
    private ItemClickListener clickListener;

    /**
     * The adapter keeps the click listener passed to its constructor and attaches it to every item
     * view it creates.
     */
    private static class H5GameEntryAdapter extends BaseRecyclerAdapter<LiveGameH5EnterViewHolder, LiveGameH5Entry> {

        public H5GameEntryAdapter(Context context, View.OnClickListener onClickListener) {
            super(context, onClickListener);
        }

        @Override
        public LiveGameH5EnterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflate(parent, LayoutRes2.item_live_game_h5_enter);
            // Every item view shares the single listener, which tells items apart only by the
            // position tag.
            itemView.setOnClickListener(onClickListener);
            return new LiveGameH5EnterViewHolder(itemView);
        }


        @Override
        public void onBindViewHolder(LiveGameH5EnterViewHolder holder, int position) {
            // The tag must be refreshed on every bind because recycled views move between
            // positions.
            holder.itemView.setTag(position);
            @DrawableRes int resId = 0;
            // Icons cycle every three positions. For example, position 4 gives 4 % 3 = 1, which
            // selects ic_h5_game_type2.
            switch (position % 3) {
                case 0:
                    resId = DrawableRes2.ic_h5_game_type1;
                    break;
                case 1:
                    resId = DrawableRes2.ic_h5_game_type2;
                    break;
                case 2:
                    resId = DrawableRes2.ic_h5_game_type3;
                    break;
            }
            holder.bind(resId, getItem(position));
        }
    }
}
