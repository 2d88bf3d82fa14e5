/*
 * Builds the browser's ViewPager pages from a list of MDImageBrowserInfo. Each page inflates the
 * given layout, puts the info's image into its PhotoDraweeView, and sets the info's finish flag
 * once the image loads. imageUri treats a local entry as a URI or a file path, and turns any other
 * entry's id into a server URL. The double-tap callback and the click listener are handed to each
 * page as it is made.
 */
package base.biz.image.browser.ui;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import base.biz.image.browser.utils.AutoLikeCallback;
import base.biz.image.browser.utils.ImageBrowserRootLayout;
import base.biz.image.browser.utils.MDImageBrowserInfo;
import base.sys.config.api.ApiImageConstants;

import core.image.loader.listener.DefaultImageLoaderListener;

import app.res.IdRes2;

import java.io.File;
import java.util.List;

import widget.photodraweeview.PhotoDraweeView;

/**
 * The image browser's pages: one zoomable image each (a local file, or the server's image of the
 * id in the info's size), marked finished once it has loaded.
 */
public class ImageBrowserAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<MDImageBrowserInfo> dataList;
    private final int itemLayoutId;
    private final View.OnClickListener itemClickListener;
    /**
     * Read when a page is made, so a callback set later reaches only the pages made after the
     * call.
     */
    private AutoLikeCallback autoLikeCallback;

    public ImageBrowserAdapter(Activity activity, List<MDImageBrowserInfo> dataList, boolean fromIntent, int itemLayoutId, View.OnClickListener itemClickListener) {
        this.activity = activity;
        this.dataList = dataList;
        this.itemLayoutId = itemLayoutId;
        this.itemClickListener = itemClickListener;
    }

    public List<MDImageBrowserInfo> getDataList() {
        return dataList;
    }

    public void setAutoLikeCallback(AutoLikeCallback autoLikeCallback) {
        this.autoLikeCallback = autoLikeCallback;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final MDImageBrowserInfo info = dataList.get(position);
        View item = LayoutInflater.from(activity).inflate(itemLayoutId, container, false);
        if (item instanceof ImageBrowserRootLayout) {
            ((ImageBrowserRootLayout) item).setImageDoubleTapCallback(autoLikeCallback);
        }
        PhotoDraweeView photoView = item.findViewById(IdRes2.item_image_pager_iv);
        // The click listener receives this view, so the tag lets it read the page's info.
        photoView.setTag(info);
        if (itemClickListener != null) {
            photoView.setOnClickListener(itemClickListener);
        }
        photoView.setPhotoUri(imageUri(info), new DefaultImageLoaderListener() {
            @Override
            public void onLoadSuccess() {
                // The info object lives in dataList, so the flag outlives the page view.
                info.setFinish(true);
            }
        });
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private static Uri imageUri(MDImageBrowserInfo info) {
        if (info.isLocal) {
            Uri uri = Uri.parse(info.fid);
            return uri.getScheme() != null ? uri : Uri.fromFile(new File(info.fid));
        }
        String url = ApiImageConstants.buildImageUrl(info.fid, info.imageSourceType);
        // When no URL can be built, the page gets an empty Uri instead of a null.
        return url == null ? Uri.EMPTY : Uri.parse(url);
    }
}
