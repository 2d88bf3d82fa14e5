package com.zalmerio.android.ui.user.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.user.SimpleUserModel;
import com.zalmerio.android.data.model.user.ThumbnailModel;

/**
 * Picks the image address for a size: 1 small, 2 middle, 3 large, 4 huge (the user's thumbnails,
 * else the avatar itself); and sends a picked image to be cropped.
 */
public class AvatarUrlHelper {
    public static String getAvatarUrl(SimpleUserModel user, int size) {
        if (user == null) {
            return null;
        }
        ThumbnailModel thumbnails = user.getThumbnailModel();
        String url = null;
        if (thumbnails != null) {
            switch (size) {
                case 1:
                    url = thumbnails.getSmallAvatarUrl();
                    break;
                case 2:
                    url = thumbnails.getMiddleAvatarUrl();
                    break;
                case 3:
                    url = thumbnails.getLargeAvatarUrl();
                    break;
                default:
                    url = thumbnails.getHugeAvatarUrl();
                    break;
            }
        }
        return url != null ? url : user.getAvatarUrl();
    }

    /** The live's host's avatar. */
    public static String getAvatarUrl(LiveModel live, int size) {
        return live == null ? null : getAvatarUrl(live.getUser(), size);
    }

    /** The live's cover, else its host's avatar. */
    public static String getCoverUrl(LiveModel live, int size) {
        if (live == null) {
            return null;
        }
        return live.getCoverUrl() != null ? live.getCoverUrl() : getAvatarUrl(live.getUser(), size);
    }

    /** Asks a crop screen to crop the image into a square; its result comes to requestCode. */
    public static void cropImage(Activity activity, Uri uri, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(uri, "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", 1)
                .putExtra("aspectY", 1)
                .putExtra("return-data", false)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
