/*
 * Connects a UserInfoView to the views in its inflated layout. The constructor looks up each
 * required id, checks its type, stores it in the target's field, and wires debounced click
 * listeners from the portrait, follow, report, block, close and home controls to the matching
 * target methods. It keeps references to those six clickable views so unbind can detach their
 * listeners. unbind clears every field and listener and may run only once.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.MarkedImageView;

public class UserInfoView_ViewBinding<T extends UserInfoView> implements Unbinder {
  /**
   * The bound view; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the portrait's click listener; the five view fields below serve
   * the same purpose for their controls.
   */
  private View userPortraitView;

  private View followView;

  private View reportView;

  private View blockView;

  private View closeView;

  private View gotoHomeView;

  public UserInfoView_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which is both looked up and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'mUserNameTv'", TextView.class);
    target.mUserLevelIv = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'mUserLevelIv'", ImageView.class);
    // The portrait is both a field and a click target, so it is found first, then cast, then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.user_portrait, "field 'mUserHeadIv' and method 'goUserAvatar'");
    target.mUserHeadIv = Utils.castView(view, R.id.user_portrait, "field 'mUserHeadIv'", MarkedImageView.class);
    userPortraitView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goUserAvatar(v);
      }
    });
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'mLocationTv'", TextView.class);
    target.mUserDescTv = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'mUserDescTv'", TextView.class);
    target.mUserFollowTv = Utils.findRequiredViewAsType(source, R.id.txt_follows, "field 'mUserFollowTv'", TextView.class);
    target.mUserFansTv = Utils.findRequiredViewAsType(source, R.id.txt_fans, "field 'mUserFansTv'", TextView.class);
    target.mCoinsTv = Utils.findRequiredViewAsType(source, R.id.txt_coins, "field 'mCoinsTv'", TextView.class);
    target.mDiamondsTv = Utils.findRequiredViewAsType(source, R.id.txt_diamonds, "field 'mDiamondsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mFollowBtn' and method 'followUser'");
    target.mFollowBtn = Utils.castView(view, R.id.btn_follow, "field 'mFollowBtn'", ImageView.class);
    followView = view;
    // Follow clicks reach followUser, which also disables the button itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.followUser(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'mReportIv' and method 'reportUser'");
    target.mReportIv = Utils.castView(view, R.id.iv_report, "field 'mReportIv'", ImageView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reportUser(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_block, "field 'mBlockTv' and method 'blockUser'");
    target.mBlockTv = Utils.castView(view, R.id.tv_block, "field 'mBlockTv'", TextView.class);
    blockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.blockUser(v);
      }
    });
    target.mGenderIv = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'mGenderIv'", ImageView.class);
    target.mLineOne = Utils.findRequiredView(source, R.id.line_dialog_room_one, "field 'mLineOne'");
    target.mLineTwo = Utils.findRequiredView(source, R.id.line_dialog_room_two, "field 'mLineTwo'");
    target.mContainerView = Utils.findRequiredView(source, R.id.buttons_container, "field 'mContainerView'");
    target.mDividerView = Utils.findRequiredView(source, R.id.button_divider, "field 'mDividerView'");
    target.mContainerRl = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mContainerRl'", RelativeLayout.class);
    target.mMyIDTv = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mMyIDTv'", TextView.class);
    // Close and home have no field in the view, only a click handler, so the error text names just
    // the method.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'closeDialog'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_home, "method 'goUserHomePage'");
    gotoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goUserHomePage(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is copied to a local first, so a second call hits the null check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After fields are nulled, any code in UserInfoView that touches a bound field throws
    // NullPointerException.
    target.mUserNameTv = null;
    target.mUserLevelIv = null;
    target.mUserHeadIv = null;
    target.mLocationTv = null;
    target.mUserDescTv = null;
    target.mUserFollowTv = null;
    target.mUserFansTv = null;
    target.mCoinsTv = null;
    target.mDiamondsTv = null;
    target.mFollowBtn = null;
    target.mReportIv = null;
    target.mBlockTv = null;
    target.mGenderIv = null;
    target.mLineOne = null;
    target.mLineTwo = null;
    target.mContainerView = null;
    target.mDividerView = null;
    target.mContainerRl = null;
    target.mMyIDTv = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // listeners that refer to the target.
    userPortraitView.setOnClickListener(null);
    userPortraitView = null;
    followView.setOnClickListener(null);
    followView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    blockView.setOnClickListener(null);
    blockView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    gotoHomeView.setOnClickListener(null);
    gotoHomeView = null;

    // Clearing target last makes any later unbind call throw.
    this.target = null;
  }
}
