/*
 * Declares the geocoding request that BizService sends: a latitude-longitude pair goes in, and the
 * raw JSON body comes out.
 */
package base.okhttp.api.biz

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface BizApi {
    @GET("maps/api/geocode/json")
    fun googleGeocoderApi(
        @Query("latlng") latlng: String,
        @Query("sensor") sensor: Boolean,
        @Query("language") language: String?
    ): Call<ResponseBody>
}
