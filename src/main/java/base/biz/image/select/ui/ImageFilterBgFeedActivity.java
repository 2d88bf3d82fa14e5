/*
 * Crop page for a feed background: the image is decoded into a ChatCropView, a ChatBGCoverView
 * cuts out the framed area, and the result is saved on an io thread and posted as an
 * MDImageFilterEvent tagged with fromTag. initPage must run before loadImage and applyFilter
 * because both use the views it binds. The chat subclass shares the loading dialog that initPage
 * creates, and onDestroy dismisses it.
 */
package base.biz.image.select.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import base.biz.image.select.utils.ChatBGCoverView;
import base.biz.image.select.utils.ChatCropView;
import base.common.utils.ObjectUtils;
import base.sys.media.MediaDecodeUtils;
import base.sys.media.MediaPathUtils;
import base.sys.utils.MDImageFilterEvent;

import com.lanvalix.md.dialog.LoadingDialog;

import app.res.IdRes2;
import app.res.LayoutRes2;

import libx.android.media.bitmap.BitmapServiceKt;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ImageFilterBgFeedActivity extends BaseImageFilterActivity {

    /**
     * These fields are protected so that ImageFilterBgChatActivity can run the same crop and
     * dialog steps.
     */
    protected ChatCropView chatCropView;
    protected ChatBGCoverView chatBgCoverView;
    protected LoadingDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return LayoutRes2.md_activity_image_filter_chat_bg;
    }

    @Override
    protected void applyFilter(Uri uri, String fromTag) {
        // Returns early while the crop view is not ready, before the dialog is shown.
        if (!chatCropView.isCropReady()) {
            return;
        }
        LoadingDialog.showDialog(progressDialog);

        Bitmap bitmap = chatBgCoverView.cropBitmap(chatCropView);
        // On an invalid crop or a null uri, the dialog that was just shown is dismissed and
        // nothing is saved.
        if (!BitmapServiceKt.isValidBitmap(bitmap) || uri == null) {
            LoadingDialog.dismissDialog(progressDialog);
            return;
        }
        Observable.just(bitmap)
                .observeOn(Schedulers.io())
                .map(new Func1<Bitmap, String>() {
                    @Override
                    public String call(Bitmap b) {
                        return MediaPathUtils.saveBitmap(bitmap, "");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String path) {
                        // An empty saved path posts no event.
                        if (ObjectUtils.isNotEmpty(path)) {
                            MDImageFilterEvent.post(path, fromTag);
                        }
                    }
                });
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        chatCropView = (ChatCropView) findViewById(IdRes2.id_image_filter_cropview);
        chatBgCoverView = (ChatBGCoverView) findViewById(IdRes2.id_image_filter_cover);
        progressDialog = LoadingDialog.create(this);
        // Neither the back button nor a touch outside can cancel the dialog.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // the chat background keeps the full cover area, the feed variant uses the feed rect
        if (!(this instanceof ImageFilterBgChatActivity)) {
            chatBgCoverView.setFeedCoverRect();
            chatCropView.setIsFeedRect();
        }
    }

    @Override
    protected boolean loadImage(Uri uri) {
        // A null decode returns false so the caller knows loading failed.
        Bitmap bitmap = MediaDecodeUtils.decodeBitmap(uri);
        if (ObjectUtils.isNotNull(bitmap)) {
            chatCropView.setImageBitmap(bitmap);
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity is torn down.
        LoadingDialog.dismissDialog(progressDialog);
        super.onDestroy();
    }
}
