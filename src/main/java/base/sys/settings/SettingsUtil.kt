package base.sys.settings

import core.common.store.ConfigStore

/** The site config's switches that the live room's menus follow. */
object SettingsUtil {

    /** The web game link (the presenter's toolbox menu while linked). */
    @JvmStatic
    fun isLinkWebEnabled(): Boolean = ConfigStore.isEnabled("link_web")
}
