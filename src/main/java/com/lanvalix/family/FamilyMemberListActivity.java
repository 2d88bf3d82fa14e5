/*
 * Shows a family's members in pages, grouped under creator, administrator and member header
 * markers, and lets the creator or an administrator switch into a remove-members mode or an
 * admin-setting mode. The refresh layout calls onRefresh and onLoadMore, which request pages from
 * ApiFamilyService. The answers arrive on Otto @Subscribe handlers, which either rebuild the
 * adapter's data or append to it. The operationType field is shared state: applyOperationMode
 * turns it into the toolbar title, the navigation type, the visibility of the search bar and the
 * confirm button, and the adapter's mode. Removal runs through the confirm click, then a dialog,
 * then onDialogResult, then removeSelectedMembers, and finally handleMemberRemoveResult, which
 * returns to NORMAL and reloads.
 */
package com.lanvalix.family;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.DimenUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.FamilyMemberListHandler;
import base.okhttp.api.secure.biz.handler.FamilyMemberRemoveHandler;
import base.okhttp.api.secure.biz.handler.FamilyMemberRemoveSearchListHandler;
import base.okhttp.api.secure.biz.handler.FamilyOperateAdminHandler;
import base.okhttp.api.secure.biz.service.ApiFamilyService;
import base.syncbox.model.family.FamilyMember;
import base.syncbox.model.family.FamilyRole;
import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.router.FamilyInviteRouter;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.family.adapter.FamilyMemberListAdapter;
import com.lanvalix.family.model.FamilyType;
import com.lanvalix.family.widget.FamilyOperatePopup;
import com.lanvalix.md.dialog.DialogHelper;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;

import core.app.config.AppConfig;
import lib.image.loader.ImageLoader;

import com.squareup.otto.Subscribe;

import res.base.DrawableRes2;
import res.base.IdRes2;
import res.base.StringRes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lib.basement.databinding.ActivityFamilyMemberListBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.KeyboardUtils;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * 家族管理
 */
public class FamilyMemberListActivity extends BaseMixToolbarVBActivity<ActivityFamilyMemberListBinding> implements NiceSwipeRefreshLayout.NiceRefreshListener,
                                                                                                                      FamilyMemberListAdapter.FamilyMemberActionListener,
                                                                                                                      View.OnClickListener,
                                                                                                                      TextView.OnEditorActionListener {

    /**
     * Read from the intent extra; a value of zero or below makes onViewBindingCreated return
     * early, so no views, listeners or loads are set up.
     */
    private int familyId;
    private FamilyMemberListAdapter memberAdapter;
    private NiceRecyclerView recyclerView;
    private FamilyOperatePopup operatePopup;
    /**
     * Page number the next onLoadMore requests; onRefresh resets it to 1, a page-1 result sets it
     * to 2, and later pages set it to the returned page plus one.
     */
    private int nextPage = 1;
    /**
     * Kept in step with the search box by the text watcher; the IME search action reads it, and it
     * is passed on to the search activity.
     */
    private String searchKeyword = "";
    private OperationType operationType = OperationType.NORMAL;
    /**
     * Total member count text from the last page-1 result; used again for the title when
     * applyOperationMode returns to NORMAL.
     */
    private String memberCount;
    private boolean hasAdminPermission;//当前用户是否为家族创建者
    /**
     * True when the current user appears among the administrators of the last page-1 result;
     * together with hasAdminPermission, it decides whether the operate container is shown.
     */
    private boolean hasAdminInList;
    /**
     * Set when an admin toggle request is sent; leaving SET_ADMIN through onPageBack reloads the
     * list once and clears it.
     */
    private boolean adminOperationPending;
    /**
     * The same set instance goes to the adapter and to the search activity, so selections made
     * there show up here; its size drives the confirm icon and whether a confirm click opens the
     * dialog.
     */
    private Set<Long> selectedUids = new HashSet<>();
    private LoadingDialog loadingDialog;

    @Override
    protected void onViewBindingCreated(@NonNull ActivityFamilyMemberListBinding viewBinding, @Nullable Bundle savedInstanceState) {
        familyId = getIntent().getIntExtra("familyId", 0);
        if (familyId <= 0) {
            return;
        }
        // Views and listeners must exist before refreshMembers, which works by starting the
        // refresh layout whose listener is this activity.
        setupViews(viewBinding);
        setupSearch();
        refreshMembers();
    }

    private void refreshConfirmIcon() {
        if (ObjectUtils.isNotNull(getViewBinding())) {
            // The icon shows as checked as soon as at least one uid is selected and as unchecked
            // when the set is empty.
            ImageLoader.setImageByResource(getViewBinding().ivConfirmRemoveMember,
                    selectedUids.size() > 0 ? DrawableRes2.ic_check_on : DrawableRes2.ic_check_off);
        }

    }

    private void setupSearch() {
        if (getViewBinding() == null) {
            return;
        }
        getViewBinding().idSearchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword is updated on every edit, so the clear button is visible only while
                // the box holds text.
                searchKeyword = s.toString();
                ViewVisibleUtils.setVisibleGone(
                        getViewBinding().idSearchBtnClear,
                        searchKeyword.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getViewBinding().idSearchEdittext.setOnEditorActionListener(this);
        // Clearing the keyword, the text and the cursor together; setText fires onTextChanged
        // again, which keeps the clear button hidden.
        getViewBinding().idSearchBtnClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                searchKeyword = "";
                getViewBinding().idSearchBtnClear.setVisibility(View.GONE);
                getViewBinding().idSearchEdittext.setText(searchKeyword);
                getViewBinding().idSearchEdittext.setSelection(searchKeyword.length());
            }
        });
    }

    private void setupViews(ActivityFamilyMemberListBinding viewBinding) {
        loadingDialog = LoadingDialog.create(this);
        viewBinding.idRefreshLayout.setNiceRefreshListener(this);
        // Tapping the layout's retry view restarts the refresh, which reloads from page 1.
        ViewUtil.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewBinding.idRefreshLayout.startRefresh();
            }
        },
                viewBinding.idRefreshLayout.findViewById(IdRes2.id_load_refresh));
        recyclerView = viewBinding.idRefreshLayout.getRecyclerView();
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.withLinearLayoutManager();
        recyclerView.setDividerHeight(0);
        // The adapter gets this activity as both context and action listener, plus the shared
        // selection set that it fills in as members are checked.
        memberAdapter = new FamilyMemberListAdapter(this, this, selectedUids);
        recyclerView.setAdapter(memberAdapter);
        ViewUtil.setOnClickListener(
                this, viewBinding.idTbConfirmRemoveMember, viewBinding.idTbOperateFamilyContainer);
        TextViewUtils.setHint(viewBinding.idSearchEdittext, ResourceUtils.formatString(StringRes.string_user_search_hint, AppConfig.getAppName()));
    }

    private FamilyOperatePopup getOperatePopup() {
        // The popup is created once, lazily; a background drawable is set together with
        // outside-touchable so that taps outside the popup dismiss it.
        if (ObjectUtils.isNull(operatePopup)) {
            operatePopup = new FamilyOperatePopup(FamilyMemberListActivity.this, this);
            operatePopup.setTouchable(true);
            operatePopup.setFocusable(true);
            operatePopup.setBackgroundDrawable(new BitmapDrawable(getResources()));
            operatePopup.setOutsideTouchable(true);
            operatePopup.update();
            operatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Undoes the 0.4 alpha and the dim flag that showOperatePopup applies to the
                    // window.
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(params);
                }
            });
        }
        return operatePopup;
    }

    private void refreshMembers() {
        if (ObjectUtils.isNotNull(getViewBinding())) {
            getViewBinding().idRefreshLayout.startRefresh();
        }
    }

    private void removeSelectedMembers() {
        // Sends the whole current selection; the outcome is handled in handleMemberRemoveResult.
        ApiFamilyService.removeFamilyMembers(getPageTag(), familyId, selectedUids);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, and the page-1 result replaces the adapter's data
        // instead of appending.
        nextPage = 1;
        ApiFamilyService.getFamilyMembers(getPageTag(), familyId, nextPage);
    }

    @Override
    public void onLoadMore() {
        ApiFamilyService.getFamilyMembers(getPageTag(), familyId, nextPage);
    }

    @Override
    public void onMemberClick(FamilyMember familyMember) {
        if (ObjectUtils.isNull(familyMember)) {
            return;
        }

        // While in remove mode, tapping a member does not open their profile.
        if (operationType == OperationType.REMOVE_MEMBER) return;

        // 用户点击或头像点击
        AppConfig.startUserProfile(this, familyMember.uid, ProfileSourceType.FAMILY_MEMBER_LIST);
    }

    @Override
    public void onAdminOperate(FamilyMember familyMember) {
        if (ObjectUtils.isNull(familyMember)) {
            return;
        }
        // Marks that roles may have changed, so leaving admin mode knows to reload.
        adminOperationPending = true;
        // Toggles the role: a current administrator is demoted (REMOVE), and anyone else is
        // promoted (ADD). The member object travels with the request so the result handler can
        // update its role.
        ApiFamilyService.FamilyAdminOperate operate = familyMember.isFamilyAdmin() ? ApiFamilyService.FamilyAdminOperate.REMOVE
                              : ApiFamilyService.FamilyAdminOperate.ADD;
        ApiFamilyService.operateFamilyAdmin(getPageTag(), familyId, familyMember.uid, operate, familyMember);
    }

    @Override
    public void onSelectChanged(boolean isConfirmed, long userId) {
        // Both parameters are ignored; the icon is recomputed from selectedUids, which the adapter
        // has already changed.
        refreshConfirmIcon();
    }

    private void updateOperateContainer() {
        boolean haveAdmin;
        // The container shows only to the creator or an administrator, and only in NORMAL mode (or
        // when the mode is null); in remove or admin mode it stays hidden.
        if (hasAdminPermission || hasAdminInList) {
            haveAdmin = operationType == OperationType.NORMAL || operationType == null;
        } else {
            haveAdmin = false;
        }
        setOperateContainerVisible(haveAdmin);
        // The popup learns whether the current user is the creator.
        getOperatePopup().setFamilyMaster(hasAdminPermission);
    }

    private void setOperateContainerVisible(boolean visible) {
        if (ObjectUtils.isNotNull(getViewBinding())) {
             ViewVisibleUtils.setVisibleGone(getViewBinding().idTbOperateFamilyContainer, visible);
        }
    }

    @Override
    public void onClick(View v) {
        // The confirm button opens the removal dialog only when something is selected; each popup
        // item first dismisses the popup and then switches mode or opens the invite screen.
        if (v.getId() == IdRes2.id_tb_confirm_remove_member) {
            if (selectedUids.size() > 0) {
                DialogHelper.showRemoveMemberDialog(this);
            }
        } else if (v.getId() == IdRes2.id_tb_operate_family_container) {
            showOperatePopup(v);
        } else if (v.getId() == IdRes2.family_op_admin) {
            getOperatePopup().dismiss();
            operationType = OperationType.SET_ADMIN;
            applyOperationMode();
        } else if (v.getId() == IdRes2.family_op_remove) {
            getOperatePopup().dismiss();
            operationType = OperationType.REMOVE_MEMBER;
            applyOperationMode();
        } else if (v.getId() == IdRes2.family_op_invite) {
            getOperatePopup().dismiss();
            FamilyInviteRouter.startFamilyInvite(this, familyId);
        }
    }

    private void showOperatePopup(View target) {
        getOperatePopup().showCenterBelow(target, ResourceUtils.dpToPx(-10f), ResourceUtils.dpToPx(16f));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the window while the popup is up; the popup's dismiss listener restores alpha 1.
        params.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    //隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On ACTION_DOWN, the keyboard closes unless the touch falls in the band from 56dp to
        // 112dp below the status bar. For example, at 3x density with a 72px status bar, the band
        // runs from 240px to 408px raw Y, so a tap at 300 keeps the keyboard and a tap at 500
        // closes it. The event is always dispatched afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if ((event.getRawY() < DimenUtils.dpToPx(56) + DimenUtils.getStatusBarHeight(this)
                    || (event.getRawY() > DimenUtils.dpToPx(112) + DimenUtils.getStatusBarHeight(this)))) {
                KeyboardUtils.closeSoftKeyboard(this, getCurrentFocus());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Subscribe
    public void handleFamilyMemberListResult(FamilyMemberListHandler.Result result) {
        if (getViewBinding() == null) {
            return;
        }
        if (result.getFlag()) {
            // A page-1 result rebuilds the list as a creator header plus the creator, an
            // administrator header plus the administrators, and a member header plus the members;
            // each section appears only when its data is present.
            if (result.getPage() == 1) {
                memberCount = result.getNum();
                // Only NORMAL mode shows the count in the title; the other modes keep their own
                // titles.
                if (operationType == OperationType.NORMAL) {
                    toolbar.setTitle(
                            ResourceUtils.getString(StringRes.string_family_member) + "(" + result.getNum() + ")");
                }
                List<Object> objectList = new ArrayList<>();
                if (ObjectUtils.isNotNull(result.getFamilyMaster())) {
                    objectList.add(FamilyType.CREATOR);
                    objectList.add(result.getFamilyMaster());
                    // Recomputed only when a creator is returned; otherwise the previous value
                    // stays.
                    hasAdminPermission = ProfileSourceHelper.isCurrentUser(result.getFamilyMaster().uid);
                }
                // Reset before scanning, so a user who was demoted since the last load loses the
                // flag.
                hasAdminInList = false;
                if (ObjectUtils.isNotEmpty(result.getFamilyAdmins())) {
                    objectList.add(FamilyType.ADMINISTRATOR);
                    objectList.addAll(result.getFamilyAdmins());
                    for (FamilyMember familyAdmin : result.getFamilyAdmins()) {
                        if (ProfileSourceHelper.isCurrentUser(familyAdmin.uid)) {
                            hasAdminInList = true;
                            break;
                        }
                    }
                }
                // Admin state is pushed to the adapter and the container before the member section
                // is added, since it depends only on the creator and administrators.
                memberAdapter.setCurrentUserAdmin(hasAdminInList);
                updateOperateContainer();
                if (ObjectUtils.isNotEmpty(result.getFamilyMembers())) {
                    objectList.add(FamilyType.MEMBER);
                    objectList.addAll(result.getFamilyMembers());
                }
                getViewBinding().idRefreshLayout.completeRefresh(new NiceSwipeRefreshLayout.RefreshDataCallback<List<Object>>(objectList) {

                    @Override
                    protected void onDataReady(List<Object> t) {
                        // false replaces the existing rows instead of appending to them.
                        memberAdapter.updateDatas(t, false);
                        updateViewStatus();
                    }
                });
                nextPage = 2;
            } else {
                // On later pages, a positive page count moves nextPage on and keeps load-more
                // open; otherwise load-more ends and nextPage stays. For example, page 3 with a
                // page count of 5 gives nextPage 4.
                if (result.getPageCount() > 0) {
                    nextPage = result.getPage() + 1;
                }
                if (result.getPageCount() <= 0) {
                    getViewBinding().idRefreshLayout.completeLoadMoreNoMore();
                } else {
                    getViewBinding().idRefreshLayout.completeLoadMore();
                }
                // Later pages append only plain members, with no header; the creator and
                // administrators come only with page 1.
                List<Object> objectList = new ArrayList<>();
                if (ObjectUtils.isNotEmpty(result.getFamilyMembers())) {
                    objectList.addAll(result.getFamilyMembers());
                }
                memberAdapter.updateDatas(objectList, true);
                updateViewStatus();
            }
        } else {
            // On a failed load, the failed status and its retry view appear only if nothing is
            // shown yet; existing rows stay visible.
            getViewBinding().idRefreshLayout.completeWithError();
            if (memberAdapter.isEmpty()) {
                getViewBinding().idRefreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
            }
        }
    }

    @Subscribe
    public void handleMemberRemoveResult(FamilyMemberRemoveHandler.Result result) {
        // Success shows a toast, returns to NORMAL mode, and reloads. Failures go to the error
        // handler.
        if (result.getFlag()) {
            ToastUtils.showToast(StringRes.string_family_confirm_remove_member_success);
            operationType = OperationType.NORMAL;
            applyOperationMode();
            refreshMembers();
        } else {
            ApiErrorHandler.handleError(result);
        }
    }

    @Subscribe
    public void handleAdminSetResult(FamilyOperateAdminHandler.Result result) {
        // Results sent by other pages are ignored.
        if (result.isSenderEqualTo(getPageTag())) {
            if (result.getFlag()) {
                // The role is changed on the member object held by the adapter, so the row
                // reflects it before the reload finishes.
                if (result.getFamilyAdminOperate() == ApiFamilyService.FamilyAdminOperate.ADD) {
                    ToastUtils.showToast(StringRes.string_family_set_admin_success);
                    result.getMember().familyRole = FamilyRole.ADMIN;
                } else if (ObjectUtils.isNotNull(memberAdapter)) {
                    ToastUtils.showToast(StringRes.string_family_cancel_admin_success);
                    result.getMember().familyRole = FamilyRole.MEMBER;
                }
                // Reapplies the current mode, which stays SET_ADMIN, and reloads the list.
                applyOperationMode();
                refreshMembers();
            }
        }
    }

    private void updateViewStatus() {
        if (getViewBinding() == null) {
            return;
        }
        // An empty adapter shows the failed state with its retry view.
        if (memberAdapter.isEmpty()) {
            getViewBinding().idRefreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
        } else {
            getViewBinding().idRefreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
        }
    }

    private void applyOperationMode() {
        if (getViewBinding() == null) {
            return;
        }
        switch (operationType) {
            case NORMAL:
                // NORMAL restores the navigation type, the count title and the operate container,
                // hides the confirm button and the search bar, clears the search text (which also
                // resets searchKeyword through the watcher), and closes the keyboard.
                toolbar.setNavigationType(0);
                toolbar.setTitle(ResourceUtils.getString(StringRes.string_family_member) + "(" + memberCount + ")");
                updateOperateContainer();
                ViewVisibleUtils.setVisibleGone(false, getViewBinding().idTbConfirmRemoveMember, getViewBinding().llSearch);
                getViewBinding().idSearchEdittext.setText("");
                memberAdapter.setOperationType(operationType);
                KeyboardUtils.closeSoftKeyboard(this);
                break;
            case REMOVE_MEMBER:
                // Remove mode shows the confirm button and the search bar and redraws the confirm
                // icon from the current selection.
                toolbar.setNavigationType(1);
                setOperateContainerVisible(false);
                toolbar.setTitle(StringRes.string_family_operate_remove);
                ViewVisibleUtils.setVisibleGone(true, getViewBinding().idTbConfirmRemoveMember, getViewBinding().llSearch);
                refreshConfirmIcon();
                memberAdapter.setOperationType(operationType);
                break;
            case SET_ADMIN:
                // Admin mode hides the confirm button and the search bar; the adapter decides how
                // rows behave in this mode.
                toolbar.setNavigationType(1);
                setOperateContainerVisible(false);
                ViewVisibleUtils.setGone();
                toolbar.setTitle(StringRes.string_family_administrator);
                ViewVisibleUtils.setVisibleGone(false, getViewBinding().idTbConfirmRemoveMember, getViewBinding().llSearch);
                memberAdapter.setOperationType(operationType);
                break;
        }
    }

    @Override
    public void onNavigationBackClick() {
        onPageBack();
    }

    @Override
    public void onPageBack() {
        // The back action leaves remove or admin mode instead of closing the page; only NORMAL
        // mode falls through to the default back handling.
        if (operationType == OperationType.SET_ADMIN || operationType == OperationType.REMOVE_MEMBER) {
            // Reloads only when an admin toggle was sent during SET_ADMIN, so a visit with no
            // changes costs no request.
            if (adminOperationPending && operationType == OperationType.SET_ADMIN) {
                refreshMembers();
                adminOperationPending = false;
            }
            operationType = OperationType.NORMAL;
            applyOperationMode();
        } else {
            super.onPageBack();
        }
    }

    private void searchMembers(String keyword) {
        // The loading dialog stays until handleFamilyMemberRemoveSearchListResult dismisses it;
        // the search always asks for page 1.
        LoadingDialog.showDialog(loadingDialog);
        ApiFamilyService.searchFamilyMembers(getPageTag(), 1, familyId, keyword);
    }

    @Subscribe
    public void handleFamilyMemberRemoveSearchListResult(FamilyMemberRemoveSearchListHandler.Result result) {
        // Results sent by other pages are ignored and leave the loading dialog untouched.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        LoadingDialog.dismissDialog(loadingDialog);
        if (result.getFlag()) {
            List<FamilyMember> memberList = result.getFamilyMembers();
            if (!ObjectUtils.isEmpty(memberList)) {
                // A non-empty result opens the search activity with the matches, the keyword, the
                // family id, the shared selection set and the admin flag; an empty result only
                // shows a toast.
                FamilyRemoveUserSearchActivity.start(this,
                        (ArrayList<FamilyMember>) memberList, searchKeyword, result.getFamilyId(), (HashSet<Long>) selectedUids, hasAdminInList);
            } else {
                ToastUtils.showToast(StringRes.no_search_result);
            }
        } else {
            ApiErrorHandler.handleError(result);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event is consumed only for the IME search action with a non-empty keyword; returning
        // false leaves every other action to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && !ObjectUtils.isEmptyText(searchKeyword)) {
            searchMembers(searchKeyword);
            return true;
        }
        return false;
    }

    @Override
    public void onDialogResult(int viewId, DialogWhich dialogWhich, String dialogTag) {
        super.onDialogResult(viewId, dialogWhich, dialogTag);
        // A dismissal is ignored; only a positive answer on the dialog with view id 441 sends the
        // removal.
        if (DialogWhich.DIALOG_DISMISS == dialogWhich) return;

        if (viewId == 441) {
            if (DialogWhich.DIALOG_POSITIVE == dialogWhich) {
                removeSelectedMembers();
            }
        }
    }

    /**
     * Modes that applyOperationMode turns into the toolbar, the search bar and the adapter's
     * behaviour.
     */
    public enum OperationType {
        NORMAL,
        SET_ADMIN,
        REMOVE_MEMBER,
    }
}
