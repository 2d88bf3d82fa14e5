/*
 * Fills a RecyclerView with the recharge screen's pay channels, one row per WealthTypeModel, from
 * the list given at construction, which is read by reference on each bind and count. The row's
 * label is not stored on the model; WealthActivity.titleOf looks it up from the pay type. The
 * picture comes from the model's drawable id.
 */
package com.zalmerio.android.ui.wealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.pay.WealthTypeModel;
import com.zalmerio.android.ui.wealth.WealthActivity;

import java.util.ArrayList;

/** The pay channels of the rubies screen, each a picture above its name. */
public class WealthTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<WealthTypeModel> types;

    public WealthTypeAdapter(Context context, ArrayList<WealthTypeModel> types) {
        this.context = context;
        this.types = types;
    }

    public WealthTypeModel getItem(int position) {
        return types.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wealth_type, parent, false);
        // An empty anonymous subclass is enough because RecyclerView.ViewHolder is abstract and
        // the row's view is read by id at bind time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WealthTypeModel type = types.get(position);
        TextView title = holder.itemView.findViewById(R.id.tv_wealth_type);
        title.setText(WealthActivity.titleOf(type.getWelthPayType()));
        title.setCompoundDrawablesWithIntrinsicBounds(0, type.getImageRes(), 0, 0);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }
}
