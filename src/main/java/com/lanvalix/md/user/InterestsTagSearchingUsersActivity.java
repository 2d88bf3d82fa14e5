/*
 * Lists users who match one interest tag, page by page, in a pull-to-refresh list. A refresh first
 * asks for location permission. If granted, it sends a location request tagged with this page, and
 * a successful location reply triggers a search for page 1. Load-more asks for the page after the
 * last successful result, and onLabelResult merges each result into the adapter and the layout
 * status. Location and search events are matched against getPageTag(), so replies addressed to
 * other pages are ignored.
 */
package com.lanvalix.md.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.UserLabelSearchHandler;
import base.okhttp.api.secure.biz.service.BaseApiUserService;
import base.sys.app.AppPackageUtils;
import base.sys.location.service.LocateReqManager;
import base.sys.location.service.LocationResponse;
import base.sys.permission.PermissionRequester;
import base.sys.permission.PermissionSource;
import base.sys.permission.utils.PermissionCallback;
import base.widget.activity.LiveBaseActivity;

import com.lanvalix.common.adapter.handler.LabelUserDataSource;
import com.lanvalix.md.main.widget.PullRefreshLayout;
import com.lanvalix.md.user.event.FilterEvent;
import com.lanvalix.md.user.model.MDLabelUser;

import core.app.config.AppConfig;

import event.bus.annotation.EventSubscribe;

import app.res.IdRes2;

import java.util.List;

import lib.basement.databinding.ActivityIntereststagSearchingUsersBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * <pre>
 *  兴趣标签搜索用户结果页面
 *
 * </pre>
 */
public class InterestsTagSearchingUsersActivity extends LiveBaseActivity<ActivityIntereststagSearchingUsersBinding>
        implements NiceSwipeRefreshLayout.NiceRefreshListener {

    /**
     * Tag id from the "lid" extra, defaulting to 0. An id rejected by ObjectUtils.isInvalidId
     * closes the page and suppresses the first refresh.
     */
    private long lid;
    private String tagName;
    private LabelUserAdapter adapter;
    /**
     * Last page number reported by a successful result; it stays 0 until then, so an early
     * load-more requests page 1.
     */
    private int page;
    private PullRefreshLayout refreshLayout;

    @Override
    protected void parseIntent(Intent intent, @Nullable Bundle savedInstanceState) {
        super.parseIntent(intent, savedInstanceState);
        lid = intent.getLongExtra("lid", 0);
        tagName = intent.getStringExtra("name");
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        refreshLayout = getBinding().idPullRefreshLayout;
        refreshLayout.setNiceRefreshListener(this);

        //空界面刷新
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
                refreshLayout.startRefresh();
            }
        }, findViewById(IdRes2.id_load_refresh));
        // Calls onRefresh directly, which re-runs the location permission request.
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        }, findViewById(IdRes2.id_set_up_tv));

        // For isKitty builds the filter button is hidden; otherwise it opens the user filter
        // screen.
        if (AppPackageUtils.INSTANCE.isKitty()) {
            ViewVisibleUtils.setVisibleGone(findViewById(IdRes2.id_filter_flv), false);
        } else {
            ViewUtil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.openUserFilter(InterestsTagSearchingUsersActivity.this);
                }
            }, findViewById(IdRes2.id_filter_flv));
        }

        NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutMode(0);
        recyclerView.setLinearVertical();
        // The adapter is kept in a field so search results can be pushed into it later.
        recyclerView.setAdapter(adapter = new LabelUserAdapter(this, new LabelUserDataSource(this), tagName));

        // Closing here happens after the views are set up; loadData repeats the check so no search
        // is sent for this id.
        if (ObjectUtils.isInvalidId(lid)) {
            closePage();
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (!ObjectUtils.isInvalidId(lid)) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // The search depends on location. A denial ends the refresh indicator and shows Status1
        // without touching the list.
        PermissionRequester.request(this, PermissionSource.LOCATION_FEEDTAGLIST, new PermissionCallback(this) {
            @Override
            public void onResult(Activity context, boolean granted, boolean isShowGaint, PermissionSource source) {
                if (granted) {
                    refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
                    // Tagging the request with the page tag lets onLocateResponse pick out its own
                    // reply.
                    LocateReqManager.sendRequestLocation(getPageTag());
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Status1);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Relies on page from the last successful result; a failure leaves page unchanged, so the
        // next load-more retries the same page.
        BaseApiUserService.searchUsersByLabel(getPageTag(), lid, page + 1);
    }

    @EventSubscribe
    public void onFilterChange(FilterEvent event) {
        event.getFilter();
        throw null;
    }

    @EventSubscribe
    public void onLocateResponse(LocationResponse locationResponse) {
        // A failed location reply only ends the refresh indicator; the list and status keep their
        // current state.
        if (locationResponse.requester.equals(getPageTag())) {
            if (locationResponse.flag) {
                BaseApiUserService.searchUsersByLabel(getPageTag(), lid, 1);
            } else {
                if (ObjectUtils.isNotNull(refreshLayout)) {
                    refreshLayout.finishRefresh();
                }
            }
        }
    }

    @EventSubscribe
    public void onLabelResult(final UserLabelSearchHandler.Result result) {
        // Results sent for other pages are dropped before any state changes.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        if (ObjectUtils.isAllNotNull(refreshLayout, adapter)) {
            if (result.getFlag()) {
                final List<MDLabelUser> mdLabelUsers = result.getMdLabelUsers();
                final int newPage = result.getPage();
                // page is updated as soon as a successful result arrives, before the list is
                // applied in the callback.
                page = newPage;
                refreshLayout.postResult(new NiceSwipeRefreshLayout.ResultCallback<List<MDLabelUser>>(mdLabelUsers) {
                    @Override
                    protected void onResult(List<MDLabelUser> mdLabelUsers) {
                        if (!ObjectUtils.isAllNotNull(refreshLayout, adapter)) {
                            return;
                        }
                        if (newPage == 1) {
                            if (!ObjectUtils.isEmpty(mdLabelUsers)) {
                                // A non-empty first page gets a blank MDLabelUser at index 0, so
                                // 20 users become 21 items. An empty page is left empty, so
                                // adapter.isEmpty() yields the Empty status below.
                                mdLabelUsers.add(0, new MDLabelUser());
                            }
                            refreshLayout.finishRefresh();
                            // Page 1 calls updateDatas with false and later pages with true.
                            adapter.updateDatas(mdLabelUsers, false);
                            refreshLayout.setStatus(adapter.isEmpty() ? MultiSwipeRefreshLayout.ViewStatus.Empty : MultiSwipeRefreshLayout.ViewStatus.Normal);
                        } else {
                            adapter.updateDatas(mdLabelUsers, true);
                            // An empty later page ends paging with finishLoadNoMore; any other
                            // page just ends the load-more indicator.
                            if (ObjectUtils.isEmpty(mdLabelUsers)) {
                                refreshLayout.finishLoadNoMore();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
            } else {
                refreshLayout.finishRefresh();
                // Failed is shown only when the adapter has no items, so a failed refresh keeps an
                // existing list visible before the error is passed to ApiErrorHandler.
                if (adapter.isEmpty()) {
                    refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
                }
                ApiErrorHandler.handleError(result);
            }
        }
    }
}
