/*
 * Base screen that shows one image for filtering. On create it sets the subclass layout and runs
 * initPage. It then reads the image uri and source tag from the intent and asks the subclass to
 * load the image. A missing uri, a false result or an exception closes the screen. Close just
 * finishes. Confirm runs applyFilter, logs any exception it throws, and finishes either way.
 */
package base.biz.image.select.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import base.biz.image.select.log.ImageSelectLogger;
import base.widget.activity.BaseScreenActivity;

import core.common.log.Logger;

import app.res.IdRes2;

public abstract class BaseImageFilterActivity extends BaseScreenActivity {

    protected Uri imageUri;
    protected String fromTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and initPage come before the intent is read, so initPage cannot rely on
        // imageUri or fromTag being set.
        setContentView(getLayoutId());
        initPage(savedInstanceState);
        setupScreen();
        imageUri = (Uri) getIntent().getParcelableExtra("IMAGE_FILTER_URI");
        fromTag = getIntent().getStringExtra("FROM_TAG");

        ImageSelectLogger.d("onCreate:" + getPageTag() + ",tag:" + fromTag + ",imageUri:" + imageUri);
        boolean loadSuccess = false;
        if (imageUri != null) {
            try {
                loadSuccess = loadImage(imageUri);
            } catch (Throwable e) {
                Logger.e(e);
            }
        }
        if (!loadSuccess) {
            // finish() does not end onCreate, so the button listeners below are still attached
            // after a failed load.
            finish();
        }

        findViewById(IdRes2.id_close_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(IdRes2.id_confirm_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // applyFilter gets the same uri and tag that loadImage saw.
                    applyFilter(imageUri, fromTag);
                } catch (Throwable e) {
                    Logger.e(e);
                }
                finish();
            }
        });
    }
    protected abstract int getLayoutId();

    protected abstract void initPage(Bundle savedInstanceState);

    protected abstract boolean loadImage(Uri imageUri);

    protected abstract void applyFilter(Uri imageUri, String fromTag);
}
