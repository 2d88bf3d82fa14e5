/*
 * Shows another user's profile, starting with the user block hidden and the live badge off until
 * the profile answer arrives. Answers come as bus events and are accepted only when their sender
 * matches this page's tag, so answers meant for other pages are ignored. The follow button's label
 * and selected state are derived from the stored relation each time: after the profile loads, and
 * after every follow change, successful or not. Tapping follow sends an unfollow or a follow
 * depending on that relation.
 */
package com.zalmerio.android.ui.profile;

import android.view.View;
import android.widget.TextView;

import com.lanvalix.data.user.model.UserInfo;
import com.live.common.old.task.LivePageSourceType;
import com.zalmerio.android.R;
import com.zalmerio.android.ui.profile.view.ProfileLivingView;

import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.okhttp.api.secure.biz.kittyuser.ApiBizKittyUserService;
import base.okhttp.api.secure.biz.service.ApiRelationService;
import base.okhttp.api.secure.ApiErrorHandler;
import base.sys.relation.RelationHelper;
import base.sys.relation.RelationOp;
import base.sys.stat.bigdata.FollowSourceType;
import com.lanvalix.model.store.RelationType;
import core.app.config.AppConfig;
import event.bus.annotation.EventSubscribe;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * Another user's profile: whether he is live (a tap goes to his room), his presenter level when
 * he has one, and following or unfollowing him.
 */
public class ProfileUserActivity extends BaseProfileActivity {

    ProfileLivingView profileLivingView;
    View followBtn;
    TextView followBtnTxtTV;
    View userViewContainer;
    View llAnchorLevelContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile_user;
    }

    @Override
    protected void setupSubViews() {
        // Hidden until onProfileLoaded shows it, so the block is not seen before the answer.
        ViewVisibleUtils.setVisibleGone(userViewContainer, false);
        profileLivingView.setLiving(false);
        loadUserStatus(userId);
    }

    @EventSubscribe
    public void onProfileLoaded(ApiBizKittyUserService.KittyUserProfileResult result) {
        // A false flag or a missing profile leaves the page as setupSubViews left it.
        if (!result.isSenderEqualTo(getPageTag()) || !result.getFlag() || result.getKittyUserProfile() == null) {
            return;
        }
        UserInfo user = result.getKittyUserProfile().getUserInfo();
        profileLivingView.setLiving(result.getKittyUserProfile().isLiving());
        // A level of 0 or below hides the presenter level row.
        ViewVisibleUtils.setVisibleGone(llAnchorLevelContainer, user.getLiveLevel() > 0);
        ViewVisibleUtils.setVisibleGone(userViewContainer, true);
        showFollowed();
    }

    @EventSubscribe
    public void onRelationModified(RelationModifyHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        // On failure the error goes to ApiErrorHandler, yet the button is still redrawn so it
        // matches whatever relation is stored.
        if (!result.getFlag()) {
            ApiErrorHandler.handleError(result);
        }
        showFollowed();
    }

    private boolean isFollowed() {
        // Only FAVORITE counts as followed; any other relation type shows the follow label.
        return RelationHelper.getRelationType(userId) == RelationType.FAVORITE;
    }

    private void showFollowed() {
        TextViewUtils.setText(followBtnTxtTV, getString(isFollowed() ? R.string.string_profile_followed : R.string.string_profile_follow));
        followBtn.setSelected(isFollowed());
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.id_profile_living_view) {
            AppConfig.startLiveRoom(this, userId, LivePageSourceType.LIVE_USER_PROFILE, 0);
        } else if (id == R.id.id_profile_follow_btn) {
            // The choice is read from the stored relation at tap time, so the same button toggles
            // between unfollow and follow.
            if (isFollowed()) {
                ApiRelationService.modifyRelation(getPageTag(), userId, RelationOp.FOLLOW_REMOVE);
            } else {
                ApiRelationService.followUser(getPageTag(), userId, FollowSourceType.PROFILE);
            }
        }
    }
}
