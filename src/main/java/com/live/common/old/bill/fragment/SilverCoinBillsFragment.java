/*
 * Shows game coin records as a paged pull-to-refresh list, filtered by the coin source type chosen
 * in the inherited filter holder. Refresh requests page 1 and load-more requests currentPage + 1,
 * 20 rows each. The reply comes back as an event and is accepted only when its sender matches this
 * page tag. Only a fully successful reply advances currentPage and supplies rows; otherwise the
 * loader gets a null list and the error code.
 */
package com.live.common.old.bill.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.net.minisock.handler.LiveGameCoinRecordHandler;
import base.syncbox.model.live.game.GameCoinRecordInfo;
import base.syncbox.model.live.game.GameCoinSourceType;

import com.live.common.old.bill.adapter.CoinBillAdapter;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import live.net.api.service.GameCoinApi;

import event.bus.annotation.EventSubscribe;

import java.util.List;

import lib.basement.databinding.FragmentMyBillsBinding;

import widget.nice.rv.NiceRecyclerView;

public class SilverCoinBillsFragment extends BaseBillsFragment<FragmentMyBillsBinding, GameCoinSourceType> {
    private CoinBillAdapter adapter;

    private int getSourceCode() {
        // A missing holder or empty selection falls back to GameCoinSourceType.All, so a source
        // code is sent on every request.
        GameCoinSourceType sourceType = ObjectUtils.isNotNull(filterHolder) ? filterHolder.getSelectedFilter() : null;
        if (ObjectUtils.isNull(sourceType)) {
            sourceType = GameCoinSourceType.All;
        }
        return sourceType.code;
    }

    @Override
    public void onLoadMore() {
        GameCoinApi.loadCoinRecords(getPageTag(), currentPage + 1, 20, getSourceCode());
    }

    @Override
    protected void initRecyclerView(NiceRecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        adapter = new CoinBillAdapter(getContext());
        recyclerView.addItemDecoration(new BaseBillsFragment.BillItemDecoration(adapter));
        recyclerView.setLinearVertical();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected FragmentMyBillsBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                         @Nullable Bundle savedInstanceState) {
        return FragmentMyBillsBinding.inflate(inflater, container, false);
    }

    @EventSubscribe
    public void onLiveGameCoinRecordHandlerResult(LiveGameCoinRecordHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // Success needs the transport flag, a non-null response and header, and a header that
        // reports success; any missing piece counts as failure.
        boolean success = result.flag && ObjectUtils.isNotNull(result.rsp) && ObjectUtils.isNotNull(result.rsp.rspHead)
                && result.rsp.rspHead.isSuccess();
        // On failure the list stays null, so the loader receives no rows.
        List<GameCoinRecordInfo> dataList = null;
        if (success) {
            currentPage = result.curPage;
            dataList = result.rsp.recordList;
        }
        // curPage == 1 marks the reply as a first page, whether or not it succeeded.
        PullRefreshLayout.DataLoader loader = PullRefreshLayout.createLoader(result.curPage == 1, dataList);
        loader.bind(pullRefreshLayout, adapter);
        // No error text is carried here, only the code.
        loader.setLoadOptions(success, result.errorCode, "");
        loader.submit();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        GameCoinApi.loadCoinRecords(getPageTag(), 1, 20, getSourceCode());
    }
}
