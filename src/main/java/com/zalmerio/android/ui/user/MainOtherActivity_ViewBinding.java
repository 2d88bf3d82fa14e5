/*
 * Wires the activity's layout to its fields and click handlers. The constructor looks up each
 * required view by id, casts it to the field's type, stores it on the target, and attaches
 * debounced click listeners that call the target's handlers. The views that got listeners are also
 * kept in this object, so unbind can detach the listeners and drop every reference. unbind may run
 * only once.
 */
package com.zalmerio.android.ui.user;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.MarkedImageView;

public class MainOtherActivity_ViewBinding<T extends MainOtherActivity> implements Unbinder {
  protected T target;

  private View avatarView;

  private View followContainer;

  private View blockContainer;

  private View followingView;

  private View followersView;

  /**
   * The quoted descriptions name the field or method in the error raised when a required view is
   * missing or has the wrong type.
   */
  public MainOtherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGenderIv = Utils.findRequiredViewAsType(source, R.id.iv_main_other_gender, "field 'mGenderIv'", ImageView.class);
    target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.iv_main_other_level, "field 'mLevelIv'", ImageView.class);
    // The avatar is both a bound field and a click target, so it is found once, cast for the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_main_other_avatar, "field 'mBlurAvatar' and method 'showClearlyAvatar'");
    target.mBlurAvatar = Utils.castView(view, R.id.iv_main_other_avatar, "field 'mBlurAvatar'", MarkedImageView.class);
    avatarView = view;
    // Debounced listeners ignore repeat taps until the next frame, which keeps a fast double tap
    // from toggling follow or block twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showClearlyAvatar();
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_main_other_name, "field 'mUserName'", TextView.class);
    target.mUserOtherFollowers = Utils.findRequiredViewAsType(source, R.id.tv_main_other_followers, "field 'mUserOtherFollowers'", TextView.class);
    target.mUserOtherFollowing = Utils.findRequiredViewAsType(source, R.id.tv_main_other_following, "field 'mUserOtherFollowing'", TextView.class);
    target.mUserTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_main_other, "field 'mUserTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_main_other, "field 'mViewpager'", ViewPager.class);
    target.mFollowTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'mFollowTv'", TextView.class);
    target.mBlockTv = Utils.findRequiredViewAsType(source, R.id.block_tv, "field 'mBlockTv'", TextView.class);
    target.mProfileMenu = Utils.findRequiredView(source, R.id.other_user_profile_menu, "field 'mProfileMenu'");
    target.mMySendTv = Utils.findRequiredViewAsType(source, R.id.tv_main_other_sends, "field 'mMySendTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Views bound only for clicks are not stored on the target, just in this object so unbind can
    // reach them.
    view = Utils.findRequiredView(source, R.id.fl_follow_container, "method 'followUser'");
    followContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.followUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_block_container, "method 'blockUser'");
    blockContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.blockUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_other_profile_follow, "method 'gotoFollowing'");
    followingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because gotoFollowing takes a View parameter.
        target.gotoFollowing(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_other_profile_followers, "method 'gotoFollowers'");
    followersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoFollowers(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails at once, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGenderIv = null;
    target.mLevelIv = null;
    target.mBlurAvatar = null;
    target.mUserName = null;
    target.mUserOtherFollowers = null;
    target.mUserOtherFollowing = null;
    target.mUserTabLayout = null;
    target.mViewpager = null;
    target.mFollowTv = null;
    target.mBlockTv = null;
    target.mProfileMenu = null;
    target.mMySendTv = null;
    target.mToolbar = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    followContainer.setOnClickListener(null);
    followContainer = null;
    blockContainer.setOnClickListener(null);
    blockContainer = null;
    followingView.setOnClickListener(null);
    followingView = null;
    followersView.setOnClickListener(null);
    followersView = null;

    this.target = null;
  }
}
