package com.zalmerio.android.data.network;

import android.content.Context;
import android.text.TextUtils;

import com.zalmerio.android.R;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.message.BaseMessageModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.request.account.ChangePasswordRequest;
import com.zalmerio.android.data.network.request.account.VerifyPhoneRequest;
import com.zalmerio.android.data.network.request.notification.RegisterRequest;
import com.zalmerio.android.data.network.request.user.UserBlockRequest;
import com.zalmerio.android.data.network.request.user.UserUpdateRequest;
import com.zalmerio.android.data.network.request.room.UserSendMsgRequest;
import com.zalmerio.android.data.network.request.sticker.StickerSendRequest;
import com.zalmerio.android.data.network.response.barrage.BarrageResponse;
import com.zalmerio.android.data.network.response.live.LiveStatisticResponse;
import com.zalmerio.android.data.network.response.sticker.NetStickerListResponse;
import com.zalmerio.android.data.network.response.BaseResponse;
import com.zalmerio.android.data.network.response.message.MessageGetResponse;
import com.zalmerio.android.data.network.response.message.MessageSendResponse;
import com.zalmerio.android.data.network.request.pay.GoogleCreateRequest;
import com.zalmerio.android.data.network.request.pay.GoogleVerifyRequest;
import com.zalmerio.android.data.network.request.pay.LINECancelRequest;
import com.zalmerio.android.data.network.request.pay.LINECreateRequest;
import com.zalmerio.android.data.network.request.pay.PayPalCancelRequest;
import com.zalmerio.android.data.network.request.pay.PayPalCreateRequest;
import com.zalmerio.android.data.network.request.pay.PayPalVerifyRequest;
import com.zalmerio.android.data.network.response.account.AccountResponse;
import com.zalmerio.android.data.network.response.replay.DeleteReplayBatchResponse;
import com.zalmerio.android.data.network.response.experience.ExperienceSettingsReponse;
import com.zalmerio.android.data.network.response.pay.GoogleCreateResponse;
import com.zalmerio.android.data.network.response.pay.LINECreateResponse;
import com.zalmerio.android.data.network.response.pay.PayPalCreateResponse;
import com.zalmerio.android.data.network.response.user.UserLevelResponse;
import com.zalmerio.android.data.network.response.pay.MolProductsResponse;
import com.zalmerio.android.data.network.response.pay.MolProportionResponse;
import com.zalmerio.android.data.network.response.pay.PaymentConfigResponse;
import com.zalmerio.android.data.network.response.pay.MolReserveResponse;
import com.zalmerio.android.data.network.response.pay.ProductListResponse;
import com.zalmerio.android.data.network.response.pay.PurchaseResponse;
import com.zalmerio.android.data.network.response.pay.UniPinCreateResponse;
import com.zalmerio.android.data.network.response.task.MyTaskResponse;
import com.zalmerio.android.data.network.response.balance.BalanceResponse;
import com.zalmerio.android.data.network.response.balance.InoutResponse;
import com.zalmerio.android.data.network.response.pay.ExchangeBuyResponse;
import com.zalmerio.android.data.network.response.pay.ExchangeProductResponse;
import com.zalmerio.android.data.network.response.live.LiveIsliveResponse;
import com.zalmerio.android.data.network.response.feed.FeatureResponse;
import com.zalmerio.android.data.network.response.feed.TagsResponse;
import com.zalmerio.android.data.network.response.live.LiveListResponse;
import com.zalmerio.android.data.network.response.live.LiveUsersResponse;
import com.zalmerio.android.data.network.response.region.RegionListResponse;
import com.zalmerio.android.data.network.response.user.UserRelationListResponse;
import com.zalmerio.android.data.network.response.user.UserReplayResponse;
import com.zalmerio.android.data.network.response.contribute.ContributorsListResponse;
import com.zalmerio.android.data.network.response.account.SmsSendResponse;
import com.zalmerio.android.data.network.response.account.VerifyPhoneResponse;
import com.zalmerio.android.data.network.response.live.LivePrepareResponse;
import com.zalmerio.android.data.network.response.user.UserAvatarResponse;
import com.zalmerio.android.data.network.response.user.UserBindPhoneResponse;
import com.zalmerio.android.data.network.response.user.UserUpdateResponse;
import com.zalmerio.android.data.network.response.user.UserBlacklistResponse;
import com.zalmerio.android.data.network.response.user.UserInfoResponse;
import com.zalmerio.android.data.network.response.user.UserListResponse;
import com.zalmerio.android.data.network.response.user.UserRelationResponse;
import com.zalmerio.android.data.network.response.user.UserSubscribeListResponse;
import com.zalmerio.android.data.network.response.notifiaction.NotificationGetResponse;
import com.zalmerio.android.data.network.response.notifiaction.UpdateGetResponse;
import com.zalmerio.android.data.network.response.splash.SplashResponse;
import com.zalmerio.android.data.network.response.user.UserSearchResponse;

import base.sys.config.api.ServerConfig;
import com.google.gson.JsonObject;
import java.util.List;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The old screens' API on the app's backend host. Each request speaks for the signed-in account
 * (its user id in the "uid" header); a reply that opens a session ("access_token" and
 * "expires_at" headers) is kept in the account store.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("user/login/phone")
    Observable<AccountResponse> loginByPhone(@Field("country_code") String countryCode,
            @Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/login/social")
    Observable<AccountResponse> loginBySocial(@Field("platform") int platform,
            @Field("openid") String openId, @Field("access_token") String accessToken);

    @FormUrlEncoded
    @POST("user/password/change")
    Observable<BaseResponse> changePassword(@Field("old_password") String oldPassword,
            @Field("password") String password);

    /** Sends a verification code to the phone; the reply's sms_token names it in verifySms. */
    @FormUrlEncoded
    @POST("user/sms/send")
    Observable<SmsSendResponse> sendSms(@Field("country_code") String countryCode, @Field("phone") String phone);

    /** A right code gives the phone_verify_token that resetPassword takes. */
    @POST("user/sms/verify")
    Observable<VerifyPhoneResponse> verifySms(@Body VerifyPhoneRequest request);

    /** Sets the verified phone's password and signs its account in. */
    @POST("user/password/reset")
    Observable<AccountResponse> resetPassword(@Body ChangePasswordRequest request);

    /** A sign-up's code: the backend keeps the password until the phone is proven (409: the phone has an account). */
    @FormUrlEncoded
    @POST("user/signup/sms")
    Observable<SmsSendResponse> sendSignUpSms(@Field("country_code") String countryCode, @Field("phone") String phone,
            @Field("password") String password);

    /** Opens the proven phone's account under the name; it is signed in. */
    @FormUrlEncoded
    @POST("user/signup")
    Observable<AccountResponse> signUp(@Field("phone_verify_token") String verifyPhoneToken, @Field("username") String username);

    /** Binds a just-proven phone to the signed-in account. */
    @FormUrlEncoded
    @POST("user/phone/bind")
    Observable<UserBindPhoneResponse> bindPhone(@Field("country_code") String countryCode, @Field("phone") String phone);
    /** The newest version of the app: its code, link, whether it must be taken, the hours to tell of it. */
    @GET("version/get")
    Observable<UpdateGetResponse> getUpdateInfo();

    /** The welcome splashes on offer now, the one to show first. */
    @GET("splash/get")
    Observable<SplashResponse> getSplash();

    /** The signed-in user's notifications after sync_time, with the server's time now. */
    @GET("notification/get")
    Observable<NotificationGetResponse> getNotifications(@Query("sync_time") Long syncTime);

    /** The messages between the signed-in user and the user, oldest first; each names its sender. */
    @GET("message/get")
    Observable<MessageGetResponse> getMessages(@Query("user_id") int userId);

    /** Sends the message to the user it names; the reply has when the server took it. */
    @POST("message/send")
    Observable<MessageSendResponse> sendMessage(@Body BaseMessageModel message);

    /** Users whose name holds the keyword, or whose id it is. */
    @GET("user/search")
    Observable<UserSearchResponse> searchUsers(@Query("keyword") String keyword);

    /** A page of the broadcasters the account follows, each with whether its lives are notified. */
    @GET("user/subscribes")
    Observable<UserSubscribeListResponse> getSubscribeList(@Query("offset") int offset, @Query("count") int count);

    /** Turns the notification of a followed broadcaster's lives on or off. */
    @FormUrlEncoded
    @POST("user/subscribe")
    Observable<BaseResponse> setSubscribe(@Field("user_id") int userId, @Field("subscribe") boolean subscribe);

    /** Follows the user (the replay's host, a room's user). */
    @FormUrlEncoded
    @POST("user/follow")
    Observable<BaseResponse> follow(@Field("user_id") int userId);

    /** Broadcasters to follow, the most followed first, without those followed already ("signup" or "follow": where they show). */
    @GET("user/recommend")
    Observable<UserListResponse> getRecommendUsers(@Query("from") String from);

    /** Follows each of the users (their ids joined by commas). */
    @FormUrlEncoded
    @POST("user/follow/batch")
    Observable<BaseResponse> followUsers(@Field("user_ids") String userIds);

    /** Changes the lines of the signed-in user's profile that the request holds; the reply has the whole user. */
    @POST("user/update")
    Observable<UserUpdateResponse> updateUser(@Body UserUpdateRequest request);

    /** Uploads the picture (the body) as the user's avatar into the backend's folder: its address and sizes. */
    @Multipart
    @POST("user/avatar")
    Observable<UserAvatarResponse> uploadAvatar(@Query("user_id") String userId, @Query("folder") String folder,
            @Part MultipartBody.Part picture);

    /** A page of the users the signed-in user blocked. */
    @GET("user/blacklist")
    Observable<UserBlacklistResponse> getBlacklist(@Query("offset") int offset, @Query("count") int count);

    /** Blocks the user (and stops following him). */
    @POST("user/block")
    Observable<BaseResponse> blockUser(@Body UserBlockRequest request);

    /** Takes the user off the blacklist. */
    @POST("user/unblock")
    Observable<BaseResponse> unblockUser(@Body UserBlockRequest request);

    /** A page of the users who gave the user the most coins, and the signed-in user's own place. */
    @GET("user/contributors")
    Observable<ContributorsListResponse> getContributors(@Query("user_id") int userId, @Query("offset") int offset,
            @Query("count") int count);

    /** A user as his page shows him (his counts of follows and followers among them). */
    @GET("user/info")
    Observable<UserInfoResponse> getUserInfo(@Query("user_id") int userId);

    /** The coins the user received in his lives and gave in others', and his count of replays. */
    @GET("user/inout")
    Observable<InoutResponse> getInout(@Query("user_id") int userId);

    /** Stops following the user. */
    @FormUrlEncoded
    @POST("user/unfollow")
    Observable<BaseResponse> unfollow(@Field("user_id") int userId);

    /** A page of the users the user follows ("following") or who follow him ("followers"), each with the signed-in user's relation to him. */
    @GET("user/relations")
    Observable<UserRelationListResponse> getRelations(@Query("type") String type, @Query("user_id") int userId,
            @Query("offset") int offset, @Query("count") int count);

    /** A page of the user's replays, the newest first. */
    @GET("user/replays")
    Observable<UserReplayResponse> getReplays(@Query("user_id") int userId, @Query("offset") int offset, @Query("count") int count);

    /** The user's live while he broadcasts (no live when he does not). */
    @GET("live/status")
    Observable<LiveIsliveResponse> getLiveStatus(@Query("user_id") int userId);

    /** The signed-in user's basic and daily tasks with their state (1 to do, 2 done, 3 rewarded). */
    @GET("task/list")
    Observable<MyTaskResponse> getTasks();

    /** Takes a done task's reward. */
    @FormUrlEncoded
    @POST("task/reward")
    Observable<BaseResponse> receiveTaskReward(@Field("task_id") int taskId);

    /** Takes the rubies for having taken every basic task's reward. */
    @POST("task/reward/basic")
    Observable<BaseResponse> receiveBasicTaskReward();

    /** A pay channel's products (its pay type), with the first recharge's bonus product. */
    @GET("pay/products")
    Observable<ProductListResponse> getProducts(@Query("pay_type") int payType);

    /** A UniPin order of a pay channel, with the page that takes its payment. */
    @FormUrlEncoded
    @POST("pay/unipin/create")
    Observable<UniPinCreateResponse> createUniPinOrder(@Field("channel") String channel);

    /** A UniPin order's end: the balance after it, its diamonds added once it was paid. */
    @GET("pay/unipin/result")
    Observable<PurchaseResponse> getUniPinResult(@Query("order_id") String orderId);

    /** The pay settings: which pay channels (and MOL's and UniPin's own channels) are on, in their order. */
    @GET("pay/config")
    Observable<PaymentConfigResponse> getPaymentConfig();

    /** The MOL channels' rates: baht for diamonds. */
    @GET("pay/mol/proportion")
    Observable<MolProportionResponse> getMolProportion();

    /** The MOL SMS products: diamonds for a price in baht. */
    @GET("pay/mol/products")
    Observable<MolProductsResponse> getMolProducts();

    /** A MOL bill of a channel (of an SMS product's price for SMS), for MOL to take its payment. */
    @FormUrlEncoded
    @POST("pay/mol/reserve")
    Observable<MolReserveResponse> reserveMolBill(@Field("channel") int channel, @Field("amount") int amount);

    /** A MOL bill's end: the balance after it, its diamonds added once it was paid. */
    @GET("pay/mol/result")
    Observable<PurchaseResponse> getMolResult(@Query("bill_id") int billId);

    /**
     * A page of the lives on now of a list: its type and its key ("region" and the region's country
     * code, "tag" and the tag's id; "following", "hot" or "new" without one).
     */
    @GET("live/list")
    Observable<LiveListResponse> getLives(@Query("type") String type, @Query("key") String key,
                                          @Query("offset") int offset, @Query("count") int count);

    /** The users in a live, the signed-in viewer among them. */
    @GET("live/users")
    Observable<LiveUsersResponse> getLiveUsers(@Query("live_id") int liveId);

    /** The new page: the latest lives on now, with their tags and regions. */
    @GET("feed/feature")
    Observable<FeatureResponse> getFeature();

    /** A page of the regions whose lives are on now. */
    @GET("feed/regions")
    Observable<RegionListResponse> getRegions(@Query("offset") int offset, @Query("count") int count);

    /** A page of the tags of a kind (1: the tags of the lives on now). */
    @GET("feed/tags")
    Observable<TagsResponse> getTags(@Query("type") int type, @Query("offset") int offset, @Query("count") int count);

    /** The signed-in user's level, experience, and how much he still lacks to the next. */
    @GET("user/level")
    Observable<UserLevelResponse> getUserLevel();

    /** How experience is earned: each action's amount and the exp it gives. */
    @GET("user/experience/settings")
    Observable<ExperienceSettingsReponse> getExperienceSettings();

    /** The signed-in user's coins, coins received and diamonds. */
    @GET("user/balance")
    Observable<BalanceResponse> getBalance();

    /** The offers of coins for diamonds. */
    @GET("exchange/products")
    Observable<ExchangeProductResponse> getExchangeProducts();

    /** Gives an offer's coins for its diamonds; the answer holds the balance after it. */
    @FormUrlEncoded
    @POST("exchange/buy")
    Observable<ExchangeBuyResponse> exchange(@Field("product_id") int productId);

    /** A store purchase's transaction at the backend, with the payload the store signs. */
    @POST("pay/google/create")
    Observable<GoogleCreateResponse> createGooglePurchase(@Body GoogleCreateRequest request);

    /** The store's receipt of a paid purchase; the backend credits its coins and answers the balance. */
    @POST("pay/google/verify")
    Observable<PurchaseResponse> verifyGooglePurchase(@Body GoogleVerifyRequest request);

    /** A LINE Pay order of a product, with the pages (web and app) that take its payment. */
    @POST("pay/line/create")
    Observable<LINECreateResponse> createLINEOrder(@Body LINECreateRequest request);

    /** A LINE Pay order given up on its pay page. */
    @POST("pay/line/cancel")
    Observable<BaseResponse> cancelLINEOrder(@Body LINECancelRequest request);

    /** A PayPal bill of a product, for PayPal to take its payment. */
    @POST("pay/paypal/create")
    Observable<PayPalCreateResponse> createPayPalBill(@Body PayPalCreateRequest request);

    /** PayPal's payment of a bill; the backend credits its coins and answers the balance. */
    @POST("pay/paypal/verify")
    Observable<PurchaseResponse> verifyPayPalBill(@Body PayPalVerifyRequest request);

    /** A PayPal bill that PayPal did not take. */
    @POST("pay/paypal/cancel")
    Observable<BaseResponse> cancelPayPalBill(@Body PayPalCancelRequest request);

    /** Deletes the signed-in user's replays of these lives (their ids joined by commas). */
    @FormUrlEncoded
    @POST("replay/delete")
    Observable<DeleteReplayBatchResponse> deleteReplays(@Field("live_ids") String liveIds);

    /** Whether the signed-in user follows the user. */
    @GET("user/relation")
    Observable<UserRelationResponse> getRelation(@Query("user_id") int userId);

    /** Opens a live of the signed-in user: the live and the address its stream is pushed to. */
    @FormUrlEncoded
    @POST("live/prepare")
    Observable<LivePrepareResponse> prepareLive(@Field("title") String title, @Field("cover_url") String coverUrl);

    /** Ends the signed-in user's live. */
    @FormUrlEncoded
    @POST("live/close")
    Observable<BaseResponse> closeLive(@Field("live_id") int liveId);

    /** Sends the signed-in user's message to a live's room (msg_public_type: 200 a line, 300 a like whose content is its colour). */
    @POST("room/message/send")
    Observable<BaseResponse> sendRoomMessage(@Body UserSendMsgRequest request);

    /** Sends a barrage to a live's room; it comes to every client of the live as a type 700 message. */
    @POST("room/barrage/send")
    Observable<BarrageResponse> sendBarrage(@Body UserSendMsgRequest request);

    /** The messages of a live's room that this user's client has not had yet, oldest first, as ChatModelMaker reads them (700: a barrage). */
    @GET("room/messages")
    Observable<List<JsonObject>> getRoomMessages(@Query("live_id") int liveId);

    /** The stickers of a type (1 icons, 4 text frames) by category. */
    @GET("sticker/list")
    Observable<NetStickerListResponse> getStickers(@Query("type") int type);

    /** Places the host's stickers on his live; its viewers get them as a type 600 message. */
    @POST("sticker/send")
    Observable<BaseResponse> sendStickers(@Body StickerSendRequest request);

    /** A live's end numbers as the server counted them. */
    @GET("live/statistic")
    Observable<LiveStatisticResponse> getLiveStatistic(@Query("user_id") int userId, @Query("live_id") int liveId);

    /** Registers this device's push token for the signed-in user. */
    @POST("notification/register")
    Observable<BaseResponse> registerPushToken(@Body RegisterRequest request);

    static ApiService create(Context context) {
        final AccountDataManager account = new AccountDataManager(context.getApplicationContext());
        String host = ServerConfig.currentHost;
        if (TextUtils.isEmpty(host)) {
            host = context.getString(R.string.server_api_host);
        }
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            UserModel user = account.getUser();
            if (user != null) {
                request.header("uid", String.valueOf(user.getUserId()));
            }
            Response response = chain.proceed(request.build());
            String token = response.header("access_token");
            String expiresAt = response.header("expires_at");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expiresAt)) {
                account.saveLogin(token, Long.parseLong(expiresAt));
            }
            return response;
        }).build();
        return new Retrofit.Builder().baseUrl(host + "/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiService.class);
    }
}
