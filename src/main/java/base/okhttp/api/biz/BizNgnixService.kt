package base.okhttp.api.biz

/**
 * The static-file host's requests. None are sent yet; the site config clears it with the others.
 */
object BizNgnixService {
    @JvmStatic
    fun clearRetrofit() {
    }
}
