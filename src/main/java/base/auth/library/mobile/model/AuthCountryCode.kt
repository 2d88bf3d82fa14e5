package base.auth.library.mobile.model

import android.content.Context
import android.telephony.TelephonyManager
import base.common.utils.ResourceUtils
import base.sys.app.AppInfoUtils
import lib.basement.R
import java.util.Locale

/** The phone area a number is first entered with: the device's country, from its SIM or its locale. */
object AuthCountryCode {

    fun defaultPhoneCode(): String {
        val telephony = AppInfoUtils.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val country = telephony?.simCountryIso?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().country
        val areas = ResourceUtils.getStringArray(R.array.phone_country_codes).mapNotNull { PhoneArea.strToPhoneArea(it) }
        return areas.firstOrNull { it.countryCode.equals(country, ignoreCase = true) }?.phoneCode
            ?: PhoneArea.strToPhoneArea(ResourceUtils.getStringArray(R.array.phone_country_codes_default)[0]).phoneCode
    }
}
