package base.okhttp.api.secure.biz

import base.okhttp.api.createApi
import base.sys.config.api.ConfigManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback

/**
 * Sends the business API requests ([ApiBizApi]) to the API host; the handler answers them.
 */
object ApiBizService {
    private var api: ApiBizApi? = null

    @JvmStatic
    fun request(handler: Callback<ResponseBody>, call: (ApiBizApi) -> Call<ResponseBody>) {
        call(api()).enqueue(handler)
    }

    @Synchronized
    private fun api(): ApiBizApi =
        api ?: createApi(ConfigManager.getApiHost(false), ApiBizApi::class.java).also { api = it }

    /** Drops the API built on the old host, so the next request uses the current one. */
    @JvmStatic
    @Synchronized
    fun clearRetrofit() {
        api = null
    }
}
