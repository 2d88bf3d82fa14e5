/*
 * Base for a ranking list shown in a pull-to-refresh recycler view whose rows come from a subclass
 * adapter. A lazy load starts a refresh. Subclasses fetch data and hand it to onDataLoaded, which
 * ignores results sent for another page tag, then replaces or appends rows and sets the empty,
 * normal or failed status. Row clicks read the view tag to open a live room or a profile, and the
 * follow button forwards to the adapter. If a subclass calls setupNestedScroll and sets
 * floatViewEnabled, its header view slides away on forward scrolls and back on reverse ones.
 */
package com.live.common.old.rankingboard.simple;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import core.app.config.AppConfig;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.okhttp.utils.ApiBaseResult;
import base.syncbox.model.live.info.LiveUserInfo;
import base.syncbox.model.live.rank.LiveRankUser;
import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.fragment.LazyLoadFragment;
import base.widget.fragment.PageFragmentCallback;

import com.live.common.old.rankingboard.simple.adapter.RankingAdapter;
import com.live.common.old.task.LivePageSourceType;
import com.live.service.LiveLinkState;
import com.live.util.RelationUtils;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.main.widget.NestedNotifyLayout;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import java.util.List;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

public abstract class RankingBoardListFragment<T> extends LazyLoadFragment<ViewBinding>
        implements NiceSwipeRefreshLayout.NiceRefreshListener, View.OnClickListener, PageFragmentCallback {

    protected NestedNotifyLayout nestedNotifyLayout;
    protected PullRefreshLayout refreshLayout;
    protected TextView emptyTextView;
    protected ViewStub bottomFloatStub;

    protected RankingAdapter<T> adapter;
    /**
     * The last page whose load succeeded. It is set before the rows are posted to the list.
     */
    protected int currentPage;
    /**
     * When false, the scroll callback returns at once and never touches the header.
     */
    protected boolean floatViewEnabled;
    /**
     * Tracks whether the header is in view, so each direction change starts exactly one slide
     * animation.
     */
    protected boolean floatViewShown;

    @Override
    public void initViews(@NonNull View rootView, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        // Must run first, because refreshLayout is used on the next line.
        bindViews(rootView);
        final NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();
        // Adds an 8dp gap above the first item only; every other row gets a zero offset.
        recyclerView.addNiceItemDecoration(new NiceRecyclerView.NiceItemDecoration() {
            final int topOffset = ResourceUtils.dpToPx(8.0F);

            @Override
            protected void getItemOffsets(Rect outRect, NiceRecyclerView parent, View view, int position, RecyclerView.State state) {
                outRect.set(0, position == 0 ? topOffset : 0, 0, 0);
            }
        });
        // Load-more stays off unless a subclass overrides isLoadMoreEnabled to return true.
        if (isLoadMoreEnabled()) {
            recyclerView.enableLoadMore(0);
        } else {
            recyclerView.setLoadEnable(false);
        }
        recyclerView.setDefaultLayoutManager();

        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Final and empty because views are bound in initViews; subclasses cannot use this hook.
     */
    @Override
    protected final void onViewBindingCreated(@NonNull ViewBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {

    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_ranking_board_list;
    }

    protected abstract int getListType();

    protected abstract int getBoardType();

    protected boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * Copies a follow or unfollow result into the adapter's rows for the target uid. Before
     * initViews creates the adapter, it does nothing.
     */
    protected void handleRelationModifyResult(RelationModifyHandler.Result moificationResult) {
        if (ObjectUtils.isNotNull(adapter)) {
            boolean following = RelationUtils.isFollowing(moificationResult);
            adapter.updateFollowState(moificationResult.getTargetUid(), following);
        }
    }

    protected void setupNestedScroll() {
        nestedNotifyLayout.setNestedNotifyCallback(new NestedNotifyLayout.NestedNotifyCallback() {
            @Override
            public void onPreScroll(final int dx, final int dy) {
                if (!floatViewEnabled) {
                    return;
                }

                View headerView = getHeaderView();
                if (!ObjectUtils.isNotNull(headerView)) {
                    return;
                }

                // With dy > 0 while shown, the header hides by sliding 78dp down. With dy < 0
                // while hidden, it slides back. Other cases keep their state.
                if (floatViewShown) {
                    if (dy > 0) {
                        floatViewShown = false;
                        slideView(headerView, false);
                    }
                } else {
                    if (dy < 0) {
                        floatViewShown = true;
                        slideView(headerView, true);
                    }
                }
            }
        });
    }

    /**
     * The default null makes the scroll callback return early, so no header ever slides.
     */
    protected View getHeaderView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // The follow button carries the target uid as a Long tag. The early return keeps a
        // follow tap from also opening a profile or room.
        if (v.getId() == IdRes2.id_follow_msiv) {
            Long followUid = ViewUtil.getViewTag(v, Long.class);
            if (ObjectUtils.isNotNull(followUid)) {
                adapter.requestFollow(getPageTag(), followUid);
            }
            return;
        }

        // Non-follow clicks dispatch on the tag type. Untagged views and unknown tag types do
        // nothing.
        Object tag = v.getTag();
        if (ObjectUtils.isNull(tag)) {
            return;
        }

        if (tag instanceof RankUserInfo) {
            RankUserInfo rankUserInfo = (RankUserInfo) tag;
            // RankUserInfo carries its own live flag, while a LiveUserInfo tag always opens the
            // profile.
            openUserInfo(rankUserInfo.getUserInfo(), rankUserInfo.isShowLive());
        } else if (tag instanceof LiveUserInfo) {
            openUserInfo(((LiveUserInfo) tag).userInfo, false);
        } else if (tag instanceof LiveRankUser) {
            LiveRankUser rankUser = (LiveRankUser) tag;
            enterRoomOrProfile(rankUser.getUid(), rankUser.isShowLive());
        }
    }

    private void openUserInfo(final UserInfo userInfo, boolean isLive) {
        if (ObjectUtils.isNull(userInfo)) {
            return;
        }

        enterRoomOrProfile(userInfo.getUid(), isLive);
    }

    /**
     * While the current user is a linking anchor, navigation is blocked with a toast. Otherwise
     * fast repeat taps are dropped, then a live target opens its room and any other target its
     * profile.
     */
    private void enterRoomOrProfile(long targetUid, boolean isTargetLive) {
        if (LiveLinkState.INSTANCE.isAnchor() && LiveLinkState.INSTANCE.isLinking()) {
            ToastUtils.showToast(StringRes.string_live_no_redirect_detail);
        } else {
            if (!ClickUtil.isFastClick()) {
                if (isTargetLive) {
                    AppConfig.startLiveRoom(getActivity(), targetUid, LivePageSourceType.LIVE_RANK_LIST, 0);
                } else {
                    AppConfig.startUserProfile(getActivity(), targetUid, ProfileSourceType.LIVE_LIST_RANK);
                }
            }
        }
    }

    /**
     * The type is ignored; every lazy load simply triggers a refresh on the list.
     */
    @Override
    protected void onLazyLoad(int type) {
        refreshLayout.startRefresh();
    }

    protected abstract RankingAdapter<T> createAdapter();

    /**
     * Applied once in bindViews, so overrides must return a value that is ready before views are
     * bound.
     */
    protected int getEmptyTextRes() {
        return StringRes.no_data_available;
    }

    /**
     * Page 1 replaces the rows and any other page appends. Subclasses with other numbering
     * override this.
     */
    protected boolean isRefreshPage(int page) {
        return page == 1;
    }

    protected void onDataLoaded(ApiBaseResult result, int page, List<T> data) {
        // Keeps a response meant for another page instance from touching this list.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // The views or adapter may be gone by the time a response arrives. In that case nothing is
        // updated, not even currentPage.
        if (ObjectUtils.isNotNull(refreshLayout, adapter)) {
            if (result.getFlag()) {
                currentPage = page;
                boolean refresh = isRefreshPage(page);
                // postData delivers the rows later in onData, so the views are checked again
                // there.
                refreshLayout.postData(new NiceSwipeRefreshLayout.DataCallback<List<T>>(data) {
                    @Override
                    protected void onData(List<T> newData) {
                        if (ObjectUtils.isNotNull(refreshLayout, adapter)) {
                            // The second argument is true for appends. Page 2 adds to the rows,
                            // while page 1 replaces them.
                            adapter.updateDatas(newData, !refresh);
                            if (refresh) {
                                refreshLayout.finishRefresh();
                                // After a refresh, an empty adapter shows the empty view and
                                // otherwise the normal list.
                                if (adapter.isEmpty()) {
                                    refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
                                } else {
                                    refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
                                }
                            } else {
                                // An empty later page ends load-more in the no-more-data state.
                                if (ObjectUtils.isEmpty(newData)) {
                                    refreshLayout.finishLoadMoreNoData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        }
                    }
                });
            } else {
                // On failure the rows already shown stay. The failed view appears only when there
                // are none.
                refreshLayout.finishWithFailure();
                if (adapter.isEmpty()) {
                    refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
                }
            }
        }
    }

    /**
     * Called from initViews. It also wires the retry view id_load_refresh to start a refresh and
     * sets the empty-state text.
     */
    protected void bindViews(@NonNull View rootView) {
        nestedNotifyLayout = rootView.findViewById(IdRes2.id_nested_notify_layout);
        refreshLayout = rootView.findViewById(IdRes2.id_refresh_layout);
        bottomFloatStub = rootView.findViewById(IdRes2.id_bottom_float_vs);
        emptyTextView = rootView.findViewById(IdRes2.id_ranking_board_empty_tv);

        refreshLayout.setNiceRefreshListener(this);
        ViewUtil.setOnClickListener(v -> refreshLayout.startRefresh(), rootView.findViewById(IdRes2.id_load_refresh));
        TextViewUtils.setText(emptyTextView, getEmptyTextRes());
    }

    /**
     * Slides the view in to translationY 0 or out by 78dp over 400 ms.
     */
    private static void slideView(View view, boolean in) {
        ViewCompat.animate(view).translationY(in ? 0 : ResourceUtils.dpToPx(78.0F)).setDuration(400).start();
    }
}
