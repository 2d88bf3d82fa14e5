/*
 * Shows the user's friends as a paged, pull-to-refresh list where each row can be invited into the
 * family given by the "familyId" extra, and offers a keyword search that opens a separate result
 * screen. Refresh and load-more send friend-relation requests tagged with this page's tag. The
 * results come back through event-bus subscribers, which drop results from other senders and then
 * update the adapter and the refresh layout's state. The page counter goes back to 1 on refresh
 * and moves forward only to the page number a result reports. A search shows a loading dialog and
 * handles only the response whose id matches the request just sent.
 */
package com.lanvalix.family;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.FamilyMemberInviteHandler;
import base.okhttp.api.secure.biz.handler.UserContactHandler;
import base.okhttp.api.secure.biz.handler.UserElasticSearchHandler;
import base.okhttp.api.secure.biz.service.ApiFamilyService;
import base.okhttp.api.secure.biz.service.ApiRelationService;
import base.okhttp.api.secure.biz.service.BaseApiUserService;
import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.data.user.event.MDDataUserType;
import com.lanvalix.family.adapter.FamilyInviteAdapter;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.main.widget.PullRefreshLayout;
import com.lanvalix.md.user.model.MDContactUser;
import com.lanvalix.model.store.RelationType;

import core.app.config.AppConfig;
import lib.image.loader.ImageLoader2;

import event.bus.annotation.EventSubscribe;

import res.basement.R;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.ActivityFamilyInviteBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class FamilyInviteActivity extends
        BaseMixToolbarVBActivity<ActivityFamilyInviteBinding>
        implements NiceSwipeRefreshLayout.NiceRefreshListener,
        View.OnClickListener, FamilyInviteAdapter.FamilyInviteListener,
        TextView.OnEditorActionListener {

    /**
     * Kept in step with the search box by the text watcher; the search action does nothing while
     * it is empty.
     */
    private String keyword = "";
    private FamilyInviteAdapter adapter;
    private PullRefreshLayout refreshLayout;
    private NiceRecyclerView recyclerView;
    /**
     * Last page that loaded successfully; load-more asks for page + 1, so after page 2 arrives the
     * next request is for page 3.
     */
    private int page = 1;
    /**
     * Id returned when a search is sent; a response with any other id is ignored, so only the
     * latest search closes the dialog or opens results.
     */
    private long searchRequestId;
    private LoadingDialog progressDialog;
    /**
     * Comes from the intent; a value of zero or below stops setup in onViewBindingCreated.
     */
    private int familyId;

    private void initViews(ActivityFamilyInviteBinding binding) {
        this.progressDialog = LoadingDialog.newInstance(this);

        TextViewUtils.setHint(binding.idSearchEdittext, ResourceUtils.formatString(R.string.string_user_search_hint, AppConfig.userIdName()));
        binding.idSearchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
                // The clear button is visible only while the box holds text.
                ViewVisibleUtils.setVisibleGone(binding.idSearchBtnClear, keyword.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.idSearchEdittext.setOnEditorActionListener(this);
        binding.idSearchBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = "";
                binding.idSearchBtnClear.setVisibility(View.GONE);
                // Setting the text runs the watcher again, which leaves keyword empty and the
                // clear button hidden.
                binding.idSearchEdittext.setText(keyword);
                binding.idSearchEdittext.setSelection(keyword.length());
            }
        });

        refreshLayout = findViewById(R.id.id_refresh_layout);
        refreshLayout.setNiceRefreshListener(this);
        // Tapping the id_load_refresh view inside the refresh layout starts a refresh through the
        // layout.
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.startRefresh();
            }
        }, refreshLayout.findViewById(R.id.id_load_refresh));


        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setItemSpacing(0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.useLinearLayout();

        adapter = new FamilyInviteAdapter(this, this);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Resets the counter before starting the layout's refresh so the first page is loaded again.
     */
    private void reloadFirstPage() {
        page = 1;
        refreshLayout.startRefresh();
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityFamilyInviteBinding binding, @Nullable Bundle savedInstanceState) {
        familyId = getIntent().getIntExtra("familyId", 0);
        // A missing or non-positive familyId ends setup here, so no views are wired and no request
        // is sent.
        if (familyId <= 0) {//参数错误
            return;
        }
        initViews(binding);
        initData();
        // Views must be set up before this, since the refresh uses refreshLayout and its results
        // fill the adapter.
        reloadFirstPage();
    }

    @Override
    public void onInvite(long tmgLongId) {
        ApiFamilyService.inviteMember(getPageTag(), familyId, tmgLongId);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page of up to 20 friends; page itself changes only when the result
        // arrives.
        ApiRelationService.getRelationUsers(
                getPageTag(),
                RelationType.FRIEND.value(),
                MDDataUserType.DATA_CONTACT_FRIEND_UIDS,
                page + 1,
                20
        );
    }

    @EventSubscribe
    public void handleFriendsResult(UserContactHandler.Result result) {
        // Every subscriber receives results from all senders, so results for other pages are
        // skipped by tag.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        if (result.getFlag()) {
            // Page 1 replaces the list (append false). A non-empty page shows Normal status and
            // enables load-more; an empty one clears the rows and shows Empty status.
            if (result.getPage() == 1) {
                if (ObjectUtils.isNotEmptyCollection(result.getContactUsers())) {
                    refreshLayout.finishRefresh(new NiceSwipeRefreshLayout.DataRefreshTask<List<MDContactUser>>(result.getContactUsers()) {
                        @Override
                        protected void applyData(List<MDContactUser> contactUsers) {
                            adapter.updateDatas(contactUsers, false);
                            refreshLayout.setViewStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
                            refreshLayout.enableLoadMore();
                        }
                    });
                } else {
                    refreshLayout.finishRefresh(new NiceSwipeRefreshLayout.DataRefreshTask<List<MDContactUser>>(new ArrayList<MDContactUser>()) {
                        @Override
                        protected void applyData(List<MDContactUser> contactUsers) {
                            adapter.updateDatas(contactUsers, false);
                            refreshLayout.setViewStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
                        }
                    });
                }
            } else {
                // Later pages are appended to the list, and an empty page marks the end with
                // noMoreData.
                if (ObjectUtils.isNotEmptyCollection(result.getContactUsers())) {
                    refreshLayout.finishLoadMore();
                    adapter.updateDatas(result.getContactUsers(), true);
                } else {
                    refreshLayout.noMoreData();
                }
            }
            // Taken from the result, so a load-more that returns page 3 sets page to 3.
            page = result.getPage();
        } else {
            // On failure, existing rows stay, and the view status becomes Failed only when
            // nothing is shown.
            refreshLayout.failRefresh();
            if (adapter.isEmpty()) {
                refreshLayout.setViewStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
            }
        }
    }

    @EventSubscribe
    public void handleInviteResult(FamilyMemberInviteHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        if (result.getFlag()) {
            ToastUtils.showToast(R.string.string_family_invite_success);
        } else {
            // Invite failures are passed to the shared API error handler, which reports them.
            ApiErrorHandler.handleError(result);
        }
    }

    @Override
    public void onUserClick(long tmgLongId) {
        AppConfig.startUserProfile(this, tmgLongId, ProfileSourceType.FAMILY_INVITE_LIST);
    }

    @Override
    public void onDestroy() {
        // The clear button's image is released only when a view binding exists.
        if (ObjectUtils.isNotNull(getViewBinding())) {
            ImageLoader2.releaseImage(getViewBinding().idSearchBtnClear);
        }
        LoadingDialog.dismissDialog(progressDialog);
        super.onDestroy();
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search IME action with a non-empty keyword is consumed; otherwise false lets
        // the default editor handling run.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!ObjectUtils.isEmptyString(keyword)) {
                searchUsers(keyword);
                return true;
            }
        }
        return false;
    }

    private void searchUsers(String keyword) {
        LoadingDialog.showDialog(progressDialog);
        // Requests the first page of up to 20 matches and keeps the request id for matching the
        // response.
        searchRequestId = BaseApiUserService.searchUsers(getPageTag(), keyword, 20, 1);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always starts over from page 1 with 20 friends per page.
        page = 1;
        ApiRelationService.getRelationUsers(
                getPageTag(),
                RelationType.FRIEND.value(),
                MDDataUserType.DATA_CONTACT_FRIEND_UIDS,
                page,
                20
        );
    }

    @EventSubscribe
    public void onUserElasticSearchHandler(UserElasticSearchHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // Only the latest search is handled. Non-empty results open the search result screen with
        // the users, keyword and familyId, and an empty list shows a no-result toast. A failed
        // search only closes the dialog.
        if (searchRequestId== result.getId()) {
            LoadingDialog.dismissDialog(progressDialog);
            if (result.getFlag()) {
                ArrayList<MDContactUser> userInfos = result.getUserInfos();
                if (!ObjectUtils.isEmptyCollection(userInfos)) {
                    FamilyInviteSearchUserActivity.start(this, userInfos, keyword,familyId);
                } else {
                    ToastUtils.showToast(R.string.no_search_result);
                }

            }
        }
    }

    @Override
    public void onDialogResult(int requestCode, DialogWhich dialogWhich, String tag) {
        super.onDialogResult(requestCode, dialogWhich, tag);
        if (DialogWhich.DIALOG_DISMISS == dialogWhich) {
        }
    }
}
