package libx.android.common

import android.content.Context
import android.net.ConnectivityManager
import base.sys.app.AppInfoUtils

/** Whether the device has a network connection now. */
fun isConnected(): Boolean {
    val manager = AppInfoUtils.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return manager?.activeNetworkInfo?.isConnected == true
}

/** Whether the device's connection now is Wi-Fi. */
fun isWifiConnected(): Boolean {
    val manager = AppInfoUtils.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val network = manager?.activeNetworkInfo
    return network?.isConnected == true && network.type == ConnectivityManager.TYPE_WIFI
}

/** The type of the device's connection now ("WIFI", "MOBILE"...), or "NONE". */
fun getNetType(): String {
    val manager = AppInfoUtils.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return manager?.activeNetworkInfo?.takeIf { it.isConnected }?.typeName ?: "NONE"
}

/** The access point (APN) of the device's connection now, empty when it names none. */
@Suppress("DEPRECATION")
fun getAPNInfo(): String {
    val manager = AppInfoUtils.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return manager?.activeNetworkInfo?.extraInfo ?: ""
}
