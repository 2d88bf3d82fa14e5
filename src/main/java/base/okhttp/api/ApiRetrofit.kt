package base.okhttp.api

import base.okhttp.api.secure.createApiHttpHeader
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds a Retrofit API on the given host; every request carries [createApiHttpHeader].
 */
internal fun <T> createApi(host: String, api: Class<T>): T {
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            createApiHttpHeader().forEach { (name, value) -> request.header(name, value) }
            chain.proceed(request.build())
        }
        .build()
    return Retrofit.Builder().baseUrl("$host/").client(client).build().create(api)
}
