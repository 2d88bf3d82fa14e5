/*
 * Shows users found by a keyword search, passed in through the intent, and lets each one be
 * invited into the given family or opened as a profile. start puts the keyword, the result list
 * and familyId into extras, but only when the activity is non-null and both the list and the
 * keyword are non-empty. initViews closes the screen if either arrives empty. Load-more repeats
 * the search for the next page, and the event subscriber appends those results after checking the
 * sender tag and that the view binding still exists. Pull-to-refresh does nothing here.
 */
package com.lanvalix.family;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.FamilyMemberInviteHandler;
import base.okhttp.api.secure.biz.handler.UserElasticSearchHandler;
import base.okhttp.api.secure.biz.service.ApiFamilyService;
import base.okhttp.api.secure.biz.service.BaseApiUserService;
import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.family.adapter.FamilyInviteAdapter;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.user.model.MDContactUser;

import core.app.config.AppConfig;

import event.bus.annotation.EventSubscribe;

import res.basement.R;

import java.util.ArrayList;

import lib.basement.databinding.ActivityFamilyInviteSearchUserBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;

public class FamilyInviteSearchUserActivity extends
        BaseMixToolbarVBActivity<ActivityFamilyInviteSearchUserBinding>
        implements NiceSwipeRefreshLayout.NiceRefreshListener, FamilyInviteAdapter.FamilyInviteListener {

    /**
     * The search text, read from the "title" extra.
     */
    private String keyword;
    private FamilyInviteAdapter adapter;
    private NiceRecyclerView recyclerView;
    /**
     * Starts at 1 because the list passed in is the first page of results.
     */
    private int page=1;
    private int familyId;

    private void initViews(Intent it, ActivityFamilyInviteSearchUserBinding binding) {
        // Reads familyId from getIntent(), the same intent onViewBindingCreated passes in as it.
        familyId= getIntent().getIntExtra("familyId",0);
        binding.idRefreshLayout.setNiceRefreshListener(this);
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.idRefreshLayout.startRefresh();
            }
        }, binding.idRefreshLayout.findViewById(R.id.id_load_refresh));

        recyclerView = binding.idRefreshLayout.getRecyclerView();
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.useLinearLayout();

        adapter=new FamilyInviteAdapter(this, this);
        recyclerView.setAdapter(adapter);

        keyword = it.getStringExtra("title");
        // Cast from the serializable extra that start stores as an ArrayList.
        ArrayList<MDContactUser> result = (ArrayList<MDContactUser>) it.getSerializableExtra("result");

        // Without a keyword there is nothing to page through, and without results nothing to show,
        // so the screen closes.
        if (ObjectUtils.isEmptyString(keyword) || ObjectUtils.isEmptyCollection(result)) {
            finish();
        } else {
            adapter.updateDatas(result, false);
        }
    }

    public static void start(Activity activity, ArrayList<MDContactUser> result, String keyword,int familyId) {
        if (ObjectUtils.isAllNotNull(activity)
                && !ObjectUtils.isEmptyCollection(result)
                && !ObjectUtils.isEmptyString(keyword)) {
            Intent it = new Intent(activity, FamilyInviteSearchUserActivity.class);
            it.putExtra("title", keyword);
            it.putExtra("result", result);
            it.putExtra("familyId",familyId);
            activity.startActivity(it);
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityFamilyInviteSearchUserBinding binding, @Nullable Bundle savedInstanceState) {
        initViews(getIntent(),binding);
    }

    @Override
    public void onInvite(long tmgLongId) {
        ApiFamilyService.inviteMember(getPageTag(), familyId, tmgLongId);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page of 20 matches for the same keyword.
        BaseApiUserService.searchUsers(getPageTag(), keyword, 20, page + 1);
    }

    @EventSubscribe
    public void handleInviteResult(FamilyMemberInviteHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // Only a successful invite gives feedback here.
        if (result.getFlag()) {
            ToastUtils.showToast(R.string.string_success);
        }
    }

    @Override
    public void onUserClick(long tmgLongId) {
        AppConfig.startUserProfile(this, tmgLongId, ProfileSourceType.FAMILY_INVITE_SEARCH_LIST);
    }

    @Override
    public void onRefresh() {

    }

    @EventSubscribe
    public void onUserElasticSearchHandler(UserElasticSearchHandler.Result result) {
        if (result.isSenderEqualTo(getPageTag())) {
            if (getViewBinding() == null) {
                return;
            }

            if (result.getFlag()) {
                // The page is updated from every successful result, even an empty one. Non-empty
                // users are appended and load-more stays enabled, while an empty page calls
                // noMoreData.
                page=result.getPage();
                ArrayList<MDContactUser> userInfos = result.getUserInfos();
                if (!ObjectUtils.isEmptyCollection(userInfos)) {
                    getViewBinding().idRefreshLayout.enableLoadMore();
                    adapter.updateDatas(userInfos, true);
                    return;
                }
                getViewBinding().idRefreshLayout.noMoreData();
            }
        }
    }
}
