/*
 * Binds MainActivity's views by id into its fields and wires clicks on the broadcast button,
 * avatar and search icon to prepareToLive, goMainMeActivity and goSearchActivity. Each click goes
 * through a debouncing listener so rapid repeated taps do not fire the handler twice. unbind
 * clears those fields and listeners, and calling it a second time throws.
 */
package com.zalmerio.android.ui.main;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.main.widget.InterceptCoordinatorLayout;
import com.zalmerio.android.ui.widget.MarkedImageView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View searchClickView;

  private View avatarClickView;

  private View broadcastClickView;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has the wrong type.
    target.mInterceptCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mInterceptCoordinatorLayout'", InterceptCoordinatorLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_main_broadcast, "field 'mBroadcastIv' and method 'prepareToLive'");
    target.mBroadcastIv = Utils.castView(view, R.id.iv_main_broadcast, "field 'mBroadcastIv'", ImageView.class);
    broadcastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.prepareToLive(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.miv_avatar, "field 'mAvatarIv' and method 'goMainMeActivity'");
    target.mAvatarIv = Utils.castView(view, R.id.miv_avatar, "field 'mAvatarIv'", MarkedImageView.class);
    avatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMainMeActivity(v);
      }
    });
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogoIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mSearchIv' and method 'goSearchActivity'");
    target.mSearchIv = Utils.castView(view, R.id.iv_search, "field 'mSearchIv'", ImageView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSearchActivity(v);
      }
    });
    target.mRedDotIv = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'mRedDotIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInterceptCoordinatorLayout = null;
    target.mAppBarLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mBroadcastIv = null;
    target.mToolbar = null;
    target.mAvatarIv = null;
    target.mLogoIv = null;
    target.mSearchIv = null;
    target.mRedDotIv = null;

    // Removing the listeners stops them from keeping the activity reachable after unbinding.
    broadcastClickView.setOnClickListener(null);
    broadcastClickView = null;
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;

    this.target = null;
  }
}
