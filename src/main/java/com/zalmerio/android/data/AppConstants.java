package com.zalmerio.android.data;

import android.os.Environment;

/** The app's fixed places. */
public class AppConstants {
    /** Where downloaded gift images and effects are kept (ends with a separator). */
    public static final String GIFT_DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getPath() + "/Zalmerio/gift/";
}
