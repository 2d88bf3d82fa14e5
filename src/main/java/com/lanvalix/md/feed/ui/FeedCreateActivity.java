/*
 * Composes a feed post from text, images or a video, an optional shared-link card, a location and
 * user mentions. initFromIntent builds the media grid and loads any media sent in the start
 * intent. onNewIntent later delivers either a chosen location or new media, and grid clicks open
 * the picker, a media action or a preview. publishFeed validates the input and resolves local file
 * paths on an IO thread. It then hands the post to FeedPostHandler on the main thread and finishes
 * with RESULT_OK.
 */
package com.lanvalix.md.feed.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.biz.image.select.ImageSelectHelper;
import base.biz.image.select.log.ImageSelectLogger;
import base.sys.config.api.ApiImageConstants;
import base.sys.media.MediaPathUtils;
import base.widget.toolbar.ToolbarUtils;

import com.live.util.LiveLogger;
import com.lanvalix.launch.ChatImageSender;
import com.lanvalix.data.feed.model.FeedCard;
import com.lanvalix.data.feed.model.FeedPostInfo;
import com.lanvalix.data.feed.model.FeedVideoInfo;
import com.lanvalix.data.feed.model.LocationInfo;
import com.lanvalix.data.feed.service.FeedPostService;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.sys.session.account.AccountState;
import com.lanvalix.view.feed.adapter.FeedMediaAdapter;
import com.lanvalix.md.dialog.DialogHelper;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.feed.ui.mention.MentionParser;
import com.lanvalix.md.feed.utils.FeedPostHandler;
import com.lanvalix.md.user.search.ContactSelector;

import core.check.ActivityChecker;
import core.common.log.Logger;
import core.app.config.AppConfig;

import event.bus.annotation.EventSubscribe;

import app.res.IdRes2;
import app.res.StringRes;

import java.util.ArrayList;
import java.util.List;

import libx.android.common.NetStatKt;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import widget.nice.common.MentionedEditText;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class FeedCreateActivity extends BaseFeedCreateActivity implements AdapterView.OnItemClickListener {

    /**
     * Shows the adapter's items; it is made visible in showPhotoGrid.
     */
    private GridView gvPhotos;
    private FeedMediaAdapter photoAdapter;
    /**
     * Set only from a location result in onNewIntent; it may still be null when the post is built.
     */
    private LocationInfo locationInfo;
    /**
     * Taken from the "link" extra; when it is false the link preview is always hidden.
     */
    private boolean isShareObject = false;

    /**
     * A true "tag_video" extra switches to video mode and retitles the screen; otherwise the
     * "IMAGE_FEED_URIS" list replaces the images. Any Throwable is logged and not rethrown, so a
     * bad intent cannot crash the screen.
     */
    private void handleSelectedMedia(Intent intent) {
        try {
            if (intent.getBooleanExtra("tag_video", false)) {
                this.setupTitleAndHint();
                this.photoAdapter.setVideo(intent);
            } else {
                ArrayList<Uri> list = intent.getParcelableArrayListExtra("IMAGE_FEED_URIS");
                if (ObjectUtils.nonNull(photoAdapter)) {
                    this.photoAdapter.setImages(list);
                }
            }
        } catch (Throwable e) {
            Logger.e(e);
        }
    }

    private void setupTitleAndHint() {
        ToolbarUtils.setTitle(this.toolbarView, ResourceUtils.getString(StringRes.feed_create_header_title));
        TextViewUtils.setHint(this.contentEdit, StringRes.create_moment_tips);
    }

    /**
     * The card is shown only when the screen was opened for a shared link and feedCardJson parses
     * to a card; every other case hides the preview.
     */
    private void showLinkPreview() {
        if (this.isShareObject) {
            FeedCard feedCard = FeedCard.parseFeedCard(this.feedCardJson);
            if (!ObjectUtils.isNull(feedCard)) {
                this.bindLinkCard(feedCard.title, ApiImageConstants.buildImageUrl(feedCard.img, ImageSourceType.ORIGIN_IMAGE));
            } else {
                ViewVisibleUtils.setVisibleGone(this.linkPreviewView, false);
            }
        } else {
            ViewVisibleUtils.setVisibleGone(this.linkPreviewView, false);
        }
    }

    /**
     * The link flag and the grid are set before the base setup runs, so they already exist if that
     * setup reaches this class's methods. The adapter must exist before handleSelectedMedia puts
     * the intent's media into it.
     */
    @Override
    protected void initFromIntent(Intent intent) {
        this.isShareObject = intent.getBooleanExtra("link", false);
        this.gvPhotos = this.findViewById(IdRes2.gv_feed_photos);

        super.initFromIntent(intent);

        this.gvPhotos.setOnItemClickListener(this);
        this.photoAdapter = new FeedMediaAdapter(this);
        showPhotoGrid();
        this.gvPhotos.setAdapter(this.photoAdapter);
        this.handleSelectedMedia(intent);
    }

    /**
     * Closes without asking only when the trimmed text is empty and there is no media; anything
     * else asks for confirmation first.
     */
    @Override
    protected void confirmDiscard() {
        String editText = this.contentEdit.getText().toString().trim();
        if (ObjectUtils.isEmptyString(editText) && (ObjectUtils.isNull(photoAdapter) || !photoAdapter.hasMedia())) {
            super.confirmDiscard();
        } else {
            DialogHelper.showDiscardConfirm(this);
        }
    }

    /**
     * Checks run in this order: repeated tap, connectivity (skipped when the account may work
     * offline), a non-empty image list, then video info in video mode. The last two show the same
     * toast.
     */
    @Override
    protected void publishFeed(@NonNull String feedText) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (!AccountState.allowOffline() && !NetStatKt.isConnected()) {
            ToastUtils.showToast(StringRes.common_error);
            return;
        }

        final List<Uri> images = this.photoAdapter.getImages();
        if (ObjectUtils.isEmptyCollection(images)) {
            ToastUtils.showToast(StringRes.feed_create_image_empty_tips);
            return;
        }

        final FeedVideoInfo videoInfo = this.photoAdapter.getVideoInfo();
        if (this.photoAdapter.isVideoMode() && ObjectUtils.isNull(videoInfo)) {
            ToastUtils.showToast(StringRes.feed_create_image_empty_tips);
            return;
        }

        final List<MentionedEditText.MentionSpan> mentions = this.contentEdit.getMentions(new MentionParser(), true);
        final FeedPostInfo feedPostInfo = FeedPostService.createPostInfo(feedText, this.feedCardJson, this.locationInfo, videoInfo, mentions, this.postExtra);

        // Send stays disabled until the post finishes the activity or an error turns it back on,
        // which blocks a second submit.
        if (ActivityChecker.isValid(this)) {
            ViewUtil.setEnabled(sendView, false);
            // These adapter values are read here on the main thread, so the IO-thread step never
            // touches the adapter.
            final boolean videoMode = this.photoAdapter.isVideoMode();
            final Uri videoUri = this.photoAdapter.getVideoUri();
            // just() emits on the calling thread, so it is observeOn(io) that moves the path
            // conversion off the main thread.
            Observable.just(feedPostInfo)
                    .observeOn(Schedulers.io())
                    .map(new Func1<FeedPostInfo, FeedPostInfo>() {
                        public FeedPostInfo attachMediaInfo(FeedPostInfo feedPostInfo) {
                            if (videoMode) {
                                // only a local video file is attached, placed before the images
                                if (videoUri != null && videoUri.toString().startsWith("file:///")) {
                                    String videoPath = videoUri.getPath();
                                    feedPostInfo.setVideoPath(videoPath);

                                    List<String> uriList = new ArrayList<>(MediaPathUtils.toFilePaths(new ArrayList<>(images)));
                                    uriList.add(0, videoPath);

                                    ImageSelectLogger.debug("feedCreate filePaths:" + uriList + ",feedVideoInfo:" + videoInfo);
                                    feedPostInfo.setImagePaths(uriList);
                                }
                            } else {
                                feedPostInfo.setImagePaths(MediaPathUtils.toFilePaths(new ArrayList<>(images)));
                            }

                            return feedPostInfo;
                        }

                        @Override
                        public FeedPostInfo call(FeedPostInfo object) {
                            return attachMediaInfo(object);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<FeedPostInfo>() {
                        @Override
                        public void call(FeedPostInfo feedPostInfo) {
                            FeedPostHandler.afterPublish(feedPostInfo, false);
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Re-enabling send lets the user retry after a failed conversion.
                            Logger.e(throwable);
                            ViewUtil.setEnabled(sendView, true);
                        }
                    });
        }
    }

    /**
     * Also re-evaluates the link preview each time the grid is shown.
     */
    protected void showPhotoGrid() {
        ViewVisibleUtils.setVisibleGone(this.gvPhotos, true);
        this.showLinkPreview();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For type 1, only the picker's placeholder URI (compared as strings) opens the image
        // picker, and other type 1 items do nothing. Type 2 goes to AppConfig. Every other type
        // previews the selection at the tapped position.
        switch (this.photoAdapter.getItemViewType(position)) {
            case 1:
                Uri uri = this.photoAdapter.getItem(position);
                if (uri != null && ImageSelectHelper.instance.getPlaceholderUri().toString().equals(uri.toString())) {
                    ChatImageSender.selectImages(this, getPageTag(), this.photoAdapter.getSelectedImages());
                }
                break;
            case 2:
                AppConfig.onMediaItemClick(this, this.photoAdapter);
                break;
            default:
                ChatImageSender.previewImages(this, getPageTag(), this.photoAdapter.getSelectedImages(), position, false);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A "location" result replaces the location with the serializable "tag" extra; any other
        // new intent is handled as a media selection.
        if (intent.getBooleanExtra("location", false)) {
            this.locationInfo = (LocationInfo) intent.getSerializableExtra("tag");
        } else {
            this.handleSelectedMedia(intent);
        }
    }

    /**
     * A mention is inserted only when the user's display name is non-empty after trimming, and the
     * trimmed name is what gets inserted. Modes 1 and 2 differ only in the last insertMention
     * flag, and any other mode is ignored.
     */
    @EventSubscribe
    public void onUserSearchingResult(ContactSelector.SearchResult result) {
        if (ObjectUtils.isNotNull(result.userData) && ObjectUtils.isNotNull(contentEdit)) {
            UserInfo userInfo = result.userData.getUserInfo();
            if (ObjectUtils.isNotNull(userInfo)) {
                String displayName = userInfo.getDisplayName();
                if (!ObjectUtils.isEmptyString(displayName)) {
                    displayName = displayName.trim();
                }

                if (ObjectUtils.isEmptyString(displayName)) {
                    LiveLogger.logger.d("displayName is invalid, can not mention this user! uid = " + userInfo.getUid());
                } else {
                    switch (result.mode) {
                        case 1:
                            contentEdit.insertMention(new MentionedEditText.MentionSpan(userInfo.getUid(), displayName), true, false);
                            break;

                        case 2:
                            contentEdit.insertMention(new MentionedEditText.MentionSpan(userInfo.getUid(), displayName), true, true);
                            break;
                    }
                }
            }
        }
    }
}
