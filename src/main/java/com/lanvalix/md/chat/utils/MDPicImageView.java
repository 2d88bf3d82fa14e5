/*
 * An image view for chat pictures whose load listener manages a progress bar and retries
 * thumbnails. newLoadListener builds a ChatPicLoadListener tied to this view. On construction, the
 * listener shows the progress bar for non-GIF pictures and may resize the view from the picture's
 * known dimensions. When a load fails, or completes with a non-positive size, a retry-enabled
 * listener reloads a replaced URL into the same view, using itself as the listener.
 */
package com.lanvalix.md.chat.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import base.common.utils.ObjectUtils;
import base.image.widget.MicoImageView;
import base.syncbox.msg.model.ext.PicType;
import base.syncbox.msg.model.json.ChatPicInfo;
import base.sys.config.api.ApiImageConstants;

import core.common.log.Logger;
import core.image.loader.listener.DefaultImageLoaderListener;

import lib.image.loader.ImageLoader2;

/**
 * <p>消息显示图像控件
 */
public class MDPicImageView extends MicoImageView {

    public MDPicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MDPicImageView(Context context) {
        super(context);
    }

    /**
     * The image flag is passed on as the listener's shouldRetry.
     */
    public ChatPicLoadListener newLoadListener(ProgressBar progressBar, boolean image, ChatPicInfo chatPicInfo){
        return new ChatPicLoadListener(progressBar, image, chatPicInfo);
    }

    public class ChatPicLoadListener extends DefaultImageLoaderListener {

        private boolean shouldRetry;
        private ProgressBar progressBar;

        public ChatPicLoadListener(ProgressBar progressBar, boolean shouldRetry, ChatPicInfo chatPicInfo) {
            this.progressBar = progressBar;
            this.shouldRetry = shouldRetry;
            if (ObjectUtils.isNotNull(progressBar) && ObjectUtils.isNotNull(chatPicInfo)
                    && PicType.GIF != chatPicInfo.picType) {
                this.progressBar.setVisibility(View.VISIBLE);
            }

            if (ObjectUtils.isNotNull(chatPicInfo)) {
                int width = chatPicInfo.width;
                int height = chatPicInfo.height;
                // The size is pre-adjusted only when both dimensions are positive and
                // ImageSizeUtils reports a scale of exactly 1.0; otherwise the view keeps its
                // current size.
                if (width > 0 && height > 0) {
                    float scale = ImageSizeUtils.getScale(MDPicImageView.this, width, height);
                    if(scale == 1.0F){
                        ImageSizeUtils.adjustSize(MDPicImageView.this, width, height);
                    }
                }
            }
        }

        @Override
        public void onLoadComplete(String imageUri, int width, int height, boolean isGif, View view) {
            if (progressBar != null) {
                progressBar.setVisibility(GONE);
            }
            if (isGif) {
                Logger.debug("gif onLoadComplete ...");
            }

            // A completion with zero or negative width or height is treated as a failed load.
            if (width <= 0 || height <= 0) {
                // 图片加载失败, 当前图片是缩略图, 并且图片需要重新加载
                if (shouldRetry && ApiImageConstants.isThumbnail(imageUri)) {
                    String newImageUrl = ApiImageConstants.replaceRemoteUrl(imageUri);

                    Logger.info("onLoadComplete re loader chat recv pic uri:" + newImageUrl);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    // Reloading with this same listener means the next completion or failure
                    // passes through these checks again.
                    ImageLoader2.loadImage(newImageUrl, MDPicImageView.this, this);
                    // Returning here keeps the progress bar visible while the retry is in flight.
                    return;
                }
            }

            if (progressBar != null) {
                progressBar.setVisibility(GONE);
            }
        }

        @Override
        public void onLoadFail(final String imageUri, Throwable throwable, View view) {
            if (progressBar != null) {
                progressBar.setVisibility(GONE);
            }
            Logger.debug("onLoadFail uri:" + imageUri + ",throwable:" + throwable.getMessage());
            Logger.error(throwable);
            // A retry happens only if the listener was created with shouldRetry and the failing
            // URI is a thumbnail. Otherwise the progress bar stays hidden and nothing more
            // happens.
            if (shouldRetry && ApiImageConstants.isThumbnail(imageUri)) {
                // 缩略图加载失败时换用新地址重新加载
                String newImageUrl = ApiImageConstants.replaceRemoteUrl(imageUri);
                Logger.info("onLoadFail re loader chat recv pic uri:" + newImageUrl);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                ImageLoader2.loadImage(newImageUrl, MDPicImageView.this, this);
            }
        }
    }

}
