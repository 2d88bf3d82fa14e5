/*
 * Shows a paged list of pending join applications for one family and lets the viewer accept or
 * refuse each one. The family id comes from the launching intent. pageNum is shared by the first
 * load, pull-to-refresh, the empty-view tap and load-more, and the list-result subscriber reads it
 * to decide whether to replace the rows or append them. Accept and refuse taps go from the adapter
 * through ApplyActionListener to ApiFamilyService.handleApply along with the row position, and the
 * process-result subscriber uses the position carried back in the result to drop that row. Both
 * subscribers act only on results whose sender matches this page's tag.
 */
package com.lanvalix.family;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.RestApiError;
import base.okhttp.api.secure.biz.handler.FamilyApplyListHandler;
import base.okhttp.api.secure.biz.handler.FamilyApplyListProcessHandler;
import base.okhttp.api.secure.biz.service.ApiFamilyService;
import base.sys.notify.tip.MDUpdateTipType;
import base.sys.notify.tip.UpdateTipManager;
import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.live.common.widget.UserGenderAgeView;
import com.live.level.widget.LiveLevelImageView;
import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.family.model.FamilyApplyModel;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import lib.image.loader.ImageLoader;
import core.app.config.AppConfig;
import core.widget.adapter.BaseRecyclerAdapter;
import event.bus.annotation.EventSubscribe;

import lib.basement.R;

import java.util.Calendar;

import lib.basement.databinding.ActivityFamilyApplyListBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.textview.MicoTextView;
import widget.ui.view.utils.ViewVisibleUtils;

public class FamilyApplyListActivity extends BaseMixToolbarVBActivity<ActivityFamilyApplyListBinding>
        implements NiceSwipeRefreshLayout.NiceRefreshListener {

    private ApplyListAdapter  applyAdapter;
    private NiceRecyclerView  recyclerView;
    private LoadingDialog     loadingDialog;
    /**
     * Page currently requested. It is reset to 1 for a fresh load and incremented before each
     * load-more request, so when a result arrives it already names the page that was fetched.
     */
    private int               pageNum = 1;
    /**
     * Set just before each handleApply call and read when a result arrives to pick the accept or
     * reject toast; it reflects the most recent click, not a particular request.
     */
    private boolean           isAccepting;
    /**
     * Read from the intent extra familyId; it is 0 when the extra is absent.
     */
    private int               familyId;
    // Action codes sent to the server when handling an application
    private static int        ACTION_ACCEPT = 2;
    private static int        ACTION_REFUSE = 3;

    /**
     * Asks for the page held in pageNum. The rows come back asynchronously in
     * onFamilyApplyListResult.
     */
    private void requestApplyList() {
        ApiFamilyService.getApplyList(getPageTag(), familyId, pageNum);
    }

    /**
     * Creates loadingDialog and applyAdapter and wires the refresh layout; it runs before the
     * first request so both exist when results arrive.
     */
    private void initView(ActivityFamilyApplyListBinding bingding) {
        loadingDialog = new LoadingDialog(this);
        bingding.idPullRefreshLayout.setNiceRefreshListener(this);
        PullRefreshLayout.setFailedClickListener(bingding.idPullRefreshLayout);

        bingding.idPullRefreshLayout.getStatusView(MultiSwipeRefreshLayout.ViewStatus.Empty)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the empty view restarts from page 1, the same as
                        // pull-to-refresh.
                        pageNum = 1;
                        ApiFamilyService.getApplyList(getPageTag(), familyId, pageNum);
                    }
                });
        recyclerView = bingding.idPullRefreshLayout.getRecyclerView();
        recyclerView.setDividerHeight(0);
        recyclerView.setLoadEnable(true);
        recyclerView.applyDefaultConfig();
        applyAdapter = new ApplyListAdapter(this, new ApplyActionListener() {
            @Override
            public void onProfileClick(long uid) {
                AppConfig.toUserProfile(FamilyApplyListActivity.this, uid, ProfileSourceType.FAMILY_MEMBER_LIST);
            }

            @Override
            public void onActionClick(View view, FamilyApplyModel.ApplyItem applyItem, int position) {
                // Drops rapid repeat taps so the same row is not sent twice.
                if(ClickUtil.isFastClick()) {
                    return;
                }
                // The dialog stays up until onFamilyApplyListProcessHandler dismisses it, which
                // happens on both success and failure.
                loadingDialog.show();
                // One callback serves both buttons, so the clicked view's id selects the action
                // code.
                if (view.getId() == R.id.iv_accept) {
                    isAccepting = true;
                    // The row position travels with the request and returns in the result, which
                    // is how the matching row is later removed.
                    ApiFamilyService.handleApply(getPageTag(), position, familyId, applyItem.getUid(), ACTION_ACCEPT);
                } else if (view.getId() == R.id.iv_refuse) {
                    isAccepting = false;
                    ApiFamilyService.handleApply(getPageTag(), position, familyId, applyItem.getUid(), ACTION_REFUSE);
                }
            }
        });
        recyclerView.setAdapter(applyAdapter);
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityFamilyApplyListBinding viewBinding, @Nullable Bundle savedInstanceState) {
        familyId = getIntent().getIntExtra("familyId", 0);
        initView(viewBinding);
        // Initial load with pageNum still at 1.
        requestApplyList();
    }

    @Override
    public void onLoadMore() {
        // Pre-increments so the request asks for the next page; for example, after page 1 is
        // shown, pageNum becomes 2 and 2 is sent.
        ApiFamilyService.getApplyList(getPageTag(), familyId, ++pageNum);
    }

    @EventSubscribe
    public void onFamilyApplyListProcessHandler(FamilyApplyListProcessHandler.Result result) {
        // Ignores results addressed to other pages and results that arrive after the binding is
        // gone.
        if (result.isSenderEqualTo(getPageTag()) && getViewBinding() != null) {
            loadingDialog.dismiss();

            // Clears the refresh indicator and any earlier Empty status before the outcome is
            // handled.
            getViewBinding().idPullRefreshLayout.finishRefresh();
            getViewBinding().idPullRefreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
            if (result.getResult()) {
                ToastUtils.showToast(isAccepting ? R.string.string_family_apply_agree : R.string.string_family_apply_reject);
                // Removes the handled row by the position echoed back from the request.
                applyAdapter.removeItem(result.getItemPosition());
                if(applyAdapter.isEmpty()) {
                    getViewBinding().idPullRefreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
                }
            } else {
                // These four server errors mean the application no longer needs a decision, so the
                // row is removed as on success, each with its own tip. Any other error goes to
                // ApiErrorHandler and leaves the row in place.
                if (result.getErrorCode() == RestApiError.FAMILY_ALREADY_JOIN_THIS.getErrorCode()) {
                    applyAdapter.removeItem(result.getItemPosition());
                    ToastUtils.showToast(R.string.string_family_error_has_joined_for_me);
                } else if (result.getErrorCode() == RestApiError.FAMILY_ALREADY_JOIN_OTHER.getErrorCode()) {
                    applyAdapter.removeItem(result.getItemPosition());
                    ToastUtils.showToast(R.string.string_family_error_has_joined_ohter);
                } else if (result.getErrorCode() == RestApiError.FAMILY_DID_NOT_APPLY.getErrorCode()) {
                    applyAdapter.removeItem(result.getItemPosition());
                    ToastUtils.showToast(R.string.string_family_apply_already_process);
                } else if (result.getErrorCode() == RestApiError.FAMILY_MEMBER_MAX.getErrorCode()) {
                    applyAdapter.removeItem(result.getItemPosition());
                    ToastUtils.showToast(R.string.string_family_member_num_max);
                } else {
                    ApiErrorHandler.handleError(result);
                }
                // Checked after every failure path because a removal may have emptied the list.
                if(applyAdapter.isEmpty()) {
                    getViewBinding().idPullRefreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
                }
            }
        }
    }

    @EventSubscribe
    public void onFamilyApplyListResult(FamilyApplyListHandler.Result result) {
        if (result.isSenderEqualTo(getPageTag()) && getViewBinding() != null) {
            // A missing model or an empty list means no rows. On page 1 the empty view is shown;
            // on a later page load-more is marked as having nothing more.
            if (ObjectUtils.isNull(result.getModel()) || ObjectUtils.isEmptyCollection(result.getModel().getApplyList())) {
                if (pageNum == 1) {
                    PullRefreshLayout.beginRefresh(getViewBinding().idPullRefreshLayout);
                    PullRefreshLayout.setViewStatus(getViewBinding().idPullRefreshLayout, MultiSwipeRefreshLayout.ViewStatus.Empty);
                } else {
                    getViewBinding().idPullRefreshLayout.finishLoadNoMore();
                }
                return;
            }

            // Ends the loading state and shows the list normally before filling it.
            PullRefreshLayout.beginRefresh(getViewBinding().idPullRefreshLayout);
            PullRefreshLayout.setViewStatus(getViewBinding().idPullRefreshLayout, MultiSwipeRefreshLayout.ViewStatus.Normal);
            if (pageNum == 1) {
                // Page 1 replaces all adapter rows and clears the family-apply update tip.
                applyAdapter.updateData(result.getModel().getApplyList());
                UpdateTipManager.clearTip(MDUpdateTipType.TIP_FAMILY_APPLY);
            } else {
                // Later pages append to the rows already shown.
                applyAdapter.updateDatas(result.getModel().getApplyList(), true);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from page 1, so the result handler replaces the rows
        // instead of appending.
        pageNum = 1;
        ApiFamilyService.getApplyList(getPageTag(), familyId, pageNum);
    }

    /**
     * Holds ApplyItem rows and forwards avatar, accept and refuse taps to the ApplyActionListener
     * given at construction.
     */
    public static class ApplyListAdapter extends BaseRecyclerAdapter<ApplyListAdapter.ApplyViewHolder, FamilyApplyModel.ApplyItem> {

        ApplyActionListener actionListener;

        public ApplyListAdapter(Context context, ApplyActionListener actionListener) {
            super(context);
            this.actionListener = actionListener;
        }

        @Override
        public void onBindViewHolder(@NonNull ApplyViewHolder holder, int position) {
            holder.bind(getItem(position));

            // Each listener looks the item up again at tap time by the bound position and does
            // nothing if it is null.
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ObjectUtils.isNull(getItem(position))) {
                        actionListener.onProfileClick(getItem(position).getUid());
                    }
                }
            });

            holder.acceptView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ObjectUtils.isNull(getItem(position))) {
                        // Accept and refuse send the same callback; the activity tells them apart
                        // by view id.
                        actionListener.onActionClick(view, getItem(position), position);
                    }
                }
            });

            holder.refuseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ObjectUtils.isNull(getItem(position))) {
                        actionListener.onActionClick(view, getItem(position), position);
                    }
                }
            });
        }

        @NonNull
        @Override
        public ApplyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ApplyViewHolder(inflate(viewGroup, R.layout.item_family_apply_list));
        }

        /**
         * Removes by index from the backing list and redraws every row, which also rebinds the
         * click listeners with the shifted positions.
         */
        public void removeItem(int position) {
            dataList.remove(position);
            notifyDataSetChanged();
        }

        public static class ApplyViewHolder extends RecyclerView.ViewHolder {
            private MicoTextView         descView;
            private MicoTextView         nameView;
            private MicoImageView        avatarView;
            private MicoImageView        refuseView;
            private MicoImageView        acceptView;
            private UserGenderAgeView    genderAgeView;
            private LiveLevelImageView   levelView;

            public ApplyViewHolder(@NonNull View itemView) {
                super(itemView);
                descView = itemView.findViewById(R.id.tv_desc);
                nameView = itemView.findViewById(R.id.tv_name);
                avatarView = itemView.findViewById(R.id.iv_profile);
                refuseView = itemView.findViewById(R.id.iv_refuse);
                acceptView = itemView.findViewById(R.id.iv_accept);
                genderAgeView = itemView.findViewById(R.id.id_user_gendar_age_lv);
                levelView = itemView.findViewById(R.id.img_level);
            }

            // Difference in calendar years between the given time and now
            private int getAge(long l) {
                // A birthday of 0 counts as unknown and gives age 0. Only the year fields are
                // compared, so a birthday in December 2000 read in January 2020 gives 20, even
                // though the person is still 19.
                if (l != 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(l);
                    int currentYear = calendar.get(Calendar.YEAR);
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    int systemYear = calendar.get(Calendar.YEAR);
                    return systemYear - currentYear;
                }

                return 0;
            }

            public void bind(FamilyApplyModel.ApplyItem applyItem) {
                // The description line is hidden entirely when the text is empty.
                if (!ObjectUtils.isEmptyString(applyItem.getDesc())) {
                    ViewVisibleUtils.setVisibleGone(descView, true);
                    descView.setText(applyItem.getDesc());
                } else {
                    ViewVisibleUtils.setVisibleGone(descView, false);
                }

                nameView.setText(applyItem.getName());
                ImageLoader.displayImage(applyItem.getAvatar(), ImageSourceType.AVATAR_MID, avatarView);
                // The age is passed as a decimal string, for example "0" when no birthday is
                // stored.
                genderAgeView.setGenderAndAge(Gendar.valueOf(applyItem.getGender()), String.valueOf(getAge(applyItem.getBirthday())));
                levelView.setLevel(applyItem.getLevel());
            }
        }
    }

    /**
     * Callback that the adapter uses to hand row taps back to the activity.
     */
    public interface ApplyActionListener {
        void onProfileClick(long pid);

        void onActionClick(View view, FamilyApplyModel.ApplyItem applyItem, int position);
    }
}
