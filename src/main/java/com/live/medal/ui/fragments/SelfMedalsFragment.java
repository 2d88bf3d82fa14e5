/*
 * Lists the signed-in user's own medals in a three-column grid, with a header showing the count,
 * total worth and the showcased medals. Data results arrive through Otto and are handled by the
 * superclass, which calls back into onLoadStart and onDataLoaded. The header is attached only when
 * onDataLoaded reports no next page. Tapping a header slot opens an edit dialog listing the other
 * medals. Picking one sends an update request tagged with this page, and the matching result event
 * hides the loading dialog and rebuilds the header.
 */
package com.live.medal.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ClickUtil;
import base.common.utils.ResourceUtils;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.UserMedalUpdateHandler;
import base.okhttp.api.secure.biz.medal.UserMedalResult;
import base.okhttp.api.secure.biz.service.BaseApiUserService;
import base.widget.fragment.LayoutDirectionUtils;

import com.live.medal.ui.dialog.MedalDetailFragmentDialogForGot;
import com.live.medal.ui.dialog.MedalEditDialog;
import com.live.medal.widget.MyMedalsHeaderView;
import com.live.medal.adapter.MedalAdapter;
import com.live.util.LiveLogger;
import com.lanvalix.router.MedalRouter;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.data.user.model.UserMedal;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;

import app.ui.page.PageViewModel;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import java.util.List;

import widget.nice.rv.NiceRecyclerView;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * 展示登录用户自己的勋章界面。
 */
public class SelfMedalsFragment extends MedalListFragment implements MyMedalsHeaderView.OnMedalClickListener {

    /**
     * First bound from the fragment layout in onViewCreated, then rebound to the header's views in
     * onDataLoaded so that later stats updates write into the header.
     */
    private TextView medalNumText, medalWorthText;
    private MyMedalsHeaderView headerView;
    private View faceContainer;
    /**
     * The dialogs are created lazily, then dismissed and cleared in onDestroyView.
     */
    private MedalDetailFragmentDialogForGot detailDialog;
    private MedalEditDialog medalEditDialog;
    private LoadingDialog loadingDialog;
    /**
     * 勋章数量,在业务上一直保持非负
     */
    private int medalCount;

    /**
     * The loading dialog is built once and reused. It cannot be cancelled, so it stays up until
     * the update result arrives.
     */
    private void showLoading(boolean isShow) {
        if (isShow) {
            if (ObjectUtils.isNull(loadingDialog)) {
                this.loadingDialog = LoadingDialog.create(getContext());
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            LoadingDialog.show(loadingDialog);
        } else {
            LoadingDialog.dismiss(loadingDialog);
        }
    }

    /**
     * 刷新勋章数量和总价值, 该方法不负责校验参数⚠️
     *
     * @param medalCount 勋章数量,负数按0处理⚠️️
     * @param worthCount 勋章总价值,负数按0处理⚠️️
     */
    private void updateMedalStats(int medalCount, int worthCount) {
        // Stored so the update callback can rebuild the header with the last loaded count.
        this.medalCount = Math.max(0, medalCount);
        this.medalNumText.setText(ResourceUtils.getFormattedString(StringRes.string_medal_num_with, String.valueOf(Math.max(0, medalCount))));
        TextViewUtils.setText(medalNumText, ResourceUtils.getFormattedString(StringRes.string_medal_num_with, String.valueOf(Math.max(0, medalCount))));
        TextViewUtils.setText(medalWorthText, ResourceUtils.getFormattedString(StringRes.string_medal_total_worth_with, String.valueOf(Math.max(0, worthCount))));
    }

    @Override
    public void onViewCreated(@NonNull View view, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        // Fields are assigned before super.onViewCreated runs.
        faceContainer = view.findViewById(IdRes.id_count_face_container_ll);
        medalNumText = view.findViewById(IdRes.id_medal_num_tv);
        medalWorthText = view.findViewById(IdRes.id_medal_worth_tv);
        // The empty-state button is routed to onClick, which opens the medal store.
        ViewUtil.setOnClickListener(this, view.findViewById(IdRes.id_selfmedals_empty_btn));
        super.onViewCreated(view, inflater, savedInstanceState);
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getString(StringRes.string_mini_medal_title_mine);
    }

    @Override
    public void onMedalClick(final UserMedal medal, final int position) {
        // Works on the list returned by copyDataList. The medal already shown in the slot is
        // removed so the dialog offers only other medals.
        final List<UserMedal> medals = medalAdapter.copyDataList();
        if (ObjectUtils.isEmpty(medals)) {
            LiveLogger.logger.d("SelfMedalsFragment #onMedalEditClick error! has no UserMedal!");
        } else {
            // 去除当前展示
            if (ObjectUtils.notNull(medal)) {
                medals.remove(medal);
            }
            // The dialog is reused. A click while it is showing is ignored rather than showing it
            // a second time.
            if (ObjectUtils.isNull(medalEditDialog)) {
                medalEditDialog = new MedalEditDialog(this.getContext());
            } else if (medalEditDialog.isShowing()) {
                return;
            }
            medalEditDialog.show(medals, new MedalEditDialog.OnMedalSelectListener() {
                @Override
                protected void onMedalSelected(UserMedal selectedMedal) {
                    // 未改变同样勋章，不处理
                    if (ObjectUtils.isEquals(medal, selectedMedal)) {
                        return;
                    }
                    if (ObjectUtils.notNull(selectedMedal)) {
                        // Slots are sent 1-based: the slot at position 0 is sent as 1. Loading is
                        // shown only when the call returns true. The page tag lets
                        // onUserMedalUpdateHandlerResult recognise its own reply.
                        if (BaseApiUserService.updateUserMedal(getPageTag(), selectedMedal.getId(), position + 1)) {
                            showLoading(true);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_self_medals;
    }

    @Override
    protected void readArguments(Bundle argument) {
        super.readArguments(argument);
        // Always the current user's id; arguments are not consulted.
        this.targetUid = ProfileSourceHelper.currentUid();
    }

    @Override
    protected void setupRecyclerView(NiceRecyclerView recyclerView, LayoutInflater inflater) {
        super.setupRecyclerView(recyclerView, inflater);
        recyclerView.setItemSpacing(0);
        recyclerView.setSpanCount(3);
        // Inflated and wired to this listener here but not added to the list; onDataLoaded decides
        // when to attach it.
        headerView = (MyMedalsHeaderView) inflater.inflate(LayoutRes.layout_header_my_medals, recyclerView, false);
        headerView.setMedalClickListener(this);
        // This fragment is the adapter's click listener, so grid item clicks reach onClick.
        recyclerView.setAdapter(medalAdapter = new MedalAdapter(getContext(), this, LayoutRes.item_medal_activity));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        PageViewModel viewmodel = LayoutDirectionUtils.getViewModel(this, PageViewModel.class);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == IdRes.id_selfmedals_empty_btn) {
            MedalRouter.openMedalStore(getActivity());
            return;
        }

        // Views without a UserMedal tag do nothing.
        UserMedal medal = ViewUtil.getViewTag(v, UserMedal.class);
        if (ObjectUtils.notNull(medal)) {
            detailDialog = MedalDetailFragmentDialogForGot.Companion.newInstance(medal);
            detailDialog.show(getChildFragmentManager(), "medal");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dialogs are dismissed and their references dropped, so they are recreated against the
        // next view.
        if (detailDialog != null) {
            this.detailDialog.dismiss();
        }
        MedalListFragment.dismissDialog(medalEditDialog);
        LoadingDialog.dismiss(loadingDialog);
        this.loadingDialog = null;
        this.detailDialog = null;
        this.medalEditDialog = null;
    }

    /**
     * 获取个人勋章数据结果
     */
    @Override
    @com.squareup.otto.Subscribe
    public void onUserMedalShowHandlerResult(UserMedalResult result) {
        // Annotated here so Otto delivers the event to this class; the handling itself is in the
        // superclass.
        super.onUserMedalShowHandlerResult(result);
    }

    /**
     * 更新个人展示勋章回调
     */
    @com.squareup.otto.Subscribe
    public void onUserMedalUpdateHandlerResult(UserMedalUpdateHandler.Result result) {
        // Ignores results of requests sent by other pages.
        if (!result.isSenderEqualTo(this.getPageTag())) {
            return;
        }
        // Loading is hidden for both success and failure.
        showLoading(false);
        if (result.getFlag()) {
            List<UserMedal> userMedals = result.getPriorityMedals();

            // Rebuilds the header with the returned showcase medals and the count stored by
            // updateMedalStats. An empty list leaves the header unchanged.
            if (ObjectUtils.notNull(headerView) && ObjectUtils.isNotEmpty(userMedals)) {
                headerView.setupViews(userMedals, medalCount);
            }
        } else {
            ToastUtils.show(StringRes.common_error);
        }
    }

    @Override
    protected void onLoadStart() {
        super.onLoadStart();
        ViewVisibleUtils.setVisibleInvisible(faceContainer, false);
    }

    @Override
    protected void onDataLoaded(int mCount, int mWorth, List<UserMedal> mList, boolean mHasNext) {
        // The count container is visible only once no next page is reported.
        ViewVisibleUtils.setVisibleInvisible(faceContainer, !mHasNext);

        if (ObjectUtils.notNull(refreshLayout)) {
            NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();
            if (mHasNext) {
                // While more pages follow, the header is kept out of the list.
                recyclerView.removeHeaderView(headerView);
            } else {
                // The header is inflated here if it does not exist yet. The index-0 check keeps
                // repeated refreshes from inserting it twice.
                if (ObjectUtils.isNull(headerView)) {
                    this.headerView = (MyMedalsHeaderView) LayoutInflater.from(getContext()).inflate(LayoutRes.layout_header_my_medals, recyclerView, false);
                    headerView.setMedalClickListener(this);
                    recyclerView.addHeaderView(headerView, 0);
                } else if (recyclerView.getHeaderView(0) != headerView) {
                    recyclerView.addHeaderView(headerView, 0);
                }
                // Rebinds the stat fields to the header's own views before updateMedalStats writes
                // to them.
                this.medalNumText = this.headerView.findViewById(IdRes.id_medal_num_tv);
                this.medalWorthText = this.headerView.findViewById(IdRes.id_medal_worth_tv);
                updateMedalStats(mCount, mWorth);
                headerView.setupViews(mList, mCount);
            }
        }
    }
}
