/*
 * Shows PayTypeEntity rows with their title and discount. Every row shares the one click listener
 * given to the constructor. Each row is tagged with its entity under payType_Tag, so that listener
 * can tell which pay type was tapped.
 */
package com.lanvalix.view.pay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalix.md.pay.model.PayTypeEntity;
import com.zalmerio.android.R;

import java.util.List;

import core.widget.adapter.BaseRecyclerAdapter;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

/**
 * The pay types to pick from: title and discount. Each row carries its pay type as the
 * payType_Tag tag for the click listener.
 */
public class PayTypeAdapter extends BaseRecyclerAdapter<PayTypeAdapter.ViewHolder, PayTypeEntity> {

    public PayTypeAdapter(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    /**
     * Passes the list and the append flag to the base class's updateDatas.
     */
    public void setItems(List<PayTypeEntity> items, boolean append) {
        updateDatas(items, append);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the base class's inflate helper.
        return new ViewHolder(inflate(parent, R.layout.item_pay_type));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PayTypeEntity entity = getItem(position);
        holder.titleView.setText(entity.title);
        TextViewUtils.setTextOrGone(holder.discountView, entity.discount);
        // Rewritten on every bind, so a reused row carries the entity now at its position.
        ViewUtil.setTag(holder.itemView, entity, R.id.payType_Tag);
        // The same listener on every row; only the payType_Tag tag tells the rows apart.
        holder.itemView.setOnClickListener(onClickListener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView discountView;

        /**
         * Looks up the title and discount views once per inflated row.
         */
        ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.id_pay_type_title_tv);
            discountView = itemView.findViewById(R.id.id_pay_type_discount_tv);
        }
    }
}
