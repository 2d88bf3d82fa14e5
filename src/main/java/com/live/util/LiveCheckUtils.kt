package com.live.util

import core.common.store.ConfigStore

/** The live check (a presenter's room check menu): open to the account sources the site config lists. */
object LiveCheckUtils {

    @JvmStatic
    fun isEnabled(profileSource: Long): Boolean =
        ConfigStore.getString("live_check_sources").split(',').any { it.trim() == profileSource.toString() }
}
