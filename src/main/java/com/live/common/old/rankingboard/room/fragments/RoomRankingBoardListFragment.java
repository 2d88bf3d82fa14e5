/*
 * Base list page for room ranking boards that forwards load requests to the hosting activity
 * through RoomRankingBoardCallback. The list type picks the call: 4 for coins, 5 for heart and 6
 * for share. Each call passes the page tag, the board type and a page number, and other list types
 * request nothing. Subclasses may inflate a "my rank" float view into the bottom stub and bind the
 * current user's rank into it. The result of that bind drives the float view flags.
 */
package com.live.common.old.rankingboard.room.fragments;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import base.common.utils.ObjectUtils;
import base.syncbox.model.live.rank.LiveRankRecord;
import base.syncbox.model.live.rank.LiveRankUser;

import com.live.common.old.rankingboard.room.RoomRankingBoardCallback;
import com.live.common.old.rankingboard.simple.RankingBoardListFragment;
import com.live.common.old.rankingboard.view.MyRankInfoView;

import lib.basement.R;

public abstract class RoomRankingBoardListFragment<T> extends RankingBoardListFragment<T>
        implements View.OnClickListener {

    /**
     * Resolved lazily from the host activity and then reused.
     */
    private RoomRankingBoardCallback callback;
    protected MyRankInfoView myRankView;

    /**
     * Runs on attach and again before each request. When the host does not implement the callback,
     * it returns false and no request is sent.
     */
    private boolean ensureCallback() {
        if (ObjectUtils.isNull(callback)) {
            FragmentActivity activity = getActivity();
            if (ObjectUtils.isNotNull(activity) && activity instanceof RoomRankingBoardCallback) {
                callback = (RoomRankingBoardCallback) activity;
            }
        }
        return callback != null;
    }

    /**
     * Nested scrolling is set up before the stub is inflated. The inflated view stays GONE until a
     * bind makes it visible.
     */
    protected void inflateMyRankView() {
        setupNestedScroll();
        bottomFloatStub.setLayoutResource(R.layout.layout_ranking_board_myrank);
        myRankView = (MyRankInfoView) bottomFloatStub.inflate();
        myRankView.setVisibility(View.GONE);
    }

    protected void bindMyRankUser(MyRankInfoView view, LiveRankUser myRankInfo) {
        if (ObjectUtils.isNotNull(view)) {
            // The bind's boolean result sets both float flags; with a null view they keep their
            // previous values.
            floatViewShown = floatViewEnabled = view.bindLiveRankUser(myRankInfo);
        }
    }

    protected void bindMyRankRecord(MyRankInfoView view, LiveRankRecord myRankInfo) {
        if (ObjectUtils.isNotNull(view)) {
            floatViewShown = floatViewEnabled = view.bindRankInfo(myRankInfo);
        }
    }

    // List types: 4 = coins, 5 = heart, 6 = share
    @Override
    public void onLoadComplete() {
        if (ensureCallback()) {
            switch (getListType()) {
                case 4:
                    callback.onCoinsRankClick(getPageTag(), this.getBoardType(), this.currentPage + 1);
                    break;
                case 5:
                    callback.onHeartRankClick(getPageTag(), this.getBoardType(), this.currentPage + 1);
                    break;
                case 6:
                    callback.onShareRankClick(getPageTag(), this.getBoardType(), this.currentPage + 1);
                    break;
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureCallback();
    }

    @Override
    public void onRefresh() {
        if (ensureCallback()) {
            final int type = getBoardType();
            final int listType = getListType();
            switch (listType) {
                case 4:
                    callback.onCoinsRankClick(getPageTag(), type, type == 197 ? 0 : 1);
                    break;
                case 5:
                    callback.onHeartRankClick(getPageTag(), type, 1);
                    break;
                case 6:
                    callback.onShareRankClick(getPageTag(), type, 1);
                    break;
            }
        }
    }

    @Override
    protected View getHeaderView() {
        return myRankView;
    }

    @Override
    protected int getEmptyTextRes() {
        switch (getListType()) {
            case 5:
                return R.string.string_liverank_empty_heart;
            case 6:
                return R.string.string_liverank_empty_share;
            case 4:
                return R.string.rank_list_empty;
            default:
                return super.getEmptyTextRes();
        }
    }

    @Override
    protected boolean isRefreshPage(int position) {
        final int listType = getListType();
        final int boardType = getBoardType();

        if (listType == 4
                && boardType == 197) {
            return position == 0;
        }
        return super.isRefreshPage(position);
    }
}
