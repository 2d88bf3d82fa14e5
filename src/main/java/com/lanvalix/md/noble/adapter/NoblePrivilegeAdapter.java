/*
 * Shows a privilege's image resource ids as rows of full width and 240 dp height. Binding a row
 * first clears its drawable, then asks the images adapter to load the image for that position; the
 * picture comes through the images adapter. A null privilege or a null image array gives an empty
 * list.
 */
package com.lanvalix.md.noble.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ResourceUtils;

import com.lanvalix.md.noble.model.NoblePrivilege;
import com.lanvalix.md.noble.widget.NobleImagesAdapter;

/**
 * The images of a privilege, one a row, each loaded by the images adapter when its row is bound.
 */
public class NoblePrivilegeAdapter extends RecyclerView.Adapter<NoblePrivilegeAdapter.ImageViewHolder> {

    private final Context context;
    private final NobleImagesAdapter imagesAdapter;
    private final int[] images;

    public NoblePrivilegeAdapter(Context context, NobleImagesAdapter imagesAdapter, NoblePrivilege privilege) {
        this.context = context;
        this.imagesAdapter = imagesAdapter;
        // Falling back to an empty array keeps getItemCount at 0 instead of failing on null.
        this.images = privilege == null || privilege.images == null ? new int[0] : privilege.images;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        view.setAdjustViewBounds(true);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dpToPx(240)));
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Clearing first keeps a recycled row from showing the previous row's image while the new
        // one loads.
        holder.bindImage(null);
        if (imagesAdapter != null) {
            // If there is no images adapter, the row stays blank.
            imagesAdapter.loadImage(position, images[position]);
        }
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageViewHolder(ImageView itemView) {
            super(itemView);
        }

        public void bindImage(Drawable image) {
            ((ImageView) itemView).setImageDrawable(image);
        }
    }
}
