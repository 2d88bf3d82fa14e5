package com.live.util

import android.content.Context
import base.sys.app.AppInfoUtils

/** What the app keeps about itself from the server: the user terms of the A/B settings. */
object AppInfo {
    @JvmStatic
    fun saveUserTerms(userTerms: String?) {
        AppInfoUtils.getAppContext().getSharedPreferences("app_info", Context.MODE_PRIVATE).edit()
            .putString("user_terms", userTerms).apply()
    }
}
