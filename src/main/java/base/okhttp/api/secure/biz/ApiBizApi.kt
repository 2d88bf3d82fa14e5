package base.okhttp.api.secure.biz

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.PartMap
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

    // VIP purchases: a store purchase's receipt (its original JSON), signature and the app's package,
    // checked by the server (a subscription, or a one-time purchase); then its order's VIP identity put in force
    @FormUrlEncoded
    @POST("api/pay/vip/sub/verify")
    fun payVipSubVerifyPurchase(
        @Field("purchaseData") purchaseData: String?, @Field("signature") signature: String?,
        @Field("packageName") packageName: String?
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/pay/vip/verify")
    fun payVipVerifyPurchase(
        @Field("purchaseData") purchaseData: String?, @Field("signature") signature: String?,
        @Field("packageName") packageName: String?
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/pay/vip/identity/effect")
    fun payVipEffectIdentity(@Field("orderId") orderId: String?): Call<ResponseBody>

    // shards
    // the backgrounds chats and moments may take
    @GET("api/bg/list")
    fun bgList(): Call<ResponseBody>

    @GET("api/shard/list")
    fun fragmentQuery(): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/shard/exchange")
    fun fragmentExchange(@Field("shardId") shardId: String?): Call<ResponseBody>

    // the first-recharge offer
    @GET("api/recharge/first")
    fun getFirstRecharge(@Query("presenterUid") presenterUid: Long): Call<ResponseBody>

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

    @FormUrlEncoded
    @POST("api/medal/wear")
    fun wearMedal(@Field("medalId") medalId: String?, @Field("position") position: Int): Call<ResponseBody>

    // families
    // a family's page for the user asking
    @GET("api/family/detail")
    fun familyDetail(@Query("familyId") familyId: Int): Call<ResponseBody>

    @GET("api/family/groupchat")
    fun familyGroupChat(@Query("groupChatId") groupChatId: Long): Call<ResponseBody>

    // type 1 takes the invite of inviteUid, 2 refuses it, 3 leaves the family
    @FormUrlEncoded
    @POST("api/family/member/operate")
    fun familyMemberOperate(@Field("familyId") familyId: Int, @Field("type") type: Int, @Field("inviteUid") inviteUid: Long): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/family/apply")
    fun familyApplyJoin(@Field("familyId") familyId: Int, @Field("targetUid") targetUid: Long): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/family/apply/handle")
    fun familyApplyHandle(
        @Field("familyId") familyId: Int, @Field("uid") uid: Long, @Field("action") action: Int
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/family/avatar")
    fun familyChangeAvatar(
        @Field("familyId") familyId: Int, @Field("ownerUid") ownerUid: Long,
        @Field("name") familyName: String?, @Field("avatar") avatar: String?
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/family/desc")
    fun familyDesc(@Field("familyId") familyId: Int, @Field("desc") desc: String?): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/family/autojoin")
    fun familyAutoJoin(@Field("familyId") familyId: Int, @Field("autoJoin") autoJoin: Int): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/family/level")
    fun familyJoinLevel(@Field("familyId") familyId: Int, @Field("level") level: Int): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/family/background")
    fun familyBackground(@Field("familyId") familyId: Int, @Field("background") background: String?): Call<ResponseBody>

    @GET("api/family/points/mine")
    fun familyMyPoints(@Query("familyId") familyId: Int): Call<ResponseBody>

    @GET("api/family/points/distribute/detail")
    fun familyPointsDistributeDetail(@Query("familyId") familyId: Int): Call<ResponseBody>

    // the family's points and rebate: the month's experience, points to hand out, the user's points
    @GET("api/family/points/rebate")
    fun familyPointsRebate(@Query("familyId") familyId: Int): Call<ResponseBody>

    // phone
    @FormUrlEncoded
    @POST("api/phone/check")
    fun phoneCheck(@Field("prefix") prefix: String?, @Field("number") number: String?): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/phone/password/reset")
    fun phoneResetPassword(
        @Field("prefix") prefix: String?, @Field("number") number: String?,
        @Field("password") password: String?, @Field("vcode") vcode: String?
    ): Call<ResponseBody>

    // login protection
    @GET("api/protect/devices")
    fun protectDevices(): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/protect/device/remove")
    fun protectDeviceRemove(@Field("did") did: String?): Call<ResponseBody>

    // cash-out account
    @FormUrlEncoded
    @POST("api/diamond/bank/update")
    fun diamondUpdateBankInfo(
        @Field("holder") holder: String?, @Field("account") account: String?,
        @Field("bankName") bankName: String?, @Field("extraInfo") extraInfo: String?
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/diamond/gpay/update")
    fun diamondUpdateGpayInfo(@Field("name") name: String?, @Field("account") account: String?): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/diamond/pwd/set")
    fun diamondSetPassword(@Field("password") password: String?): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/diamond/pwd/verify")
    fun diamondVerifyPassword(@Field("password") password: String?): Call<ResponseBody>

    // Payoneer cash-out account
    @GET("api/payoneer/status")
    fun payoneerStatus(): Call<ResponseBody>

    @POST("api/payoneer/bind")
    fun payoneerBind(): Call<ResponseBody>

    // wallet
    @FormUrlEncoded
    @POST("api/diamond/exchange")
    fun diamondExchange(@Field("id") id: Int, @Field("diamond") diamond: Int, @Field("price") price: Int): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/diamond/drawcash")
    fun diamondDrawcash(@Field("id") id: Int, @Field("diamond") diamond: Int, @Field("price") price: Int): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/family/points/distribute")
    fun familyPointsDistribute(@Field("data") data: String?): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/family/points/exchange")
    fun familyPointsExchange(@Field("familyId") familyId: Int, @Field("points") points: Long): Call<ResponseBody>

    @GET("api/diamond/detail")
    fun diamondDetail(): Call<ResponseBody>

    @GET("api/diamond/ranking")
    fun diamondRanking(): Call<ResponseBody>

    @GET("api/diamond/exchange/config")
    fun diamondExchangeConfig(): Call<ResponseBody>

    @GET("api/diamond/drawcash/config")
    fun diamondDrawcashConfig(): Call<ResponseBody>

    @GET("api/diamond/drawcash/records")
    fun diamondDrawcashRecords(@Query("page") page: Int, @Query("size") size: Int): Call<ResponseBody>

    @GET("api/diamond/bank")
    fun diamondBankInfo(@Query("source") source: String?): Call<ResponseBody>

    @GET("api/diamond/gpay")
    fun diamondGpayInfo(): Call<ResponseBody>

    @GET("api/family/bg/list")
    fun familyBgResources(): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/family/invite")
    fun familyInvite(@Field("familyId") familyId: Int, @Field("targetUid") targetUid: Long): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/family/members/remove")
    fun familyMembersRemove(@Field("familyId") familyId: Int, @Field("uids") uids: String): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/family/admin")
    fun familyOperateAdmin(
        @Field("familyId") familyId: Int, @Field("targetUid") targetUid: Long, @Field("operate") operate: Int
    ): Call<ResponseBody>

    @GET("api/family/members")
    fun familyMembers(@Query("familyId") familyId: Int, @Query("page") page: Int): Call<ResponseBody>

    @GET("api/family/rank")
    fun familyRankList(
        @Query("familyId") familyId: Int, @Query("type") type: Int, @Query("tag") tag: Int, @Query("page") page: Int
    ): Call<ResponseBody>

    @GET("api/family/members/search")
    fun familyMembersSearch(
        @Query("familyId") familyId: Int, @Query("page") page: Int, @Query("keyword") keyword: String?
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/phone/vcode/get")
    fun phoneVcodeGet(
        @Field("prefix") prefix: String?, @Field("number") number: String?, @Field("purpose") purpose: String
    ): Call<ResponseBody>

    // live
    @GET("api/live/newcomer/room")
    fun liveNewcomerRoom(): Call<ResponseBody>

    @GET("api/live/house/profile")
    fun liveHouseProfile(@Query("uid") uid: Long): Call<ResponseBody>

    // a user's profile page (KittyUserProfile)
    @GET("api/user/profile")
    fun userProfile(@Query("uid") uid: Long): Call<ResponseBody>

    @POST("api/live/vj/achievement/box/open")
    fun liveVjAchievementBoxOpen(): Call<ResponseBody>

    @GET("api/live/rank/all")
    fun liveRankAll(
        @Query("region") region: Int, @Query("type") type: Int, @Query("time") time: Int, @Query("page") page: Int
    ): Call<ResponseBody>

    @GET("api/live/rank/fans")
    fun liveRankFans(@Query("uid") uid: Long, @Query("type") type: Int, @Query("time") time: Int): Call<ResponseBody>

    @GET("api/live/payment/record/filters")
    fun livePaymentRecordFilters(): Call<ResponseBody>

    @GET("api/live/payment/records")
    fun livePaymentRecords(
        @Query("billType") billType: Int, @Query("page") page: Int, @Query("size") size: Int
    ): Call<ResponseBody>

    @GET("api/user/wallet")
    fun userWallet(): Call<ResponseBody>

    @GET("api/user/status")
    fun userStatus(): Call<ResponseBody>

    @GET("api/live/banners")
    fun liveBanners(@Query("position") position: Int): Call<ResponseBody>

    @GET("api/live/gifts")
    fun liveGifts(): Call<ResponseBody>

    @GET("api/live/room/info")
    fun liveRoomInfo(): Call<ResponseBody>

    @GET("api/live/filters")
    fun liveFilters(): Call<ResponseBody>

    @GET("api/live/soundeffects")
    fun liveSoundEffects(): Call<ResponseBody>

    @GET("api/live/stickers")
    fun liveStickers(@Query("type") type: Int): Call<ResponseBody>

    @GET("api/live/makeups")
    fun liveMakeups(): Call<ResponseBody>

    @GET("api/live/makeup/list")
    fun liveMakeUpList(): Call<ResponseBody>

    @GET("api/live/noble/privileges")
    fun liveNoblePrivileges(): Call<ResponseBody>

    @GET("api/goods/all")
    fun liveAllGoods(): Call<ResponseBody>

    @GET("api/live/lucky_gift/record")
    fun luckyGiftRecord(): Call<ResponseBody>

    // switches
    @GET("api/switch/list")
    fun switchList(): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/switch/update")
    fun switchUpdate(@Field("key") key: String, @Field("value") value: Int): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/phone/vcode/check")
    fun phoneVcodeCheck(
        @Field("prefix") prefix: String?, @Field("number") number: String?,
        @Field("vcode") vcode: String?, @Field("purpose") purpose: String
    ): Call<ResponseBody>

    @GET("api/family/points/distribute/members")
    fun familyDistributeMembers(@Query("familyId") familyId: Int, @Query("search") search: String?, @Query("page") page: Int): Call<ResponseBody>

    @GET("api/family/apply/list")
    fun familyApplyList(@Query("familyId") familyId: Int, @Query("page") page: Int): Call<ResponseBody>

    // feeds: a list's page (type is the FeedListType's name), and liking a feed
    @GET("api/feed/list")
    fun feedList(@Query("type") type: String, @Query("page") page: Int, @Query("size") size: Int): Call<ResponseBody>

    // a user's own feeds (FEED_LIST_ME or FEED_LIST_USER), newest first
    @GET("api/feed/list")
    fun feedUserList(@Query("type") type: String, @Query("uid") uid: Long, @Query("page") page: Int, @Query("size") size: Int): Call<ResponseBody>

    // the cover of the user's feeds page: a server image's address or an uploaded file's id
    @FormUrlEncoded
    @POST("api/user/feedbg/update")
    fun feedBgUpdate(@Field("bg") bg: String?): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/feed/like")
    fun feedLike(@Field("feedId") feedId: String?, @Field("ownerUid") ownerUid: Long, @Field("source") source: String?): Call<ResponseBody>

    // a feed's own page: deleting it, its comments and likes (a page from 1), commenting on it
    @FormUrlEncoded
    @POST("api/feed/destroy")
    fun feedDestroy(@Field("feedId") feedId: String?): Call<ResponseBody>

    @GET("api/feed/comments")
    fun feedComments(@Query("feedId") feedId: String?, @Query("ownerUid") ownerUid: Long, @Query("page") page: Int, @Query("size") size: Int): Call<ResponseBody>

    @GET("api/feed/likes")
    fun feedLikes(@Query("feedId") feedId: String?, @Query("ownerUid") ownerUid: Long, @Query("page") page: Int, @Query("size") size: Int): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/feed/comment/create")
    fun feedCommentCreate(
        @Field("feedId") feedId: String?, @Field("ownerUid") ownerUid: Long, @Field("toUid") toUid: Long, @Field("text") text: String?
    ): Call<ResponseBody>

    // a feed's own page: the feed with its owner, deleting one of its comments
    @GET("api/feed/show")
    fun feedShow(@Query("feedId") feedId: String?, @Query("ownerUid") ownerUid: Long): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/feed/comment/delete")
    fun feedCommentDelete(@Field("feedId") feedId: String?, @Field("commentId") commentId: String?): Call<ResponseBody>

    // a relation change with another user (the RelationOp's name)
    // a like of a user (the call's end page)
    @FormUrlEncoded
    @POST("api/user/like")
    fun userLike(@Field("targetUid") targetUid: Long): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/relation/modify")
    fun relationModify(@Field("targetUid") targetUid: Long, @Field("op") op: String): Call<ResponseBody>

    // sign-in
    @FormUrlEncoded
    @POST("api/auth/signin/phone")
    fun phoneSignIn(
        @Field("prefix") prefix: String?, @Field("number") number: String?, @Field("password") password: String?
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/auth/signin/phone/vcode")
    fun phoneVcodeSignIn(
        @Field("prefix") prefix: String?, @Field("number") number: String?, @Field("vcode") vcode: String?
    ): Call<ResponseBody>

    // a sign-in service's token (loginType: LoginType's code)
    @FormUrlEncoded
    @POST("api/auth/signin/token")
    fun tokenSignIn(@Field("loginType") loginType: Int, @Field("token") token: String?): Call<ResponseBody>

    // a sign-in service's account: its id and what the service told of the user
    @FormUrlEncoded
    @POST("api/auth/signin/social")
    fun socialSignIn(
        @Field("oid") oid: String?, @Field("loginType") loginType: Int, @Field("displayName") name: String?,
        @Field("avatar") avatar: String?, @Field("email") email: String?
    ): Call<ResponseBody>

    // sign-up: the account's id, the profile (displayName, birthday, gender), a phone's password or
    // a service's loginType and email, the avatar's picture
    @Multipart
    @POST("api/auth/signup/phone")
    fun phoneSignUp(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part avatar: MultipartBody.Part?): Call<ResponseBody>

    @Multipart
    @POST("api/auth/signup/social")
    fun socialSignUp(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part avatar: MultipartBody.Part?): Call<ResponseBody>

    // a new feed: its fields and files ("images", a video's file as "video")
    @Multipart
    @POST("api/feed/create")
    fun feedCreate(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part files: List<@JvmSuppressWildcards MultipartBody.Part>): Call<ResponseBody>

    // reports
    // a file (an avatar) kept on the server; answers its id, {"fid"}
    @Multipart
    @POST("api/file/upload")
    fun uploadFile(@Part file: MultipartBody.Part): Call<ResponseBody>

    @Multipart
    @POST("api/report")
    fun report(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part images: List<@JvmSuppressWildcards MultipartBody.Part>): Call<ResponseBody>

    // a user's location as the server last had it
    @GET("api/location/get")
    fun locationGet(@Query("uid") uid: Long): Call<ResponseBody>

    // the notices of the user's feeds: their likes, their comments (newest first; lastId: the last comment shown)
    @GET("api/feed/notify/likes")
    fun feedNotifyLikes(@Query("page") page: Int, @Query("size") size: Int): Call<ResponseBody>

    @GET("api/feed/notify/comments")
    fun feedNotifyComments(@Query("page") page: Int, @Query("size") size: Int, @Query("lastId") lastCommentId: Long): Call<ResponseBody>

    // the user's contacts of a relation (2: friends, who follow each other), a page (from 1) at a time
    @GET("api/relation/users")
    fun relationUsers(@Query("type") type: Int, @Query("page") page: Int, @Query("size") size: Int): Call<ResponseBody>

    // a new API key for the signed-in user
    @POST("api/auth/key/renew")
    fun renewKey(): Call<ResponseBody>

    // the install's campaign data (JSON), reported for the user; the deep link kept from it ("link")
    @FormUrlEncoded
    @POST("api/share/deeplink/report")
    fun deeplinkReport(@Field("data") data: String?): Call<ResponseBody>

    @GET("api/share/deeplink")
    fun deeplinkFetch(): Call<ResponseBody>

    // the user's invite to the app: its poster, pages and text (novice: a newcomer's recommendation)
    @GET("api/share/invite/info")
    fun shareInviteInfo(@Query("novice") novice: Boolean): Call<ResponseBody>

    // users whose name holds the text, a page (from 1) at a time
    @GET("api/user/search/name")
    fun userSearchByName(@Query("name") name: String?, @Query("page") page: Int, @Query("size") size: Int): Call<ResponseBody>

    // the users of an interest tag, nearest first, a page (from 1) at a time
    @GET("api/user/label/users")
    fun userSearchByLabel(@Query("lid") lid: Long, @Query("page") page: Int): Call<ResponseBody>

    // a user's grades as a spender and as a presenter
    @GET("api/user/grade")
    fun userGrade(@Query("uid") uid: Long): Call<ResponseBody>

    // the signed-in user's levels and the privileges they opened, for the levels page (from: the page that opened it)
    @GET("api/user/grade/native")
    fun userGradeNative(@Query("from") from: Int): Call<ResponseBody>
}
