package base.biz.image.select.adapter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import base.biz.image.select.utils.RotateImageView;
import base.sys.media.MediaDecodeUtils;
import base.sys.media.MediaPathUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The edit screen's pages, one image each, that the user turns a quarter at a time. A page's image
 * comes out turned as it shows (written to a new file), or as it came when it was not turned.
 */
public class ImageEditAdapter extends PagerAdapter {

    private final ArrayList<Uri> uris;
    /** Each page's turn, in degrees (0, 90, 180 or 270). */
    private final SparseIntArray rotations = new SparseIntArray();
    private final SparseArray<RotateImageView> pages = new SparseArray<>();

    public ImageEditAdapter(ArrayList<Uri> uris) {
        this.uris = uris;
    }

    @Override
    public int getCount() {
        return uris.size();
    }

    public Uri getUri(int position) {
        return position >= 0 && position < uris.size() ? uris.get(position) : null;
    }

    /** The page's turn in degrees. */
    public int getOffset(int position) {
        return rotations.get(position);
    }

    /** Turns the page's image a quarter clockwise. */
    public void rotate(int position) {
        if (getUri(position) == null) {
            return;
        }
        rotations.put(position, (rotations.get(position) + 90) % 360);
        RotateImageView page = pages.get(position);
        if (page != null) {
            page.rotateClockwise();
        }
    }

    /** The page's image as it shows: a new file when it was turned (the original when that fails). */
    public Uri getItem(int position) {
        Uri uri = getUri(position);
        int degrees = getOffset(position);
        if (uri == null || degrees == 0) {
            return uri;
        }
        Bitmap bitmap = MediaDecodeUtils.decodeBitmap(uri);
        if (bitmap == null) {
            return uri;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        String path = MediaPathUtils.saveBitmap(turned, "edit_" + System.currentTimeMillis() + "_" + position + ".jpg");
        return path == null ? uri : Uri.fromFile(new File(path));
    }

    /** A page's image was cropped: the crop takes its place, unturned. */
    public void replaceImage(Uri oldUri, Uri newUri) {
        int index = uris.indexOf(oldUri);
        if (index < 0 || newUri == null) {
            return;
        }
        uris.set(index, newUri);
        rotations.delete(index);
        notifyDataSetChanged();
    }

    public void release() {
        pages.clear();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final RotateImageView page = new RotateImageView(container.getContext());
        page.setPhotoUri(uris.get(position), null);
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final int turns = rotations.get(position) / 90;
        if (turns > 0) {
            // The turn is about the page's centre, known once it is laid out.
            page.post(() -> {
                for (int i = 0; i < turns; i++) {
                    page.rotateClockwise();
                }
            });
        }
        pages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        if (pages.get(position) == object) {
            pages.remove(position);
        }
    }
}
