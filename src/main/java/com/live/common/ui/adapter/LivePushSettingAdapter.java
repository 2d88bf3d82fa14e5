/*
 * Binds each followed presenter's room entity to a row of avatar, name and notification switch.
 * The switch state comes from the entity's own setting, or from the shared switched-off set when
 * the entity has none. Every switch shares one checked-change listener, and that listener
 * identifies the row only by the entity tagged on the switch.
 */
package com.live.common.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.collection.ArraySet;
import androidx.recyclerview.widget.RecyclerView;

import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.room.LiveRoomEntity;

import core.widget.adapter.BaseRecyclerAdapter;

import lib.basement.R;
import lib.image.loader.ImageLoader;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

/**
 * The followed presenters with a live notification switch each: on unless the server lists the
 * presenter as off, or as the user has just set it. The switch carries its room entity as the
 * info_tag tag.
 */
public class LivePushSettingAdapter extends BaseRecyclerAdapter<LivePushSettingAdapter.ViewHolder, LiveRoomEntity> {

    /**
     * This set is read on every bind, so a change to it shows after the row is bound again.
     */
    private final ArraySet<Long> switchOffUserIds;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public LivePushSettingAdapter(Context context, ArraySet<Long> switchOffUserIds,
                                  CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        super(context);
        this.switchOffUserIds = switchOffUserIds;
        this.checkedChangeListener = checkedChangeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_live_push_setting));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveRoomEntity entity = getItem(position);
        ImageLoader.loadImage(entity.presenterAvatar, ImageSourceType.AVATAR_MID, holder.avatarView);
        // A missing pusherInfo passes a null name to TextViewUtils.
        TextViewUtils.setText(holder.nameView, entity.pusherInfo != null ? entity.pusherInfo.getDisplayName() : null);
        // 0 means the entity has no setting of its own, so the switch is on unless the push user's
        // id is in the off set. 1 means on; any other value means off.
        boolean isOn = entity.currentLivePushSwitch == 0 ? !switchOffUserIds.contains(entity.getPushUserId())
                : entity.currentLivePushSwitch == 1;
        // A recycled switch must not report the state set for its new row.
        holder.pushSwitch.setOnCheckedChangeListener(null);
        // The tag is set before the listener is attached again, so that listener always sees this
        // row's entity.
        ViewUtil.setTag(holder.pushSwitch, entity, R.id.info_tag);
        holder.pushSwitch.setChecked(isOn);
        // Attached only after setChecked, so binding a row does not fire it.
        holder.pushSwitch.setOnCheckedChangeListener(checkedChangeListener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MicoImageView avatarView;
        final TextView nameView;
        final SwitchCompat pushSwitch;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.id_push_setting_avatar_iv);
            nameView = itemView.findViewById(R.id.id_push_setting_name_tv);
            pushSwitch = itemView.findViewById(R.id.id_push_setting_switch);
        }
    }
}
