/*
 * Dialog that lists the bill filter items passed to show and highlights the current one. A tap on
 * a row only stores it as the pending selection in the inherited selected field and redraws the
 * list. Confirm then hands that selection to the page, if one is set, and closes the dialog.
 */
package com.live.common.old.bill.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import base.common.utils.ObjectUtils;

import com.live.common.old.bean.BillFilterItem;

import java.util.List;

import core.widget.adapter.BaseRecyclerAdapter;
import widget.ui.view.utils.TextViewUtils;

public class BillsFilterDialog extends FilterDialogBase<BillFilterItem> {

    private List<BillFilterItem> items;

    /**
     * With no page the pending choice is dropped, but the dialog still closes.
     */
    @Override
    protected void onConfirm() {
        if (ObjectUtils.nonNull(page)) {
            page.select(selected);
        }

        dismiss();
    }

    @Override
    protected void setupRecycler(RecyclerView recyclerView) {

        // The adapter gets the list stored by show, and its listener writes straight into the
        // dialog's pending selection.
        recyclerView.setAdapter(new FilterAdapter(getContext(), items, new OnFilterSelectListener() {
            @Override
            public void onSelect(BillFilterItem selected) {
                BillsFilterDialog.this.selected = selected;
            }
        }));
    }


    private interface OnFilterSelectListener {

        void onSelect(BillFilterItem selected);
    }


    /**
     * The list is stored before showDialog runs, so a reopened dialog uses the latest list.
     */
    public void show(FragmentActivity activity, List<BillFilterItem> items, BillFilterItem selected) {

        this.items = items;
        showDialog(activity, selected);
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(IdRes2.tv_filter_name);
        }
    }

    public class FilterAdapter extends BaseRecyclerAdapter<FilterViewHolder, BillFilterItem> {

        private final OnFilterSelectListener listener;

        public FilterAdapter(Context context, List<BillFilterItem> list,
                             OnFilterSelectListener listener) {
            super(context, null, list);
            this.listener = listener;
        }

        @NonNull
        @Override
        public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FilterViewHolder(inflate(parent, LayoutRes2.item_my_bill_filter));
        }

        @Override
        public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
            BillFilterItem item = getItem(position);

            TextViewUtils.setText(holder.nameView,item.name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After a tap the whole list is redrawn, so the old row loses its highlight
                    // and the new one gains it.
                    if (ObjectUtils.isNotNull(listener)) {
                        listener.onSelect(item);
                        notifyDataSetChanged();
                    }
                }
            });

            // With nothing selected, the type 0 row is highlighted. Otherwise rows match on type
            // rather than on object identity.
            if (ObjectUtils.isNull(selected)) {
                holder.nameView.setSelected(item.type==0);
            } else {
                holder.nameView.setSelected(selected.type == item.type);
            }
        }

        /**
         * Ids are just positions, so they change if the list order changes.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
