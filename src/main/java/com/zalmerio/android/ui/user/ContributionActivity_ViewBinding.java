/*
 * Binds ContributionActivity's eleven @BindView fields to views in the inflated layout, and clears
 * them again. The constructor looks each one up by id, checks its type, and writes it straight
 * into the activity's package-visible field. unbind nulls every one of those fields and then the
 * target, so it can run only once. No click handlers are bound here, unlike the coins screen's
 * binding.
 */
package com.zalmerio.android.ui.user;

import com.google.android.material.appbar.AppBarLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.base.view.MultiStateView;

public class ContributionActivity_ViewBinding<T extends ContributionActivity> implements Unbinder {
  protected T target;

  /**
   * source is the root view that holds the layout's ids. The activity's view fields are usable
   * only after this constructor returns, so nothing that reads them may run earlier.
   */
  public ContributionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, and names
    // the field in the message, so a mismatched layout fails here at bind time rather than later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSelfContributionRl = Utils.findRequiredViewAsType(source, R.id.rl_you_contribution, "field 'mSelfContributionRl'", RelativeLayout.class);
    target.mContributionRv = Utils.findRequiredViewAsType(source, R.id.rv_contribution, "field 'mContributionRv'", RecyclerView.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.mCoinsNum = Utils.findRequiredViewAsType(source, R.id.txt_coins_num, "field 'mCoinsNum'", TextView.class);
    target.mYouContributedTv = Utils.findRequiredViewAsType(source, R.id.txt_you_contributed, "field 'mYouContributedTv'", TextView.class);
    target.mYouRankTv = Utils.findRequiredViewAsType(source, R.id.txt_you_rank, "field 'mYouRankTv'", TextView.class);
    target.mYouNameTv = Utils.findRequiredViewAsType(source, R.id.txt_you_name, "field 'mYouNameTv'", TextView.class);
    target.mCurrentUserIv = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'mCurrentUserIv'", ImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCoinCard = Utils.findRequiredViewAsType(source, R.id.card_coins, "field 'mCoinCard'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the activity object lives on. Any later
    // use of them sees null.
    target.mToolbar = null;
    target.mSelfContributionRl = null;
    target.mContributionRv = null;
    target.mMultiStateView = null;
    target.mCoinsNum = null;
    target.mYouContributedTv = null;
    target.mYouRankTv = null;
    target.mYouNameTv = null;
    target.mCurrentUserIv = null;
    target.mAppBarLayout = null;
    target.mCoinCard = null;

    // Clearing target last is what makes the guard above reject a second call.
    this.target = null;
  }
}
