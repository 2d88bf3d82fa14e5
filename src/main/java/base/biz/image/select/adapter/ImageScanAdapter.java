/*
 * Shows the album's media in a ViewPager, one page per item. instantiateItem builds a fresh
 * ImageView for the position, decodes the item's content URI at a reduced size into it, adds it to
 * the pager and returns the view itself as the page key; destroyItem later removes that same view.
 * Decoding runs on the calling thread each time a page is created, and nothing is cached between
 * pages.
 */
package base.biz.image.select.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.InputStream;
import java.util.List;

import libx.android.media.album.MediaData;

/** The album's images, one a page, fitted to the screen. */
public class ImageScanAdapter extends PagerAdapter {
    private static final int MAX_SIDE = 2048;

    private final List<MediaData> mediaList;

    public ImageScanAdapter(List<MediaData> mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager stays empty instead of failing.
        return mediaList == null ? 0 : mediaList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the ImageView itself, so identity is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A null bitmap from decode leaves the page blank rather than failing.
        imageView.setImageBitmap(decode(container, mediaList.get(position)));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** The image shrunk by powers of two below MAX_SIDE; null when it can't be read. */
    private static Bitmap decode(ViewGroup container, MediaData mediaData) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight, without allocating pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = container.getContext().getContentResolver().openInputStream(mediaData.getUri())) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side divided by it is at most MAX_SIDE; for
            // 5000x3000 it tries 1, then 2 (2500), then stops at 4 (1250).
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // The bounds pass consumed the first stream, so the URI is opened again for the real
            // decode.
            try (InputStream in = container.getContext().getContentResolver().openInputStream(mediaData.getUri())) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Throwable e) {
            return null;
        }
    }
}
