/*
 * Feed header that shows regions in a grid of three per row and at most two rows, with an optional
 * "latest" heading and a "more" control. The constructor inflates the layout and binds its views.
 * Callers then pass lists to bindRegions and register a HeaderItemClickListener. Region taps and
 * taps on the more control are forwarded to that listener, which is read at click time, so it may
 * be set before or after binding.
 */
package com.zalmerio.android.ui.feed.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.base.util.ScreenUtils;
import com.zalmerio.android.data.model.region.RegionModel;
import com.zalmerio.android.function.widget.flowlayout.FlowTagLayout;
import com.zalmerio.android.function.widget.flowlayout.OnTagClickListener;
import com.zalmerio.android.ui.feed.listener.HeaderItemClickListener;
import com.zalmerio.android.ui.feed.adapter.RegionAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

public class RegionHeaderView extends RelativeLayout {

    private LayoutInflater inflater;
    @BindView(R.id.fl_new_live_region)
    FlowTagLayout mRegionFlowLayout;
    @BindView(R.id.ll_new_live_region_more)
    LinearLayout mRegionMoreLayout;
    @BindView(R.id.rl_new_live_latest_head)
    RelativeLayout mLatestHeadRL;

    private HeaderItemClickListener itemClickListener;
    private RegionAdapter adapter;
    private ArrayList<RegionModel> mRegions;

    public RegionHeaderView(Context context) {
        super(context);
        init();
    }

    /**
     * The layout is inflated with attachToRoot true, so this view becomes its parent;
     * ButterKnife.bind must come after that, or the three bound fields stay null. The flow layout
     * is then capped at two lines.
     */
    private void init() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_feed_new_header_regin, this, true);
        ButterKnife.bind(this, this);
        mRegionFlowLayout.setMaxLineSize(2);
        mRegionMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (itemClickListener != null) {
                    itemClickListener.onRegionMoreClick();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * regions must not be null, since its size is read right away. The adapter, the cell params
     * and the tag listener are created only on the first call. Later calls only swap the list and
     * refresh the adapter.
     */
    public void bindRegions(final ArrayList<RegionModel> regions, boolean isLatest) {
        mLatestHeadRL.setVisibility(isLatest ? VISIBLE : GONE);
        // three regions per row across the screen width
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(
                    (ScreenUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(24)) / 3, ViewGroup.LayoutParams
                    .WRAP_CONTENT));

        // Six is three columns times the two-line cap, so seven regions show the more control
        // while six hide it.
        if (regions.size() > 3 * 2) {
            mRegionMoreLayout.setVisibility(VISIBLE);
        } else {
            mRegionMoreLayout.setVisibility(GONE);
        }

        if (adapter == null) {
            adapter = new RegionAdapter(getContext());
            // The cell width is worked out once, here, as a third of the screen less 24 dp. For
            // example, on a 1080 px screen where dp2px(24) gives 72, each cell is 1008 / 3 = 336
            // px.
            mRegionFlowLayout.setMarginLayoutParams(params);
            mRegionFlowLayout.setAdapter(adapter);
            mRegionFlowLayout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onTagClick(FlowTagLayout parent, View view, int position) {
                    if (itemClickListener != null) {
                        // mRegions is read when the tap happens, so the position indexes the list
                        // from the latest bindRegions call.
                        itemClickListener.onRegionItemClick(position, mRegions.get(position));
                    }
                }
            });
        }
        mRegions = regions;
        adapter.setData(regions);
    }

    public void clear() {
        // Removes every child, including the inflated layout, so the bound views are no longer
        // shown.
        removeAllViews();
    }

    public void setOnHeaderItemOnClickListener(HeaderItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
