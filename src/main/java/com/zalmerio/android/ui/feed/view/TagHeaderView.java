/*
 * Feed header that lays out tags in a flow layout capped at two lines, with a "more" control. The
 * layout's line-count callback decides whether "more" is visible. The constructor inflates and
 * binds the views and hooks up that callback and the more click. bindTags then installs the
 * adapter on its first call and supplies data on every call. Tag taps and the more tap go to the
 * registered HeaderItemClickListener, which is read at click time.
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
import com.zalmerio.android.data.model.feed.TagModel;
import com.zalmerio.android.function.widget.flowlayout.FlowTagLayout;
import com.zalmerio.android.function.widget.flowlayout.OnTagClickListener;
import com.zalmerio.android.ui.feed.listener.HeaderItemClickListener;
import com.zalmerio.android.ui.feed.adapter.TagAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

public class TagHeaderView extends RelativeLayout {

    @BindView(R.id.fl_new_live_tag)
    FlowTagLayout mTagFlowLayout;
    @BindView(R.id.ll_new_live_tag_more)
    LinearLayout mTagMoreLayout;

    private TagAdapter adapter;
    private ArrayList<TagModel> mTags;
    private HeaderItemClickListener itemClickListener;

    public TagHeaderView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_feed_new_header_tag, this, true);
        // ButterKnife.bind must follow the inflate, because the listeners below are set on the
        // bound fields.
        ButterKnife.bind(this, this);
        mTagFlowLayout.setMaxLineSize(2);
        mTagFlowLayout.setOnFlowLineChangedListener(new FlowTagLayout.OnFlowLineChangedListener() {
            @Override
            public void onFlowLineChanged(int lineNum) {
                // The flow layout reports how many lines the tags need. More than the two shown,
                // for example three, reveals the more control; one or two hide it.
                if (lineNum > 2) {
                    mTagMoreLayout.setVisibility(VISIBLE);
                } else {
                    mTagMoreLayout.setVisibility(GONE);
                }
            }
        });

        mTagMoreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (itemClickListener != null) {
                    itemClickListener.onTagMoreClick();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * tags is passed straight to the adapter and kept for click lookup. The item margins come from
     * dimension resources and are applied only once, when the adapter is first created.
     */
    public void bindTags(final ArrayList<TagModel> tags) {
        if (adapter == null) {
            Context context = mTagFlowLayout.getContext();
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.rightMargin = getResources().getDimensionPixelSize(R
                    .dimen.live_tag_right_margin);
            params.bottomMargin = getResources().getDimensionPixelSize(R
                    .dimen.live_tag_bootom_margin);
            adapter = new TagAdapter(context);
            mTagFlowLayout.setMarginLayoutParams(params);
            mTagFlowLayout.setAdapter(adapter);
            mTagFlowLayout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onTagClick(FlowTagLayout parent, View view, int position) {
                    if (itemClickListener != null) {
                        // mTags is read when the tap happens, so the position refers to the list
                        // from the latest bindTags call.
                        itemClickListener.onTagItemClick(position, (TagModel) mTags.get(position));
                    }
                }
            });
        }
        mTags = tags;
        adapter.setData(tags);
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
