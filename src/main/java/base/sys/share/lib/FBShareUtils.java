/*
 * Turns a ShareModel into Facebook share content and shows the Facebook share dialog once the user
 * has a usable access token. buildShareContent picks photo, video or link content from the model's
 * media type. share first runs checkFacebookAuth. With an unexpired token, that check reports
 * success at once; otherwise it starts a login through FbLoginHelper, and FbAuthCheckCallback maps
 * the login outcome to SUCC, CANCEL or FAILED. share then turns that result into calls on the
 * caller's FacebookCallback. The same CallbackManager is used for the login and for the dialog, so
 * the hosting activity must forward its activity results to it, as ShareMidFBActivity does.
 */
package base.sys.share.lib;

import base.sys.share.lib.log.ShareLogger;
import android.app.Activity;
import android.net.Uri;

import base.common.utils.ObjectUtils;
import base.sys.app.AppInfoUtils;
import base.sys.share.model.ShareMediaType;
import base.sys.share.model.ShareModel;
import base.sys.share.model.ShareSource;
import base.sys.utils.FileProviderUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import core.common.log.Logger;

public class FBShareUtils {

    /**
     * Returns null for an empty path. Like the video path, the local file is exposed through a
     * FileProvider uri built from the app context.
     */
    private static SharePhotoContent buildPhotoContent(String shareLocalImagePath) {
        if (ObjectUtils.isEmpty(shareLocalImagePath)) {
            return null;
        }
        // A single photo is added, and its image url is the content uri of the local file rather
        // than a web address.
        return new SharePhotoContent.Builder()
                .addPhoto(new SharePhoto.Builder()
                        .setImageUrl(FileProviderUtils.getUri(AppInfoUtils.getAppContext(), shareLocalImagePath))
                        .build())
                .build();
    }

    private static ShareLinkContent buildLinkContent(String shareUrl) {
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        // With a null or empty url the builder gets no content url, and an empty link content is
        // still returned rather than null.
        if (ObjectUtils.isNotEmpty(shareUrl)) {
            builder.setContentUrl(Uri.parse(shareUrl));
        }
        return builder.build();
    }

    /**
     * Returns null for an empty video path, so buildShareContent can return null for VIDEO. share
     * then runs its canShow check against ShareLinkContent.
     */
    private static ShareVideoContent buildVideoContent(String contentDescription, String shareLocalVideoPath) {
        if (ObjectUtils.isEmpty(shareLocalVideoPath)) {
            return null;
        }
        ShareLogger.INSTANCE.d("buildShareVideo localVideoPath:" + shareLocalVideoPath);

        ShareVideoContent.Builder builder = new ShareVideoContent.Builder()
                .setVideo(new ShareVideo.Builder()
                        .setLocalUrl(FileProviderUtils.getUri(AppInfoUtils.getAppContext(), shareLocalVideoPath))
                        .build());
        // The description comes from ShareModel.getShareContent and is set only when it is
        // non-empty.
        if (!ObjectUtils.isEmpty(contentDescription)) {
            builder.setContentDescription(contentDescription);
        }
        return builder.build();
    }

    /**
     * Outcome of the auth check; share maps each value to a different FacebookCallback call.
     */
    private enum OnCheckFbResult {
        SUCC, FAILED, CANCEL
    }

    private interface AuthCheckListener {
        void onResult(OnCheckFbResult result);
    }

    /**
     * Adapts a login FacebookCallback to AuthCheckListener. A null listener is allowed, because
     * each method checks it before reporting.
     */
    private static class FbAuthCheckCallback implements FacebookCallback<LoginResult> {

        private AuthCheckListener callback;

        public FbAuthCheckCallback(AuthCheckListener pCallback) {
            callback = pCallback;
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            ShareLogger.INSTANCE.d("FbAuthCheckCallback onSuccess");
            if (!ObjectUtils.isNull(callback)) {
                callback.onResult(OnCheckFbResult.SUCC);
            }
        }

        @Override
        public void onCancel() {
            ShareLogger.INSTANCE.d("FbAuthCheckCallback onCancel");
            if (!ObjectUtils.isNull(callback)) {
                callback.onResult(OnCheckFbResult.CANCEL);
            }
        }

        @Override
        public void onError(FacebookException error) {
            ShareLogger.INSTANCE.d("FbAuthCheckCallback onError:" + error);
            if (!ObjectUtils.isNull(callback)) {
                callback.onResult(OnCheckFbResult.FAILED);
            }
        }
    }

    /**
     * With an unexpired current token, SUCC is delivered before this method returns; otherwise the
     * login is started and its result arrives later through the manager. Any Throwable is turned
     * into FAILED and logged. If the listener itself throws while handling SUCC, that throw is
     * also caught here, so the listener then receives FAILED as a second result.
     */
    private static void checkFacebookAuth(final Activity activity, CallbackManager manager, final AuthCheckListener callback) {
        try {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            if (ObjectUtils.isNull(accessToken) || accessToken.isExpired()) {
                FbLoginHelper.logIn(activity, manager, new FbAuthCheckCallback(callback));
            } else {
                ShareLogger.INSTANCE.d("isFbAuth onSuccess token is effect");
                if (!ObjectUtils.isNull(callback)) {
                    callback.onResult(OnCheckFbResult.SUCC);
                }
            }
        } catch (Throwable e) {
            ShareLogger.INSTANCE.d("isFbAuth onError:" + e.getStackTrace());
            if (!ObjectUtils.isNull(callback)) {
                callback.onResult(OnCheckFbResult.FAILED);
            }
            Logger.error(e);
        }
    }

    /**
     * The dialog opens only after the auth check reports SUCC. The canShow check is made for the
     * actual type of content, or link content when content is null. A FAILED check reaches the caller as onError(null), so
     * callbacks must accept a null exception.
     */
    public static void share(final Activity activity, final ShareContent content, final CallbackManager mCallbackManager, final FacebookCallback<Sharer.Result> facebookCallback, ShareSource action) {
        checkFacebookAuth(activity, mCallbackManager, new AuthCheckListener() {
            @Override
            public void onResult(OnCheckFbResult result) {
                if (OnCheckFbResult.SUCC == result) {
                    // When the dialog cannot show this content type, the caller gets onCancel, the
                    // same call as a cancel by the user.
                    if (ShareDialog.canShow(content != null ? content.getClass() : ShareLinkContent.class)) {
                        ShareDialog shareDialog = new ShareDialog(activity);
                        // The callback is registered on the same manager before show, so the
                        // dialog's result is routed to facebookCallback.
                        shareDialog.registerCallback(mCallbackManager, facebookCallback);
                        shareDialog.show(content);
                    } else {
                        if (!ObjectUtils.isNull(facebookCallback)) {
                            facebookCallback.onCancel();
                        }
                    }
                } else if (OnCheckFbResult.FAILED == result) {
                    if (!ObjectUtils.isNull(facebookCallback)) {
                        facebookCallback.onError(null);
                    }
                } else if (OnCheckFbResult.CANCEL == result) {
                    if (!ObjectUtils.isNull(facebookCallback)) {
                        facebookCallback.onCancel();
                    }
                }
            }
        });
    }

    /**
     * shareModel must be non-null. A null media type, or any type other than IMAGE or VIDEO, falls
     * through to link content. IMAGE or VIDEO with an empty local path returns null.
     */
    public static ShareContent buildShareContent(ShareModel shareModel) {
        ShareMediaType shareMediaType = shareModel.getShareMediaType();
        if (!ObjectUtils.isNull(shareMediaType)) {
            if (ShareMediaType.IMAGE == shareMediaType) {
                return buildPhotoContent(shareModel.getShareLocalImagePath());
            } else if (ShareMediaType.VIDEO == shareMediaType) {
                return buildVideoContent(shareModel.getShareContent(), shareModel.getShareLocalVideoPath());
            }
        }
        return buildLinkContent(shareModel.getShareUrl());
    }
}
