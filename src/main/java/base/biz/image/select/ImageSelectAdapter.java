/*
 * Fills the picker's RecyclerView grid for one album, with an optional camera cell in front that
 * moves each media item one position on. setMediaList copies the album into the adapter and hands
 * that copy to the shared ImageSelectHelper. Binding reads each item's place in the helper's
 * choice, and a tap on the index cell toggles the item there. Thumbnails are decoded on bind at a
 * reduced sample size.
 */
package base.biz.image.select;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import lib.basement.R;

import libx.android.media.album.MediaData;

/**
 * The picker's grid of one album, after a camera cell when the picker takes photos. A tap on an item goes to the screen's click handler; with a
 * multiple choice, a tap on the item's corner chooses it or takes it out, showing its place in the
 * choice.
 */
public class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.ViewHolder> {
    /**
     * Each side of a thumbnail stays at or above this many pixels, unless the image itself is
     * smaller.
     */
    private static final int THUMB_SIZE = 240;

    private final Context context;
    private final ImageClickHandler clickHandler;
    private final boolean multiSelect;
    private final boolean enableCamera;
    private final List<MediaData> mediaList = new ArrayList<>();

    public ImageSelectAdapter(Context context, ImageClickHandler clickHandler, boolean enableCamera,
                              boolean enableCrop, boolean multiSelect) {
        this.context = context;
        this.clickHandler = clickHandler;
        this.multiSelect = multiSelect;
        this.enableCamera = enableCamera;
    }

    public void setMediaList(List<MediaData> list) {
        mediaList.clear();
        if (list != null) {
            mediaList.addAll(list);
        }
        // The helper gets the adapter's copy, so the scan screen pages through the same album as
        // the grid.
        ImageSelectHelper.instance.setMediaList(mediaList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (enableCamera && position == 0) {
            // Holders are reused, so the camera cell clears any thumbnail and index that a media
            // row left behind.
            holder.imageView.setImageBitmap(null);
            holder.indexView.setVisibility(View.GONE);
            holder.cameraView.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> clickHandler.onCameraClick());
            return;
        }
        holder.cameraView.setVisibility(View.GONE);
        // With the camera cell at 0, grid position 3 shows mediaList[2].
        MediaData mediaData = mediaList.get(enableCamera ? position - 1 : position);
        holder.imageView.setImageBitmap(thumbnail(mediaData));
        holder.itemView.setOnClickListener(v -> clickHandler.onClick(mediaData));
        holder.indexView.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        int index = ImageSelectHelper.instance.selectIndexOf(mediaData);
        // The helper counts from 1 and gives 0 for an item that is not chosen, so the cell shows
        // "2" for the second pick and stays blank otherwise.
        holder.indexView.setText(index > 0 ? String.valueOf(index) : "");
        holder.indexView.setOnClickListener(v -> ImageSelectHelper.instance.toggle(mediaData));
    }

    @Override
    public int getItemCount() {
        return enableCamera ? mediaList.size() + 1 : mediaList.size();
    }

    /** The image shrunk by powers of two to about the cell's size; null when it can't be read. */
    private Bitmap thumbnail(MediaData mediaData) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(mediaData.getUri())) {
                // The first pass only fills outWidth and outHeight; it uses up the stream, so the
                // second pass opens a new one.
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Doubles the sample size while both sides of the next halving stay at least
            // THUMB_SIZE. A 4000x3000 image goes to 2, 4 and 8, then stops because at 16 the
            // height would be 187, below 240, so it decodes as 500x375.
            while (options.outWidth / (options.inSampleSize * 2) >= THUMB_SIZE
                    && options.outHeight / (options.inSampleSize * 2) >= THUMB_SIZE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = context.getContentResolver().openInputStream(mediaData.getUri())) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Throwable e) {
            // Any failure, including running out of memory, leaves the cell without an image.
            return null;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView indexView;
        final View cameraView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.id_image_iv);
            indexView = itemView.findViewById(R.id.id_select_index_tv);
            cameraView = itemView.findViewById(R.id.id_camera_tv);
        }
    }
}
