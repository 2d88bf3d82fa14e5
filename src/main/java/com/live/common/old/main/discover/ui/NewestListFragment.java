/*
 * Shows the newest rooms in a three-column grid with 4 dp spacing. A click reads the adapter
 * position from the view tag and hands it to the adapter. List replies go through the inherited
 * handleRoomListResult with mode 0.
 */
package com.live.common.old.main.discover.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ClickUtil;
import base.common.utils.ResourceUtils;
import base.common.utils.ObjectUtils;
import base.net.minisock.handler.LiveListRoomHandler;

import com.lanvalix.md.main.widget.GridSpacingDecoration;

import live.core.poi.track.PoiReachedHelper;

import common.discover.room.list.ui.adapter.NewestRoomAdapter;
import event.bus.annotation.EventSubscribe;

import lib.basement.databinding.FragmentDiscoverInternalPageBinding;

import widget.ui.view.utils.ViewUtil;

public class NewestListFragment extends BaseDiscoverListFragment<FragmentDiscoverInternalPageBinding> implements View.OnClickListener {
    private NewestRoomAdapter adapter;

    @Override
    public void onClick(View view) {
        // Rapid repeat clicks are dropped before the tag is read.
        if (ClickUtil.isFastClick()) {
            return;
        }
        Integer adapterPos = ViewUtil.getViewTag(view, Integer.class);
        if (ObjectUtils.isNotNull(adapterPos)) {
            adapter.onRoomClick(getActivity(), adapterPos);
        }
    }

    @EventSubscribe
    public void onLiveListRoomHandlerResult(LiveListRoomHandler.Result result) {
        // The base handler is given this adapter to fill.
        handleRoomListResult(result, adapter);
    }

    @Override
    @NonNull
    public PoiReachedHelper generatePoiReachedHelper() {
        return new PoiReachedHelper(13);
    }

    @Override
    protected boolean isAdapterEmpty() {
        return adapter == null || adapter.isEmpty();
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentDiscoverInternalPageBinding binding, @Nullable Bundle savedInstanceState,
                                        @NonNull LayoutInflater inflater) {
        super.onViewBindingCreated(binding, savedInstanceState, inflater);
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(getContext(), 3, ResourceUtils.dpToPx(4.0F));
        itemDecoration.setOffsetPosition(0);
        // The decoration's column count of 3 must match the grid span count set next.
        itemDecoration.attachTo(recyclerView);

        recyclerView.setGridSpanCount(3);
        // This fragment is passed as the click listener, so room taps land in onClick.
        recyclerView.setAdapter(adapter = new NewestRoomAdapter(getContext(), this));
    }

    @Override
    protected int getRoomListMode() {
        // Returned to the base class as this list's room list mode.
        return 0;
    }
}
