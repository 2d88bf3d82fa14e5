/*
 * Binds silver coin records into the same row layout and holder as BillAdapter, taking the title
 * from the record's source type rather than from a text field. sourceLabel maps each source to a
 * string resource, and the bind formats the time and the signed amount as BillAdapter does.
 */
package com.live.common.old.bill.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.res.LayoutRes2;
import app.res.StringRes;

import base.common.utils.ResourceUtils;
import base.syncbox.model.live.game.GameCoinRecordInfo;

import core.widget.adapter.BaseRecyclerAdapter;

import widget.ui.view.utils.TextViewUtils;

/**
 * The silver coin bills: each record's source, time and coins, spent ones with a minus.
 */
public class CoinBillAdapter extends BaseRecyclerAdapter<BillAdapter.BillViewHolder, GameCoinRecordInfo> {

    public CoinBillAdapter(Context context) {
        super(context);
    }

    /**
     * Transfers in and out share one label, as do operator adds and decreases; any source not
     * listed falls back to the label of the 'all' filter.
     */
    private static int sourceLabel(GameCoinRecordInfo record) {
        switch (record.sourceType) {
            case GameReward:
                return StringRes.string_gamecoin_type_0;
            case GameDecrease:
                return StringRes.string_gamecoin_type_1;
            case Exchange:
                return StringRes.string_gamecoin_type_2;
            case TaskReward:
                return StringRes.string_gamecoin_type_3;
            case ActivityReward:
                return StringRes.string_gamecoin_type_4;
            case TransferOut:
            case TransferIn:
                return StringRes.string_gamecoin_type_5;
            case OperatorDecrease:
            case OperatorAdd:
                return StringRes.string_gamecoin_type_6;
            case BuyVehicle:
                return StringRes.string_gamecoin_type_8;
            case B2C:
                return StringRes.string_gamecoin_type_11;
            case VjAward:
                return StringRes.string_gamecoin_type_12;
            case SendVjGift:
                return StringRes.string_gamecoin_type_13;
            default:
                return StringRes.string_bill_filter_all;
        }
    }

    @NonNull
    @Override
    public BillAdapter.BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses BillAdapter's holder, so both lists bind the same three views.
        return new BillAdapter.BillViewHolder(inflate(parent, LayoutRes2.item_my_bill));
    }

    @Override
    public void onBindViewHolder(@NonNull BillAdapter.BillViewHolder holder, int position) {
        GameCoinRecordInfo record = getItem(position);
        TextViewUtils.setText(holder.titleView, ResourceUtils.getString(sourceLabel(record)));
        TextViewUtils.setText(holder.timeView, DateFormat.format("yyyy-MM-dd HH:mm", record.time).toString());
        // Same sign rule as the bills list: 15 gives +15, -8 gives -8, 0 gives 0.
        TextViewUtils.setText(holder.coinsView, (record.coin > 0 ? "+" : "") + record.coin);
    }
}
