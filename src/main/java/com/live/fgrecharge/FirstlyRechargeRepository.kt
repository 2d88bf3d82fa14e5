package com.live.fgrecharge

/**
 * The first-recharge offer the server gave for this user (none until it is saved), and how often
 * its dialog was shown, as an offer or for coins that ran short.
 */
object FirstlyRechargeRepository {

    private var gifts: FirstlyRechargeGifts? = null
    private var banners: List<FirstlyRechargeBanner>? = null
    private var shownCount = 0
    private var shownNotEnoughCount = 0

    @JvmStatic
    fun save(gifts: FirstlyRechargeGifts?, banners: List<FirstlyRechargeBanner>?) {
        this.gifts = gifts
        this.banners = banners
    }

    @JvmStatic
    fun getGifts(): FirstlyRechargeGifts? = gifts

    @JvmStatic
    fun getBanners(): List<FirstlyRechargeBanner>? = banners

    @JvmStatic
    fun getBanner(): FirstlyRechargeBanner? = banners?.firstOrNull()

    /** The offer was shown; count is how many times its caller has shown it. */
    @JvmStatic
    fun onShow(count: Int) {
        shownCount = count
    }

    @JvmStatic
    fun onShowNotEnough() {
        shownNotEnoughCount++
    }
}
