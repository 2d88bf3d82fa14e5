/*
 * Shows the background choices in a RecyclerView. Each string item is the album slot, the plain
 * default background or an image address, and the row whose item equals the selected tag is
 * marked. Every holder shares the one click listener given at construction.
 */
package base.biz.image.bg.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.image.widget.MicoImageView;

import core.widget.adapter.BaseRecyclerAdapter;

import app.res.ColorRes;
import app.res.IdRes2;
import app.res.LayoutRes2;

import lib.image.loader.ImageLoader3;

import widget.ui.view.utils.ViewVisibleUtils;

/**
 * The backgrounds to choose from, three a row: an empty entry is the slot that picks one from the
 * album (view type 1), "DEFAULT_BG_CHAT" the plain chat background, any other the server's image.
 * The one in use (the selected tag) is marked.
 */
public class ImageBgAdapter extends BaseRecyclerAdapter<ImageBgAdapter.BgHolder, String> {

    /**
     * Compared with equals against each image item; null marks none.
     */
    private String selectedTag;

    public ImageBgAdapter(Context context, View.OnClickListener onClickListener, String selectedTag) {
        super(context, onClickListener);
        this.selectedTag = selectedTag;
    }

    /**
     * Only changes the stored tag, so marks change as rows are bound again.
     */
    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
    }

    @Override
    public int getItemViewType(int position) {
        String item = getItem(position);
        // Null counts as the slot as well as an empty string, so onBindViewHolder never calls
        // equals on a null item.
        return item == null || item.isEmpty() ? 1 : 0;
    }

    @NonNull
    @Override
    public BgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BgHolder holder = new BgHolder(inflate(parent, LayoutRes2.item_image_bg_select));
        // Set once per holder rather than on each bind, since the same listener serves every
        // position.
        holder.itemView.setOnClickListener(onClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BgHolder holder, int position) {
        String item = getItem(position);
        boolean isSlot = getItemViewType(position) == 1;
        ViewVisibleUtils.setVisibleGone(holder.addView, isSlot);
        ViewVisibleUtils.setVisibleGone(holder.imageView, !isSlot);
        // The slot is never marked, even when the selected tag is itself empty.
        ViewVisibleUtils.setVisibleGone(holder.selectedView, !isSlot && item.equals(selectedTag));
        if (isSlot) {
            return;
        }
        if ("DEFAULT_BG_CHAT".equals(item)) {
            // The default entry shows a flat colour instead of loading an image.
            holder.imageView.setImageResource(ColorRes.colorEEEEEE);
        } else {
            ImageLoader3.loadImage(item, holder.imageView);
        }
    }

    static class BgHolder extends RecyclerView.ViewHolder {
        final MicoImageView imageView;
        final TextView addView;
        final View selectedView;

        BgHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(IdRes2.id_bg_iv);
            addView = itemView.findViewById(IdRes2.id_bg_add_tv);
            selectedView = itemView.findViewById(IdRes2.id_bg_selected_tv);
        }
    }
}
