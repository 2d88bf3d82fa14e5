package com.lanvalix.md.dialog;

import android.widget.Toast;

import base.sys.app.AppInfoUtils;

/** A short notice at a given place of the screen, for the given time (ms). */
public class SnackBarHelper {

    public static void showSnackBar(CharSequence text, int durationMs, int gravity) {
        Toast toast = Toast.makeText(AppInfoUtils.INSTANCE.getAppContext(), text,
                durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
