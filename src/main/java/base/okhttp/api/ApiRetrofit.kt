package base.okhttp.api

import base.okhttp.api.secure.createApiHttpHeader
import com.lanvalix.model.pref.basic.UserPref
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds a Retrofit API on the given host; every request carries [createApiHttpHeader]. A sign-in's
 * reply opens a session: its token ("access_token") is kept as the user's secret ([UserPref]).
 */
internal fun <T> createApi(host: String, api: Class<T>): T {
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            createApiHttpHeader().forEach { (name, value) -> request.header(name, value) }
            chain.proceed(request.build()).also { response ->
                response.header("access_token")?.takeIf { it.isNotEmpty() }?.let { UserPref.setSecretKey(it) }
            }
        }
        .build()
    return Retrofit.Builder().baseUrl("$host/").client(client).build().create(api)
}
