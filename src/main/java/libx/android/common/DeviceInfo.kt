package libx.android.common

import android.os.Build
import android.provider.Settings
import base.sys.app.AppInfoUtils

/** This device's Android id. */
fun deviceAndroidId(): String =
    Settings.Secure.getString(AppInfoUtils.getAppContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

/** This device's system, e.g. "Android 15". */
fun deviceAndroidOS(): String = "Android " + Build.VERSION.RELEASE
