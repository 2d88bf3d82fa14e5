/*
 * Shows LiveRoomEntity rows, each with the presenter's avatar and a name. The name is pusherInfo's
 * display name, or the room title when pusherInfo is null. Every row gets the one click listener
 * passed to the constructor. The room is stored as the row's tag under id_feed_hot_header, so that
 * shared listener can tell which room was tapped.
 */
package com.lanvalix.view.feed.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.image.loader.options.ImageSourceType;
import base.syncbox.model.live.room.LiveRoomEntity;

import com.zalmerio.android.R;

import java.util.List;

import core.widget.adapter.BaseRecyclerAdapter;
import lib.image.loader.ImageLoader;
import widget.ui.view.SquareImageView;

/**
 * The rooms live now over the hot feeds, one avatar each in a row: a tap hands the room (the item's
 * tag under id_feed_hot_header) to the listener.
 */
public class HotFeedHeaderAdapter extends BaseRecyclerAdapter<HotFeedHeaderAdapter.Holder, LiveRoomEntity> {

    /**
     * Looks up the avatar and name views once per inflated row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final SquareImageView avatarView;
        final TextView nameView;

        Holder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_feed_hot_header);
            nameView = itemView.findViewById(R.id.tv_feed_hot_header);
        }
    }

    /**
     * The listener goes to the base class, and onBindViewHolder sets it on every row.
     */
    public HotFeedHeaderAdapter(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    /** The rooms shown, as a copy. */
    public List<LiveRoomEntity> getDataListSafely() {
        return copyDataList();
    }

    public void clear() {
        clearData();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, R.layout.item_hot_feed_header));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LiveRoomEntity room = getItem(position);
        ImageLoader.loadImage(room.presenterAvatar, ImageSourceType.AVATAR_MID, holder.avatarView);
        // For example, a room with null pusherInfo and title "Night talk" shows "Night talk".
        holder.nameView.setText(room.pusherInfo != null ? room.pusherInfo.getDisplayName() : room.title);
        // A keyed tag leaves the row's other tags alone. It is rewritten on each bind, so a reused
        // row carries its current room.
        holder.itemView.setTag(R.id.id_feed_hot_header, room);
        holder.itemView.setOnClickListener(onClickListener);
    }
}
