package base.okhttp.api.biz

import base.okhttp.api.createApi
import base.sys.config.api.ConfigManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback

/**
 * Sends the requests to outside services ([BizApi]: geocoding), through the API host.
 */
object BizService {
    private var api: BizApi? = null

    @JvmStatic
    fun enqueue(callback: Callback<ResponseBody>, call: (BizApi) -> Call<ResponseBody>) {
        call(api()).enqueue(callback)
    }

    @Synchronized
    private fun api(): BizApi =
        api ?: createApi(ConfigManager.getApiHost(false), BizApi::class.java).also { api = it }
}
