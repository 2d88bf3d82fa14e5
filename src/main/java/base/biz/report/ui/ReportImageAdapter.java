/*
 * Keeps the report's picked image URIs, up to MAX_IMAGES. updateImages replaces them all,
 * refreshes the list and runs the callback. While there is room, getCount adds one trailing cell
 * for adding, and getView shows either a decoded thumbnail or the add label. Each bind decodes its
 * image again on the calling thread, with no cache.
 */
package base.biz.report.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import lib.basement.R;

/**
 * The report's images, with a cell to add more while there are fewer than {@link #MAX_IMAGES};
 * each change is told to the screen.
 */
public class ReportImageAdapter extends BaseAdapter {
    /**
     * Package-private, so the other report screens in this package can check the limit.
     */
    static final int MAX_IMAGES = 3;

    private final Context context;
    private final Runnable onImagesChanged;
    /**
     * updateImages is the only method here that writes it, and it trims to MAX_IMAGES.
     */
    private final ArrayList<Uri> images = new ArrayList<>();

    public ReportImageAdapter(Context context, Runnable onImagesChanged) {
        this.context = context;
        this.onImagesChanged = onImagesChanged;
    }

    public void updateImages(List<Uri> newImages) {
        images.clear();
        if (newImages != null) {
            // Given five URIs, only the first three are kept; null just empties the list.
            images.addAll(newImages.subList(0, Math.min(MAX_IMAGES, newImages.size())));
        }
        notifyDataSetChanged();
        // Runs on every call, even when the images are unchanged or the input is null.
        onImagesChanged.run();
    }

    public List<Uri> getImageUris() {
        // Returns the internal list itself, while getSelectedImages returns a copy.
        return images;
    }

    public ArrayList<Uri> getSelectedImages() {
        return new ArrayList<>(images);
    }

    @Override
    public int getCount() {
        // Two images give three cells, the last one for adding; three images give three cells and
        // no add cell.
        return images.size() < MAX_IMAGES ? images.size() + 1 : images.size();
    }

    @Override
    public Object getItem(int position) {
        // Null stands for the add cell.
        return position < images.size() ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The image at a quarter of its size; null when it can't be read. */
    private Bitmap decode(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A fixed quarter on each side, whatever the size; a 4000x3000 image decodes to 1000x750.
        options.inSampleSize = 4;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_report_image, parent, false);
        ImageView imageView = view.findViewById(R.id.id_image_iv);
        boolean isImage = position < images.size();
        // The add cell sets a null bitmap, clearing any image left on a reused view.
        imageView.setImageBitmap(isImage ? decode(images.get(position)) : null);
        // The add label shows only on the trailing cell.
        view.findViewById(R.id.id_add_tv).setVisibility(isImage ? View.GONE : View.VISIBLE);
        return view;
    }
}
