/*
 * Contract between feed code and the host app. It covers feed settings and resources, checks on
 * commenting and deleting, sharing, navigation to screens either by returned Class or by direct
 * calls, user and message actions, and item view creation. The interface keeps no state and sets
 * no call order of its own, so all behavior comes from implementations.
 */
package feed.action;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.usergrade.GradePush;

import base.image.select.utils.ImageFilterSourceType;
import base.syncbox.msg.conv.ConvType;
import base.syncbox.msg.model.MsgEntity;
import base.sys.stat.bigdata.ProfileSourceType;
import base.sys.utils.ActionSheetUtils;
import base.widget.activity.BaseActivity;

import com.biz.auth.model.AuthUser;
import com.biz.auth.model.LoginType;
import com.lanvalix.data.feed.model.MDComment;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.biz.feed.feedlist.ui.holder.common.FeedItemViewHolder;
import com.biz.share.model.SharePlatform;
import com.lanvalix.data.user.model.UserInfo;
import com.live.common.ui.BaseRoomActivity;

import java.util.List;

import base.common.json.JsonWrapper;

public interface FeedActionHost {

    int getFeedVersion();

    int getMode();

    int getShareType();

    void setDebugMode(boolean debug);
    void setDarkMode(boolean darkMode);
    int getMaxCount();
    IconSet getIconSet();

    boolean canComment(BaseActivity activity);
    void replyComment(BaseActivity activity, Object target, MDComment comment);
    void setListener(GradePush listener);
    int getVersionCode();
    ActionResources getActionResources();
    void refreshFeed();

    /**
     * Passes an activity's result code and Intent on to the host.
     */
    void handleActivityResult(Activity activity, int code, Intent intent);

    boolean canDeleteFeed(BaseActivity activity, int type, MDFeedInfo feedInfo);

    /**
     * The preview and filter screens are chosen per ImageFilterSourceType and returned as classes
     * rather than opened directly.
     */
    Class<?> getPreviewActivityClass(ImageFilterSourceType type);
    Class<?> getFilterActivityClass(ImageFilterSourceType type);

    void shareFeed(Activity activity, String title, String content, String link, long id, SharePlatform platform);
    void shareUser(Activity activity, long uid, String title, String content, String link, SharePlatform platform);

    /**
     * User actions here take only the numeric user id.
     */
    void followUser(long uid);
    void blockUser(long uid);
    void loginWith(Activity activity, LoginType loginType);
    void openMessageList(Activity activity);
    void openSearch(BaseActivity activity);
    /**
     * Declared with the raw Class type, unlike the other class getters.
     */
    Class getLoginActivityClass(LoginType loginType);
    void startPublish(BaseActivity activity);
    Class<?> getShareActivityClass();
    void shareToPlatform(Activity activity, String title, String content, String imageUrl, String link, String extra,
                         String source, SharePlatform platform);
    void setTopBarVisible(Activity activity, boolean visible);
    Class<?> getDetailActivityClass();
    void openFeedDetail(long feedId);
    void removeFeed(long feedId);
    /**
     * Image data arrives as raw bytes, either with or without an int type.
     */
    void saveImageData(int type, byte[] data);
    void saveImageBytes(byte[] data);
    void attachActivity(BaseActivity activity);
    void shareImageTo(Activity activity, String imagePath, SharePlatform platform);
    String getNickname(long userId);
    void handleRemoteConfig(JsonWrapper config);
    void onBackToApp(Activity activity);
    void updateMessageStatus(MsgEntity msgEntity, int msgStatus);
    void copyText(String text);
    void setRoomMicMuted(BaseRoomActivity activity, long roomId, boolean muted);
    boolean tryOpenScheme(Activity activity, String url, String source, int type);
    void openRoomPage(Activity activity, long roomId, int source);
    String formatUrl(String format);

    /**
     * May return null, so callers need a fallback for a view type the host does not build. The
     * inflater is required, while parent and clickListener may be null.
     */
    @Nullable
    FeedItemViewHolder createFeedItemView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            int viewType,
            @Nullable View.OnClickListener clickListener);

    void onItemAction(Object item);
    Class<?> getProfileActivityClass();
    void openSettings(Activity activity);
    void openConversation(long chatId, ConvType chatType);
    void openHome(Activity activity);

    /**
     * Messages go out as a list of typed MsgEntity, while resendMessage takes a single raw
     * MsgEntity.
     */
    void sendMessages(List<MsgEntity<?>> msgList);
    void resendMessage(MsgEntity msgEntity);
    void openAuthUser(Activity activity, AuthUser authUser);
    void openUserProfile(Activity activity, long uid, ProfileSourceType profileSourceType);
    void reportFeed(BaseActivity activity, MDFeedInfo feedInfo);
    void showActionSheet(Activity activity, ActionSheetUtils.Callback actionSheetCallback);
    /**
     * Answers with a boolean for the given activity.
     */
    boolean checkNetwork(Activity activity);

    void openWebPage(Activity activity, String url);
    void openChatRoom(Activity activity, String uid, String nickname,
                      int level, int grade, long surplusChipNum);

    void showMessage(int tipType, String content);

    @WorkerThread
    List<UserInfo> loadUserList();

    /**
     * Three drawable ids for an icon's normal, pressed and disabled looks. The constructor sets
     * them together, and they remain public mutable fields.
     */
    class IconSet {
        @DrawableRes
        public int normalIcon;
        @DrawableRes
        public int pressedIcon;
        @DrawableRes
        public int disabledIcon;

        public IconSet(@DrawableRes int normalIcon, @DrawableRes int pressedIcon, @DrawableRes int disabledIcon) {
            this.normalIcon = normalIcon;
            this.pressedIcon = pressedIcon;
            this.disabledIcon = disabledIcon;
        }
    }
}
