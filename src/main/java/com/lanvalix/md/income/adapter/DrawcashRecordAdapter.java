/*
 * Binds cash-out records from the BaseRecyclerAdapter's items into item_drawcash_record rows, each
 * ViewHolder holding its four text views so they are looked up once per row.
 */
package com.lanvalix.md.income.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalix.md.income.model.DiamondDrawcashRecord;
import com.lanvalix.md.income.model.DrawCashStatusType;
import com.zalmerio.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import core.widget.adapter.BaseRecyclerAdapter;

/**
 * The user's cash-outs: the diamonds given, the cash paid for them (in cents), when, and the state.
 */
public class DrawcashRecordAdapter extends BaseRecyclerAdapter<DrawcashRecordAdapter.ViewHolder, DiamondDrawcashRecord> {

    /**
     * The text for a status is the entry at its ordinal, so entry i belongs to the i-th constant
     * declared in DrawCashStatusType and the two orders must move together.
     */
    private static final int[] STATUS_TEXTS = {R.string.string_cashout_status_record, R.string.string_cashout_status_transferring,
            R.string.string_cashout_status_finish, R.string.string_cashout_status_invalid, R.string.string_cashout_status_failed};

    public DrawcashRecordAdapter(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_drawcash_record));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiamondDrawcashRecord record = getItem(position);
        holder.diamondView.setText(String.valueOf(record.getDiamond()));
        // Cash is divided by 100 and shown with two decimals: 1250 with currency EUR reads "12.50
        // EUR"; Locale.US keeps the dot as the decimal mark whatever the device language.
        holder.cashView.setText(String.format(Locale.US, "%.2f %s", record.getCash() / 100.0, record.getCurrency()));
        // The time is taken as epoch milliseconds and formatted in the device's locale; a new
        // formatter is built on each bind.
        holder.timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(record.getTime())));
        DrawCashStatusType status = record.getStatus();
        holder.statusView.setText(STATUS_TEXTS[status.ordinal()]);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView diamondView;
        final TextView cashView;
        final TextView timeView;
        final TextView statusView;

        ViewHolder(View itemView) {
            super(itemView);
            diamondView = itemView.findViewById(R.id.id_drawcash_diamond_tv);
            cashView = itemView.findViewById(R.id.id_drawcash_cash_tv);
            timeView = itemView.findViewById(R.id.id_drawcash_time_tv);
            statusView = itemView.findViewById(R.id.id_drawcash_status_tv);
        }
    }
}
