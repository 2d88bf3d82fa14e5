package base.okhttp.api.secure.biz

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The business API: each method is one endpoint of the API host.
 */
interface ApiBizApi {
    // account
    @GET("api/account/infos")
    fun accountSignupTypeV3(): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/account/bind/phone")
    fun bindPhone(
        @Field("prefix") prefix: String?, @Field("number") number: String?,
        @Field("password") password: String?, @Field("vcode") vcode: String?
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/account/bind/social")
    fun bindSocial(@Field("bindId") bindId: String?, @Field("socialType") socialType: Int): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/account/unbind")
    fun unbindAccount(
        @Field("bindId") bindId: String?, @Field("socialType") socialType: Int, @Field("password") password: String?
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/account/email/update")
    fun userAccountUpdate(@Field("email") email: String?, @Field("password") password: String?): Call<ResponseBody>

    // pay password
    @GET("api/paypwd")
    fun payPwdGet(): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/paypwd/set")
    fun payPwdSet(@Field("password") password: String?): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/paypwd/verify")
    fun payPwdVerify(@Field("password") password: String?): Call<ResponseBody>

    // shards
    @GET("api/shard/list")
    fun fragmentQuery(): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/shard/exchange")
    fun fragmentExchange(@Field("shardId") shardId: String?): Call<ResponseBody>

    // privileges
    @GET("api/privilege/list")
    fun getPrivilegeList(@Query("type") type: Int): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/privilege/update")
    fun updatePrivilege(@Field("type") type: Int, @Field("privilegeId") privilegeId: Int): Call<ResponseBody>

    // medals
    @GET("api/medal/achievement")
    fun achievementMedal(): Call<ResponseBody>

    @GET("api/medal/activity")
    fun activityMedal(): Call<ResponseBody>

    @GET("api/medal/unread")
    fun unReadMedal(): Call<ResponseBody>

    @GET("api/medal/user")
    fun userMedalList(@Query("targetUid") targetUid: Long): Call<ResponseBody>
}
