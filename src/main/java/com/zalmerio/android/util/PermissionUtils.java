/*
 * Reports the app's runtime permissions against the application context, so a caller needs no
 * activity.
 */
package com.zalmerio.android.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import base.sys.app.AppInfoUtils;

/**
 * The runtime permissions the old screens check.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * True only when camera permission is granted now; it never asks the user.
     */
    public static boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(AppInfoUtils.getAppContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }
}
