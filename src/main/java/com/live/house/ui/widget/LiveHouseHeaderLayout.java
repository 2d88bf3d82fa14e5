/*
 * Header of a live house page. onFinishInflate caches the child views and starts with the live-on
 * strip hidden. One setupViews overload takes plain strings. The other reads name, id, description
 * and avatar from a card's basic user info. When the card is live, it also shows the live-on strip
 * with a small avatar, the name, the viewer count and a scrolling background built from the
 * avatar. The live-on strip and a spacer view are kept mutually exclusive.
 */
package com.live.house.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.house.LiveHouseCardInfo;
import base.sys.config.api.ApiImageConstants;

import com.facebook.imagepipeline.request.Postprocessor;
import com.lanvalix.data.user.model.UserInfo;

import lib.image.fetch.AppPushInit;

import lib.image.loader.ImageLoader3;

import res.main.IdRes2;

import widget.ui.view.AutoScrollImageView;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class LiveHouseHeaderLayout extends LinearLayout {
    MicoImageView coverImage, avatarImage;
    TextView themeText, liveIdText, houseNameText,
            liveOnNameText, viewerNumText;
    AutoScrollImageView liveOnBgImage;
    View liveOnView, spaceView;

    public LiveHouseHeaderLayout(Context context) {
        super(context);
    }

    public LiveHouseHeaderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveHouseHeaderLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        houseNameText = findViewById(IdRes2.id_live_house_name_tv);
        coverImage = findViewById(IdRes2.id_cover_iv);
        liveIdText = findViewById(IdRes2.id_liveid_tv);
        themeText = findViewById(IdRes2.id_live_theme_tv);
        liveOnView = findViewById(IdRes2.id_livehouse_liveon_ll);
        liveOnBgImage = findViewById(IdRes2.id_live_on_bg_iv);
        avatarImage = findViewById(IdRes2.id_live_on_avatar_iv);
        liveOnNameText = findViewById(IdRes2.id_id_live_on_name_tv);
        viewerNumText = findViewById(IdRes2.id_id_live_on_viewernum_tv);
        spaceView = findViewById(IdRes2.id_space_view);
        setLiveOnVisible(false);
    }

    /**
     * Only the live-on strip gets the listener. It must be called after inflation, because
     * liveOnView is set in onFinishInflate.
     */
    public void setOnLiveClickListenre(OnClickListener listener) {
        ViewUtil.setOnClickListener(listener, liveOnView);
    }

    public void setupViews(String groupName, String groupId, String groupTheme, String coverImgUrl) {
        TextViewUtils.setText(houseNameText, groupName);
        // The id is prefixed with "ID:", so "123" is shown as "ID:123".
        TextViewUtils.setText(liveIdText, "ID:" + groupId);
        TextViewUtils.setText(themeText, groupTheme);
        ImageLoader3.loadCover(coverImgUrl,coverImage);
        // This overload always hides the live-on strip and shows the spacer instead.
        setLiveOnVisible(false);
    }

    public void setupViews(LiveHouseCardInfo liveHouseCardInfo) {
        // Both detail and its basic user info are dereferenced without checks.
        UserInfo userInfo = liveHouseCardInfo.detail.getUserInfoBasic();
        TextViewUtils.setText(houseNameText, userInfo.getDisplayName());
        TextViewUtils.setText(liveIdText, "ID:" + userInfo.getUserId());
        TextViewUtils.setText(themeText, userInfo.getDescription());
        // The cover image is loaded from the user's avatar URL.
        ImageLoader3.loadCover(userInfo.getAvatar(), coverImage);

        setLiveOnVisible(liveHouseCardInfo.liveOn);

        if (liveHouseCardInfo.liveOn) {
            ImageLoader3.loadAvatar(userInfo.getAvatar(), ImageSourceType.AVATAR_SMALL, avatarImage);
            TextViewUtils.setText(liveOnNameText, userInfo.getDisplayName());
            // The count is turned into text by concatenation, so 35 becomes "35".
            TextViewUtils.setText(viewerNumText, liveHouseCardInfo.viewerNum + "");

            // The avatar URL is rebuilt at LIVE_COVER_MID size and fetched as a bitmap for the
            // auto-scrolling background.
            AppPushInit.loadPostprocessed(ApiImageConstants.buildImageUrl(userInfo.getAvatar(), ImageSourceType.LIVE_COVER_MID), new AppPushInit.ImageResultCallback() {

                @Override
                public void onImageResult(Bitmap bmp, int w, int h, String url) {
                    // The callback may arrive later, so the view reference is checked before use.
                    if (ObjectUtils.isNotNull(liveOnBgImage)) {
                        liveOnBgImage.setScrollBitmap(bmp);
                    }
                }

                // On failure the background keeps whatever bitmap it already had.
                @Override
                public void onImageFail(String url) {

                }

                @Override
                public Postprocessor obtainPostprocessor() {
                    // A null postprocessor means the bitmap is delivered unprocessed.
                    return null;
                }
            });

        }

    }

    /**
     * Exactly one of liveOnView and spaceView is visible at any time.
     */
    private void setLiveOnVisible(boolean visible) {
        ViewVisibleUtils.setVisibleGone(liveOnView, visible);
        ViewVisibleUtils.setVisibleGone(spaceView, !visible);
    }
}
