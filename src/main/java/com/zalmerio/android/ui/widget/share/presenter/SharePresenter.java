package com.zalmerio.android.ui.widget.share.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.share.ScreenShotSaveResultModel;
import com.zalmerio.android.ui.widget.share.view.ScreenShotShareView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import core.common.log.Logger;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The screenshot share dialog's work: the screenshot saved as a file to share (in the cache that
 * the app's file provider serves), and into the gallery when asked.
 */
public class SharePresenter {
    private static final String TAG = "SharePresenter";

    private ScreenShotShareView view;
    private Subscription saving;

    @Inject
    public SharePresenter() {
    }

    public void attachView(ScreenShotShareView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (saving != null) {
            saving.unsubscribe();
            saving = null;
        }
    }

    /** Saves the screenshot off the main thread; the view hears where it went. No picture, no result. */
    public void saveScreenShot(final Activity activity, final Bitmap screenshot, final boolean saveToGallery) {
        if (activity == null || screenshot == null || screenshot.isRecycled()) {
            return;
        }
        final File file = new File(activity.getCacheDir(), "screenshot_share.jpg");
        saving = Observable.fromCallable(() -> {
            ScreenShotSaveResultModel result = new ScreenShotSaveResultModel();
            result.setShouldSaveToGallery(saveToGallery);
            try (FileOutputStream out = new FileOutputStream(file)) {
                result.setSaveSuccess(screenshot.compress(Bitmap.CompressFormat.JPEG, 90, out));
                result.setFilePath(file.getAbsolutePath());
            } catch (IOException e) {
                Logger.error(TAG, "screenshot not saved: " + e);
            }
            if (saveToGallery) {
                String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), screenshot,
                        file.getName(), null);
                result.setNotifyToGallerySucess(uri != null);
            }
            return result;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (view != null) {
                        view.onSaveResult(result);
                    }
                }, error -> {
                    if (view != null) {
                        view.onShareError(error.getMessage());
                    }
                });
    }

    /** The dialog is shown: logged with who shows it, and the text shared with the picture given. */
    public void trackShareShow(Activity activity, String userType, String event) {
        Logger.info(TAG, "share shown " + userType + "/" + event);
        if (view != null && activity != null) {
            view.setShareText(activity.getString(R.string.app_name));
        }
    }
}
