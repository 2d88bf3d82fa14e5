/*
 * Sends WeChat's two sign-in requests and posts each answer to the caller as a result.
 * requestAccessToken and requestUserInfo both go through one cached Retrofit from weChatApi, and
 * BaseApiHandler turns each reply into JSON or an error. On success the JSON goes into a
 * WechatAccessToken or a WechatUserInfo. On failure the result carries null, plus the error code
 * and message. requestUserInfo needs the access token that the first step returns.
 */
package base.okhttp.api.biz.service

import base.auth.library.wechat.WechatAccessToken
import base.auth.library.wechat.WechatUserInfo
import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import base.sys.app.AppInfoUtils
import base.sys.config.api.ConfigManager
import com.zalmerio.android.R
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

/** WeChat's sign-in API: the access token for a sign-in code, then the user's profile. */
interface WeChatApi {
    @GET("sns/oauth2/access_token")
    fun accessToken(
        @Query("appid") appId: String?, @Query("secret") secret: String?, @Query("code") code: String?,
        @Query("grant_type") grantType: String?
    ): Call<ResponseBody>

    @GET("sns/userinfo")
    fun userInfo(@Query("access_token") accessToken: String?, @Query("openid") openId: String?): Call<ResponseBody>
}

class WechatAccessTokenResult(sender: Any?, val accessToken: WechatAccessToken?) : ApiBaseResult(sender)

class WechatUserInfoResult(sender: Any?, val wxUserInfo: WechatUserInfo?) : ApiBaseResult(sender)

/**
 * Cached together with the host it was built for; both are guarded by the lock on weChatApi.
 */
private var weChatApi: WeChatApi? = null
private var weChatHost: String? = null

/** On the host of the wechat_api_host setting; without one, on the API host (the backend answers it). */
@Synchronized
private fun weChatApi(): WeChatApi {
    val host = AppInfoUtils.getAppContext().getString(R.string.wechat_api_host).ifEmpty { ConfigManager.getApiHost(false) }
    // Rebuilt when the host read now differs from the cached one, so a changed setting or API host
    // takes effect on the next call.
    if (weChatApi == null || host != weChatHost) {
        // No client is given, so Retrofit uses a plain OkHttp client, and these calls carry none
        // of the headers that createApi adds.
        weChatApi = Retrofit.Builder().baseUrl("$host/").build().create(WeChatApi::class.java)
        weChatHost = host
    }
    return weChatApi!!
}

fun requestAccessToken(sender: Any?, appId: String?, secret: String?, code: String?, grantType: String?) {
    weChatApi().accessToken(appId, secret, code, grantType).enqueue(object : BaseApiHandler(sender) {
        override fun onSuccess(json: JsonWrapper) = WechatAccessTokenResult(sender, WechatAccessToken(json)).post()

        override fun onFailure(errorCode: Int, msg: String?) =
            WechatAccessTokenResult(sender, null).setError(errorCode, msg).post()
    })
}

fun requestUserInfo(sender: Any?, accessToken: String?, openId: String?) {
    weChatApi().userInfo(accessToken, openId).enqueue(object : BaseApiHandler(sender) {
        override fun onSuccess(json: JsonWrapper) = WechatUserInfoResult(sender, WechatUserInfo(json)).post()

        override fun onFailure(errorCode: Int, msg: String?) =
            WechatUserInfoResult(sender, null).setError(errorCode, msg).post()
    })
}
