/*
 * Presents an invitation poster page: on creation it wires the buttons and requests invite info
 * under the page tag. The matching result event stores the share image, detail link, share link
 * and text, downloads the poster, and shows it scaled to the screen width while keeping the
 * decoded file's local path. Buttons then open the detail page, save that local file to the album
 * once the save-photo permission is granted, or pass the stored fields to the share helper.
 * Scrolling past the title block's height fades in a title bar, and scrolling back hides it.
 */
package com.lanvalix.md.me;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import base.common.utils.ObjectUtils;
import base.common.utils.StringUtils;
import base.okhttp.api.secure.biz.share.ApiBizInviteInfoKt;
import base.okhttp.api.secure.biz.share.InviteInfoGetResult;
import base.okhttp.download.service.DownloadNetImageResKt;
import base.okhttp.download.service.DownloadCallback;
import base.sys.media.MediaDecodeUtils;
import base.sys.permission.PermissionRequester;
import base.sys.permission.PermissionSource;
import base.sys.permission.utils.PermissionCallback;
import base.sys.share.model.ShareRecommendInfo;
import base.sys.share.model.ShareSource;
import base.sys.share.model.ShareUserType;
import base.sys.web.WebNavigator;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.launcher.ActivityLauncher;
import com.lanvalix.md.dialog.ToastUtils;

import core.image.loader.ImageResolver;
import lib.image.loader.ImageLoader2;
import core.common.log.Logger;
import core.log.logger.AvLogger;
import core.anim.AnimationInterpolators;

import core.common.storage.CacheDirectories;
import core.common.share.util.ShareHelper;

import event.bus.annotation.EventSubscribe;

import lib.basement.R;
import lib.basement.databinding.ActivityRecommendNoviceShareBinding;

import libx.android.common.FileOptUtilsKt;
import libx.android.media.album.MediaInsertApiKt;
import libx.android.media.album.MediaType;

import widget.nice.common.toolbar.TitleBarConfig;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * <pre>
 * 推荐新人分享页
 * </pre>
 */
public class RecommendNoviceShareActivity extends BaseMixToolbarVBActivity<ActivityRecommendNoviceShareBinding> implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {

    /**
     * Filled from the invite result; they start empty so clicks before the result arrives see
     * empty values.
     */
    private String detailUrl = "";
    private String shareImgUrl = "";
    /**
     * Local file of the decoded poster, set in showPoster and copied by saveImageToAlbum.
     */
    private String localImagePath = "";
    private String shareUrl = "";
    private String shareContent = "";
    /**
     * Tracks the current title state so onScrollChange only animates when the threshold is
     * crossed.
     */
    private boolean titleVisible = false;
    /**
     * Height of the title block, measured on the first scroll that finds it unset, since it reads
     * 0 before layout.
     */
    private int titleHeight;

    private void initListeners(ActivityRecommendNoviceShareBinding viewBinding) {
        ViewUtil.setOnClickListener(this, viewBinding.tvRecommendNoviceMore,viewBinding.tvRecommendNoviceSaveImg,viewBinding.tvRecommendNoviceShare,viewBinding.ivRecommendShareBack);
        // The request is tagged so onInviteInfoEvent can ignore results meant for other pages.
        ApiBizInviteInfoKt.requestInviteInfo(getPageTag(),true);
    }

    private void showPoster(Uri uri) {
        // The resolved path is kept for saving to the album later.
        localImagePath = ImageResolver.resolve(uri.toString());
        try {
            Bitmap bitmap = MediaDecodeUtils.decode(localImagePath);
            WindowManager wm = this.getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int widthPixels = dm.widthPixels;
            int heightPixels = dm.heightPixels;
            int bitmapWidth = widthPixels;
            // Without a decoded bitmap the screen size is used, so the poster area takes the full
            // screen height.
            int bitmapHeight = heightPixels;
            if (!ObjectUtils.isNull(bitmap)) {
                bitmapWidth = bitmap.getWidth();
                bitmapHeight = bitmap.getHeight();
            }
            // Scale the poster to the screen width while keeping its aspect ratio
            bitmapHeight = bitmapHeight * widthPixels / bitmapWidth;
            bitmapWidth = widthPixels;
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(bitmapWidth, bitmapHeight);
            getViewBinding().ivRecommendSharePoster.setLayoutParams(para);
            ImageLoader2.display(getViewBinding().ivRecommendSharePoster, bitmap);
        } catch (OutOfMemoryError error) {
            // Out-of-memory during decode is caught on its own; the poster is left unshown and a
            // garbage collection is requested.
            System.gc();
            AvLogger.d("RecommendNoviceShareActivity", "save failed outOfMemory");
        } catch (Throwable e) {
            Logger.error(e);
        }
    }

    private void saveImageToAlbum(){
        try {
            String targetPath = CacheDirectories.getSavePath();
            // The media insert only runs after the copy succeeded; if either returns false, only a
            // debug log is written.
            if (FileOptUtilsKt.copyFile(localImagePath,targetPath) && MediaInsertApiKt.mediaInsertFilePath(targetPath, MediaType.IMAGE, "image/jpeg")) {
                ToastUtils.showSuccess(getString(R.string.string_bank_account_bind_success_tips));
            } else {
                AvLogger.d("RecommendNoviceShareActivity", "save failed");
            }
        } catch (Throwable e){
            Logger.error(e);
        }
    }

    public static void start2(Activity activity) {
        ActivityLauncher.launch(activity, RecommendNoviceShareActivity.class);
    }

    private void setTitleVisible(boolean visible) {
        if (getViewBinding() == null) return;
        // Fades the title container in or out over 200 ms; only alpha changes, so the layout does
        // not shift.
        ViewCompat.animate(getViewBinding().idTitleContainerLl).alpha(visible ? 1.0f : 0.0f).setDuration(200).setInterpolator(AnimationInterpolators.DEFAULT).start();
    }

    @Override
    protected void onToolbarOffsetChanged(int offset, boolean showTitle) {
        super.onToolbarOffsetChanged(offset,showTitle);
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityRecommendNoviceShareBinding viewBinding, @Nullable Bundle savedInstanceState) {
        initListeners(viewBinding);
        viewBinding.svRecommendShare.setOnScrollChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_recommend_share_back) {
            finish();
        } else if (v.getId() == R.id.tv_recommend_novice_more) {
            WebNavigator.open(this, detailUrl);
        } else if (v.getId() == R.id.tv_recommend_novice_save_img) {
            PermissionRequester.request(this, PermissionSource.SAVE_PHOTO, new PermissionCallback(this) {
                @Override
                public void onResult(Activity activity, boolean granted, boolean isShowGaint, PermissionSource permissionSource) {
                    if (granted) saveImageToAlbum();
                }
            });
        } else if (v.getId() == R.id.tv_recommend_novice_share) {
            // Sharing is skipped only when all three fields are empty; any one of them is enough
            // to open the share flow.
            if (StringUtils.isEmpty(shareImgUrl) && StringUtils.isEmpty(shareContent) && StringUtils.isEmpty(shareUrl)) return;
            ShareRecommendInfo shareInfo = new ShareRecommendInfo();
            shareInfo.shareImgPath = shareImgUrl;
            shareInfo.shareContent = shareContent;
            shareInfo.shareUrl = shareUrl;
            ShareHelper.share(this, ShareUserType.ANCHOR, shareInfo, ShareSource.LIVE_RECOMMEND_NOVICE);
        }
    }

    @EventSubscribe
    public void onInviteInfoEvent(InviteInfoGetResult result) {
        // Ignores results for other pages and results arriving after the view binding is gone.
        if (!result.isSenderEqualTo(getPageTag()) || getViewBinding() == null) return;
        shareImgUrl = result.getInvitationImg();
        detailUrl = result.getDetailUrl();
        shareUrl = result.getShareUrl();
        shareContent = result.getContent();
        // The more-details button is shown only when the result carries a detail URL.
        if (!StringUtils.isEmpty(detailUrl)) ViewVisibleUtils.setVisibleGone(getViewBinding().tvRecommendNoviceMore, true);
        // A non-null returned Uri is shown at once, and the callback also shows the poster when it
        // reports a loaded Uri.
        Uri uri = DownloadNetImageResKt.downloadImage(shareImgUrl, true, new DownloadCallback() {
            @Override
            public void onLoaded(Uri uri) {
                showPoster(uri);
            }
        });
        if (!ObjectUtils.isNull(uri))  showPoster(uri);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (getViewBinding() == null) return;
        if (titleHeight <= 0) titleHeight = getViewBinding().idTitleContainerLl.getHeight();
        // Example with a 150 px title block: scrolling to 160 shows the title, 155 changes
        // nothing, and dropping to 140 hides it again.
        if (!titleVisible && scrollY >= titleHeight) {
            titleVisible = true;
            setTitleVisible(true);
            ViewVisibleUtils.setVisibleGone(getViewBinding().tvRecommendNoviceTitle, true);
        } else if (titleVisible && scrollY < titleHeight) {
            titleVisible = false;
            setTitleVisible(false);
            ViewVisibleUtils.setVisibleGone(getViewBinding().tvRecommendNoviceTitle, false);
        }
    }

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = new TitleBarConfig.Builder();
        builder.setMode(1);
        return builder.build();
    }
}
