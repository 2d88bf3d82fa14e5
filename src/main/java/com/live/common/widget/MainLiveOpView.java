package com.live.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import base.image.widget.MicoImageView;
import lib.image.loader.ImageLoader;
import base.image.loader.options.ImageSourceType;

/**
 * The operations entry floating over the live lists: an icon (by its file id) and the link it
 * opens, which the list's click listener reads back.
 */
public class MainLiveOpView extends MicoImageView {

    private String opLink;

    public MainLiveOpView(Context context) {
        super(context);
    }

    public MainLiveOpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLiveOpResult(String opLink, String opIconFid) {
        this.opLink = opLink;
        ImageLoader.displayImage(opIconFid, ImageSourceType.ORIGIN_IMAGE, this);
    }

    public String getOpLink() {
        return opLink;
    }
}
