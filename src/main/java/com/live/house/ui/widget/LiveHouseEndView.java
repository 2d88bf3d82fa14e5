/*
 * End-of-live page for a live house. After inflation it wires its buttons and hides itself until
 * bindView shows it and fills in the duration, the cover, an avatar and the follow button state.
 * Clicks are forwarded to a LiveEndPageListener, which handles follow, share per platform and
 * close. While the view is attached it is registered on the EventBus. A relation change for the
 * anchor re-enables the follow button and shows it again only if the anchor is still not followed.
 */
package com.live.house.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.sys.relation.RelationHelper;
import base.syncbox.model.live.house.LiveHouseInfo;
import base.sys.share.model.SharePlatform;

import com.live.common.widget.endpage.LiveEndPageListener;
import com.live.util.LevelUtils;
import com.live.util.LiveRelationUtils;
import com.lanvalix.event.bus.EventBus;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.model.store.RelationType;

import lib.image.loader.AnimationUtils2;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageLoader3;

import lib.biz.share.widget.utils.ShareButtonUtils;

import event.bus.annotation.EventSubscribe;

import res.main.DrawableRes2;
import res.main.IdRes2;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class LiveHouseEndView extends FrameLayout implements View.OnClickListener{

    private long anchorUid;
    private TextView durationText;
    private View followButton;
    private MicoImageView avatarImage, backgroundImage;
    private LiveHouseInfo liveHouseInfo;
    protected LiveEndPageListener lifecycleListener;

    public LiveHouseEndView(@NonNull Context context) {
        super(context);
    }

    public LiveHouseEndView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveHouseEndView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The follow button is shown only when the relation is neither FRIEND nor FAVORITE. For
     * example, FAVORITE hides it.
     */
    private void setFollowBtn(long uid) {
        RelationType relationType = RelationHelper.getRelationType(uid);
        boolean isFollow = relationType == RelationType.FRIEND || relationType == RelationType.FAVORITE;
        ViewVisibleUtils.setVisibleGone(followButton, !isFollow);
    }

    /**
     * liveHouseInfo and its roomIdentityEntity must be non-null because both are dereferenced.
     * super.setVisibility undoes the GONE set in onFinishInflate.
     */
    public void bindView(LiveHouseInfo liveHouseInfo, long loginuid, String cover, int liveDuration){
        super.setVisibility(VISIBLE);
        this.liveHouseInfo = liveHouseInfo;
        // onRelationModify compares against this value, so relation events only match after
        // bindView has run.
        this.anchorUid = liveHouseInfo.roomIdentityEntity.uin;
        TextViewUtils.setText(durationText, LevelUtils.formatDuration(liveDuration));

        setFollowBtn(anchorUid);

        // A null or empty cover falls back to the default cover drawable.
        if (ObjectUtils.isEmpty(cover)) {
            AnimationUtils2.setDrawable(
                    DrawableRes2.ic_live_default_cover,
                    backgroundImage);
        } else {
            ImageLoader3.loadCover(cover, backgroundImage);
        }

        // The avatar comes from the user info looked up by loginuid, not by the anchor uid. If no
        // info is found, a default drawable is used.
        UserInfo userInfo = CurrentUserProvider.getUserInfo(loginuid);
        if (ObjectUtils.isNotNull(userInfo)) {
            ImageLoader.loadUserAvatar(userInfo, ImageSourceType.AVATAR_MID, avatarImage);
        } else {
            AnimationUtils2.setDrawable(DrawableRes2.avatar_default_user_shadow, avatarImage);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here lets onRelationModify receive relation results only while the view is
        // attached.
        EventBus.register(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener, every click is ignored. This includes clicks after detach, since
        // onDetachedFromWindow clears the listener.
        if(ObjectUtils.isNull(lifecycleListener)){
            return;
        }
        int id = v.getId();
        if(id == IdRes2.id_follow_btn){
            if(ObjectUtils.isNotNull(liveHouseInfo)){
                // The button stays disabled until onRelationModify sees a result for the same uid
                // and enables it again.
                ViewUtil.setEnabled(followButton,false);
                lifecycleListener.follow("LiveHouseEndView", liveHouseInfo.roomIdentityEntity.uin);
            }
        }else if(id == IdRes2.iv_live_share_fb){
            lifecycleListener.share(SharePlatform.FACEBOOK);
        }else if(id == IdRes2.iv_live_share_ins){
            lifecycleListener.share(SharePlatform.INSTAGRAM);
        }else if(id == IdRes2.iv_live_share_twitter){
            lifecycleListener.share(SharePlatform.TWITTER);
        }else if(id == IdRes2.id_homepage_btn || id == IdRes2.id_close_iv){
            lifecycleListener.close();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is dropped first so no click can reach it during teardown.
        lifecycleListener = null;
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if(isInEditMode()){
            return;
        }
        backgroundImage = findViewById(IdRes2.id_liveend_bg_iv);
        avatarImage = findViewById(IdRes2.id_avatar_iv);
        durationText = findViewById(IdRes2.id_live_duration_tv);
        followButton = findViewById(IdRes2.id_follow_btn);
        // All six views share this view as their click handler, and onClick tells them apart by
        // id.
        ViewUtil.setOnClickListener(this, followButton, findViewById(IdRes2.id_close_iv),findViewById(IdRes2.iv_live_share_fb),
                findViewById(IdRes2.iv_live_share_ins),findViewById(IdRes2.iv_live_share_twitter),findViewById(IdRes2.id_homepage_btn));
        ShareButtonUtils.setGone(findViewById(IdRes2.iv_live_share_fb),findViewById(IdRes2.iv_live_share_ins),findViewById(IdRes2.iv_live_share_twitter));
        // The view starts hidden and only bindView makes it visible.
        super.setVisibility(GONE);
    }

    @EventSubscribe
    public void onRelationModify(final RelationModifyHandler.Result result) {
        // Results for any other uid are ignored. Before bindView, anchorUid is 0.
        if (result.getTargetUid() == anchorUid){
            if(ObjectUtils.isNull(followButton))
                return;

            // The button is both re-enabled and shown or hidden from this result, which settles
            // the disabled state left by a follow click.
            boolean isFollow = LiveRelationUtils.isFollowed(result);
            ViewUtil.setEnabled(followButton,true);
            ViewVisibleUtils.setVisibleGone(followButton, !isFollow);
        }
    }

    public void setLiveEndViewListener(LiveEndPageListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }
}
