package com.live.util

import android.content.Context
import base.sys.app.AppInfoUtils

/**
 * What the app keeps about itself from the server: the user terms of the A/B settings, and the
 * terms the user agreed to.
 */
object AppInfo {
    private fun prefs() = AppInfoUtils.getAppContext().getSharedPreferences("app_info", Context.MODE_PRIVATE)

    @JvmStatic
    fun getUserTerms(): String = prefs().getString("user_terms", null) ?: ""

    @JvmStatic
    fun getAgreedTerms(): String = prefs().getString("agreed_terms", null) ?: ""

    @JvmStatic
    fun saveAgreedTerms(userTerms: String) {
        prefs().edit().putString("agreed_terms", userTerms).apply()
    }

    @JvmStatic
    fun saveUserTerms(userTerms: String?) {
        prefs().edit().putString("user_terms", userTerms).apply()
    }
}
