/*
 * Shows the user's bill records under a filter chosen from a list that the server supplies.
 * loadData requests the filter list, tagged with this page's tag, and onFilterResult takes the
 * matching reply. That reply stores the list, may preselect its first entry, and shows or hides
 * the toolbar filter action. The filter dialog reads the list and current selection from here and
 * reports the user's choice back through select. Each new selection swaps in a fresh
 * BillsFragment.
 */
package com.live.common.old.bill;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.IdRes2;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.LivePaymentRecordFilterHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.live.common.old.bean.BillFilterItem;
import com.live.common.old.bill.filter.BillsFilterDialog;
import com.live.common.old.bill.fragment.BillsFragment;

import event.bus.annotation.EventSubscribe;

import java.util.List;

import lib.basement.databinding.ActivityMyBillsBinding;

import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class MyBillsActivity extends BaseMixToolbarVBActivity<ActivityMyBillsBinding> implements FilterablePage<BillFilterItem> {

    private BillFilterItem selectedBill;
    private List<BillFilterItem> bills;
    private BillsFilterDialog filterDialog;
    // 0: idle, 1: loading, 2: failed, 3: loaded
    private int loadState = 0;

    /**
     * Puts a new BillsFragment into the content container when the selection changes, or always
     * when bind is true. The new selection is stored before the swap.
     */
    private void selectFilter(BillFilterItem selected, boolean bind) {

        boolean reload;
        if (bind) {
            //绑定数据时默认加载
            reload = true;
        } else {
            // This compares references, so a different object of the same type still counts as a
            // change and triggers a reload.
            reload = !(selectedBill == selected);
        }

        selectedBill = selected;

        // The commit runs synchronously and does not throw if state has already been saved.
        if (reload) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(IdRes2.id_fragment_content_fl, new BillsFragment())
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * The dialog is created once and reused, and it gets the latest list each time. That list is
     * null after a failed load.
     */
    private void showFilterDialog() {

        if (ObjectUtils.isNull(filterDialog)) {
            filterDialog = new BillsFilterDialog();
        }

        filterDialog.show(this, bills, getSelected());
    }

    @Nullable
    @Override
    public BillFilterItem getSelected() {
        return selectedBill;
    }

    @Override
    public void select(BillFilterItem selected) {
        selectFilter(selected, false);
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityMyBillsBinding binding, @Nullable Bundle savedInstanceState) {
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        }, binding.idTbActionFilter);

        // Shows the first fragment with no selection before any filter list has arrived.
        selectFilter(null, true);
    }

    @Override
    public void loadData() {
        // New requests start only from idle or failed, so a request already in flight or a
        // finished load is not repeated.
        if(loadState==0||loadState==2) {
            loadState=1;
            ApiLiveService.loadPaymentRecords(getPageTag());
        }
    }

    @EventSubscribe
    public void onFilterResult(LivePaymentRecordFilterHandler.Result result) {
        // Replies sent for other pages' tags are ignored.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        loadState=result.getFlag()?3:2;
        // On failure the list is cleared, so the dialog then gets null.
        bills = result.getFlag() ? result.getFilters() : null;
        boolean hasBill = result.getFlag() && !ObjectUtils.isEmpty(bills);
        if (hasBill) {
            // A first entry of type 0 becomes the selection, but no fragment reload happens here.
            BillFilterItem item = bills.get(0);
            if (item.type == 0) {
                selectedBill = item;
            }
        }

        // The binding can be absent, so the toolbar update is skipped then. The filter action
        // stays visible only when the load succeeded with a non-empty list.
        if (ObjectUtils.nonNull(getBinding())) {
            ViewVisibleUtils.setVisibleGone(getBinding().idTbActionFilter, hasBill);
        }
    }
}
