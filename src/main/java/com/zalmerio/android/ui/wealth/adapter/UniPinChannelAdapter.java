/*
 * Shows UniPin channel models in a RecyclerView, one row per model, with a single TextView
 * carrying both the title and the picture. The adapter reads the list it was given on every bind
 * and count, so a caller that changes that list must notify the adapter itself. getItem maps a
 * tapped row position back to its model.
 */
package com.zalmerio.android.ui.wealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.pay.UniPinChannelModel;

import java.util.ArrayList;

/** The UniPin channels, each a picture above its label. */
public class UniPinChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<UniPinChannelModel> channels;

    public UniPinChannelAdapter(Context context, ArrayList<UniPinChannelModel> channels) {
        this.context = context;
        // The list is held by reference, not copied.
        this.channels = channels;
    }

    public UniPinChannelModel getItem(int position) {
        return channels.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wealth_unipin_channel, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough when the
        // row's view is looked up by id at bind time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UniPinChannelModel channel = channels.get(position);
        TextView title = holder.itemView.findViewById(R.id.tv_unipin_channel);
        title.setText(channel.getTitle());
        title.setCompoundDrawablesWithIntrinsicBounds(0, channel.getImageRes(), 0, 0);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
