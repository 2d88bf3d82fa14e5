/*
 * Shows the user's payment records as a paged pull-to-refresh list, filtered by the bill type
 * chosen in the inherited filter holder. Refresh asks for page 1 and load-more asks for
 * currentPage + 1, 20 rows at a time. The reply arrives later as an event and is matched to this
 * fragment by its page tag. currentPage moves only when a reply succeeds, so a failed load-more
 * asks for the same page again.
 */
package com.live.common.old.bill.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.LivePaymentRecordHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;

import com.live.common.old.bean.BillFilterItem;
import com.live.common.old.bill.adapter.BillAdapter;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import event.bus.annotation.EventSubscribe;

import lib.basement.databinding.FragmentMyBillsBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.NiceSwipeRefreshLayout;

public class BillsFragment extends BaseBillsFragment<FragmentMyBillsBinding, BillFilterItem>
        implements NiceSwipeRefreshLayout.NiceRefreshListener {
    private BillAdapter adapter;

    private int getBillType() {
        BillFilterItem filterItem = ObjectUtils.isNotNull(filterHolder) ? filterHolder.getSelectedFilter() : null;
        // With no holder or no selected filter, bill type 0 is sent.
        return ObjectUtils.isNotNull(filterItem) ? filterItem.billType : 0;
    }

    @Override
    public void onLoadMore() {
        // With currentPage at 3, this asks for page 4.
        ApiLiveService.loadPaymentRecords(getPageTag(), getBillType(), currentPage + 1, 20);
    }

    @Override
    protected void initRecyclerView(NiceRecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        // The adapter must exist before any reply arrives, since the result handler binds the
        // loader to it.
        adapter = new BillAdapter(getContext());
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
    public void onLivePaymentRecordHandlerResult(LivePaymentRecordHandler.Result result) {
        // Replies tagged for another page are dropped.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        if (result.getFlag()) {
            currentPage = result.getCurPage();
        }
        // A page-1 reply is passed as the first page, and the loader gets the reply's rows, error
        // code and message whether or not it succeeded.
        PullRefreshLayout.DataLoader loader = PullRefreshLayout.createLoader(result.getCurPage() == 1, result.getDataList());
        loader.bind(pullRefreshLayout, adapter);
        loader.setLoadOptions(result.getFlag(), result.getErrorCode(), result.getErrorMsg());
        loader.submit();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // currentPage is set back to 1 only when this request's reply succeeds.
        ApiLiveService.loadPaymentRecords(getPageTag(), getBillType(), 1, 20);
    }
}
