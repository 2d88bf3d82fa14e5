/*
 * Splits a family's points pool among members. On creation it shows the loading state and requests
 * the distribution detail, whose result sets totalPoints and the owner uid and hands the owner to
 * the adapter. Edits to member fields arrive in onPointsChanged, which clamps each entry into
 * pointsMap and updates the remaining label. Complete is enabled only when the pool is used up
 * exactly. Complete builds a payload from pointsMap, holds it in pendingMessage and asks for
 * confirmation; a positive answer sends it, and a successful response posts a distributed event
 * and closes the screen.
 */
package com.lanvalix.family.pointsrebate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.CommonResultHandler;
import base.okhttp.api.secure.biz.handler.FamilyPointsDistributeDetailHandler;
import base.okhttp.api.secure.biz.service.ApiFamilyService;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.router.FamilyInviteRouter;
import com.lanvalix.family.FamilyPointsPayloadBuilder;
import com.lanvalix.family.event.FamilyEventNotifier;
import com.lanvalix.family.model.FamilyPointsDistributeMember;
import com.lanvalix.family.model.FamilyPointsDistributionUser;
import com.lanvalix.family.pointsrebate.adapter.Adapter;
import com.lanvalix.family.widget.PointsDistributeEditText;
import com.lanvalix.md.dialog.ConfirmDialog;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;

import lib.image.loader.ImageLoader2;
import core.common.log.Logger;
import app.res.DrawableRes2;
import app.res.IdRes2;
import app.res.StringRes;
import event.bus.annotation.EventSubscribe;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.ActivityFamilyPointsDistributeBinding;

import widget.nice.common.toolbar.TitleBarConfig;
import widget.ui.view.utils.CountFactory;
import widget.ui.view.utils.KeyboardUtils;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class FamilyPointsDistributeActivity extends BaseMixToolbarVBActivity<ActivityFamilyPointsDistributeBinding>
        implements View.OnClickListener, PointsDistributeEditText.OnTextChangeListener {
    /**
     * Activity results with this code are merged into the selected members.
     */
    private static final int PICK_MEMBER_REQUEST_CODE = 100;

    private int familyId;
    private long familyOwnerUid;
    private long totalPoints;
    /**
     * Maps member uid to assigned points. The adapter is given this same map instance. -1 marks a
     * cleared field, and entries of zero or less never reduce the remainder.
     */
    private final ArrayMap<Long, Long> pointsMap = new ArrayMap<>();
    private LoadingDialog loadingDialog;
    private Adapter distributeAdapter;
    /**
     * Payload waiting for the confirm dialog; it is consumed and cleared when that dialog answers.
     */
    private String pendingMessage;
    /**
     * Members picked so far, passed back to the picker and kept free of equal duplicates.
     */
    private List<FamilyPointsDistributeMember> selectedMembers = new ArrayList<>();

    /**
     * Returns totalPoints minus every positive entry, skipping excludeUid when it is above 0.
     * Example: total 100 with {A:30, B:-1, C:20} gives 50, or 70 when C is excluded.
     */
    private long calcRemainingPoints(long excludeUid) {
        long remaining = totalPoints;
        int len = pointsMap.size();
        int i = 0;
        while (i < len) {
            Long v = pointsMap.valueAt(i);
            if (v == null) {
                i++;
                continue;
            }

            if (v <= 0) {
                i++;
                continue;
            }

            long uid = pointsMap.keyAt(i);
            if (excludeUid > 0 && excludeUid == uid) {
                i++;
                continue;
            }
            remaining -= v;
            i++;
        }
        return remaining;
    }

    private void showLoading(boolean show) {
        if (show) {
            // The dialog is created as non-cancelable on first use and reused afterwards.
            if (ObjectUtils.isNull(loadingDialog)) {
                loadingDialog = LoadingDialog.create(this);
                loadingDialog.setCancelable(false);
            }
            LoadingDialog.showDialog(loadingDialog);
        } else {
            LoadingDialog.dismissDialog(loadingDialog);
        }
    }

    private void initAdapter() {
        distributeAdapter = new Adapter(this, this, pointsMap, v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            // Passing 0 excludes no member, so this is the full unassigned remainder; picking more
            // members is refused once it reaches 0.
            long remaining = calcRemainingPoints(0);
            if (remaining <= 0) {
                ToastUtils.showToastRes(StringRes.string_family_points_distribute_none);
                return;
            }
            FamilyInviteRouter.openMemberPicker(this, familyId, selectedMembers);
        });
    }

    private void readFamilyId(Intent intent) {
        this.familyId = intent.getIntExtra("familyId", 0);
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityFamilyPointsDistributeBinding binding, @Nullable Bundle savedInstanceState) {
        readFamilyId(getIntent());

        // The complete button and the retry view share this listener and are told apart by id in
        // onClick.
        ViewUtil.setOnClickListener(this, binding.idCompleteBtn, findViewById(IdRes2.id_load_refresh));
        showState(1);
        initAdapter();

        binding.idRecyclerView.setAdapter(distributeAdapter);
        ImageLoader2.loadResImage(binding.idSummaryBackgroundIv, DrawableRes2.img_family_points_distribute);
        ApiFamilyService.requestPointsDistributeDetail(getPageTag(), familyId);
    }

    /**
     * Gets whether viewtext reset is needed based on user input
     *
     * @param text current user's text input
     * @param originalNum original num user input
     * @param afterRestrictNum after restrict num
     */
    private static boolean needsTextReset(@NonNull String text, long originalNum, long afterRestrictNum) {
        // num is restricted case
        if (afterRestrictNum != originalNum) {
            return true;
        }
        // num is same, check text length
        int originDigits = originalNum < 10 ? 1 : (int) Math.log10(originalNum) + 1;
        // Digit count of the parsed number, 1 for values below 10. A longer text, such as "007"
        // parsed as 7, is rewritten to "7" even though the value is unchanged.
        return text.length() != originDigits;
    }

    @Override
    public void onPointsChanged(@NonNull EditText et, CharSequence s) {
        FamilyPointsDistributionUser distributionUser = ViewUtil.getViewTag(et, FamilyPointsDistributionUser.class);
        // Input is ignored for fields without a member tag, and until the detail result sets a
        // positive total.
        if (ObjectUtils.isNull(distributionUser) || totalPoints <= 0) {
            return;
        }

        long uid = distributionUser.getUid();
        String text = TextUtils.isEmpty(s) ? null : s.toString().trim();
        if (TextUtils.isEmpty(text)) {
            // -1 for point is empty
            pointsMap.put(uid, -1L);
            refreshRemainingPoints();
            return;
        }

        long originalPoints;
        try {
            originalPoints = Long.parseLong(text);
        } catch (Throwable t) {
            Logger.e(t);
            return;
        }

        long remaining = calcRemainingPoints(uid);
        // The owner's share is capped at half the pool as well as the remainder; other members are
        // capped only by the remainder. Example: total 100, others holding 30, owner types 80:
        // remaining is 70, the cap is min(70, 50) = 50, so 50 is stored and the field is rewritten
        // to "50".
        long excomePoint = Math.min(remaining, totalPoints / 2);
        long assignPoint = Math.min(originalPoints, familyOwnerUid == uid ? excomePoint : remaining);

        pointsMap.put(uid, assignPoint);
        // The field is rewritten, with the cursor at the end, when the value was clamped or the
        // text had extra characters such as leading zeros.
        if (needsTextReset(text, originalPoints, assignPoint)) {
            String newText = String.valueOf(assignPoint);
            TextViewUtils.setText(et, newText);
            TextViewUtils.setSelection(et, newText.length());
        }

        // The remainder label is refreshed here only when the typed value was accepted unchanged.
        if (assignPoint == originalPoints) {
            refreshRemainingPoints();
        }
    }

    private void refreshRemainingPoints() {
        final long remaining = calcRemainingPoints(0);
        if (ObjectUtils.isNotNull(getViewBinding())) {
            TextViewUtils.setText(getViewBinding().idActivePointsTv, CountFactory.formatBigNumber(remaining));
            // Complete needs a loaded positive pool and a remainder of exactly 0, so every point
            // must be assigned before submitting.
            boolean completeEnable = true;
            if (totalPoints <= 0) {
                completeEnable = false;
            } else {
                completeEnable = remaining == 0;
            }
            ViewUtil.setEnabled(getViewBinding().idCompleteBtn, completeEnable);
        }
    }

    /**
     * State 0 shows the list, 1 the loading view and 2 the failure view. The other views become
     * INVISIBLE and keep their layout space; any other value changes nothing.
     */
    private void showState(int state) {
        if (getViewBinding() == null) {
            return;
        }
        switch (state) {
            case 0:
                ViewVisibleUtils.setVisibleInvisible(getViewBinding().idRecyclerView, true);
                ViewVisibleUtils.setVisibleInvisible(getViewBinding().idLoadingView, false);
                ViewVisibleUtils.setVisibleInvisible(getViewBinding().idFailedLl, false);
                break;
            case 1:
                ViewVisibleUtils.setVisibleInvisible(getViewBinding().idLoadingView, true);
                ViewVisibleUtils.setVisibleInvisible(getViewBinding().idRecyclerView, false);
                ViewVisibleUtils.setVisibleInvisible(getViewBinding().idFailedLl, false);
                break;
            case 2:
                ViewVisibleUtils.setVisibleInvisible(getViewBinding().idFailedLl, true);
                ViewVisibleUtils.setVisibleInvisible(getViewBinding().idLoadingView, false);
                ViewVisibleUtils.setVisibleInvisible(getViewBinding().idRecyclerView, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_MEMBER_REQUEST_CODE && resultCode == RESULT_OK && ObjectUtils.isNotNull(data)) {
            // The picker's members are read as a serializable list under "data".
            List<FamilyPointsDistributeMember> pickMembers = (List<FamilyPointsDistributeMember>) data.getSerializableExtra("data");
            for (FamilyPointsDistributeMember m : pickMembers) {
                // Equality decides duplicates, so picking a member again does not grow
                // selectedMembers.
                if (!selectedMembers.contains(m)) {
                    selectedMembers.add(m);
                }
            }
            // The adapter receives the picked list as returned, and the remainder is refreshed
            // after the rows change.
            distributeAdapter.addMembers(pickMembers);
            refreshRemainingPoints();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes2.id_load_refresh) {

            showState(1);
            ApiFamilyService.requestPointsDistributeDetail(getPageTag(), familyId);
        } else if (id == IdRes2.id_complete_btn) {
            String messag = FamilyPointsPayloadBuilder.buildPayload(pointsMap, familyId, familyOwnerUid, totalPoints);
            // An empty payload from the builder stops submission with an error toast.
            if (ObjectUtils.isEmptyString(messag)) {
                ToastUtils.showToastRes(StringRes.string_family_points_distribute_complete_error);
                return;
            }
            // The payload is held because the confirmation answer arrives later, in
            // onDialogResult.
            pendingMessage = messag;
            KeyboardUtils.closeSoftKeyboard(this);
            ConfirmDialog.showPointsDistributeConfirm(this);
        }
    }

    /**
     * 积分详情列表数据
     */
    @EventSubscribe
    public void onFamilyPointsDistributeDetailHandlerResult(FamilyPointsDistributeDetailHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        if (getViewBinding() == null) {
            return;
        }
        if (result.getFlag()) {
            // Total and owner uid come from this result. Until it arrives, totalPoints is 0 and
            // onPointsChanged ignores input.
            totalPoints = result.getTotalPoints();
            familyOwnerUid = result.getFamilyOwnerUid();
            showState(0);
            TextViewUtils.setText(getViewBinding().idTotalPointsTv, CountFactory.formatBigNumber(totalPoints));
            // Nothing is assigned yet, so the remaining label starts equal to the total.
            TextViewUtils.setText(getViewBinding().idActivePointsTv, CountFactory.formatBigNumber(totalPoints));
            // 设置群主信息到 adapter
            if (ObjectUtils.isNotNull(distributeAdapter)) {
                distributeAdapter.setFamilyOwner(familyOwnerUid, result.getFamilyOwnerName(), result.getFamilyOwnerAvatar());
            }
        } else {
            // Failure shows the retry view, whose click repeats this request in onClick.
            showState(2);
            ApiErrorHandler.handleError(result);
        }
    }

    @EventSubscribe
    public void onPointsDistributeResult(CommonResultHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        showLoading(false);
        if (result.getFlag()) {
            // Listeners are notified with familyId before the screen closes.
            FamilyEventNotifier.postPointsDistributed(familyId);
            finish();
        } else {
            ApiErrorHandler.handleError(result);
        }
    }

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = new TitleBarConfig.Builder();
        builder.applyDefaults();
        return builder.build();
    }

    @Override
    public void onDialogResult(int requestCode, DialogWhich which, String tag) {
        super.onDialogResult(requestCode, which, tag);
        if (requestCode == 445) {
            // pendingMessage is cleared before the answer is checked. Any answer other than
            // positive drops the payload, and a later dialog result cannot resend it.
            final String message = this.pendingMessage;
            this.pendingMessage = "";
            if (which == DialogWhich.DIALOG_POSITIVE && !ObjectUtils.isEmptyString(message)) {
                showLoading(true);
                ApiFamilyService.distributePoints(getPageTag(), message);
            }
        }
    }
}
