/*
 * Binds payment records to rows of the bills layout: title, time as year-month-day hour-minute,
 * and the signed coin amount. CoinBillAdapter reuses the row holder.
 */
package com.live.common.old.bill.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import com.live.common.old.bean.PaymentRecordBean;

import core.widget.adapter.BaseRecyclerAdapter;

import widget.ui.view.utils.TextViewUtils;

/**
 * The bills list: each record's title, time and coins, spent ones with a minus.
 */
public class BillAdapter extends BaseRecyclerAdapter<BillAdapter.BillViewHolder, PaymentRecordBean> {

    public BillAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BillViewHolder(inflate(parent, LayoutRes2.item_my_bill));
    }

    @Override
    public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
        PaymentRecordBean bill = getItem(position);
        TextViewUtils.setText(holder.titleView, bill.title);
        // bill.time is read as epoch milliseconds and formatted in the device's time zone.
        TextViewUtils.setText(holder.timeView, DateFormat.format("yyyy-MM-dd HH:mm", bill.time).toString());
        // Only positive amounts get a plus; negatives keep their own minus and zero shows bare: 50
        // gives +50, -20 gives -20, 0 gives 0.
        TextViewUtils.setText(holder.coinsView, (bill.coins > 0 ? "+" : "") + bill.coins);
    }

    /**
     * Holder for item_my_bill; its three views are looked up once here and reused on each bind.
     */
    static class BillViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView timeView;
        final TextView coinsView;

        BillViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(IdRes2.id_bill_title_tv);
            timeView = itemView.findViewById(IdRes2.id_bill_time_tv);
            coinsView = itemView.findViewById(IdRes2.id_bill_coins_tv);
        }
    }
}
