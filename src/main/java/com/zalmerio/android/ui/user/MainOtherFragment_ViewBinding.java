/*
 * Connects MainOtherFragment to its layout. The constructor finds each required view in source by
 * id and stores it in the fragment's matching field. For five views it also installs a click
 * listener that calls the fragment's handler. Those clickable views are kept here so that unbind
 * can detach their listeners, null every field it set and then release the fragment; a second
 * unbind throws.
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

public class MainOtherFragment_ViewBinding<T extends MainOtherFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are held only so that unbind can clear their listeners.
   */
  private View avatarView;

  private View blockContainerView;

  private View followContainerView;

  private View followingView;

  private View followersView;

  public MainOtherFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGenderIv = Utils.findRequiredViewAsType(source, R.id.iv_main_other_gender, "field 'mGenderIv'", ImageView.class);
    target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.iv_main_other_level, "field 'mLevelIv'", ImageView.class);
    // The avatar is both a field and a click target, so it is found once as a plain View and then
    // cast to MarkedImageView.
    view = Utils.findRequiredView(source, R.id.iv_main_other_avatar, "field 'mBlurAvatar' and method 'showClearlyAvatar'");
    target.mBlurAvatar = Utils.castView(view, R.id.iv_main_other_avatar, "field 'mBlurAvatar'", MarkedImageView.class);
    avatarView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat clicks before
    // forwarding to the fragment.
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
    // The profile menu is kept as a plain View, so no type check is made on lookup.
    target.mProfileMenu = Utils.findRequiredView(source, R.id.other_user_profile_menu, "field 'mProfileMenu'");
    target.mMySendTv = Utils.findRequiredViewAsType(source, R.id.tv_main_other_sends, "field 'mMySendTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The block, follow, following and followers containers have no field; only their listeners
    // are installed.
    view = Utils.findRequiredView(source, R.id.fl_block_container, "method 'blockUser'");
    blockContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.blockUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_follow_container, "method 'followUser'");
    followContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.followUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_other_profile_following, "method 'followingList'");
    followingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.followingList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_other_profile_followers, "method 'followers'");
    followersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.followers();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second call fails here.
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

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    blockContainerView.setOnClickListener(null);
    blockContainerView = null;
    followContainerView.setOnClickListener(null);
    followContainerView = null;
    followingView.setOnClickListener(null);
    followingView = null;
    followersView.setOnClickListener(null);
    followersView = null;

    this.target = null;
  }
}
