/*
 * Shows a dialog listing guard records for the current user, fetched page by page with a page size
 * of 20. A pull refresh or the retry button requests page 0, and each load-more requests the page
 * after the last one received. Requests go out through PageStatReporter tagged with this page's
 * tag. Results come back as LiveUserGuardRecordMeHandler.Result events, and only those carrying
 * that tag are handled. Page 0 replaces the adapter's rows and sets the empty or normal status,
 * while later pages append rows or end loading. Tapping a row opens the live room if the guarded
 * user is broadcasting and the user's profile otherwise.
 */
package com.live.guardian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.net.minisock.handler.LiveUserGuardRecordMeHandler;
import base.sys.stat.bigdata.ProfileSourceType;

import com.live.common.old.base.dialog.LivingLifecycleDialogFragment;
import com.live.common.old.task.LivePageSourceType;
import com.live.guardian.adapter.LiveGuardiansAdapter;
import com.live.guardian.model.LiveGuardInfo;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import core.live.api.guard.PageStatReporter;

import event.bus.annotation.EventSubscribe;

import core.app.config.AppConfig;

import app.res.IdRes2;
import app.res.LayoutRes2;

import java.util.List;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;

public class LiveGuardiansByMeDialog extends LivingLifecycleDialogFragment implements NiceSwipeRefreshLayout.NiceRefreshListener, View.OnClickListener {

    private PullRefreshLayout refreshLayout;
    private LiveGuardiansAdapter adapter;
    /**
     * Page number of the last successful response, so a load-more after page 2 arrived asks for
     * page 3.
     */
    private int page;

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.dialog_live_buard_byme;
    }

    @Override
    protected void initViews(View view, @NonNull LayoutInflater compatLayoutInflater) {
        refreshLayout = view.findViewById(IdRes2.id_pull_refresh_layout);
        refreshLayout.setNiceRefreshListener(this);
        ViewUtil.setOnClickListener(this,view.findViewById(IdRes2.id_load_refresh));
        NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();
        setupRecyclerView(recyclerView);
    }

    private void setupRecyclerView(NiceRecyclerView rv){
        rv.applyDefaultConfig();

        adapter = new LiveGuardiansAdapter(getContext(),this);
        rv.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after initViews has built the refresh layout, so the first page is requested as
        // soon as the dialog is shown.
        refreshLayout.startRefresh();
    }

    @Override
    public void onRefresh() {
        PageStatReporter.requestGuardRecordsByMe(getPageTag(), ProfileSourceHelper.getSource(),0,20);
    }

    @Override
    public void onLoadMore() {
        PageStatReporter.requestGuardRecordsByMe(getPageTag(), ProfileSourceHelper.getSource(), page +1,20);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The retry view resets the status to Normal before refreshing, so the failed or empty
        // placeholder gives way to the refresh.
        if (id == IdRes2.id_load_refresh) {
            refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
            refreshLayout.startRefresh();
        }else{
            // Any other click comes from a row, which has its LiveGuardInfo stored as a view tag;
            // a view without one does nothing.
            LiveGuardInfo guardInfo = ViewUtil.getViewTag(v,LiveGuardInfo.class);
            if(ObjectUtils.isNotNull(guardInfo)){
                if(guardInfo.isLive()){
                    AppConfig.startLiveRoom(getActivity(),guardInfo.uin, LivePageSourceType.LIVE_MY_GUARDIANS,0);
                }else {
                    AppConfig.startUserProfile(getActivity(),guardInfo.uin, ProfileSourceType.MY_GUARDIAN_LIST);
                }
            }
        }
    }

    @EventSubscribe
    public void onLiveUserGuardRecordMeHandlerResult(LiveUserGuardRecordMeHandler.Result result){
        // Results requested under another page's tag are ignored.
        if(!result.isSenderEqualTo(getPageTag())){
            return;
        }
        if(ObjectUtils.isNotNull(refreshLayout,adapter)) {
            if (result.getFlag()) {
                // pageNo is captured as a final copy because the posted callback runs later, after
                // page may already have changed.
                final int pageNo = page = result.getPage();
                final List<LiveGuardInfo> guardPrivilegeEntities = result.getLiveGuardInfos();
                refreshLayout.postData(new NiceSwipeRefreshLayout.DataCallback<List<LiveGuardInfo>>(guardPrivilegeEntities) {
                    @Override
                    protected void onData(List<LiveGuardInfo> content) {

                        // Checked again inside the callback because it runs after postData, when
                        // the dialog's views may be gone.
                        if (ObjectUtils.isNotNull(refreshLayout, adapter)) {
                            if (pageNo == 0) {
                                refreshLayout.finishRefresh();
                                adapter.updateDatas(content, false);

                                // The empty status is chosen from the adapter after replacing its
                                // rows, so an empty page 0 shows the empty view.
                                if (adapter.isEmpty()) {
                                    refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
                                } else {
                                    refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
                                }
                            } else {
                                // An empty later page means the list has ended, so nothing is
                                // appended and no-more is signalled instead.
                                if (ObjectUtils.isEmpty(content)) {
                                    refreshLayout.finishLoadNoMore();
                                } else {
                                    refreshLayout.finishLoadMore();
                                    adapter.updateDatas(content, true);
                                }
                            }
                        }
                    }
                });
            } else {
                // Failed status is shown only when there are no rows; otherwise the rows already
                // loaded stay visible and only the loading state is closed.
                if (adapter.isEmpty()) {
                    refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
                }
                refreshLayout.finishLoadFailed();
            }
        }
    }
}
