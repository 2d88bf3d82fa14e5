/*
 * Loads the all-time coin ranking for the target user. The handler overrides re-declare @Subscribe
 * here and forward events unchanged to the base fragment.
 */
package com.live.common.old.rankingboard.contribution.fragments;

import base.okhttp.api.secure.biz.handler.LiveRankAllHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.syncbox.model.live.rank.LiveRankTimeType;
import base.syncbox.model.live.rank.LiveRankType;

import com.squareup.otto.Subscribe;

public class ContributionRbTotalListFragment extends ContributionRbBaseFragment {

    @Subscribe
    @Override
    public void handleRankingListResult(LiveRankAllHandler.Result result) {
        super.handleRankingListResult(result);
    }

    @Subscribe
    @Override
    public void handleRelationModifyResult(RelationModifyHandler.Result result) {
        super.handleRelationModifyResult(result);
    }

    @Override
    public void onRefresh() {
        // No request is made unless the uid is positive; 0 comes from a missing intent extra, and
        // -1 from arguments that lack the key.
        if (targetUid <= 0) {
            return;
        }
        // Differs from the monthly page only in using the TOTAL time type.
        ApiLiveService.getLiveRankAll(getPageTag(), targetUid, LiveRankType.COINS, LiveRankTimeType.TOTAL);
    }

    @Override
    public void onDataEmpty() {

    }
}
