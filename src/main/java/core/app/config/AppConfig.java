package core.app.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.lanvalix.model.pref.basic.UserPref;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.model.po.RelationPO;
import com.lanvalix.view.feed.adapter.FeedMediaAdapter;
import com.lanvalix.model.store.RelationStore;
import com.live.common.old.task.LivePageSourceType;
import com.live.common.old.task.LivePageSwitch;
import com.live.common.old.task.LivePageSwitchManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.live.common.ui.BaseRoomActivity;
import com.live.common.ui.LiveRoomAudienceActivity;
import com.zalmerio.android.ProfileActivity;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.auth.login.ui.KittyLoginActivity;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.ui.account.AuthCompleteActivity;
import com.zalmerio.android.util.FeedbackLauncher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import base.auth.library.mobile.PhoneAuthNumCheckActivity;
import base.auth.library.mobile.PhoneAuthPasswordActivity;
import base.auth.library.mobile.PhoneAuthTag;
import base.auth.library.mobile.PhoneAuthVcodeVerifyActivity;
import base.auth.model.AuthUser;
import base.auth.model.LoginType;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.biz.ApiBizService;
import base.okhttp.api.secure.biz.handler.UserLikedTargetHandler;
import base.sys.app.AppInfoUtils;
import base.sys.app.AppNavigator;
import base.sys.config.api.ServerConfig;
import base.sys.app.AppConfigs;
import base.sys.config.api.ApiImageConstants;
import base.sys.share.lib.ShareMidFBActivity;
import base.sys.share.model.ShareMediaType;
import base.sys.share.model.ShareModel;
import base.sys.share.model.SharePlatform;
import base.sys.share.model.ShareSource;
import base.sys.stat.bigdata.ProfileSourceType;
import base.syncbox.model.live.room.LiveRoomEntity;
import support.core.config.StartupConfig;

/**
 * What the app hands the shared code: its name, icons and startup settings, and the ways into its
 * screens. The screen openers below are finished by the parts that own those screens.
 */
public final class AppConfig {

    private static AppConfig instance;
    private static StartupConfig startupConfig;
    private static WeakReference<Activity> mainActivity = new WeakReference<>(null);

    /** The app's launcher icon. */
    public final int icon;
    /** The feed like button's liked and not-liked pictures. */
    public final int likedDrawable = R.drawable.ic_feed_liked;
    public final int unlikedDrawable = R.drawable.ic_feed_unliked;

    private AppConfig(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        icon = info.icon != 0 ? info.icon : android.R.drawable.sym_def_app_icon;
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig(AppInfoUtils.getAppContext());
        }
        return instance;
    }

    public static AppConfig get() {
        return getInstance();
    }

    /** Called once by the Application with its startup settings. */
    public static void init(StartupConfig config) {
        startupConfig = config;
    }

    public static StartupConfig.PayIcons getPayIcons() {
        return startupConfig == null ? null : startupConfig.payIcons;
    }

    public static String getAppName() {
        return ResourceUtils.getString(R.string.app_name);
    }

    /** The name user ids go by: the app's name. */
    public static String userIdName() {
        return getAppName();
    }

    public static String getUserId() {
        return userIdName();
    }

    public static int getNotifyIcon() {
        return getInstance().icon;
    }

    public static int getSmallIcon() {
        return getInstance().icon;
    }

    /** The update prompt's layout and picture. */
    public static int getUpdateLayout() {
        return R.layout.activity_apk_update;
    }

    public static int getUpdateImageRes() {
        return R.drawable.ic_apk_update;
    }

    public static String getTwitterKey() {
        return ResourceUtils.getString(R.string.twitter_consumer_key);
    }

    public static String getTwitterSecret() {
        return ResourceUtils.getString(R.string.twitter_consumer_secret);
    }

    /** The server the app talks to, for the test pages' titles. */
    public static String getEnvironmentName() {
        return ServerConfig.currentHost;
    }

    /** The app adds no internal test page. */
    public static Class<?> getInternalPageClass() {
        return null;
    }

    /** The app adds no text test page. */
    public static Class<?> getTextTestPageClass() {
        return null;
    }

    /** The main screen, kept while it lives. */
    public static void bindActivity(Activity activity) {
        mainActivity = new WeakReference<>(activity);
    }

    /** Signs the current user out of both stores (the old screens' user and session too), then opens the sign-in screen. */
    public static void logout(Activity activity) {
        AccountDataManager account = new AccountDataManager(activity);
        account.saveUser(null);
        account.saveLogin(null, 0);
        UserPref.clear();
        openLoginPage(activity, false);
    }

    public static void deleteAccount(Activity activity) {
    }

    /** Opens the sign-in screen; fromOut tells it the app was opened from outside (a push, a link). */
    public static void openLoginPage(Activity activity, boolean fromOut) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, KittyLoginActivity.class).putExtra("isFromOut", fromOut));
        }
    }

    /** After a sign-up: the main screen. */
    public static void navigateToHome(Activity activity, LoginType loginType) {
        AppNavigator.startMain(activity);
    }

    public static void navigateToRegister(Activity activity, AuthUser authUser) {
        startRegister(activity, authUser);
    }

    /** The sign-up profile for the new account (a phone's, with its password, or a sign-in service's). */
    public static void startRegister(Activity activity, AuthUser authUser) {
        activity.startActivity(new Intent(activity, AuthCompleteActivity.class).putExtra("user", authUser));
    }

    /**
     * The code screen for a number the user has already bound (area code without "+"): a code is
     * sent to it and checked for the flow. It answers request 460 (RESULT_OK, "Success") when it checked a cash-in.
     */
    public static void startPhoneAuth(Activity activity, String countryCode, String phone, PhoneAuthTag authTag) {
        activity.startActivityForResult(vcodeIntent(activity, countryCode, phone, authTag), 460);
    }

    public static void openPhoneAuth(Activity activity, String countryCode, String phone, PhoneAuthTag authTag) {
        startPhoneAuth(activity, countryCode, phone, authTag);
    }

    private static Intent vcodeIntent(Activity activity, String prefix, String number, PhoneAuthTag authTag) {
        return new Intent(activity, PhoneAuthVcodeVerifyActivity.class)
                .putExtra("code", prefix).putExtra("num", number).putExtra("PHONE_AUTH_TAG", authTag.value());
    }

    /** The number entry of a phone flow, which checks the number and goes on by what the server knows of it. */
    public static void navigatePhoneAuth(Activity activity, PhoneAuthTag authTag) {
        activity.startActivity(new Intent(activity, PhoneAuthNumCheckActivity.class).putExtra("PHONE_AUTH_TAG", authTag.value()));
    }

    /** The step after a checked code: the password screen, the code going with it. */
    public static void navigatePhoneAuthWithCode(Activity activity, String prefix, String number, String verificationCode, PhoneAuthTag authTag) {
        startPassword(activity, prefix, number, verificationCode, authTag);
    }

    /** The code screen of a phone flow, for the number that the number screen checked. */
    public static void startVerifyCode(Activity activity, String prefix, String number, PhoneAuthTag authTag) {
        activity.startActivity(vcodeIntent(activity, prefix, number, authTag));
    }

    /** The password screen of a phone flow: the number, its code from a text message if any, and the flow. */
    public static void startPassword(Activity activity, String prefix, String number, String verificationCode, PhoneAuthTag authTag) {
        activity.startActivity(new Intent(activity, PhoneAuthPasswordActivity.class)
                .putExtra("code", prefix).putExtra("num", number)
                .putExtra("verificationCode", verificationCode).putExtra("PHONE_AUTH_TAG", authTag.value()));
    }

    /** A user's profile (ProfileActivity: the own one to edit, another user's home page); the same for each name below. */
    public static void startUserProfile(Activity activity, long uid, ProfileSourceType source) {
        ProfileActivity.openProfile(activity, uid, source);
    }

    public static void showUserProfile(Activity activity, long uid, ProfileSourceType source) {
        ProfileActivity.openProfile(activity, uid, source);
    }

    public static void toUserProfile(Activity activity, long uid, ProfileSourceType source) {
        ProfileActivity.openProfile(activity, uid, source);
    }

    public static void openUserProfile(Activity activity, long uid, ProfileSourceType source) {
        ProfileActivity.openProfile(activity, uid, source);
    }

    public static void openProfile(Activity activity, long uid, ProfileSourceType source) {
        ProfileActivity.openProfile(activity, uid, source);
    }

    public static void startProfile(Activity activity, long uid, ProfileSourceType source) {
        ProfileActivity.openProfile(activity, uid, source);
    }

    /** Opens the room of the user uid; from is the number the list it was picked from reports. */
    public static void startLiveRoom(Activity activity, long uid, LivePageSourceType source, int from) {
        if (activity == null || uid == 0L) {
            return;
        }
        activity.startActivity(new Intent(activity, LiveRoomAudienceActivity.class)
                .putExtra(BaseRoomActivity.EXTRA_UID, uid)
                .putExtra(BaseRoomActivity.EXTRA_SOURCE, source)
                .putExtra(BaseRoomActivity.EXTRA_FROM, from));
    }

    /** Opens the room, with the list it was picked from to slide through. */
    public static void startLiveRoom(Activity activity, LiveRoomEntity room, LivePageSourceType source,
                                     List<LiveRoomEntity> rooms, int index, int from) {
        if (activity == null || room == null || room.identity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, LiveRoomAudienceActivity.class)
                .putExtra(BaseRoomActivity.EXTRA_UID, room.identity.uin)
                .putExtra(BaseRoomActivity.EXTRA_ROOM, room)
                .putExtra(BaseRoomActivity.EXTRA_SOURCE, source)
                .putExtra(BaseRoomActivity.EXTRA_FROM, from));
        LivePageSwitchManager.INSTANCE.prepareLivePageSwitch(LivePageSwitch.parseLivePageSwitch(rooms, index, source));
    }

    public static void openUserFilter(Activity activity) {
    }

    /** The feedback message (FeedbackLauncher), naming the signed-in user. */
    public static void openFeedback(Activity activity) {
        FeedbackLauncher.sendFeedback(activity, LiveApplication.get(activity).getAppComponent().dataManager().getCurrentUser());
    }

    /** The recharge screens' feedback menu: the same feedback message. */
    public static void openFeedbackPage(Activity activity) {
        openFeedback(activity);
    }

    public static void openCustomerService(Activity activity) {
    }

    public static void openCustomService(Activity activity) {
    }

    public static void openCoverUpload(Activity activity) {
    }

    /** The post's video, shown in the device's player. */
    public static void onMediaItemClick(Activity activity, FeedMediaAdapter adapter) {
        if (activity == null || adapter == null || adapter.getVideoUri() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(adapter.getVideoUri(), "video/*");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Shares the feed's share page to the platform whose value the share type is: Facebook through
     * its share screen, WeChat through its SDK; true once the share has gone out.
     */
    public static boolean shareFeed(Activity activity, int shareType, MDFeedInfo feedInfo) {
        long ownerUid = feedInfo.getUserInfo() == null ? 0 : feedInfo.getUserInfo().getUid();
        String link = ApiImageConstants.buildShareUrl(ownerUid, String.valueOf(ShareSource.MOMENT.value)) + "&feed_id=" + feedInfo.getFeedId();
        if (shareType == SharePlatform.FACEBOOK.value) {
            ShareModel model = new ShareModel.Builder(ShareSource.MOMENT, ShareMediaType.LINK, SharePlatform.FACEBOOK)
                    .setUrl(link).setContent(feedInfo.getFeedText()).build();
            activity.startActivity(new Intent(activity, ShareMidFBActivity.class).putExtra("share", model));
            return true;
        }
        if (shareType == SharePlatform.WECHAT.value) {
            WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(link));
            message.title = feedInfo.getFeedText();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = message;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            return WXAPIFactory.createWXAPI(activity, AppConfigs.getWxAppId(), true).sendReq(req);
        }
        return false;
    }

    /** Shares a web page's content to the app's own contacts or groups. */
    public static void sendShare(Activity activity, String imageUrl, String title, String content, String detail,
                                 String link, String callback, SharePlatform platform) {
    }

    /**
     * The users the current user may pick from to share with: those they follow and their
     * friends, as the relation table keeps them (by uid). Empty when there are none.
     */
    public static List<UserInfo> loadUserList() {
        List<UserInfo> users = new ArrayList<>();
        List<RelationPO> relations = RelationStore.INSTANCE.queryRelationLimitSize();
        if (relations != null) {
            for (RelationPO relation : relations) {
                UserInfo user = new UserInfo();
                user.setUid(relation.getUid());
                users.add(user);
            }
        }
        return users;
    }

    /** Likes the user; the result is posted to the page with this tag. */
    public static void likeUser(String pageTag, long uid) {
        ApiBizService.request(new UserLikedTargetHandler(pageTag, uid), api -> api.userLike(uid));
    }

    public static void showImageViolationDialog(Activity activity, String localPath) {
    }
}
