package base.okhttp.api

import base.okhttp.api.secure.createApiHttpHeader
import base.sys.app.AppInfoUtils
import com.zalmerio.android.data.local.AccountDataManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds a Retrofit API on the given host; every request carries [createApiHttpHeader]. A sign-in's
 * reply opens a session: its token ("access_token") and end ("expires_at") are kept as the old screens' session and
 * the user's secret in UserPref ([AccountDataManager.saveLogin]).
 */
internal fun <T> createApi(host: String, api: Class<T>): T {
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            createApiHttpHeader().forEach { (name, value) -> request.header(name, value) }
            chain.proceed(request.build()).also { response ->
                response.header("access_token")?.takeIf { it.isNotEmpty() }?.let {
                    AccountDataManager(AppInfoUtils.getAppContext()).saveLogin(it, response.header("expires_at")?.toLongOrNull() ?: 0)
                }
            }
        }
        .build()
    return Retrofit.Builder().baseUrl("$host/").client(client).build().create(api)
}
