/*
 * Builds the ApiNormalApi client on first use against ConfigManager.getApiHost(false), keeps it,
 * and enqueues each call the caller's lambda makes on it with the given callback.
 */
package base.okhttp.api.secure.normal

import base.okhttp.api.createApi
import base.sys.config.api.ConfigManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback

/**
 * Sends the site requests ([ApiNormalApi]: site config, A/B config, stat collection).
 */
object ApiNormalService {
    private var api: ApiNormalApi? = null

    @JvmStatic
    fun request(callback: Callback<ResponseBody>, call: (ApiNormalApi) -> Call<ResponseBody>) {
        call(api()).enqueue(callback)
    }

    @Synchronized
    private fun api(): ApiNormalApi =
        api ?: createApi(ConfigManager.getApiHost(false), ApiNormalApi::class.java).also { api = it }

    @JvmStatic
    @Synchronized
    fun clearRetrofit() {
        // The next request then builds a new client against the host current at that time.
        api = null
    }
}
