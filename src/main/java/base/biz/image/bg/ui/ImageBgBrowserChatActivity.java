/*
 * Chat background browser for one user, taking the uid from the intent and the current tag from
 * ChatBgStore. Saving first asks for photo permission. A cached or default image is then stored
 * and uploaded at once; otherwise the image is downloaded behind the loading dialog, and the flow
 * completes when a ChatBgEvent arrives.
 */
package base.biz.image.bg.ui;

import android.app.Activity;
import android.view.View;

import base.biz.image.bg.utils.BGContainerLayout;
import base.biz.image.bg.utils.ChatBgEvent;
import base.biz.image.bg.utils.ChatBgStore;
import base.biz.image.bg.utils.ImageBgType;
import base.common.utils.ObjectUtils;
import base.sys.permission.PermissionRequester;
import base.sys.permission.PermissionSource;
import base.sys.permission.utils.PermissionCallback;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;

import core.media.image.ChatBgDownloader;
import core.common.storage.CacheDirectories;

import event.bus.annotation.EventSubscribe;

import app.res.StringRes;

import java.io.File;

public class ImageBgBrowserChatActivity extends ImageBgBrowserActivity {
    private long uid;
    /**
     * Holds the chosen path while the permission request runs; a later save overwrites it.
     */
    private String pendingPath;

    @Override
    protected String getBgTag() {
        return ChatBgStore.getBg(uid);
    }

    @Override
    protected ImageBgType getBgType() {
        return ImageBgType.BG_CHAT;
    }

    private void setChatBg(String path) {

        if (ObjectUtils.isEmpty(path)) {
            ToastUtils.show(StringRes.common_error);
            return;
        }

        boolean needDownload = false;
        // The built-in default background is never downloaded; any other path is downloaded when
        // no file exists at its cache path.
        if (!"DEFAULT_BG_CHAT".equals(path)) {
            needDownload = !new File(CacheDirectories.getCachePath(path)).exists();
        }
        if (needDownload) {

            LoadingDialog.show(loadingDialog);
            ChatBgDownloader.download(path, uid);

        } else {
            // The local tag is updated only for the user's own uid, but the store and upload
            // happen for any uid.
            if (ProfileSourceHelper.isSelf(uid)) {
                setCurrentBg(path);
            }

            ChatBgStore.setBg(uid, path);
            ChatBgEvent.uploadChatBg(path, uid);
        }

    }

    @Override
    protected void saveBackground(View view, String path) {

        this.pendingPath = path;

        PermissionRequester.request(this, PermissionSource.PHOTO_SELECT_CHATBG, new PermissionCallback(this) {
            @Override
            public void onResult(Activity activity, boolean result, boolean showRationalePermission, PermissionSource permissionSource) {
                if (result) {
                    setChatBg(pendingPath);
                }
            }
        });

    }

    @Override
    protected void initData() {
        uid = getIntent().getLongExtra("uid", 0);

        // finish() does not stop onViewBindingCreated, so initViewPager still runs afterwards with
        // this uid.
        if (ObjectUtils.isInvalidId(uid)) {
            finish();
        }
    }

    private void setCurrentBg(String path) {
        currentBgTag = path;
        updateSaveButton(path);
    }


    /**
     * Overridden so the event bus annotation applies; the base class does the url matching.
     */
    @Override
    @EventSubscribe
    public void onBGLoadResult(BGContainerLayout.BgLoadEvent event) {
        super.onBGLoadResult(event);
    }

    @EventSubscribe
    public void onMDChatBgLoadEvent(ChatBgEvent event) {
        // Dismissed before the result is checked. A url for the user's own uid marks it as
        // current, a url for another uid closes the screen, and an empty url shows a download
        // failure toast.
        LoadingDialog.dismiss(loadingDialog);
        if (!ObjectUtils.isEmpty(event.url)) {
            if (ProfileSourceHelper.isSelf(event.uid)) {
                setCurrentBg(event.url);
            } else {
                finish();
            }
        } else {
            ToastUtils.show(StringRes.common_download_fail);
        }
    }
}
