/*
 * Shows one paginated ranking list for a family, filtered by first-level type and tag type, with
 * pull-to-refresh and load-more. Each request goes through ApiFamilyService tagged with this
 * fragment's page tag. Results come back as events in onFamilyRankListResult, which drops results
 * sent for other tags. The page field is shared by all paths: refresh sets it to 1, load-more adds
 * 1, and the result handler reads it to choose between replacing the list and appending to it.
 * Tapping a user in the list opens their profile.
 */
package com.lanvalix.family.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.FamilyRankListHandler;
import base.okhttp.api.secure.biz.service.ApiFamilyService;
import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.fragment.LazyLoadFragment;

import com.lanvalix.family.model.FamilyRankFirstLevelType;
import com.lanvalix.family.model.FamilyRankTagType;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import core.app.config.AppConfig;

import event.bus.annotation.EventSubscribe;

import lib.basement.databinding.FragmentFamilyRankListBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;

public class FamilyRankFragmentSecond extends LazyLoadFragment<FragmentFamilyRankListBinding> implements NiceSwipeRefreshLayout.NiceRefreshListener {

    private FamilyRankTagType tagType;
    private FamilyRankFirstLevelType firstLevelType;
    /**
     * Page number starting at 1. The result handler reads it to tell the first page from later
     * ones, so it must still match the request whose result arrives.
     */
    private int page = 1;
    private PullRefreshLayout pullRefreshLayout;
    private NiceRecyclerView recyclerView;
    private FamilyRankAdapter adapter;
    private int familyId;
    public static FamilyRankFragmentSecond newInstance(FamilyRankTagType type, int familyId, FamilyRankFirstLevelType firstLevelType) {
        FamilyRankFragmentSecond fragment = new FamilyRankFragmentSecond();

        Bundle args = new Bundle();
        // All three values are stored only when type is non-null; otherwise both enums read back
        // as null and familyId as 0.
        if (type != null) {
            args.putSerializable("type", type);
            args.putSerializable("firstLevelType", firstLevelType);
            args.putInt("familyId", familyId);
        }
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onViewBindingCreated(@NonNull FragmentFamilyRankListBinding viewBinding,
                                        @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        tagType = (FamilyRankTagType) this.getArguments().getSerializable("type");
        firstLevelType = (FamilyRankFirstLevelType) this.getArguments().getSerializable("firstLevelType");
        familyId = this.getArguments().getInt("familyId");

        pullRefreshLayout = viewBinding.idPullRefreshLayout;
        pullRefreshLayout.setNiceRefreshListener(this);
        PullRefreshLayout.setFailedClickListener(pullRefreshLayout);
        recyclerView = pullRefreshLayout.getRecyclerView();
        recyclerView.setLoadEnable(true);
        recyclerView.setDividerSpacing(0);
        recyclerView.applyVerticalLayout();
        // Only onUserClick acts, opening the profile for the tapped uid; the plain onClick does
        // nothing.
        adapter = new FamilyRankAdapter(getContext(), firstLevelType, new MemberClickListener() {
            @Override
            public void onUserClick(View view, long uid) {
                AppConfig.showUserProfile(getActivity(), uid, ProfileSourceType.FAMILY_MEMBER_LIST);
            }

            @Override
            public void onClick(View view) {

            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onLazyLoad(int delayMills) {
        // The first fetch waits until the lazy load and uses whatever page currently holds, which
        // is 1 unless a refresh or load-more changed it.
        loadData();
    }

    private void loadData() {
        ApiFamilyService.getFamilyRankList(getPageTag(), firstLevelType.value(),tagType.value(), familyId, page);
    }


    @EventSubscribe
    public void onFamilyRankListResult(FamilyRankListHandler.Result result){
        // Every list request sends the same result event type, so the sender tag keeps only this
        // instance's results.
        if (!result.isSenderEqualTo(getPageTag())){
            return;
        }

        // A null model and an empty list are handled the same way. On page 1 the list shows its
        // Empty state; on later pages it shows no more data. For example, page 3 returning no rows
        // shows the end of the list, and page stays 3, so the next load-more asks for page 4.
        if (ObjectUtils.isNull(result.getModel()) || ObjectUtils.isEmpty(result.getModel().getRankList())) {
            if (page == 1) {
                PullRefreshLayout.beginRefresh(pullRefreshLayout);
                PullRefreshLayout.setViewStatus(pullRefreshLayout, MultiSwipeRefreshLayout.ViewStatus.Empty);
            } else {
                pullRefreshLayout.showNoMoreData();
            }
        } else {
            PullRefreshLayout.beginRefresh(pullRefreshLayout);
            PullRefreshLayout.setViewStatus(pullRefreshLayout, MultiSwipeRefreshLayout.ViewStatus.Normal);

            // Page 1 replaces both the summary and the rows. Later pages go through updateDatas
            // with true and keep the summary from page 1.
            if (page == 1) {
                adapter.setSummary(result.getModel().getSummary());
                adapter.updateData(result.getModel().getRankList());
            } else {
                adapter.updateDatas(result.getModel().getRankList(), true);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so the result handler sees a page above 1 and takes the append
        // path.
        page += 1;
        ApiFamilyService.getFamilyRankList(getPageTag(), firstLevelType.value(),tagType.value(), familyId, page);
    }

    @Override
    public void onRefresh() {
        // Reset before the request so the handler replaces the rows and summary instead of
        // appending to them.
        page = 1;
        ApiFamilyService.getFamilyRankList(getPageTag(), firstLevelType.value(),tagType.value(), familyId, page);
    }

    /**
     * Extends OnClickListener so one object handles both general clicks and clicks that carry a
     * user id.
     */
    public interface MemberClickListener extends View.OnClickListener {

        void onUserClick(View view, long uid);
    }
}
