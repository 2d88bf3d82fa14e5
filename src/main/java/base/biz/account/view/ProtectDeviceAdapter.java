/*
 * Binds trusted-device rows in a RecyclerView. Each row shows the device name and its last sign-in
 * time. Every row's remove view shares the adapter's one click listener, and the listener tells
 * rows apart by the ProtectDeviceModel stored as the view's tag.
 */
package base.biz.account.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;

import core.widget.adapter.BaseRecyclerAdapter;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

/**
 * The devices that login protection trusts: each row shows the device and when it last signed in,
 * and its remove button carries its ProtectDeviceModel as tag to the click listener.
 */
public class ProtectDeviceAdapter extends BaseRecyclerAdapter<ProtectDeviceAdapter.ViewHolder, ProtectDeviceModel> {

    public ProtectDeviceAdapter(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflate(parent, R.layout.item_protect_device));
        // The listener is attached once, when the holder is created; which device a tap refers to
        // comes from the tag set in onBindViewHolder.
        ViewUtil.setOnClickListener(onClickListener, holder.removeView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProtectDeviceModel model = getItem(position);
        TextViewUtils.setText(holder.nameView, model.deviceName);
        // A time of zero or less shows empty text instead of a formatted date.
        TextViewUtils.setText(holder.timeView, model.deviceLoginTime > 0
                ? DateFormat.format("yyyy-MM-dd HH:mm", model.deviceLoginTime) : "");
        // The tag is reset on every bind, so a recycled holder's remove view points at its current
        // model and not an earlier one.
        ViewUtil.setTag(holder.removeView, model);
    }

    /**
     * The holder caches the three views, so each row looks them up only once, when it is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView timeView;
        final View removeView;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.id_device_name_tv);
            timeView = itemView.findViewById(R.id.id_device_time_tv);
            removeView = itemView.findViewById(R.id.id_device_remove_tv);
        }
    }
}
