/*
 * Shows the live streams of one region in a two-column grid on top of BaseListActivity. This class
 * supplies the layout manager, adapter, item decoration, refresh header and click handling through
 * overrides of the base class's create methods. The region name and ISO code arrive as intent
 * extras from newIntent(). The name becomes the toolbar title and the code selects the region in
 * every presenter load. loadData() fetches from offset 0 and loadMore() from the current list
 * size. A tap opens WatchActivity with the whole loaded list and the tapped position.
 */
package com.zalmerio.android.ui.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalmerio.android.base.recycler.adapter.listener.ItemTouchListener;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.injection.BaseListActivity;
import com.zalmerio.android.ui.chatroom.WatchActivity;
import com.zalmerio.android.ui.feed.adapter.FollowLiveAdapter;
import com.zalmerio.android.ui.feed.view.RegionHeaderView;
import com.zalmerio.android.ui.feed.presenter.RegionLivePresenter;
import com.zalmerio.android.ui.feed.view.RegionLiveView;
import com.zalmerio.android.ui.feed.widget.GridSpacingItemDecoration;
import com.zalmerio.android.util.DialogUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

import javax.inject.Inject;

@NBSInstrumented
public class RegionLiveActivity extends BaseListActivity implements RegionLiveView, TraceFieldInterface {

    /**
     * These keys must match the ones initVariables() reads. regionName becomes the toolbar title
     * and region is sent as the ISO code in each load.
     */
    public static Intent newIntent(Context context, String regionName, String region) {
        Intent intent = new Intent(context, RegionLiveActivity.class);
        intent.putExtra("region_name", regionName);
        intent.putExtra("region_iso", region);
        return intent;
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Inject
    RegionLivePresenter presenter;

    private String regionName;

    private String regionIso;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_region_live;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        // An absent extra gives null; a null or empty name leaves the toolbar's default title.
        regionName = intent.getStringExtra("region_name");
        regionIso = intent.getStringExtra("region_iso");
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar);
        initRecyclerView();

        // The toolbar and title are set up before the base class's initViews() runs.
        super.initViews();
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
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
        // The last argument is 1 here and 0 in loadMore(), the same pairing AllRegionActivity uses
        // for a load from offset 0 and for an append.
        presenter.loadLives("region", regionIso, 0, 21, this, 1);
    }

    @Override
    protected void loadMore() {
        // The offset is the number of lives already listed, e.g. 42 gives a request from 42.
        presenter.loadLives("region", regionIso, getAdapter().getDataList().size(), 21, this, 0);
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
                if (!RegionLiveActivity.this.isFastClick()) {
                    // The cast requires getDataList() to return an ArrayList at runtime, or it
                    // throws ClassCastException. The full loaded list and the tapped position are
                    // passed along with source "region", -1 and the ISO code.
                    startActivity(WatchActivity.newIntent(RegionLiveActivity.this, (ArrayList) RegionLiveActivity.this.getAdapter().getDataList(), position, "region", -1, regionIso));
                }
            }
        };
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // The 2dp spacing is converted to pixels, and the span count 2 matches the grid from
        // createLayoutManager().
        return new GridSpacingItemDecoration(DensityUtils.dp2px(2), 2);
    }

    @Override
    protected RecyclerView.ItemAnimator createItemAnimator() {
        return null;
    }

    @Override
    protected View createRefreshHeaderView() {
        return new RegionHeaderView(this);
    }

    @Override
    protected Context getContext() {
        return getViewContext();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new FollowLiveAdapter(this, R.layout.layout_follow_live_item);
    }

    private void initRecyclerView() {
        // The title changes only when a non-empty region name came with the intent.
        if (!TextUtils.isEmpty(regionName)) {
            setToolbarTitle(regionName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after super.onDestroy(), pairing with attachView() in injectDependencies().
        presenter.detachView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }


    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
