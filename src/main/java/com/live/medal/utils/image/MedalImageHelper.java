package com.live.medal.utils.image;

import android.text.TextUtils;

import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import lib.image.loader.ImageLoader;

/**
 * A medal's picture: its moving image where it has one and moving is wanted, else its still one.
 */
public final class MedalImageHelper {

    private MedalImageHelper() {
    }

    public static void loadImage(MicoImageView view, String dynamicImg, String staticImg, boolean dynamic) {
        String fid = dynamic && !TextUtils.isEmpty(dynamicImg) ? dynamicImg : staticImg;
        ImageLoader.loadImage(fid, ImageSourceType.ORIGIN_IMAGE, view);
    }
}
