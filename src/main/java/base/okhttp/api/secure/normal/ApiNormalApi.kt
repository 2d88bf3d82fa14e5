/*
 * Retrofit declarations of the site requests: site config and stat collection take their full
 * address per call through @Url, and the A/B path resolves against the client's base host.
 */
package base.okhttp.api.secure.normal

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiNormalApi {
    @GET
    fun apiConfig(@Url url: String, @HeaderMap headers: Map<String, String>): Call<ResponseBody>

    @GET("api/abtest/config")
    fun abTestConfig(@HeaderMap headers: Map<String, String>): Call<ResponseBody>

    /**
     * The stat report goes as one form-encoded field named report.
     */
    @FormUrlEncoded
    @POST
    fun collectClient(@Url url: String, @Field("report") statReport: String): Call<ResponseBody>
}
