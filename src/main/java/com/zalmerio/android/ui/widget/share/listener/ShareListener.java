package com.zalmerio.android.ui.widget.share.listener;

import android.graphics.Bitmap;

import java.io.File;

/** The share dialog's choice: an image file or bitmap to share to the platform `from`, or nothing. */
public interface ShareListener {
    void onImageFileSelected(int from, String shareTip, String shareContent, File imgFile);

    void onImageBitmapSelected(int from, String shareTip, String shareContent, Bitmap bitmap);

    void onNoop();
}
