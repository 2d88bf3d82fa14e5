/*
 * Lists another user's medals in a three-column grid. The user id comes from the "targetUid"
 * argument and defaults to 0 when it is missing. Medal count and worth are not shown by this
 * fragment; they are passed to the hosting activity when that activity is a
 * BaseMedalStoreActivity. Tapping a medal opens a detail dialog, which is dismissed when the view
 * is destroyed.
 */
package com.live.medal.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.medal.UserMedalResult;

import com.live.medal.BaseMedalStoreActivity;
import com.live.medal.adapter.MedalAdapter;
import com.live.medal.ui.dialog.MedalDetailFragmentDialogOther;
import com.lanvalix.data.user.model.UserMedal;

import lib.image.loader.ImageLoader2;

import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;

import java.util.List;

import widget.nice.rv.NiceRecyclerView;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * 展示他人勋章界面。
 */
public class UserMedalsFragment extends MedalListFragment {

    private MedalDetailFragmentDialogOther detailDialog;
    private TextView medalNumText, medalWorthText;
    private View faceContainer;

    @Override
    public String getTitle() {
        // Empty title.
        return "";
    }

    @Override
    public void onViewCreated(@NonNull View view, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        medalNumText = view.findViewById(IdRes.id_medal_num_tv);
        medalWorthText = view.findViewById(IdRes.id_medal_worth_tv);
        super.onViewCreated(view, inflater, savedInstanceState);
        // Called after super with no data and a next page pending. This hides the count container
        // and reports 0 count and worth to the host.
        onDataLoaded(0, 0, null, true);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_user_medals;
    }

    @Override
    protected void readArguments(Bundle argument) {
        super.readArguments(argument);
        // Reset first, so a null bundle or a missing key leaves 0.
        this.targetUid = 0;
        if (ObjectUtils.isNotNull(argument)) {
            this.targetUid = argument.getLong("targetUid", 0);
        }
    }

    @Override
    protected void setupEmptyView(View root, ImageView faceIv, TextView txtTv) {
        // Captured here because this hook is the one that receives the root view.
        this.faceContainer = root.findViewById(IdRes.id_count_face_container_ll);
        if (ObjectUtils.isNotNull(medalData)) {
            ImageLoader2.setImageRes(faceIv, medalData.getEmptyIconRes());
        } else {
            ImageLoader2.setImageRes(faceIv, DrawableRes.icon_empty_medal);
        }
    }

    @Override
    protected void setupRecyclerView(NiceRecyclerView recyclerView, LayoutInflater inflater) {
        super.setupRecyclerView(recyclerView, inflater);
        recyclerView.setItemSpacing(0);
        recyclerView.setSpanCount(3);
        // Grid item clicks come back to onClick through this adapter.
        recyclerView.setAdapter(medalAdapter = new MedalAdapter(getContext(), this, LayoutRes.item_medal_activity));
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        UserMedal medal = ViewUtil.getViewTag(v, UserMedal.class);
        if (ObjectUtils.isNotNull(medal)) {
            detailDialog = MedalDetailFragmentDialogOther.Companion.newInstance(medal);
            // The tag includes the medal name, so each medal's dialog uses its own tag.
            detailDialog.show(getChildFragmentManager(), "ohterMedal" + medal.getName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed and cleared so no dialog outlives the view.
        if (detailDialog != null) {
            detailDialog.dismiss();
        }
        this.detailDialog = null;
    }

    /**
     * 获取个人勋章数据结果
     */
    @Override
    @com.squareup.otto.Subscribe
    public void onUserMedalShowHandlerResult(UserMedalResult result) {
        super.onUserMedalShowHandlerResult(result);
    }

    @Override
    protected void onLoadStart() {
        super.onLoadStart();
        ViewVisibleUtils.setVisibleInvisible(faceContainer, false);
    }

    @Override
    protected void onDataLoaded(int mCount, int mWorth, List<UserMedal> mList, boolean mHasNext) {
        // With any other host activity, count and worth are not used.
        if (this.getActivity() instanceof BaseMedalStoreActivity) {
            // 外部容器展示
            ((BaseMedalStoreActivity) this.getActivity()).updateMedalStats(mCount, mWorth);
        }
        // The count container is shown only when no next page is reported.
        ViewVisibleUtils.setVisibleInvisible(faceContainer, !mHasNext);
    }
}
