/*
 * Lets the user choose family members for a points distribution, starting from the list in the
 * intent's "data" extra and returning the updated selection under the same key. A paged member
 * list sits on page 0 of the view pager and search results on page 1, and both adapters share one
 * selection listener that edits selectedMembers. Both kinds of request go through
 * getDistributeMembers, and the single event handler tells them apart by isTargetSearch,
 * discarding search replies whose id no longer matches searchId. The finish button is enabled only
 * while at least one member is selected.
 */
package com.lanvalix.family.pointsrebate;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.ColorRes;
import app.resource.IdRes2;
import app.resource.StringRes;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.FamilyPointsDistributeAddMemberHandler;
import base.okhttp.api.secure.biz.service.ApiFamilyService;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.live.util.LiveLogger;
import com.lanvalix.family.model.FamilyPointsDistributeMember;
import com.lanvalix.family.pointsrebate.adapter.FamilyMemberAdapter;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.main.widget.LoadRecyclerView;

import event.bus.annotation.EventSubscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.ActivityFamilyPointsDistributeAddmemberBinding;

import libx.android.common.NetStatKt;

import widget.decoration.DividerDecoration;

import widget.nice.rv.NiceRecyclerView;
import widget.ui.view.MultiStatusLayout;
import widget.ui.view.TextWatcherAdapter;
import widget.ui.view.utils.KeyboardUtils;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * 添加成员
 */
public class FamilyAddMemberActivity extends BaseMixToolbarVBActivity<ActivityFamilyPointsDistributeAddmemberBinding>
        implements View.OnClickListener, NiceRecyclerView.LoadMoreListener {

    private int familyId;
    private LoadingDialog loadingDialog;

    /**
     * Replaced in onViewBindingReady by the caller's "data" extra, or by a new empty list when
     * that extra is absent. The
     * selection callbacks and the finish button check for null first.
     */
    private List<FamilyPointsDistributeMember> selectedMembers = new ArrayList<>();

    //==========================添加成员列表

    private MultiStatusLayout statusLayout;      // 多状态布局
    private LoadRecyclerView memberRecyclerView;  // 普通成员列表
    private FamilyMemberAdapter memberAdapter;
    /**
     * Last page confirmed by a successful reply, not by a request; load more asks for currentPage
     * plus one.
     */
    private int currentPage;                     // 当前页

    //==========================添加成员搜索结果列表

    private String searchText;
    private RecyclerView searchRecyclerView;      // 搜索结果列表
    private FamilyMemberAdapter searchAdapter;
    /**
     * Zero means no search is pending; the clear button, dialog dismissal and a matched reply
     * reset it, so any later reply carrying an old id is ignored.
     */
    private long searchId;                        // 搜索成员的ID，用以判断请求与响应的结果是否一致

    // ==========================

    private MemberSelectionListener selectionListener;    // 选择/取消选择回调

    @Override
    protected void onViewBindingCreated(@NonNull ActivityFamilyPointsDistributeAddmemberBinding binding, @Nullable Bundle savedInstanceState) {
        familyId = getIntent().getIntExtra("familyId", 0);
        // Unchecked cast: an extra that is not a List throws here, while a List holding other
        // element types only fails when its items are used.
        selectedMembers = (List<FamilyPointsDistributeMember>) getIntent().getSerializableExtra("data");
        if (null == selectedMembers) {
            selectedMembers = new ArrayList<>();
        }
        // Views must exist before the status is set below; the first page request follows, and the
        // finish button is updated last so a preselected list from the extra enables it at once.
        initViews(binding);
        statusLayout.setCurrentStatus(MultiStatusLayout.Status.Loading); // 设置多状态为加载
        currentPage = 1;
        requestMembers(null, 1); // 请求成员数据
        updateFinishButton(); // 更新“完成”按钮状态
    }

    private void initViews(ActivityFamilyPointsDistributeAddmemberBinding binding) {
        // Page 0 of the pager is the status layout wrapping the member list and page 1 is the
        // search list; these casts depend on that page order.
        statusLayout = (MultiStatusLayout) binding.idViewPager.getPageView(0);
        searchRecyclerView = (RecyclerView) binding.idViewPager.getPageView(1);
        memberRecyclerView = (LoadRecyclerView) statusLayout.getView(MultiStatusLayout.Status.Normal);
        memberRecyclerView.setLoadMoreListener(this);
        ViewUtil.setOnClickListener(this, statusLayout.getView(MultiStatusLayout.Status.Failed).findViewById(IdRes2.id_load_refresh));
        binding.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard repeats the enable check, so an empty selection never finishes with a
                // result.
                if (!ObjectUtils.isNull(selectedMembers) && 0 < selectedMembers.size()) {
                    finishWithResult();
                }
            }
        });
        bindSearchInput(binding.idSearchInputEt, binding.idSearchClearIv);

        // Load-more is enabled so the list can call onLoadMore for later pages.
        memberRecyclerView.setLoadEnable(true);
        DividerDecoration.builder(ColorRes.colorF1F2F6)
                .setHeight(ResourceUtils.dpToPx(0.5f))
                .setMarginLeft(82)
                .attachTo(memberRecyclerView);

        memberRecyclerView.applyDefaultConfig();
        memberRecyclerView.setAdapter(memberAdapter = new FamilyMemberAdapter(this));
        // The listener is built before either adapter needs it; the search adapter receives the
        // same instance when the first search result arrives.
        initSelectionListener();
        memberAdapter.setSelectionListener(selectionListener);
        memberAdapter.setSelectedMembers(selectedMembers);

        binding.idViewPager.setupPagers();
    }

    private void initSelectionListener() {
        // 选择/取消选择回调
        selectionListener = new MemberSelectionListener() {
            @Override
            public void onMemberAdded(FamilyPointsDistributeMember member) {
                // contains goes through equals, which compares uid, so a member picked in the
                // search list that is already selected from the main list is not added twice.
                if (!ObjectUtils.isNull(selectedMembers) && !selectedMembers.contains(member)) {
                    selectedMembers.add(member);
                    updateFinishButton();
                }
            }

            @Override
            public void onMemberRemoved(FamilyPointsDistributeMember member) {
                // Removal also matches by uid, so unchecking a different object for the same
                // member still removes the stored entry.
                if (!ObjectUtils.isNull(selectedMembers) && selectedMembers.contains(member)) {
                    selectedMembers.remove(member);
                    updateFinishButton();
                }
            }
        };
    }

    /**
     * Needs a non-empty trimmed query and a network connection, otherwise it logs or toasts and
     * stops; it then hides the keyboard, shows the loading dialog and requests page 1 of the
     * search.
     */
    private void performSearch(EditText editText) {
        if (ObjectUtils.isEmptyString(searchText)) {
            LiveLogger.INSTANCE.d("FamilyAddMember, performSearch error! mText = " + searchText);
            return;
        }
        if (!NetStatKt.isConnected()) {
            ToastUtils.showToast(StringRes.common_error);
            return;
        }
        KeyboardUtils.closeSoftKeyboard(this, editText);
        editText.clearFocus();
        showLoading(true);
        requestMembers(searchText, 1);
    }

    /**
     * A non-empty search always asks for page 1 and records the returned id in searchId; the page
     * argument applies only to the plain list, whose returned id is not kept.
     */
    private void requestMembers(String search, int page) {
        if (!ObjectUtils.isEmptyString(search)) {
            // 请求搜索成员数据
            searchId = ApiFamilyService.getDistributeMembers(getPageTag(), familyId, search, 1);
        } else {
            // 请求普通成员数据
            ApiFamilyService.getDistributeMembers(getPageTag(), familyId, null, page);
        }
    }

    private void bindSearchInput(EditText input, ImageView clearIv) {
        input.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so input of only spaces counts as empty.
                searchText = s.toString().trim();
                boolean empty = ObjectUtils.isEmptyString(searchText);
                ViewVisibleUtils.setVisibleInvisible(clearIv, !empty);

                // Emptying the input returns to the member page; search results are cleared only
                // when some exist, and the member adapter then gets the selection again and
                // redraws, so picks made while searching show in the main list.
                if (empty && null != getBinding()) {
                    getBinding().idViewPager.setCurrentPage(0);
                    if (ObjectUtils.isNotNull(searchAdapter) && !searchAdapter.isEmpty()) {
                        searchAdapter.clearData();
                        memberAdapter.setSelectedMembers(selectedMembers);
                        memberAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Searching starts only from the keyboard search action, not on each text change.
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                performSearch(input);
                return true;
            }
            return false;
        });
        ViewUtil.setOnClickListener(v -> {
            // searchId is reset before the text is cleared, so a pending search reply is dropped;
            // clearing the text then runs afterTextChanged, which switches back to page 0.
            searchId = 0L;
            TextViewUtils.setText(input, "");
        }, clearIv);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The retry button in the failed view reloads the plain list from page 1 and shows the
        // loading state.
        if (id == IdRes2.id_load_refresh) {
            statusLayout.setCurrentStatus(MultiStatusLayout.Status.Loading);
            currentPage = 1;
            requestMembers(null, 1);
        }
    }

    /**
     * Requests the page after currentPage; since currentPage only moves when a reply arrives,
     * repeated triggers while at page 2 all ask for page 3.
     */
    @Override
    public void onLoadMore() {
        // 加载下一页
        requestMembers(null, currentPage + 1);
    }

    @EventSubscribe
    public void onFamilyPointsDistributeAddMemberHandlerResult(FamilyPointsDistributeAddMemberHandler.Result result) {

        // Replies meant for other pages, or arriving after the binding is gone, are ignored.
        if (!result.isSenderEqualTo(getPageTag()) || null == getBinding()) {
            return;
        }

        if (result.isTargetSearch()) { // 处理搜索结果
            // Drops stale replies: if a search got id 5 and the clear button then set searchId to
            // 0, the reply for 5 no longer matches and is discarded.
            if (searchId != result.getSearchId()) {
                return;
            }
            searchId = 0L;
            showLoading(false);
            if (result.getFlag()) {
                // An empty search result only shows a toast; the pager stays on its current page.
                if (ObjectUtils.isEmptyCollection(result.getMemberList())) {
                    ToastUtils.showToast(StringRes.string_family_points_distribute_search_none);
                    return;
                }
                if (ObjectUtils.isNotNull(searchRecyclerView)) {
                    // The search adapter is created on the first non-empty result with the shared
                    // listener and selection; later results refresh the selection before the new
                    // data.
                    if (ObjectUtils.isNull(searchAdapter)) {
                        searchRecyclerView.setAdapter(searchAdapter = new FamilyMemberAdapter(this, result.getMemberList()));
                        searchAdapter.setSelectionListener(selectionListener);
                        searchAdapter.setSelectedMembers(selectedMembers);
                    } else {
                        searchAdapter.setSelectedMembers(selectedMembers);
                        searchAdapter.updateData(result.getMemberList());
                    }
                }
                getBinding().idViewPager.setCurrentPage(1);
            } else {
                ApiErrorHandler.handleError(result);
            }

        } else { // 处理普通信息结果
            if (result.getFlag()) {

                // The page comes from the reply, so currentPage advances only on success.
                currentPage = result.getPage();
                boolean isFistPage = (1 == currentPage);
                List<FamilyPointsDistributeMember> memberList = result.getMemberList();
                if (ObjectUtils.isNotNull(memberAdapter)) {
                    memberAdapter.updateDatas(memberList, !isFistPage);
                }

                // The first page decides between the empty and normal states of the status layout;
                // later pages only update the list's load status, an empty page marking NoMore.
                if (isFistPage) { // 当前为首页
                    if (ObjectUtils.isNotNull(statusLayout)) {
                        statusLayout.setCurrentStatus(ObjectUtils.isEmptyCollection(memberList)
                                ? MultiStatusLayout.Status.Empty : MultiStatusLayout.Status.Normal);
                    }
                } else { // 当前不为首页
                    if (ObjectUtils.isNotNull(memberRecyclerView)) {
                        if (ObjectUtils.isEmptyCollection(memberList)) { // 没有数据，已加载所有数据
                            memberRecyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.NoMore);
                        } else { // 有数据
                            memberRecyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.Normal);
                        }
                    }
                }
            } else {

                // A failed later page only resets the load status, keeping the rows already shown.
                if (result.getPage() > 1) { // 大于1页，更多响应失败
                    if (ObjectUtils.isNotNull(memberRecyclerView)) {
                        memberRecyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.Normal);
                    }
                } else {
                    // 判断成员列表是否已经加载
                    if ((ObjectUtils.isNull(memberAdapter) || memberAdapter.isEmpty())
                            && ObjectUtils.isNotNull(statusLayout)) { // 是否加载失败
                        // The failed state appears only if nothing has been loaded, so a failed
                        // first-page reload over existing rows leaves them in place.
                        statusLayout.setCurrentStatus(MultiStatusLayout.Status.Failed);
                    }
                }

                ApiErrorHandler.handleError(result);
            }
        }

    }

    /**
     * Returns the whole selection under "data" with RESULT_OK; the cast needs the list to be
     * Serializable, as ArrayList is.
     */
    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("data", (Serializable) selectedMembers);
        setResult(RESULT_OK, data);
        finish();
    }

    //更新完成按钮状态
    private void updateFinishButton() {
        // Without a binding there is no button to update.
        if (null == getBinding()) {
            return;
        }
        if (!ObjectUtils.isNull(selectedMembers) && 0 < selectedMembers.size()) {
            getBinding().tvFinish.setEnabled(true);
            TextViewUtils.setTextColor(getBinding().tvFinish, ResourceUtils.getColor(ColorRes.color6050FF));
        } else {
            getBinding().tvFinish.setEnabled(false);
            TextViewUtils.setTextColor(getBinding().tvFinish, ResourceUtils.getColor(ColorRes.colorA6B0BD));
        }
    }

    /**
     * Implemented once in initSelectionListener and given to both the member and search adapters,
     * so picks from either list land in selectedMembers.
     */
    public interface MemberSelectionListener {
        // 添加成员时调用
        void onMemberAdded(FamilyPointsDistributeMember member);
        // 删除成员时调用
        void onMemberRemoved(FamilyPointsDistributeMember member);
    }

    /**
     * Unlike the fragment's version this dialog is not set non-cancelable here, and any dismissal
     * clears searchId, so the search reply that follows is ignored.
     */
    private void showLoading(boolean boo) {
        if (boo) {
            if (ObjectUtils.isNull(loadingDialog)) {
                loadingDialog = LoadingDialog.create(this);
                loadingDialog.setOnDismissListener(dialog -> searchId = 0L);
            }
            LoadingDialog.showDialog(loadingDialog);
        } else {
            LoadingDialog.dismissDialog(loadingDialog);
        }
    }

}
