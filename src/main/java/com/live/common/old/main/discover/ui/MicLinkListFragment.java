/*
 * Shows mic-link rooms in a two-column grid, where positions the adapter reports as full-span take
 * both columns. A room click reads the adapter position from the clicked view's tag and passes it
 * back to the adapter. List replies go through the inherited handleRoomListResult with mode 5.
 */
package com.live.common.old.main.discover.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.net.minisock.handler.LiveListRoomHandler;

import com.live.common.old.task.LivePageSourceType;

import live.core.poi.track.PoiReachedHelper;

import common.discover.room.list.ui.adapter.MicLinkRoomAdapter;
import event.bus.annotation.EventSubscribe;

import res.values.StringRes;

import lib.basement.databinding.FragmentDiscoverInternalPageBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.ui.view.utils.ViewUtil;

public class MicLinkListFragment extends BaseDiscoverListFragment<FragmentDiscoverInternalPageBinding> implements View.OnClickListener {
    private MicLinkRoomAdapter adapter;

    private void setupRecyclerView(NiceRecyclerView recyclerView) {
        // The span lookup and the decoration read the adapter field at layout time, so they depend
        // on it being assigned in onViewBindingCreated right after this method runs.
        final int spacing = ResourceUtils.dpToPx(2.0F);
        recyclerView.setPadding(spacing, 0, spacing, 0);
        recyclerView.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isFullSpan(position) ? 2 : 1;
            }
        });
        recyclerView.addItemDecoration(new NiceRecyclerView.NiceItemDecoration() {
            @Override
            protected void getItemOffsets(Rect outRect, NiceRecyclerView parent, View view, int itemPosition, RecyclerView.State state) {
                // Each grid cell gets spacing on both sides and the list has spacing as side
                // padding, so the edges and the column gap come out equal: with spacing = 4 px,
                // the outer edges and the gap between columns are each 8 px.
                int left = spacing;
                int top;
                int right;
                int bottom = 0;
                if (adapter.isFullSpan(itemPosition)) {
                    // Full-width items get no side spacing
                    top = itemPosition == 0 ? 0 : spacing * 2;
                    left = 0;
                    right = 0;
                } else {
                    // If position 0 is full-span, every grid cell gets 6 × spacing on top.
                    // Otherwise positions 0 and 1 form the first row with 2 × spacing, and later
                    // rows get 6 × spacing, e.g. 8 px then 24 px with spacing = 4 px.
                    top = adapter.isFullSpan(0) ? spacing * 6 : itemPosition < 2 ? spacing * 2 : spacing * 6;
                    right = spacing;
                }

                outRect.set(left, top, right, bottom);
            }
        });
        recyclerView.setVerticalScrollBarEnabled(false);
        // 0 is View.OVER_SCROLL_ALWAYS.
        recyclerView.setOverScrollMode(0);
        recyclerView.setGridSpanCount(2);
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // A view without an Integer tag is ignored.
        Integer adapterPos = ViewUtil.getViewTag(view, Integer.class);
        if (ObjectUtils.isNotNull(adapterPos)) {
            adapter.onRoomClick(getActivity(), adapterPos);
        }
    }

    @EventSubscribe
    public void onLiveListRoomHandlerResult(LiveListRoomHandler.Result result) {
        handleRoomListResult(result, adapter);
    }

    @Override
    @NonNull
    public PoiReachedHelper generatePoiReachedHelper() {
        return new PoiReachedHelper(3);
    }

    @Override
    protected boolean isAdapterEmpty() {
        return adapter == null || adapter.isEmpty();
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentDiscoverInternalPageBinding binding, @Nullable Bundle savedInstanceState,
                                        @NonNull LayoutInflater inflater) {
        super.onViewBindingCreated(binding, savedInstanceState, inflater);
        setupRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter = new MicLinkRoomAdapter(getContext(), this, StringRes.string_livelist_miclink_empty_tips, LivePageSourceType.LIVE_MULTI_LINK_LIST));
    }

    @Override
    protected int getRoomListMode() {
        return 5;
    }
}
