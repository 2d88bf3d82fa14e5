/*
 * A two-column grid of the lives on now under one tag, paged through RegionLivePresenter with the
 * list type "tag" and the tag id as key. The tag's id and name come from the intent's link when
 * there is one, and otherwise from the extras newIntent puts in; the name titles the toolbar. The
 * base list screen calls the hooks overridden here for layout, loading and taps, and the presenter
 * reports back through RegionLiveView.
 */
package com.zalmerio.android.ui.feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalmerio.android.base.recycler.adapter.listener.ItemTouchListener;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.injection.BaseListActivity;
import com.zalmerio.android.ui.chatroom.WatchActivity;
import com.zalmerio.android.ui.feed.adapter.FollowLiveAdapter;
import com.zalmerio.android.ui.feed.presenter.RegionLivePresenter;
import com.zalmerio.android.ui.feed.view.RegionLiveView;
import com.zalmerio.android.ui.feed.widget.GridSpacingItemDecoration;
import com.zalmerio.android.util.DialogUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The lives on now that carry a tag, opened from the tags' list or by the push's
 * kitty://com.zalmerio/tag?tag_id=..&tag_name=.. link; a tapped one opens its room.
 */
public class TagLiveActivity extends BaseListActivity implements RegionLiveView {
    /**
     * Filled by TagLiveActivity_ViewBinding and set back to null when it unbinds.
     */
    Toolbar mToolbar;

    @Inject
    RegionLivePresenter presenter;

    private String tagName;
    private int tagId;

    public static Intent newIntent(Context context, String tagName, int tagId) {
        return new Intent(context, TagLiveActivity.class).putExtra("tag_name", tagName).putExtra("tag_id", tagId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_region_live;
    }

    @Override
    protected void initVariables() {
        // A link wins over the extras: if the intent has data, its query alone sets the tag.
        Uri link = getIntent().getData();
        if (link != null) {
            tagName = link.getQueryParameter("tag_name");
            String id = link.getQueryParameter("tag_id");
            // Only a non-empty, all-digit id is parsed. For example, "42" gives 42, while "abc" or
            // "-3" gives 0.
            tagId = !TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id) ? Integer.parseInt(id) : 0;
        } else {
            tagName = getIntent().getStringExtra("tag_name");
            // Missing extras leave a null name and an id of 0.
            tagId = getIntent().getIntExtra("tag_id", 0);
        }
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar);
        // An empty name keeps the toolbar's own title.
        if (!TextUtils.isEmpty(tagName)) {
            setToolbarTitle(getString(R.string.feed_tag_name, tagName));
        }
    }

    @Override
    public void injectDependencies() {
        // The presenter exists only after injection, so it is attached right after, before a load
        // can use it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        DialogUtils.showMessage(this, message);
    }

    @Override
    protected void loadData() {
        // Refresh asks for 21 lives from offset 0, and mode 1 replaces the grid.
        presenter.loadLives("tag", String.valueOf(tagId), 0, 21, this, 1);
    }

    @Override
    protected void loadMore() {
        // The next page starts after what is already shown, for example at offset 21 after one
        // full page; mode 0 appends, and a page under 21 marks the end.
        presenter.loadLives("tag", String.valueOf(tagId), getAdapter().getDataList().size(), 21, this, 0);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected ItemTouchListener createItemTouchListener() {
        return new ItemTouchListener(false) {
            @Override
            public void onItemClick(BaseRecyclerAdapter recyclerAdapter, View view, int position) {
                if (!isFastClick()) {
                    // The room gets a copy of the grid's current list, the tapped position, the
                    // type "tag" and the tag id as a string; a tap is dropped when isFastClick
                    // reports a rapid repeat.
                    startActivity(WatchActivity.newIntent(TagLiveActivity.this, new ArrayList(getAdapter().getDataList()),
                            position, "tag", -1, String.valueOf(tagId)));
                }
            }
        };
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Two columns to match the grid's span, with a 2dp gap converted to pixels.
        return new GridSpacingItemDecoration(DensityUtils.dp2px(2), 2);
    }

    @Override
    protected RecyclerView.ItemAnimator createItemAnimator() {
        return null;
    }

    @Override
    protected View createRefreshHeaderView() {
        return new ProgressBar(this);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new FollowLiveAdapter(this, R.layout.layout_follow_live_item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super drops the view and unsubscribes pending loads, so no response
        // reaches the finished screen.
        presenter.detachView();
    }
}
