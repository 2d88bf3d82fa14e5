package com.live.medal.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvalix.data.user.model.UserMedal;
import com.live.medal.adapter.MedalAdapter;

import java.util.ArrayList;
import java.util.List;

import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.medal.ApiBizMedalKt;
import base.okhttp.api.secure.biz.medal.UserMedalResult;
import widget.nice.swipe.MultiSwipeRefreshLayout;

/**
 * A user's medals (targetUid), all in one load: the list, how many he has and their worth, and
 * the medals he wears. A subclass subscribes to UserMedalResult and hands it to
 * onUserMedalShowHandlerResult.
 */
public abstract class MedalListFragment extends BaseMedalsFragment {

    protected MedalAdapter medalAdapter;

    public static void dismissDialog(@Nullable Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final void initViews(@NonNull View view, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        onViewCreated(view, inflater, savedInstanceState);
    }

    /**
     * Finds the page's views; a subclass finds its own first, then calls this.
     */
    public void onViewCreated(@NonNull View view, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        super.initViews(view, inflater, savedInstanceState);
        // the medals come in one answer: there is no further page
        refreshLayout.getRecyclerView().setLoadEnable(false);
    }

    @Override
    public void onRefresh() {
        onLoadStart();
        ApiBizMedalKt.userMedalShow(getPageTag(), targetUid, 1, selectedTags);
    }

    @Override
    public void onLoadMore() {
    }

    public void onUserMedalShowHandlerResult(UserMedalResult result) {
        if (!result.isSenderEqualTo(getPageTag()) || refreshLayout == null || medalAdapter == null) {
            return;
        }
        refreshLayout.finishRefresh();
        if (result.getFlag()) {
            List<UserMedal> medals = new ArrayList<>();
            if (result.getUserMedals() != null) {
                for (UserMedal medal : result.getUserMedals()) {
                    medals.add(medal);
                }
            }
            List<UserMedal> worn = new ArrayList<>();
            if (result.getPriorityMedals() != null) {
                for (UserMedal medal : result.getPriorityMedals()) {
                    worn.add(medal);
                }
            }
            medalAdapter.updateData(medals);
            refreshLayout.setStatus(medalAdapter.isEmpty() ? MultiSwipeRefreshLayout.ViewStatus.Empty : MultiSwipeRefreshLayout.ViewStatus.Normal);
            onDataLoaded(result.getMedalCount(), result.getMedalWorthValue(), worn, false);
        } else {
            ApiErrorHandler.handleError(result);
            if (medalAdapter.isEmpty()) {
                refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
                onDataLoaded(0, 0, null, true);
            }
        }
    }

    /** A load starts. */
    protected void onLoadStart() {
    }

    /**
     * A load ended: the count and worth of the user's medals and those he wears, or failed with
     * nothing shown (0, 0, null, true).
     */
    protected abstract void onDataLoaded(int medalCount, int medalWorth, List<UserMedal> wornMedals, boolean failed);
}
