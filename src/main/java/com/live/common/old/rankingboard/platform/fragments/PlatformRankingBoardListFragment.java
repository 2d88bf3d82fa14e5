/*
 * Base for one platform ranking list. On refresh it builds a rank request from the list type, the
 * board time type and the host activity's region choice, and sends it through ApiLiveService
 * tagged with this page's tag. It then accepts only result events that carry that same tag.
 * onAttach has to run before onRefresh for the region choice to be read.
 */
package com.live.common.old.rankingboard.platform.fragments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.LiveRankAllHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.syncbox.model.live.rank.LiveRankReginType;
import base.syncbox.model.live.rank.LiveRankTimeType;
import base.syncbox.model.live.rank.LiveRankType;
import base.syncbox.model.live.rank.LiveRankUser;

import com.live.common.old.rankingboard.platform.PlatformRankingHost;
import com.live.common.old.rankingboard.simple.RankingBoardListFragment;

public abstract class PlatformRankingBoardListFragment extends RankingBoardListFragment<LiveRankUser> {

    protected PlatformRankingHost regionHost;

    /**
     * Several list pages can receive the same result event. The sender check drops results
     * requested by other pages before the page number and users reach onDataLoaded.
     */
    protected void handleRankingListResult(LiveRankAllHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        onDataLoaded(result, result.getRequestPage(), result.getLiveRankUsers());
    }

    /**
     * Board types 0, 1 and 2 map to HOUR, DAY and WEEK; any other value yields null.
     */
    private LiveRankTimeType getTimeType() {
        int type = getBoardType();
        switch (type) {
            case 0:
                return LiveRankTimeType.HOUR;
            case 1:
                return LiveRankTimeType.DAY;
            case 2:
                return LiveRankTimeType.WEEK;
            default:
                return null;
        }
    }

    /**
     * List types 0, 1 and 2 map to DIAMONDS, COINS and FANS. For example, a coins list returning 1
     * requests COINS; other values yield null.
     */
    private LiveRankType getRankType() {
        int type = getListType();
        switch (type) {
            case 0:
                return LiveRankType.DIAMONDS;
            case 1:
                return LiveRankType.COINS;
            case 2:
                return LiveRankType.FANS;
            default:
                return null;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // regionHost is set only when the host activity implements PlatformRankingHost; otherwise
        // it stays null.
        if (ObjectUtils.isNotNull(activity) && activity instanceof PlatformRankingHost) {
            this.regionHost = (PlatformRankingHost) activity;
        }
    }

    @Override
    public void onRefresh() {
        // A null host reads as region type 0, so the request goes out with REGION. Type 1 selects
        // GLOBAL, and only these two types send a request.
        int hostType = ObjectUtils.isNotNull(regionHost) ? regionHost.getRegionType() : 0;
        switch (hostType) {
            case 0:
                ApiLiveService.requestRankAll(getPageTag(), LiveRankReginType.REGION, getRankType(), getTimeType());
                break;
            case 1:
                ApiLiveService.requestRankAll(getPageTag(), LiveRankReginType.GLOBAL, getRankType(), getTimeType());
                break;
        }
    }

    @Override
    public void onLoadComplete() {
    }
}
