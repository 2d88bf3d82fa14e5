package com.zalmerio.android.util;

import android.content.Context;
import android.widget.Toast;

/** Small helpers of the old screens' views. */
public class UiHelper {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
