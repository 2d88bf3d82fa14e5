/*
 * Shows one page of stickers, all of one type fixed at construction, each as a picture in an
 * item_sticker row. setStickers replaces the whole list, each bind loads the sticker's image into
 * its row, and a tap passes that sticker and the page's type to the listener, so one listener can
 * serve several pages.
 */
package com.zalmerio.android.ui.chatroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.model.sticker.NetStickerModel;

import java.util.ArrayList;

/** One page of the sticker picker, of one sticker type: each sticker's picture; a tap hands it on. */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public interface OnStickerItemListener {
        void onStickerItemClick(NetStickerModel sticker, int stickerType);
    }

    private final Context context;
    /**
     * Sent with every click so that a listener shared by several pages can tell which page the
     * sticker came from.
     */
    private final int stickerType;
    private final ArrayList<NetStickerModel> stickers = new ArrayList<>();
    private OnStickerItemListener listener;

    public StickerAdapter(Context context, int stickerType) {
        this.context = context;
        this.stickerType = stickerType;
    }

    public void setOnStickerItemListener(OnStickerItemListener listener) {
        this.listener = listener;
    }

    public void setStickers(ArrayList<NetStickerModel> stickers) {
        // Copies the items into this adapter's own list, so later changes to the caller's list
        // don't appear; the argument must not be null, since addAll throws on null.
        this.stickers.clear();
        this.stickers.addAll(stickers);
        notifyDataSetChanged();
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        NetStickerModel sticker = stickers.get(position);
        ImageLoader.with(context).load(sticker.getImage()).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStickerItemClick(sticker, stickerType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    static class StickerViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        StickerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_sticker);
        }
    }
}
