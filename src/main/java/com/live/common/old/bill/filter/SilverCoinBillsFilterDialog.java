/*
 * Lets the user pick one GameCoinSourceType from a fixed list of 14 labelled entries.
 * setupRecycler builds the list and finds the index of the current type. The adapter keeps that
 * index as the highlighted row. Each row's view is tagged with its position, so the dialog itself
 * can act as the single click listener and move the highlight. Confirm passes the highlighted type
 * to the page and closes.
 */
package com.live.common.old.bill.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import base.common.utils.ArrayUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.syncbox.model.live.game.GameCoinSourceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import widget.nice.common.ClickableAdapter;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

public class SilverCoinBillsFilterDialog extends FilterDialogBase<GameCoinSourceType> implements View.OnClickListener {

    private CoinTypeAdapter adapter;

    @Override
    protected void onConfirm() {

        // With no page the dialog just closes.
        if (!ObjectUtils.nonNull(page)) {
            dismiss();
            return;
        }

        // No highlighted row means no call to the page, so the earlier type stays.
        CoinTypeItem selectedItem = adapter.getSelectedItem();
        if (ObjectUtils.nonNull(selectedItem)) {
            page.select(selectedItem.type);
        }

        dismiss();
    }

    @Override
    public void onClick(View view) {
        // Reads the position tag set in onBindViewHolder, which tells the shared listener which
        // row was tapped.
        Integer position = ViewUtil.getViewTag(view, Integer.class);
        if (ObjectUtils.nonNull(position)) {
            adapter.selectPosition(position);
        }
    }

    @Override
    protected void setupRecycler(RecyclerView recyclerView) {

        List<CoinTypeItem> items = new ArrayList<>();
        // Operator and transfer entries share a label and differ only in the " -" or " +" suffix.
        // If the current type is TransferIn, for example, the result is 6. It is -1 when the type
        // is absent or null.
        int selectedPosition = addFilters(items, selected,
                new CoinTypeItem(GameCoinSourceType.All, ResourceUtils.getString(StringRes.string_bill_filter_all)),
                new CoinTypeItem(GameCoinSourceType.GameDecrease, ResourceUtils.getString(StringRes.string_gamecoin_type_1)),
                new CoinTypeItem(GameCoinSourceType.BuyVehicle, ResourceUtils.getString(StringRes.string_gamecoin_type_8)),
                new CoinTypeItem(GameCoinSourceType.SendVjGift, ResourceUtils.getString(StringRes.string_gamecoin_type_13)),
                new CoinTypeItem(GameCoinSourceType.OperatorDecrease, ResourceUtils.getString(StringRes.string_gamecoin_type_6) + " -"),
                new CoinTypeItem(GameCoinSourceType.TransferOut, ResourceUtils.getString(StringRes.string_gamecoin_type_5) + " -"),
                new CoinTypeItem(GameCoinSourceType.TransferIn, ResourceUtils.getString(StringRes.string_gamecoin_type_5) + " +"),

                new CoinTypeItem(GameCoinSourceType.GameReward, ResourceUtils.getString(StringRes.string_gamecoin_type_0)),
                new CoinTypeItem(GameCoinSourceType.Exchange, ResourceUtils.getString(StringRes.string_gamecoin_type_2)),
                new CoinTypeItem(GameCoinSourceType.TaskReward, ResourceUtils.getString(StringRes.string_gamecoin_type_3)),
                new CoinTypeItem(GameCoinSourceType.ActivityReward, ResourceUtils.getString(StringRes.string_gamecoin_type_4)),
                new CoinTypeItem(GameCoinSourceType.VjAward, ResourceUtils.getString(StringRes.string_gamecoin_type_12)),
                new CoinTypeItem(GameCoinSourceType.OperatorAdd, ResourceUtils.getString(StringRes.string_gamecoin_type_6) + " +"),
                new CoinTypeItem(GameCoinSourceType.B2C, ResourceUtils.getString(StringRes.string_gamecoin_type_11))
                );


        // The dialog is passed in as the click listener for every row.
        adapter = new CoinTypeAdapter(getContext(), this, items, selectedPosition);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns the index of the first item whose type is the same constant as selectedType, or -1
     * if none matches. It appends every item to target whether or not a match is found.
     */
    private static int addFilters(List<CoinTypeItem> target, GameCoinSourceType selectedType,
                                  CoinTypeItem... items) {

        int position = -1;
        int len = ArrayUtils.count(items);
        // An empty item array adds nothing and leaves the result at -1.
        if (len > 0) {

            for (int i = 0; i < len; i++) {
                if (items[i].type == selectedType) {
                    position = i;
                    break;
                }
            }

            Collections.addAll(target, items);
        }
        return position;
    }

    private static class CoinTypeAdapter extends ClickableAdapter<CoinTypeViewHolder, CoinTypeItem> {

        CoinTypeAdapter(Context context, View.OnClickListener listener,
                        List<CoinTypeItem> list, int selectedPosition) {
            super(context, listener, list);
            this.selectedIndex = selectedPosition;
        }

        @NonNull
        @Override
        public CoinTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CoinTypeViewHolder holder = new CoinTypeViewHolder(inflate(parent,
                    LayoutRes2.item_layout_coin_bill_filter));
            // The listener is attached once per holder. The row it stands for comes from the tag
            // that is refreshed on each bind.
            ViewUtil.setOnClickListener(onClickListener, holder.typeView);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull CoinTypeViewHolder holder, int position) {
            // The tag has to be reset on every bind because holders are recycled across positions.
            ViewUtil.setTag(holder.typeView, Integer.valueOf(position));
            CoinTypeItem item = getItem(position);
            TextViewUtils.setText(holder.typeView, item.label);
            // The highlight goes on the whole row, based on the adapter's selected index.
            ViewUtil.setSelected(holder.itemView, isSelected(position));
        }
    }

    private static class CoinTypeViewHolder extends RecyclerView.ViewHolder {

        TextView typeView;

        CoinTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            typeView = itemView.findViewById(IdRes2.id_filter_type_tv);
        }
    }

    /**
     * Pairs a source type with the text shown for it.
     */
    private static class CoinTypeItem {

        GameCoinSourceType type;
        String label;

        CoinTypeItem(GameCoinSourceType type, String label) {
            this.type = type;
            this.label = label;
        }
    }
}
