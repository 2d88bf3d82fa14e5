/*
 * Chat-background version of the background crop page: it reuses the parent's views and dialog and
 * also records the saved image as the chat background for one user. onCreate reads the user id
 * from the "uid" extra. applyFilter crops on the main thread, saves and records on an io thread,
 * and posts the path back on the main thread.
 */
package base.biz.image.select.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import base.common.utils.ObjectUtils;
import base.sys.media.MediaPathUtils;
import base.sys.utils.MDImageFilterEvent;

import com.lanvalix.md.dialog.LoadingDialog;

import core.common.log.Logger;

import libx.android.common.FileOptUtilsKt;
import libx.android.media.bitmap.BitmapServiceKt;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ImageFilterBgChatActivity extends ImageFilterBgFeedActivity {
    private long userId;

    @Override
    protected void applyFilter(Uri uri, String fromTag) {
        // Nothing happens until the crop view reports that it is ready, and the loading dialog is
        // shown only after this check.
        if (!chatCropView.isCropReady()) {
            return;
        }
        LoadingDialog.showDialog(progressDialog);

        Bitmap bitmap = chatBgCoverView.cropBitmap(chatCropView);
        // An invalid crop or a null source uri dismisses the dialog again and stops before any
        // file is written.
        if (!BitmapServiceKt.isValidBitmap(bitmap) || uri == null) {
            LoadingDialog.dismissDialog(progressDialog);
            return;
        }
        Observable.just(bitmap)
                .observeOn(Schedulers.io())
                .map(new Func1<Bitmap, String>() {
                    @Override
                    public String call(Bitmap b) {
                        try {
                            String path = MediaPathUtils.saveBitmap(bitmap, "");
                            if (ObjectUtils.isNotEmpty(path)) {
                                // Only the file name of the saved path is stored against userId,
                                // not the full path.
                                base.biz.image.bg.utils.ChatBgUtils.saveChatBg(userId, (FileOptUtilsKt.fileName(path)));
                                return path;
                            }
                        } catch (Throwable e) {
                            Logger.e(e);
                        }
                        // This line runs on an empty path or a caught error, so the subscriber
                        // receives an empty string and posts nothing.
                        return "";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String path) {
                        if (ObjectUtils.isNotEmpty(path)) {
                            // Posted for the page that opened the crop (fromTag), as the feed's variant does.
                            MDImageFilterEvent.post(path, fromTag);
                        }
                    }
                });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "uid" extra reads as 0, and a zero id finishes the page.
        userId = getIntent().getLongExtra("uid", 0);
        if (ObjectUtils.isZero(userId)) {
            finish();
        }
    }
}
