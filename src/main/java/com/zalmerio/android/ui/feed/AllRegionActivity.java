/*
 * Shows a list of regions that refreshes when the collapsing header is pulled down, loads more on
 * scroll, and opens a region's live list on tap. Full reloads go through requestData(), which asks
 * from offset 0 with loadMode 1. Load-more asks from the adapter's current size with loadMode 0.
 * The RegionListView callbacks update the adapter and the status views, and hideLoading() clears
 * the loading and loadingMore flags that block any overlapping load. mFirstLoadingView serves the
 * very first load and mLoadingView serves every later one; mLoadingView's alpha and scale also
 * follow the header drag in onSpringOffset().
 */
package com.zalmerio.android.ui.feed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.AppBarLayoutSpringBehavior;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.model.region.RegionModel;
import com.zalmerio.android.injection.BaseActivity;
import com.zalmerio.android.ui.chatroom.listener.OnLoadMoreListener;
import com.zalmerio.android.ui.feed.adapter.AllRegionAdapter;
import com.zalmerio.android.ui.feed.presenter.RegionPresenter;
import com.zalmerio.android.ui.feed.view.RegionListView;
import com.zalmerio.android.ui.widget.EmptyView;
import com.zalmerio.android.ui.widget.KittyLoadingView;
import com.zalmerio.android.ui.widget.NoNetworkView;
import com.zalmerio.android.ui.widget.RecyclerItemClickHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

import javax.inject.Inject;

@NBSInstrumented
public class AllRegionActivity extends BaseActivity implements
        AppBarLayoutSpringBehavior.OnSpringOffsetListener,
        AppBarLayoutSpringBehavior.OnSpringRefreshListener,
        RegionListView, TraceFieldInterface {

    /**
     * The intent carries no extras; the list is fetched entirely by this screen.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AllRegionActivity.class);
    }

    @BindView(R.id.ctl_all_region)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_all_region)
    RecyclerView mRegionRv;
    @BindView(R.id.kitty_loading_view)
    KittyLoadingView mLoadingView;
    @BindView(R.id.first_kitty_loading_view)
    KittyLoadingView mFirstLoadingView;
    @BindView(R.id.fl_network_view)
    FrameLayout mNetWorkLayout;
    @BindView(R.id.error_network_view)
    NoNetworkView mNetworkView;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    @Inject
    RegionPresenter presenter;

    @Inject
    AllRegionAdapter adapter;

    /**
     * Stays true until the first hideLoading(), and picks which loading view showLoading() and
     * hideLoading() work on.
     */
    protected boolean firstLoad = true;
    /**
     * loading is set by requestData() and loadingMore by the scroll listener. While either is
     * true, new loads and the drag-driven fade are skipped, and only hideLoading() clears them.
     */
    protected boolean loading;
    protected boolean loadingMore;

    private float collapseDistance;
    private int loadMode; // 0 添加在尾部; 1 替换

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_region;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        // The presenter gets this activity as its view right after injection; onDestroy() detaches
        // it.
        presenter.attachView(this);
    }

    @Override
    protected void initVariables() {
        // 72dp in pixels, e.g. 216px on a screen with density 3.0. The header offset in
        // onSpringOffset() is measured against this distance.
        collapseDistance = DensityUtils.dp2px(getResources(), 72f);
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar);
        initRecyclerView();
        initListeners();

        // This runs after initListeners(), so type 0 replaces the type 7 set there.
        mEmptyView.setEmptyType(0);
        mLoadingView.setSmallSize();

        mCollapsingToolbarLayout.setTitleEnabled(false);
        // The layout must give the app bar an AppBarLayoutSpringBehavior. Any other behavior
        // throws ClassCastException here, and none at all gives null and a NullPointerException on
        // the next line.
        AppBarLayoutSpringBehavior behavior = (AppBarLayoutSpringBehavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout
                .getLayoutParams()).getBehavior();
        behavior.setOnSpringOffsetListener(this);
        behavior.setOnSpringRefreshListener(this);
        // The same collapseDistance is used here as the refresh distance and in onSpringOffset()
        // as the offset that reaches full alpha.
        behavior.setRefreshDistance((int) collapseDistance);
    }

    @Override
    protected void loadData() {
        requestData();
    }

    /**
     * Fades in the loading view with the header offset and scales it, but not below half size.
     *
     * @param offset current header offset
     */
    @Override
    public void onSpringOffset(int offset) {
        // Skipped during any load, so dragging the header does not change the loading view while
        // it shows progress.
        if (!loading && !loadingMore) {
            // With collapseDistance 216px, offset 54 gives alpha 0.25 with scale clamped up to
            // 0.5, offset 162 gives 0.75 for both, and offset 300 gives alpha and scale 1.
            float alpha = (float) offset / (float) this.collapseDistance;
            if (alpha > 1f) {
                alpha = 1f;
            }

            float scale = alpha;
            if (scale < 0.5f) {
                scale = 0.5f;
            }

            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.setAlpha(alpha);
            mLoadingView.setScaleX(scale);
            mLoadingView.setScaleY(scale);
        }
    }

    @Override
    public void onSpringRefresh() {
        // Takes the same path as the first load, so a pull during a running load is ignored.
        requestData();
    }

    @Override
    public void onSpringBackEnd() {
    }

    @Override
    public void showRegions(ArrayList<RegionModel> regionModels) {
        adapter.setData(regionModels);
    }

    @Override
    public ArrayList<RegionModel> getRegions() {
        return adapter.getData();
    }

    @Override
    public void clearRegions() {
        adapter.clear();
    }

    @Override
    public void showLoading() {
        // Only a full reload (loadMode 1) shows a spinner and a load-more shows none, but both
        // kinds hide the empty and network-error views.
        if (loadMode == 1) {
            if (firstLoad) {
                showLoadingView(mFirstLoadingView);
            } else {
                showLoadingView(mLoadingView);
            }
        }

        mEmptyView.setVisibility(View.GONE);
        mNetWorkLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        // With regions already listed, an empty result leaves the list visible instead of covering
        // it.
        if (adapter.getDataSize() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNetworkError() {
        // Same rule as showEmpty(): the error view with its retry appears only over an empty list.
        if (adapter.getDataSize() <= 0) {
            mNetWorkLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // After the first hide, all later loads use mLoadingView, the view that onSpringOffset()
        // fades with the header.
        if (firstLoad) {
            hideLoadingView(mFirstLoadingView);
            firstLoad = false;
        } else {
            hideLoadingView(mLoadingView);
        }
        // Clearing both flags here is what lets requestData() and load-more start again.
        loading = false;
        loadingMore = false;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showMessage(String message) {

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRegionRv.setLayoutManager(layoutManager);
        mRegionRv.setHasFixedSize(true);
        // With no item animator, data changes appear without change animations.
        mRegionRv.setItemAnimator(null);

        mRegionRv.setAdapter(adapter);
    }

    private void initListeners() {
        RecyclerItemClickHelper.attach(mRegionRv).setOnItemClickListener(new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position, View view) {
                // Taps for which the base class's isFastClick() returns true are dropped.
                if (!isFastClick()) {
                    RegionModel regionModel = adapter.getItem(position);
                    String regionName = regionModel.getName();
                    // The name and country become RegionLiveActivity's "region_name" and
                    // "region_iso" extras.
                    String region = regionModel.getCountry();
                    startActivity(RegionLiveActivity.newIntent(AllRegionActivity.this, regionName, region));
                }
            }
        });

        mRegionRv.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The same guard as requestData(), so a load-more cannot overlap a reload or
                // another load-more.
                if (!loading && !loadingMore) {
                    loading = false;
                    loadingMore = true;
                    // loadMode 0 is set before the request so that showLoading() shows no spinner
                    // for it.
                    loadMode = 0;
                    // The offset is the number of regions already held, e.g. 21 after one load of
                    // 21, so the request continues after them; the last argument matches loadMode.
                    presenter.loadRegions(adapter.getDataSize(), 21, AllRegionActivity.this, 0);
                }
            }

        });

        mEmptyView.setEmptyType(7);

        mNetworkView.setOnRetryListener(new NoNetworkView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Without a connection, a retry only shows a toast and makes no request.
                if (NetworkUtils.isNetworkAvailable(AllRegionActivity.this)) {
                    requestData();
                } else {
                    Toast.makeText(AllRegionActivity.this, R.string.global_network_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The first load, a pull refresh and a retry all come through here.
     */
    public synchronized void requestData() {
        // Until hideLoading() clears the flags, later calls here are dropped.
        if (!loading && !loadingMore) {
            loading = true;
            loadingMore = false;
            loadMode = 1;
            presenter.loadRegions(0, 21, this, 1);
        }
    }

    private void showLoadingView(KittyLoadingView loadingView) {
        // A view that is already running is left alone, so repeated showLoading() calls do not
        // restart it.
        if (!loadingView.isLoading()) {
            // A finished fade-out leaves alpha at 0, and onSpringOffset() may leave a partial
            // value, so alpha is reset before starting.
            loadingView.setAlpha(1f);
            loadingView.start();
        }
    }

    private void hideLoadingView(final KittyLoadingView loadingView) {
        // Does nothing if the view is not running. Otherwise the view fades from alpha 1 to 0 and
        // is stopped only when the fade ends, so it keeps animating while it fades.
        if (loadingView.isLoading()) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(loadingView, "alpha", 1f, 0f);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    loadingView.stop();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });

            animator.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after super.onDestroy(), pairing with attachView() in injectDependencies().
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar's home button closes the screen; every other item goes to the
            // superclass.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts a NetworkBench trace named after this class; the overrides below report
        // post-create, post-resume, start and stop events the same way.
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
