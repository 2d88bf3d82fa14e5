/*
 * Binds the views of a contribution screen from a layout root into a RoomContributionFragment's
 * fields and routes clicks on the self-contribution row to its youContribution method. The
 * constructor does all lookups at once, and unbind reverses them by nulling each field and
 * removing the one click listener. Unbind may run only once per binding, because the second call
 * finds target already cleared and throws.
 */
package com.zalmerio.android.ui.chatroom;

import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.base.view.MultiStateView;

/**
 * Holds the fragment only between construction and unbind, so the same instance cannot be bound
 * twice.
 */
public class RoomContributionFragment_ViewBinding<T extends RoomContributionFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same view that received it.
   */
  private View viewSelfContribution;

  /**
   * Every id looked up here must exist in source with a matching type, or the Utils lookup fails
   * with an exception naming the quoted field.
   */
  public RoomContributionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // any error message.
    view = Utils.findRequiredView(source, R.id.rl_you_contribution, "field 'mSelfContributionRl' and method 'youContribution'");
    target.mSelfContributionRl = Utils.castView(view, R.id.rl_you_contribution, "field 'mSelfContributionRl'", RelativeLayout.class);
    viewSelfContribution = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so youContribution is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.youContribution(clickedView);
      }
    });
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.mContributionRv = Utils.findRequiredViewAsType(source, R.id.rv_contribution, "field 'mContributionRv'", RecyclerView.class);
    target.mCoinsNum = Utils.findRequiredViewAsType(source, R.id.txt_coins_num, "field 'mCoinsNum'", TextView.class);
    target.mYouContributedTv = Utils.findRequiredViewAsType(source, R.id.txt_you_contributed, "field 'mYouContributedTv'", TextView.class);
    target.mYouRankTv = Utils.findRequiredViewAsType(source, R.id.txt_you_rank, "field 'mYouRankTv'", TextView.class);
    target.mYouNameTv = Utils.findRequiredViewAsType(source, R.id.txt_you_name, "field 'mYouNameTv'", TextView.class);
    target.mCurrentUserIv = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'mCurrentUserIv'", ImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.userGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'userGender'", ImageView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'userLevel'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, since the first one set target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mSelfContributionRl = null;
    target.mMultiStateView = null;
    target.mContributionRv = null;
    target.mCoinsNum = null;
    target.mYouContributedTv = null;
    target.mYouRankTv = null;
    target.mYouNameTv = null;
    target.mCurrentUserIv = null;
    target.mAppBarLayout = null;
    target.userGender = null;
    target.userLevel = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the row no
    // longer holds on to it after unbinding.
    viewSelfContribution.setOnClickListener(null);
    viewSelfContribution = null;

    this.target = null;
  }
}
