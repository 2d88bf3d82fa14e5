/*
 * Shows the gift-count choices as centred text rows built in code, the selected item in the
 * primary colour and the rest in the text colour. setData supplies the items, and each row tap
 * reports the row's view and current adapter position to the one listener. Changing the selection
 * is left to that listener, which can flip the items' selected flags through getData and then call
 * notifyDataSetChanged.
 */
package com.zalmerio.android.ui.chatroom.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.chatroom.widget.giftspinner.GiftSpinnerView;

import java.util.ArrayList;
import java.util.List;

/** The gift counts to pick from (1, 9, 55...), the picked one marked. */
public class GiftNumAdapter extends RecyclerView.Adapter<GiftNumAdapter.NumViewHolder> {
    /** Hears the count picked. */
    public interface OnItemSelectedListener {
        void onItemSelected(View view, int position);
    }

    private List<GiftSpinnerView.SpinnerItem> data = new ArrayList<>();
    private OnItemSelectedListener listener;

    public void setData(List<GiftSpinnerView.SpinnerItem> data) {
        // Keeps the caller's list itself, not a copy, so later changes to it appear only after
        // another notify call.
        this.data = data;
        notifyDataSetChanged();
    }

    public List<GiftSpinnerView.SpinnerItem> getData() {
        return data;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public NumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare TextView with 8 dp of padding on every side; at density 2.75 that is
        // Math.round(22.0) = 22 px.
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = Math.round(8 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new NumViewHolder(text);
    }

    @Override
    public void onBindViewHolder(final NumViewHolder holder, int position) {
        GiftSpinnerView.SpinnerItem item = data.get(position);
        holder.text.setText(item.text);
        holder.text.setTextColor(holder.text.getResources().getColor(item.selected ? R.color.primary : R.color.text_primary));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the row is tapped, not when it is bound, so it
                    // follows moves; it can be RecyclerView.NO_POSITION (-1) if the row was
                    // removed before the tap.
                    listener.onItemSelected(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class NumViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        NumViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
