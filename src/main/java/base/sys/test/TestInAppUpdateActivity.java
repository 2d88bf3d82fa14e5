/*
 * Demonstrates an in-app update. onCreate builds an InAppUpdateManager whose progress callback
 * drives a horizontal progress bar. onResume lets the manager resume, and onDestroy releases it.
 * Results returned for request code 9001 are written both as a new on-screen line and to AvLogger
 * under the tag GPUpdate.
 */
package base.sys.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.res.R;

import base.biz.apk.InAppUpdateManager;
import base.widget.activity.BaseActivity;

import core.log.logger.AvLogger;

/**
 * <pre>
 * GoogleInAppUpdate示例
 * </pre>
 */

public class TestInAppUpdateActivity extends BaseActivity {

    private InAppUpdateManager updateManager;
    private ProgressBar progressBar;
    private LinearLayout logLayout;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9001 is handled: RESULT_OK and RESULT_CANCELED each get their own
        // message, and any other result code is reported as an error.
        if (requestCode == 9001) {
            if (resultCode == Activity.RESULT_OK) {
                appendLog("触发更新功能成功");
                AvLogger.w("GPUpdate", "触发更新功能成功");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                appendLog("应用内更新, 用户取消");
                AvLogger.w("GPUpdate", "应用内更新, 用户取消");
            } else {
                appendLog("应用内更新，遇到错误");
                AvLogger.w("GPUpdate", "应用内更新，遇到错误");
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_google_update_layout);
        progressBar = findViewById(R.id.progress_bar_h);
        logLayout = findViewById(R.id.ll_google_update_log);
        // setProgress takes an int, so the Integer is unboxed and a null progress would throw.
        updateManager = new InAppUpdateManager(this, new InAppUpdateManager.ProgressListener() {
            @Override
            public void onProgress(Integer progress) {
                progressBar.setProgress(progress);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        updateManager.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateManager.resume();
    }

    /**
     * Adds one new TextView per call, so messages stack in the order received; it returns the text
     * it was given.
     */
    private String appendLog(String log) {
        TextView textView = new TextView(this);
        textView.setText(log);
        logLayout.addView(textView);
        return log;
    }

}
