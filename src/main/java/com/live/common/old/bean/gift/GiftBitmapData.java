package com.live.common.old.bean.gift;

import android.graphics.Bitmap;

import java.io.File;

/**
 * A gift's effect as the room plays it: its file on the device (a downloaded effect), the address
 * it comes from, or a drawn gift's picture with its drawing.
 */
public class GiftBitmapData {

    /** where the effect comes from */
    public String url;
    /** the effect's file on the device, when downloaded */
    public File effectFile;
    /** a drawn gift's picture, laid along its drawing */
    public Bitmap bitmap;
    /** a drawn gift's drawing (GiftDrawingView's JSON) */
    public String drawnData;
    /** whose effect it is (a car's rider) */
    public long uid;
    /** what the effect shows with it (a car's effect info) */
    public String extraInfo;

    public GiftBitmapData() {
    }

    public GiftBitmapData(File effectFile) {
        this.effectFile = effectFile;
    }

    public void setData(Bitmap bitmap, String drawnData) {
        this.bitmap = bitmap;
        this.drawnData = drawnData;
    }

    /** Whether there is anything to play: a file, an address or a drawn picture. */
    public boolean hasEffect() {
        return (effectFile != null && effectFile.isFile()) || (url != null && !url.isEmpty()) || bitmap != null;
    }

    @Override
    public String toString() {
        return "GiftBitmapData{url=" + url + ", effectFile=" + effectFile + ", drawn=" + (bitmap != null) + '}';
    }
}
