/*
 * Shows the withdrawal history in a pull-to-refresh list of 20 records per page. A refresh
 * requests page 1, and load-more requests the page after currentPage; both are sent with this
 * page's tag. Results come back as bus events that are filtered by that tag. A successful result
 * sets currentPage, and a loader built from the records and the page number updates the list and
 * its load state. The first refresh starts as soon as the binding is created.
 */
package com.lanvalix.md.income;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes2;
import app.res.StringRes;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.biz.handler.DiamondDrawcashRecordHandler;
import base.okhttp.api.secure.biz.service.ApiExchangeService;
import base.sys.app.AppPackageUtils;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.md.income.adapter.DrawcashRecordAdapter;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import core.app.config.AppConfig;
import lib.image.loader.ImageLoader2;

import event.bus.annotation.EventSubscribe;

import lib.basement.databinding.ActivityCashOutHistoryBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.TextViewUtils;

public class CashOutHistoryActivity extends BaseMixToolbarVBActivity<ActivityCashOutHistoryBinding> implements View.OnClickListener, NiceSwipeRefreshLayout.NiceRefreshListener {
    /**
     * The last page loaded successfully. It is updated only on success, so a failed load-more asks
     * for the same next page again.
     */
    private int currentPage = 1;
    private DrawcashRecordAdapter adapter;

    private void initViews(ActivityCashOutHistoryBinding binding) {
        binding.idPullRefreshLayout.setNiceRefreshListener(this);
        TextViewUtils.setText((TextView) findViewById(IdRes2.empty), StringRes.string_cashout_empty);
        // The app icon is loaded only when the package check isKitty returns true.
        if (AppPackageUtils.INSTANCE.isKitty()) {
            ImageLoader2.load((ImageView) findViewById(IdRes2.icon), AppConfig.get().icon);
        }
        PullRefreshLayout.setFailedClickListener(binding.idPullRefreshLayout);

        NiceRecyclerView recyclerView = binding.idPullRefreshLayout.getRecyclerView();
        // Adds a 16dp gap below every item and no other offsets.
        recyclerView.addItemDecoration(new NiceRecyclerView.NiceItemDecoration() {
            final int space = ResourceUtils.dp(16.0F);

            @Override
            protected void getItemOffsets(Rect outRect, NiceRecyclerView parent, View view, int position, RecyclerView.State state) {
                outRect.set(0, 0, 0, space);
            }
        });
        recyclerView.setLinearVertical();
        recyclerView.setAdapter(adapter = new DrawcashRecordAdapter(this, this));
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityCashOutHistoryBinding binding, @Nullable Bundle savedInstanceState) {
        initViews(binding);
        binding.idPullRefreshLayout.startRefresh();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore() {
        // Example: after page 3 has loaded, this asks for page 4 with 20 records.
        ApiExchangeService.loadDrawcashRecords(getPageTag(), currentPage + 1, 20);
    }

    @EventSubscribe
    public void onDiamondDrawcashRecordHandlerResult(DiamondDrawcashRecordHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        if (ObjectUtils.isNull(getBinding())) {
            return;
        }

        if (result.getFlag()) {
            // On failure, currentPage keeps its old value.
            currentPage = result.getPage();
        }

        // The page == 1 check tells the loader whether this is a first-page result or a further
        // page; the success flag and error details are passed on as well.
        PullRefreshLayout.DataLoader loader = PullRefreshLayout.createLoader(result.getPage() == 1, result.getDiamondDrawcashRecords());
        loader.bind(getBinding().idPullRefreshLayout, adapter);
        loader.setLoadOptions(result.getFlag(), result.getErrorCode(), result.getErrorMsg());
        loader.submit();
    }

    @Override
    public void onRefresh() {
        // Always asks for the first page of 20, whatever currentPage holds.
        ApiExchangeService.loadDrawcashRecords(getPageTag(), 1, 20);
    }
}
