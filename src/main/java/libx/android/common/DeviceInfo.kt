package libx.android.common

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import base.sys.app.AppInfoUtils

/** This device's Android id. */
fun deviceAndroidId(): String =
    Settings.Secure.getString(AppInfoUtils.getAppContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

/** This device's system, e.g. "Android 15". */
fun deviceAndroidOS(): String = "Android " + Build.VERSION.RELEASE

/** This device's model, e.g. "Pixel 7". */
fun deviceAndroidModel(): String = Build.MODEL ?: ""

/** This device's system release, e.g. "15". */
fun deviceAndroidRelease(): String = Build.VERSION.RELEASE ?: ""

private fun telephony(): TelephonyManager? =
    AppInfoUtils.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

/** The mobile network's country code (MCC), empty without one. */
fun deviceMcc(): String = deviceMncMcc().take(3)

/** The mobile network's operator code (MCC and MNC), empty without one. */
fun deviceMncMcc(): String = telephony()?.networkOperator ?: ""

/** The SIM's operator code and name, empty without a SIM. */
fun deviceSimInfo(): String = telephony()?.let { (it.simOperator ?: "") + " " + (it.simOperatorName ?: "") }?.trim() ?: ""

/** The Wi-Fi network the device is on, empty when none. */
@Suppress("DEPRECATION")
fun deviceWifiInfo(): String {
    val wifi = AppInfoUtils.getAppContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
    return try {
        wifi?.connectionInfo?.ssid?.takeUnless { it == WifiManager.UNKNOWN_SSID } ?: ""
    } catch (e: SecurityException) {
        ""
    }
}
