/*
 * Hosts one Facebook share. onCreate builds content from the model and passes it to
 * FBShareUtils.share, together with a fresh CallbackManager and a callback that shows a toast for
 * the outcome and finishes the activity. onActivityResult forwards results to that manager, which
 * is how the login and the share dialog report back.
 */
package base.sys.share.lib;

import base.sys.share.lib.log.ShareLogger;
import android.content.Intent;
import android.os.Bundle;

import base.common.utils.ObjectUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.lanvalix.md.dialog.ToastUtils;

import app.res.StringRes;
import core.common.log.Logger;

public class ShareMidFBActivity extends ShareMidBaseActivity {

    private CallbackManager mCallbackManager;
    /**
     * Every outcome ends the activity, but only success posts the share result event. The success
     * toast is shown even when no post id comes back.
     */
    private FacebookCallback<Sharer.Result> mFacebookCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            reportShareResult();
            if (ObjectUtils.isNull(result) || ObjectUtils.isEmpty(result.getPostId())) {
                ShareLogger.INSTANCE.d("fbDialogShare shareDialog onSuccess but result is null");
            } else {
                ShareLogger.INSTANCE.d("fbDialogShare shareDialog onSuccess:" + result.getPostId());
            }

            ToastUtils.show(StringRes.string_share_success);
            finish();
        }

        @Override
        public void onCancel() {
            ShareLogger.INSTANCE.d("fbDialogShare shareDialog onCancel");
            ToastUtils.show(StringRes.string_cancel);
            finish();
        }

        @Override
        public void onError(FacebookException error) {
            // error can be null here, because a failed auth check is reported as onError(null).
            ShareLogger.INSTANCE.d("fbDialogShare shareDialog onError:" + error);
            ToastUtils.show(StringRes.string_share_failed);
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the manager throws, or is already null after onDestroy, the error is logged, the
        // activity finishes, and super is skipped.
        try {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            Logger.error(e);
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before share runs, because the login started by the auth check registers its
        // callback on this manager.
        mCallbackManager = CallbackManager.Factory.create();
        ShareContent content = FBShareUtils.buildShareContent(shareModel);
        FBShareUtils.share(this, content, mCallbackManager, mFacebookCallback, shareSource);
    }

    @Override
    protected void onDestroy() {
        mCallbackManager = null;
        super.onDestroy();
    }
}
