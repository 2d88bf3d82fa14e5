package com.live.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;

import core.common.log.Logger;

/** Shows a picture that ships in the app's assets (name.png) in an image view. */
public class AssetImageLoader {

    public static void load(ImageView view, String name) {
        if (view == null || name == null) return;
        try (InputStream in = view.getContext().getAssets().open(name + ".png")) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) view.setImageBitmap(bitmap);
        } catch (Exception e) {
            Logger.e(e);
        }
    }
}
