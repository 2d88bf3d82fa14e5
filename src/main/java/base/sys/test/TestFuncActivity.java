/*
 * Builds a developer test screen whose rows each fire one app feature by hand, such as deeplinks,
 * key renewal, a heartbeat timer, dialogs, path logging, an in-app review and a camera preview.
 * setupItems registers every row through addItem and starts the review request before adding any
 * row. The reviewManager and reviewInfo fields are shared between requestInAppReview and
 * launchReviewFlow. photoLauncher is registered as a field, so it exists before the activity
 * starts.
 */
package base.sys.test;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import base.okhttp.api.secure.auth.ApiKeyRenewKt;
import base.okhttp.api.secure.biz.share.ApiBizDeeplinkKt;
import base.sys.app.AppInfoUtils;
import base.sys.link.LinkOpener;
import base.sys.timer.HeartbeatTimer;
import base.syncbox.msg.store.MsgStore;
import base.widget.activity.BaseActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.live.common.ui.dialog.LiveLevelDialogs;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;

import core.app.config.AppConfig;
import core.common.log.Logger;
import core.common.storage.ExtraCacheDirectories;
import core.common.tracking.WebViewSettings;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import libx.android.common.JsonBuilder;

public class TestFuncActivity extends BaseTestActivity {

    /**
     * Set by requestInAppReview and reused by launchReviewFlow, so the flow runs on the same
     * FakeReviewManager that produced reviewInfo.
     */
    private ReviewManager reviewManager;
    /**
     * Written from the Play task listener and read when a row is tapped; null means no request has
     * succeeded yet.
     */
    private ReviewInfo reviewInfo;

    /**
     * Uses FakeReviewManager, the Play Core testing double, rather than a real manager. The
     * callback stores the ReviewInfo only when task.isSuccessful() is true. Until then launchReviewFlow does
     * nothing.
     */
    private void requestInAppReview() {
        reviewManager = new FakeReviewManager(this);
        // The listener logs whether the request succeeded; on failure reviewInfo keeps whatever
        // value it already had.
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            Log.d("review", "review app: " + task.isSuccessful());
            if (task.isSuccessful()) {
                ReviewInfo rewardInfo = task.getResult();
                reviewInfo = rewardInfo;
            }
        });
    }


    @Override
    protected String getPageTitle() {
        return AppConfig.getEnvironmentName() + "测试页面";
    }

    @Override
    protected void setupItems(Bundle savedInstanceState) {
        // Starts the review request before any row exists, so the asynchronous result has time to
        // arrive before the review row is tapped.
        requestInAppReview();
        addItem("印巴侨民上报", new BaseTestActivity.ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                // Builds a JSON object with one campaign_id field and passes its string form to
                // openDeeplink.
                JsonBuilder jsonBuilder = new JsonBuilder();
                jsonBuilder.append("campaign_id","12345678");
                ApiBizDeeplinkKt.openDeeplink(jsonBuilder.toString());
            }
        });
        addItem("启动keyRenew", new BaseTestActivity.ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                ApiKeyRenewKt.renewKey();
            }
        });
        addItem("启动心跳定时器", new BaseTestActivity.ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                // Passes 5 * 1000L, a long of 5000; the L suffix keeps the product in long
                // arithmetic.
                HeartbeatTimer.start(5 * 1000L);
            }
        });
        addItem("关闭心跳定时器", new BaseTestActivity.ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                HeartbeatTimer.stop();
            }
        });
        // Saves 100 under the key "test" on each setupItems call. The next row's title reads the
        // key back at once, so the label reflects the stored value at setup time, not at tap time.
        MsgStore.INSTANCE.save("test",100);

        addItem("测试appsflyer的deeplink-af_dp:"+ MsgStore.INSTANCE.load("test"), new BaseTestActivity.ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                // Both appsflyer rows build a map with config set to client_test plus one link
                // field and apply it through a new WebViewSettings; this one stores the link built
                // from /medal/me under af_dp.
                Map<String, Object> params = new HashMap<>();
                params.put("config", "client_test");
                params.put("af_dp",LinkOpener.buildLink("/medal/me"));
                (new WebViewSettings()).apply(params);
            }
        });
        addItem("测试appsflyer的deeplink-campaign", new BaseTestActivity.ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                Map<String, Object> quotaConfig = new HashMap<>();
                quotaConfig.put("config", "client_test");
                // This row prefixes the link with "SA-deeplink-" and stores it under campaign
                // instead of af_dp.
                quotaConfig.put("campaign","SA-deeplink-"+LinkOpener.buildLink("/medal/social"));
                (new WebViewSettings()).apply(quotaConfig);
            }
        });
        addItem("开播等级限制弹窗", new BaseTestActivity.ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                // Shows the level-limit dialog with the value 10; both callbacks are empty, so
                // neither choice runs any code here.
                LiveLevelDialogs.show(activity, 10, new LiveLevelDialogs.LevelLimitCallback() {
                    @Override
                    protected void onConfirm() {

                    }

                    @Override
                    protected void onCancel() {

                    }
                });
            }
        });
        addItem("测试路径", new BaseTestActivity.ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                // Logs the package name and the standard Context and Environment directories so
                // their real paths can be compared on a device.
                Logger.d("Context.getPackageName():"+AppInfoUtils.getAppContext().getPackageName());
                Logger.d("Context.getPackageCodePath():"+AppInfoUtils.getAppContext().getPackageCodePath());
                Logger.d("Context.getPackageResourcePath():"+AppInfoUtils.getAppContext().getPackageResourcePath());
                Logger.d("Context.getFilesDir():"+AppInfoUtils.getAppContext().getFilesDir());
                Logger.d("Context.getFilesDir() + new:"+AppInfoUtils.getAppContext().getFilesDir() + "new");
                Logger.d("Context.getFileStreamPath():"+AppInfoUtils.getAppContext().getFileStreamPath("new"));
                Logger.d("Context.getCacheDir():"+AppInfoUtils.getAppContext().getCacheDir());
                Logger.d("Environment.getRootDirectory():"+Environment.getRootDirectory());
                Logger.d("Environment.getDataDirectory():"+Environment.getDataDirectory());
                Logger.d("FileInnernalFilesDirUtils.getDatabaseFilePath():"+ExtraCacheDirectories.getDatabaseFilePath());
                // Builds <data dir>/data/<applicationId>/<profile source>/databases/ by hand. For
                // example, a data directory of /data gives
                // /data/data/<applicationId>/<source>/databases/.
                String oldDatebaseFileDirPath = Environment.getDataDirectory() + File.separator + "data" + File.separator
                        + AppInfoUtils.INSTANCE.getApplicationId() + File.separator + ProfileSourceHelper.getSource()
                        + File.separator+"databases"+File.separator;
                File oldDatabaseDir = new File(oldDatebaseFileDirPath);
                // The listing runs only when the path exists as a directory, so a missing folder
                // logs nothing.
                if (oldDatabaseDir.isDirectory()) {
                    Logger.d("oldDatebaseFileDirPath:"+Arrays.asList(oldDatabaseDir.list()));
                }
            }
        });
        addItem("应用内评价弹窗", new BaseTestActivity.ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                // runOnUiThread runs the Runnable at once when already on the main thread and
                // posts it otherwise, so launchReviewFlow always runs on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        launchReviewFlow();
                    }
                });
            }
        });
        addItem("activityOnResult", new BaseTestActivity.ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                // TakePicturePreview takes no input, so null is passed; the Bitmap arrives later
                // in photoLauncher's callback.
                photoLauncher.launch(null);
            }
        });
    }

     /**
      * Registered in a field initializer, during construction, because registerForActivityResult
      * must be called before the activity reaches STARTED; registering inside a click handler
      * would throw.
      */
     private ActivityResultLauncher photoLauncher = registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), new ActivityResultCallback<Bitmap>() {
         @Override
         public void onActivityResult(Bitmap result) {
             // The result is null when no picture comes back, for example when the user leaves the
             // camera, and the log then prints null.
             Logger.d("onActivityResult, bitmap kdkdkdkdk:"+result);
         }
     });

    /**
     * Public entry for the review row; it needs both fields set by requestInAppReview and returns
     * quietly while reviewInfo is null.
     */
    public void launchReviewFlow() {
         if(reviewInfo == null) {
             return;
         }
         reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(task -> {
             // Logs the task's exception, which is null when the flow completed normally.
             Log.d("review", "tas :" + task.getException());
         });
     }
}
